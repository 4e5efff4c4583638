/*
 * Tests what the launcher start does: splash then MainActivity with the device registered on the
 * server, or the update dialog when the served version is newer, where the download either reaches
 * the installer or fails and offers retry. Tests that should see no update set version code 1; the
 * others leave the seeded version, which the app treats as newer. A last test checks that an empty
 * web address is refused before any activity starts. Each test uses its own AppDriver, closed
 * afterwards.
 */
package com.app.buffzs.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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
 * The start with its device registration and the self-update, from the launcher, and a web page
 * refused without an address.
 */
@RunWith(RobolectricTestRunner.class)
public class StartJobsTest {

    /**
     * Recreated in setUp for each test.
     */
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
        // Version code 1 keeps the update dialog from opening, as the last assertion checks.
        app.server.store().version.put("code", 1);
        app.guideSeen().launch();
        // The splash is current straight after launch, before any wait.
        assertTrue(app.current() instanceof SplashActivity);
        app.until(() -> app.current() instanceof MainActivity);
        // Registration is asynchronous; the module id appears in App.spu only after the server
        // answers, and it must equal the id stored on the first device record.
        app.until(() -> !App.spu.get(SharedPreferencesUtil.MODUL_ID).isEmpty());
        assertEquals(app.server.store().t("devices").get(0).s("modulId"), App.spu.get(SharedPreferencesUtil.MODUL_ID));
        // the channel id: the default one, as no packaging tool wrote one here
        assertEquals("8_8_1", app.server.store().t("devices").get(0).s("sign"));
        assertFalse(app.current() instanceof UpdateDialogActivity);
    }

    @Test
    public void newerVersionOpensUpdateDialogAndDownloadReachesTheInstaller() {
        // The version is left as seeded, so the launch is expected to open the update dialog.
        app.guideSeen().launch();
        app.until(() -> app.current() instanceof UpdateDialogActivity);
        assertTrue(app.screen().contains("修复已知问题"));
        app.click("bt_yes_update");
        // Once downloaded, the APK is handed to an outside activity, recorded in externalIntents.
        app.until(() -> !app.externalIntents.isEmpty());
        Intent install = app.externalIntents.get(0);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The install intent views the APK through a content URI from the app's own FileProvider
        // authority, with the APK MIME type.
        assertEquals("com.app.buffzs.fileprovider", install.getData().getAuthority());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.download_completes),
                ((TextView) app.find("tv_apksize", 0)).getText().toString());
    }

    @Test
    public void aFailedUpdateDownloadShowsTheButtonsAgain() {
        // Points the download at a path the server does not serve, so it fails.
        app.server.store().version.with("downurl", app.server.url() + "/missing/buffzs-1.1.apk");
        app.guideSeen().launch();
        app.until(() -> app.current() instanceof UpdateDialogActivity);
        app.click("bt_yes_update");
        app.until(() -> app.newToasts().contains("下载失败，请重试"));
        // After the failure the update button is shown again so the user can retry.
        assertTrue(app.shows("bt_yes_update"));
    }

    @Test
    public void aWebPageWithoutAnAddressIsRefused() {
        // With an empty address the app shows the url_cannot_empty toast, and no activity is
        // started.
        WebViewActivity.openActivity(RuntimeEnvironment.getApplication(), "", "空");
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.url_cannot_empty), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
