package com.mob;

import android.content.Context;

import com.app.buffzs.App;

/**
 * Stand-in for MobSDK (com.mob), which no registry serves: only getContext(), the application
 * context. The real SDK learns it through its own content provider; this stand-in reads the app's.
 */
public class MobSDK {
    public static Context getContext() {
        return App.mContext;
    }
}
