package com.app.buffzs.utils;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

import java.io.File;
import java.util.Locale;

/**
 * Helpers for the apk files found on the device: their label and icon, and sizes in megabytes.
 */
public class PackageUtil {

    public static class AppSnippet {
        public CharSequence label;
        public Drawable icon;

        public AppSnippet(CharSequence label, Drawable icon) {
            this.label = label;
            this.icon = icon;
        }
    }

    /**
     * Label and icon of a not installed apk: appInfo comes from getPackageArchiveInfo, and its
     * resources are read from the file once the source paths point at it.
     */
    public static AppSnippet getAppSnippet(Activity activity, ApplicationInfo appInfo, File sourceFile) {
        String path = sourceFile.getAbsolutePath();
        // Both paths are set on the caller's ApplicationInfo itself, so that object is changed by
        // this call.
        appInfo.sourceDir = path;
        appInfo.publicSourceDir = path;
        PackageManager pm = activity.getPackageManager();
        // loadLabel falls back to the package name when the apk has no label.
        return new AppSnippet(appInfo.loadLabel(pm), appInfo.loadIcon(pm));
    }

    /**
     * Bytes as megabytes with two decimals, e.g. 5242880 gives "5.00M".
     */
    public static String fileSizeByteToM(long size) {
        // Division is in float, e.g. 1572864 bytes gives "1.50M". Locale.US fixes the dot as the
        // separator.
        return String.format(Locale.US, "%.2fM", size / 1024f / 1024f);
    }
}
