/*
 * Turns package install and removal broadcasts into EventBus events, so subscribers learn which
 * package changed without registering their own receiver.
 */
package com.app.buffzs.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.app.buffzs.bean.event.InstallEvent;
import com.app.buffzs.bean.event.UninstallEvent;

import org.greenrobot.eventbus.EventBus;

public class InstallOrUninstallReceiver extends BroadcastReceiver {

    private static final String TAG = InstallOrUninstallReceiver.class.getSimpleName();

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // The package name is the scheme-specific part of the intent's data URI, so
        // "package:com.example.app" yields "com.example.app". Any other action matches neither
        // branch and does nothing.
        if (action.equals("android.intent.action.PACKAGE_ADDED")) {// 接收安装广播
            String packageName = intent.getData().getSchemeSpecificPart();

            String content = "安装成功:" + packageName;
            EventBus.getDefault().post(new InstallEvent(packageName));
            Log.d(TAG, content);

        } else if (action.equals("android.intent.action.PACKAGE_REMOVED")) {// 接收卸载广播
            String packageName = intent.getData().getSchemeSpecificPart();

            String content = "卸载成功:" + packageName;
            EventBus.getDefault().post(new UninstallEvent(packageName));
            Log.d(TAG, content);
        }
    }
}
