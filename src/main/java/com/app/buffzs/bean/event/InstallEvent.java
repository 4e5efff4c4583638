/*
 * Immutable message carrying an app package name, fixed once in the constructor.
 */
package com.app.buffzs.bean.event;

public class InstallEvent {

    private String packageName;

    public InstallEvent(String packageName) {
        this.packageName = packageName;
    }

    public String getPackageName() {
        return packageName;
    }
}
