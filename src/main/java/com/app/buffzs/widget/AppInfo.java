package com.app.buffzs.widget;

import android.graphics.drawable.Drawable;

/**
 * An app installed on the phone: its label, package name and icon.
 */
public class AppInfo {

    private String appName;
    private String packageName;
    private Drawable drawable;

    /**
     * The fields are set only here; the class has no setters.
     */
    public AppInfo(String appName, String packageName, Drawable drawable) {
        this.appName = appName;
        this.packageName = packageName;
        this.drawable = drawable;
    }

    public String getAppName() {
        return appName;
    }

    public String getPackageName() {
        return packageName;
    }

    public Drawable getDrawable() {
        return drawable;
    }
}
