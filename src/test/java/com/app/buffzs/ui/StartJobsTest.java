package com.app.buffzs.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.app.buffzs.App;
import com.app.buffzs.AppDriver;
import com.app.buffzs.R;
import com.app.buffzs.utils.SharedPreferencesUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * J1 (start, device registration), J2 (self-update) and J37 (web pages), from the launcher.
 */
@RunWith(RobolectricTestRunner.class)
public class StartJobsTest {

    private AppDriver app;

    @Before
    public void setUp() {
        app = new AppDriver();
    }

    @After
    public void tearDown() {
        app.close();
    }

    @Test
    public void launchShowsSplashThenMainAndRegistersTheDevice() {
        app.server.store().version.put("code", 1);
        app.guideSeen().launch();
        assertTrue(app.current() instanceof SplashActivity);
        app.until(() -> app.current() instanceof MainActivity);
        app.until(() -> !App.spu.get(SharedPreferencesUtil.MODUL_ID).isEmpty());
        assertEquals(app.server.store().t("devices").get(0).s("modulId"), App.spu.get(SharedPreferencesUtil.MODUL_ID));
        // the channel id: the default one, as no packaging tool wrote one here
        assertEquals("8_8_1", app.server.store().t("devices").get(0).s("sign"));
        assertFalse(app.current() instanceof UpdateDialogActivity);
    }

    @Test
    public void newerVersionOpensUpdateDialogAndDownloadReachesTheInstaller() {
        app.guideSeen().launch();
        app.until(() -> app.current() instanceof UpdateDialogActivity);
        assertTrue(app.screen().contains("修复已知问题"));
        app.click("bt_yes_update");
        app.until(() -> !app.externalIntents.isEmpty());
        Intent install = app.externalIntents.get(0);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("com.app.buffzs.fileprovider", install.getData().getAuthority());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.download_completes),
                ((TextView) app.find("tv_apksize", 0)).getText().toString());
    }

    @Test
    public void webPageOpensWithTitleAndEmptyUrlIsRefused() {
        app.server.store().version.put("code", 1);
        app.guideSeen().launch();
        app.until(() -> app.current() instanceof MainActivity);
        WebViewActivity.openActivity(app.current(), "", "空");
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.url_cannot_empty), ShadowToast.getTextOfLatestToast());
        WebViewActivity.openActivity(app.current(), app.server.url() + "/pages/about.html", "关于我们");
        app.settle(300);
        assertTrue(app.current() instanceof WebViewActivity);
        assertEquals("关于我们", ((TextView) app.find("tv_title", 0)).getText().toString());
    }
}
