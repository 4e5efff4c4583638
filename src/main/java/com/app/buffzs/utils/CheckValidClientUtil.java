/*
 * Reports whether apps are installed by asking the package manager of the context held by MobSDK
 * for each package's info, treating any Throwable from the lookup as not installed. The
 * single-name checks return that result. The array check returns nothing and only shows a toast
 * when none of the names resolve.
 */
package com.app.buffzs.utils;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;
import android.widget.Toast;

import com.mob.MobSDK;

public class CheckValidClientUtil {

    private static final String TAG = "CheckValidClientUtil";

    /**
     * 包名判断是否安装软件
     *
     * @param packageName 软件包名
     * @return Boolean 是否安装
     */
    public static boolean isValidClient(String packageName) {
        try {

            MobSDK.getContext().getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
            return true;
        } catch (Throwable t) {
            Log.d(TAG, "client is not install or version low");
            return false;

        }
    }

    /**
     * Stops at the first name that resolves, so an empty array leaves packageInfo null and shows
     * the toast.
     */
    public static void isValidClient(String[] packageNames) {
        PackageInfo packageInfo = null;
        for (String packageName : packageNames) {
            try {

                packageInfo = MobSDK.getContext().getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
                if (packageInfo != null) {
                    break;
                }
            } catch (Throwable t) {

            }
        }
        if (packageInfo == null) {
            Toast.makeText(MobSDK.getContext(), "没有安装QQ，分享失败", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 包名判断是否安装软件新浪专用
     *
     * @param packageName 软件包名
     * @return Boolean 是否安装
     */
    public static boolean isValidClientSina(String packageName) {
        // Same lookup as isValidClient(String), but a failure is not logged.
        try {


            MobSDK.getContext().getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
            return true;
        } catch (Throwable t) {
            return false;

        }
    }
}
