/*
 * Drives the Find and Mine tabs, the Q&A tab and the full-screen image viewer through AppDriver,
 * checking the activity shown, view texts, toasts, intent extras and the records kept by the
 * driver's server store. setUp gives each test a fresh driver, sets the server's version code to
 * 1, stores user id 7 in App.spu, marks the guide seen, launches, and holds until MainActivity is
 * current; tearDown closes the driver. Tests find views by id name or visible text, and pass
 * conditions to until before asserting on screens that load asynchronously.
 */
package com.app.buffzs.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.app.buffzs.App;
import com.app.buffzs.AppDriver;
import com.app.buffzs.R;
import com.app.buffzs.server.Rec;
import com.app.buffzs.ui.find.activity.CleanApkActivity;
import com.app.buffzs.ui.find.activity.FeedbackActivity;
import com.app.buffzs.ui.find.activity.FriendCircleActivity;
import com.app.buffzs.ui.find.activity.GiftCenterActivity;
import com.app.buffzs.ui.find.activity.InformationCenterActivity;
import com.app.buffzs.ui.find.activity.ShareBuffActivity;
import com.app.buffzs.ui.find.activity.SubmitFeedbackActivity;
import com.app.buffzs.ui.home.activity.GameDetailActivity;
import com.app.buffzs.ui.home.activity.ViewPagerActivity;
import com.app.buffzs.ui.mine.activity.AboutActivity;
import com.app.buffzs.ui.mine.activity.LoginActivity;
import com.app.buffzs.ui.mine.activity.MyqandaActivity;
import com.app.buffzs.utils.DataCleanManager;
import com.app.buffzs.utils.PackageUtil;
import com.app.buffzs.utils.SharedPreferencesUtil;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.luck.picture.lib.PictureSelectorActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.Collections;

/**
 * The Find tab and its tools, the Q&A tab and full-screen images, each from where the app opens
 * it, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class FindJobsTest {

    /**
     * The application context, used to read expected strings, the clipboard service and the cache
     * folder.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    private AppDriver app;

    @Before
    public void setUp() {
        app = new AppDriver();
        // With code 1 the About screen reports no update; the About test later raises it to 2 to
        // get the update dialog.
        app.server.store().version.put("code", 1);
        // User id 7 counts as logged in, so gated entries open, and the feedback test expects 7 as
        // the saved userId.
        App.spu.add(Collections.singletonMap(SharedPreferencesUtil.ID, "7"));
        app.guideSeen().launch();
        app.until(() -> app.current() instanceof MainActivity);
    }

    @After
    public void tearDown() {
        app.close();
    }

    /**
     * Opens a Find entry from the main screen and holds until the given activity class is current.
     */
    private void openFind(String entry, Class<? extends Activity> screen) {
        app.click("tv_tab_find");
        app.click(entry);
        app.until(() -> screen.isInstance(app.current()));
    }

    @Test
    public void findTabShowsItsBannerAndEachEntryOpensItsScreen() {
        app.click("tv_tab_find");
        assertEquals("发现", app.text("tv_title"));
        // The banner's first child is its ViewPager; an adapter count of 2 means the banner data
        // has been loaded and bound.
        app.until(() -> ((ViewPager) ((ViewGroup) app.find("banner", 0)).getChildAt(0))
                .getAdapter().getCount() == 2);
        // the first banner of module 5 is a game
        app.click("banner");
        app.until(() -> app.current() instanceof GameDetailActivity);
        // The clicked banner item carries game id 1 in the intent's "gameId" extra.
        assertEquals(1, app.current().getIntent().getIntExtra("gameId", 0));
        app.back();

        // Each pair is a view id to click on the Find tab and the activity class it must open.
        Object[][] entries = {{"find_game", FriendCircleActivity.class}, {"find_information", InformationCenterActivity.class},
                {"find_gift", GiftCenterActivity.class}, {"ll_suggestion_feedback", FeedbackActivity.class},
                {"ll_apk_clean", CleanApkActivity.class}, {"ll_share_buff", ShareBuffActivity.class}};
        for (Object[] entry : entries) {
            app.click((String) entry[0]);
            app.until(() -> ((Class<?>) entry[1]).isInstance(app.current()));
            // Going back and holding until MainActivity is current again makes the next click hit
            // the Find tab rather than the previous screen.
            app.back();
            app.until(() -> app.current() instanceof MainActivity);
        }

        // friends and gifts need a login
        App.spu.delete(SharedPreferencesUtil.ID);
        app.click("find_gift");
        app.until(() -> app.current() instanceof LoginActivity);
        // Besides opening login, the app shows the need-login toast.
        assertEquals(context.getString(R.string.need_login), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void feedbackNeedsContentAndSavesItWithPictures() throws Exception {
        openFind("ll_suggestion_feedback", FeedbackActivity.class);
        app.click("ll_feedback");
        app.until(() -> app.current() instanceof SubmitFeedbackActivity);
        // Submitting with empty content only shows a toast and stays on the screen.
        app.click("tv_submit");
        assertEquals(context.getString(R.string.please_input_your_feedback), ShadowToast.getTextOfLatestToast());

        // a picture picked in PictureSelector is uploaded and shown before the "add" slot
        app.click("iv_photo");
        app.until(() -> app.current() instanceof PictureSelectorActivity);
        app.pickPicture();
        // Holds until both the return to the form and an upload recorded by the server store.
        app.until(() -> app.current() instanceof SubmitFeedbackActivity && !app.server.store().uploads.isEmpty());
        // find throws IllegalArgumentException while no second iv_photo exists, so the check reads
        // that as not yet; a second one appears once the picked picture sits before the add slot.
        app.until(() -> {
            try {
                app.find("iv_photo", 1);
                return true;
            } catch (IllegalArgumentException e) {
                return false;
            }
        });

        // without a contact the user confirms first
        app.type("et_content", "下载速度太慢了");
        app.click("tv_submit");
        // The confirm dialog's tv_content shows the contact hint when no contact was entered.
        assertEquals(context.getString(R.string.input_contact_information_hint), app.text("tv_content"));
        app.click("tv_confirm");
        app.until(() -> app.current() instanceof FeedbackActivity);
        assertEquals(context.getString(R.string.thank_you_for_your_feedback), ShadowToast.getTextOfLatestToast());
        // The newest feedback record is the one just submitted.
        Rec saved = app.server.store().t("feedback").get(app.server.store().t("feedback").size() - 1);
        assertEquals("下载速度太慢了", saved.s("content"));
        assertEquals(7, saved.l("userId"));
        // The first uploaded file is stored as 1.png, and its URL is what the feedback record
        // lists.
        assertTrue(saved.list("imgList").get(0).toString().endsWith("/uploads/1.png"));
    }

    @Test
    public void cleanApkScansStorageAndDeletesTheSelected() throws Exception {
        // The second file sits two folders deep, so the expected count of 2 only holds if the scan
        // descends into nested folders.
        File[] apks = {new File(Environment.getExternalStorageDirectory(), "Download/game1.apk"),
                new File(Environment.getExternalStorageDirectory(), "games/old/game2.apk")};
        for (File apk : apks) {
            apk.getParentFile().mkdirs();
            // Real APK bytes are copied from the server's /files endpoint so the scan reads actual
            // packages.
            try (InputStream in = new URL(app.server.url() + "/files/" + apk.getName()).openStream()) {
                Files.copy(in, apk.toPath());
            }
        }
        // Installing this package makes the first file's row show 已安装, as asserted below.
        app.install("com.buffzs.game.zhengtu");
        // with the storage permission the scan starts as the screen opens
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        openFind("ll_apk_clean", CleanApkActivity.class);
        app.until(() -> app.screen().contains("三国群英传"));
        // The row line joins version, size and install state, with two spaces between each.
        assertTrue(app.screen().contains("版本：1.2.0  " + PackageUtil.fileSizeByteToM(apks[0].length()) + "  已安装"));
        assertEquals("2", app.text("tv_package_num"));
        // The total is the size of both files added before formatting, not the two formatted
        // strings joined.
        assertEquals(PackageUtil.fileSizeByteToM(apks[0].length() + apks[1].length()), app.text("tv_total_size"));

        // only the installed game's file selected: deleted at once
        app.tap("三国群英传", 0);
        String freed = PackageUtil.fileSizeByteToM(apks[0].length());
        // The button label counts the selected files and the space they free.
        assertEquals("一键删除（1个，释放" + freed + ")", app.text("tv_submit"));
        app.click("tv_submit");
        assertFalse(apks[0].exists());
        assertEquals("删除成功，已为您节省" + freed + "空间", ShadowToast.getTextOfLatestToast());
        assertEquals("1", app.text("tv_package_num"));

        // none selected: nothing to delete
        app.click("ll_total_select");
        app.click("tv_submit");
        assertEquals(context.getString(R.string.please_select_package_to_remove), ShadowToast.getTextOfLatestToast());

        // a game not installed: deleted after a warning; with none left "go home" returns to the Home tab
        app.click("ll_total_select");
        app.click("tv_submit");
        // Index 1 picks the dialog's title, since the screen's own tv_title comes first.
        assertEquals(context.getString(R.string.delete_package), ((TextView) app.find("tv_title", 1)).getText().toString());
        app.click("tv_confirm");
        assertFalse(apks[1].exists());
        // The screen dump is the failure message; with no files left, neither the delete button
        // nor the scan header may show.
        assertFalse(app.screen(), app.shows("tv_submit") || app.shows("ll_scan_top"));
        app.click("tv_go_home");
        // Holds until the Home tab is current and its content has loaded.
        app.until(() -> app.current() instanceof MainActivity && app.screen().contains("王者征途"));
    }

    @Test
    public void mineClearsTheCacheItShows() throws Exception {
        // A 300 KB file in the image cache; the expected size is computed with DataCleanManager,
        // the same formatter, so the strings match.
        File cached = new File(context.getCacheDir(), "image_manager_disk_cache/a");
        cached.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[300 * 1024]);
        }
        String size = DataCleanManager.getTotalCacheSize(context);
        app.click("tv_tab_mine");
        app.tap("清除缓存", 0);
        assertEquals("当前使用缓存为" + size + "，确定清空？", app.text("tv_content"));
        app.click("tv_confirm");
        assertFalse(cached.exists());
        app.tap("清除缓存", 0);
        // After clearing, the same dialog reports 0B.
        assertEquals("当前使用缓存为0B，确定清空？", app.text("tv_content"));
    }

    @Test
    public void shareShowsTheQrCodeSharesAndCopiesTheLink() throws Exception {
        openFind("ll_share_buff", ShareBuffActivity.class);
        // the QR code reads as the website's address
        Bitmap qr = ((BitmapDrawable) ((ImageView) app.find("iv_qr_code", 0)).getDrawable()).getBitmap();
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        assertEquals(context.getString(R.string.buff_official_website_url), new QRCodeReader().decode(new BinaryBitmap(
                new HybridBinarizer(new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)))).getText());
        app.click("ll_share_wechat_friends");
        // Before the WeChat package is installed, sharing only shows a not-installed toast.
        assertEquals(context.getString(R.string.wechat_is_not_installed), ShadowToast.getTextOfLatestToast());

        app.install("com.tencent.mm");
        for (String platform : new String[]{"ll_share_wechat_friends", "ll_share_wechat_moments", "ll_share_qq_friends",
                "ll_share_qq_zone", "ll_share_microblog"}) {
            // Clearing toasts first makes each check see the toast from this click, not a success
            // toast left by the previous platform.
            ShadowToast.reset();
            app.click(platform);
            // The platform id is the assertion message, naming the entry that failed.
            assertEquals(platform, context.getString(R.string.share_success), ShadowToast.getTextOfLatestToast());
        }

        app.click("ll_share_copylink");
        assertEquals(context.getString(R.string.copy_success_hit), ShadowToast.getTextOfLatestToast());
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied text is the share prefix followed by the website URL.
        assertEquals(context.getString(R.string.copy_share_buff) + context.getString(R.string.buff_official_website_url),
                clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void aboutShowsTheVersionChecksForUpdateAndOpensThePolicies() {
        app.click("tv_tab_mine");
        app.tap("关于", 0);
        app.until(() -> app.current() instanceof AboutActivity && "已经是最新版本".equals(app.text("tv_find_update")));
        // The row shows the installed version name with a "V" prefix.
        assertEquals("V1.0", app.text("tv_version"));
        app.click("rl_update");
        // With the server code equal to the app's, the update row opens nothing.
        assertTrue(app.current() instanceof AboutActivity);
        app.click("rl_user_privacy");
        app.until(() -> app.current() instanceof WebViewActivity);
        assertEquals(context.getString(R.string.privacy_policy), app.text("tv_title"));
        app.back();
        app.click("rl_user_agreement");
        app.until(() -> app.current() instanceof WebViewActivity);
        assertEquals(context.getString(R.string.user_agreement), app.text("tv_title"));
        app.back();
        app.back();

        // a newer version on the server: the update row opens the update dialog
        app.server.store().version.put("code", 2);
        app.tap("关于", 0);
        app.until(() -> app.current() instanceof AboutActivity);
        // The until above only checks the activity, so this settles before clicking update.
        app.settle(500);
        app.click("rl_update");
        app.until(() -> app.current() instanceof UpdateDialogActivity);
        // The dialog receives the server's version name in its "version" extra.
        assertEquals("1.1", app.current().getIntent().getStringExtra("version"));
    }

    @Test
    public void qandaTabOpensMyQandaWithItsThreePages() {
        app.click("tv_tab_qanda");
        app.click("tv_my_qanda");
        app.until(() -> app.current() instanceof MyqandaActivity);
        assertEquals("我的问答", app.text("tv_title"));
        // the first page lists every news item (no type)
        app.until(() -> app.screen().contains("三国群英传武将搭配攻略"));
        // Two swipes reach the third page; swipe returns the driver, so calls chain.
        app.swipe("information_ViewPager", false).swipe("information_ViewPager", false);
        assertTrue(app.current() instanceof MyqandaActivity);
    }

    @Test
    public void postPicturesOpenFullScreen() {
        app.click("tv_tab_find");
        app.click("find_game");
        app.until(() -> app.current() instanceof FriendCircleActivity);
        // the post with three pictures is further down
        RecyclerView posts = (RecyclerView) app.find("rv_home", 0);
        // Scrolls 300 px on each check until the screen text contains an iv_dynamic view.
        app.until(() -> {
            posts.scrollBy(0, 300);
            return app.screen().contains("iv_dynamic");
        });
        // Index 2 is the third picture, so the viewer opens at 3/3.
        app.click("iv_dynamic", 2);
        app.until(() -> app.current() instanceof ViewPagerActivity);
        assertEquals("3/3", app.text("tv_title"));
        // Passing true swipes back one page, from 3/3 to 2/3.
        app.swipe("view_pager", true);
        assertEquals("2/3", app.text("tv_title"));
        // a tap on the picture closes it
        View picture = ((ViewGroup) app.find("view_pager", 0)).getChildAt(0);
        // A down at time 0 and an up at 50 ms at the same point make a tap.
        picture.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        picture.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 10, 10, 0));
        // Settles long enough for the viewer to finish before checking the activity.
        app.settle(600);
        assertTrue(app.current() instanceof FriendCircleActivity);
    }
}
