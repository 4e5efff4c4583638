package com.app.buffzs;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.app.buffzs.bean.DaoMaster;
import com.app.buffzs.bean.DaoSession;
import com.app.buffzs.utils.GlideEngine;
import com.app.buffzs.utils.SharedPreferencesUtil;
import com.luck.picture.lib.config.PictureSelectionConfig;

/**
 * The application: holds the preference store, the application context and the greenDAO session
 * of the download tasks.
 */
public class App extends Application {

    /**
     * Both fields are set in onCreate, so they are null until the application has been created.
     */
    public static SharedPreferencesUtil spu;
    public static Context mContext;

    private DaoSession daoSession;

    @Override
    public void onCreate() {
        super.onCreate();
        // The application context rather than an activity, so this static field keeps no screen
        // alive after it closes.
        mContext = getApplicationContext();
        spu = new SharedPreferencesUtil(this);
        registerActivityLifecycleCallbacks(new PictureEngineSetter());
    }

    /**
     * Synchronized so two threads asking at once share one session. The session is opened on the
     * first call and then kept for the life of the process.
     */
    public synchronized DaoSession getDaoSession() {
        if (daoSession == null) {
            daoSession = DaoMaster.newDevSession(this, "buffzs.db");
        }
        return daoSession;
    }

    /**
     * PictureSelector (v2.7) opens only with an image engine set, and forgets it each time it
     * closes; the screens that pick pictures were written for a version that needed none, so the
     * engine is handed back whenever a screen comes up.
     */
    private static class PictureEngineSetter implements ActivityLifecycleCallbacks {

        @Override
        public void onActivityResumed(Activity activity) {
            // A screen is resumed each time it comes to the front, so the engine is set again
            // after the library has cleared it.
            if (PictureSelectionConfig.imageEngine == null) {
                PictureSelectionConfig.imageEngine = new GlideEngine();
            }
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }
}
