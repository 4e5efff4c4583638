package com.app.buffzs.ui;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.app.buffzs.App;
import com.app.buffzs.R;
import com.app.buffzs.base.BaseActivity;
import com.app.buffzs.bean.AdDataBean;
import com.app.buffzs.presenter.SplashContract;
import com.app.buffzs.presenter.SplashPresenter;
import com.app.buffzs.utils.SharedPreferencesUtil;

/**
 * Launcher: asks for the ad list, then, when the list arrives or (since the presenter drops
 * failures) after a short fixed delay, opens the guide if it was not seen on this version, else the
 * main tab host.
 */
public class SplashActivity extends BaseActivity<SplashPresenter> implements SplashContract.Display {

    /**
     * Fallback wait: if no ad list arrives within 2 seconds, routeRunnable routes anyway.
     */
    private static final long DELAY_MILLIS = 2000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Set on the first route, so the list arriving and the timer firing never open two screens.
     */
    private boolean routed;

    private final Runnable routeRunnable = new Runnable() {
        @Override
        public void run() {
            route();
        }
    };

    @Override
    protected int setLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new SplashPresenter();
    }

    @Override
    protected void initData() {
        mPresenter.getAdList();
        handler.postDelayed(routeRunnable, DELAY_MILLIS);
    }

    @Override
    public void showAdList(AdDataBean dataBean) {
        // The ad SDKs are not part of this app: the list only ends the wait.
        route();
    }

    private void route() {
        // Also skipped while finishing, so a late timer or late list cannot start a screen from a
        // closing splash.
        if (routed || isFinishing()) {
            return;
        }
        routed = true;
        // Cancels the pending timer when the list arrived first.
        handler.removeCallbacks(routeRunnable);
        // The guide shows once for each version: GuidePageActivity records IS_GUIDE and GUIDE_VERSION.
        boolean guideSeen = "true".equals(App.spu.get(SharedPreferencesUtil.IS_GUIDE))
                && String.valueOf((int) MainActivity.getAppVersionCode(this)).equals(App.spu.get(SharedPreferencesUtil.GUIDE_VERSION));
        // Example: GUIDE_VERSION "12" with version code 12 opens the main host; after an update to
        // 13 the guide shows again.
        startActivity(new Intent(this, guideSeen ? MainActivity.class : GuidePageActivity.class));
        finish();
    }

    @Override
    protected void onDestroy() {
        // Removed so the timer cannot route after the activity is destroyed.
        handler.removeCallbacks(routeRunnable);
        super.onDestroy();
    }
}
