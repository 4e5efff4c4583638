/*
 * Describes one apk file as a mutable bean that a caller fills through setters. packageName and
 * versionCode have setters but no getters, so callers can store them but cannot read them back.
 * The remaining fields are readable. installed and selected are flags that the screen can change
 * on the item itself.
 */
package com.app.buffzs.bean;

import android.graphics.drawable.Drawable;

/**
 * An apk file found on the device, as the clean-up screen lists it.
 */
public class PackageBean {

    /**
     * Write-only here: there is no getter.
     */
    private String packageName;
    /**
     * Write-only like packageName; only versionName can be read back.
     */
    private int versionCode;
    private String versionName;
    private String label;
    /**
     * Holds a loaded Drawable on each item, so every listed file keeps its icon in memory as long
     * as the item is kept.
     */
    private Drawable icon;
    /**
     * This is a long, so values above Integer.MAX_VALUE fit without overflow.
     */
    private long size;
    private String fileAbsolutePath;
    private boolean installed;
    /**
     * This selection state lives on the item, so it lasts as long as the item does, and changing
     * it changes the state wherever the item is shared.
     */
    private boolean selected;

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public Drawable getIcon() {
        return icon;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public String getFileAbsolutePath() {
        return fileAbsolutePath;
    }

    public void setFileAbsolutePath(String fileAbsolutePath) {
        this.fileAbsolutePath = fileAbsolutePath;
    }

    public boolean isInstalled() {
        return installed;
    }

    public void setInstalled(boolean installed) {
        this.installed = installed;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
