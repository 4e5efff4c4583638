/*
 * Reads four identifiers. The IMEI and IMSI come from TelephonyManager, the Android ID from secure
 * settings, and the MAC address from the wlan0 network interface. Each one becomes "" rather than
 * null, and any exception caught during a read also gives "".
 */
package com.app.buffzs.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.net.NetworkInterface;
import java.util.Collections;

/**
 * The device identifiers sent with the device registration and the login; "" where the system
 * does not give one.
 */
public class MobileInfoUtil {

    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getIMEI(Context context) {
        // Without the phone permission the telephony calls throw; the catch turns that into "".
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String imei = tm.getDeviceId();
            return imei == null ? "" : imei;
        } catch (Exception e) {
            return "";
        }
    }

    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getIMSI(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String imsi = tm.getSubscriberId();
            return imsi == null ? "" : imsi;
        } catch (Exception e) {
            return "";
        }
    }

    @SuppressLint("HardwareIds")
    public static String getAndroidId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    public static String getWifiMac() {
        try {
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                // Only the interface named wlan0 (any case) is read, and the first one found ends
                // the search.
                if (!"wlan0".equalsIgnoreCase(nif.getName())) {
                    continue;
                }
                byte[] mac = nif.getHardwareAddress();
                // Without a hardware address the result is "".
                if (mac == null) {
                    return "";
                }
                StringBuilder sb = new StringBuilder();
                for (byte b : mac) {
                    // Each byte is written as two upper-case hex digits followed by a colon,
                    // giving the usual XX:XX:… form.
                    sb.append(String.format("%02X:", b));
                }
                // Drops the trailing colon after the last byte.
                if (sb.length() > 0) {
                    sb.deleteCharAt(sb.length() - 1);
                }
                return sb.toString();
            }
        } catch (Exception e) {
            // no network interfaces readable
        }
        // Reached when no wlan0 interface exists or when listing the interfaces failed.
        return "";
    }
}
