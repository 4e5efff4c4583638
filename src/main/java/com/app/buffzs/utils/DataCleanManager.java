/*
 * Measures and empties the app's internal and external cache folders. Both public methods walk the
 * same folder list from cacheDirs, recursing through subfolders: one adds up the file lengths, the
 * other deletes the contents. getFormatSize turns the byte total into a short text with one of
 * four units.
 */
package com.app.buffzs.utils;

import android.content.Context;

import java.io.File;
import java.util.Locale;

/**
 * Size and clearing of the app's caches: the internal cache folder (Glide's disk cache lives
 * there) and the external one.
 */
public class DataCleanManager {

    private static final String[] UNITS = {"B", "KB", "MB", "GB"};

    /**
     * The size of all cache folders, e.g. "0B", "12.5KB", "1.2MB".
     */
    public static String getTotalCacheSize(Context context) {
        long size = 0;
        for (File dir : cacheDirs(context)) {
            size += getFolderSize(dir);
        }
        return getFormatSize(size);
    }

    /**
     * Deletes everything inside the cache folders; the folders themselves stay.
     */
    public static void clearAllCache(Context context) {
        for (File dir : cacheDirs(context)) {
            File[] files = dir.listFiles();
            if (files != null) {
                for (File file : files) {
                    deleteFile(file);
                }
            }
        }
    }

    private static File[] cacheDirs(Context context) {
        File external = context.getExternalCacheDir();
        // getExternalCacheDir returns null when external storage is unavailable; then only the
        // internal folder counts.
        return external == null ? new File[]{context.getCacheDir()} : new File[]{context.getCacheDir(), external};
    }

    private static long getFolderSize(File file) {
        File[] files = file.listFiles();
        // listFiles returns null for a plain file, which adds its length, and for an unreadable or
        // missing path, which adds 0.
        if (files == null) {
            return file.isFile() ? file.length() : 0;
        }
        long size = 0;
        for (File child : files) {
            size += getFolderSize(child);
        }
        return size;
    }

    private static void deleteFile(File file) {
        File[] files = file.listFiles();
        // Children go first because File.delete fails on a non-empty folder. A failed delete is
        // ignored and the walk goes on.
        if (files != null) {
            for (File child : files) {
                deleteFile(child);
            }
        }
        file.delete();
    }

    static String getFormatSize(long size) {
        // Sizes under 1024 are whole bytes with no decimal: 512 gives "512B".
        if (size < 1024) {
            return size + UNITS[0];
        }
        double value = size;
        int unit = 0;
        // For 1,572,864 bytes: divided once gives 1536, twice gives 1.5, so "1.5MB". The loop
        // stops at GB, so 2048 GB prints as "2048.0GB".
        while (value >= 1024 && unit < UNITS.length - 1) {
            value /= 1024;
            unit++;
        }
        return String.format(Locale.US, "%.1f%s", value, UNITS[unit]);
    }
}
