/*
 * Opens the system package installer for an APK file through a VIEW intent, started as a new task
 * so a non-activity context can launch it.
 */
package com.app.buffzs.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * @ClassName: InstallUtil
 * @Description: APP安装工具
 */
public class InstallUtil {
    /**
     * 安装APK
     */
    public static final void install(Context context, File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;

        /*
         * 适配7.0及以上系统对文件uri调用限制
         */
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // From Android 7.0 the file is shared through a content uri under this FileProvider
            // authority, with temporary read permission for the installer.
            uri = FileProvider.getUriForFile(context, "com.app.buffzs.fileprovider", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(file);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        context.startActivity(intent);
    }
}
