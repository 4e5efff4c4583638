package com.app.buffzs;

import android.app.Application;
import android.content.Context;

import com.app.buffzs.bean.DaoMaster;
import com.app.buffzs.bean.DaoSession;
import com.app.buffzs.utils.SharedPreferencesUtil;

/**
 * The application: holds the preference store, the application context and the greenDAO session
 * of the download tasks.
 */
public class App extends Application {

    public static SharedPreferencesUtil spu;
    public static Context mContext;

    private DaoSession daoSession;

    @Override
    public void onCreate() {
        super.onCreate();
        mContext = getApplicationContext();
        spu = new SharedPreferencesUtil(this);
    }

    public synchronized DaoSession getDaoSession() {
        if (daoSession == null) {
            daoSession = DaoMaster.newDevSession(this, "buffzs.db");
        }
        return daoSession;
    }
}
