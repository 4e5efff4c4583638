/*
 * Drives login, the Mine tab, personal and follow pages and profile edits through AppDriver,
 * checking the screens, the users and follows in the server's Store (db), and the profile the app
 * saves in App.spu. Sent SMS codes are read from db.smsCodes, so tests can type the right code or
 * a wrong one. Most tests log in a fixed user and start the screen they need directly with
 * intent(). Installed games come from Robolectric's package manager shadow, and the avatar
 * picker's result is set by hand from a PNG written to the cache folder.
 */
package com.app.buffzs.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.os.Process;

import com.app.buffzs.App;
import com.app.buffzs.AppDriver;
import com.app.buffzs.server.Rec;
import com.app.buffzs.server.Store;
import com.app.buffzs.ui.find.activity.CleanApkActivity;
import com.app.buffzs.ui.find.activity.FeedbackActivity;
import com.app.buffzs.ui.find.activity.FriendCircleActivity;
import com.app.buffzs.ui.find.activity.GiftCenterActivity;
import com.app.buffzs.ui.find.activity.InformationCenterActivity;
import com.app.buffzs.ui.home.activity.GameDetailActivity;
import com.app.buffzs.ui.mine.activity.AboutActivity;
import com.app.buffzs.ui.mine.activity.CenterActivity;
import com.app.buffzs.ui.mine.activity.Fans_Focus_Activity;
import com.app.buffzs.ui.mine.activity.LoginActivity;
import com.app.buffzs.ui.mine.activity.PayActivity;
import com.app.buffzs.ui.mine.activity.PersonalActivity;
import com.app.buffzs.ui.mine.activity.PhoneDialogActivity;
import com.app.buffzs.ui.mine.activity.UserChangeActivity;
import com.app.buffzs.utils.SharedPreferencesUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowProcess;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;

/**
 * SMS login, third-party login with phone binding, logout, the Mine tab, the personal page and
 * following, fans and follow lists, profile and avatar edits, and the review mode's own entries,
 * against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class MineJobsTest {

    private AppDriver app;
    private Store db;

    @Before
    public void setUp() {
        app = new AppDriver();
        db = app.server.store();
        // Set before any test launches the app, so every test starts from the same version record.
        db.version.put("code", 1);
    }

    @After
    public void tearDown() {
        app.close();
    }

    private Intent intent(Class<?> cls) {
        return new Intent(RuntimeEnvironment.getApplication(), cls);
    }


    @Test
    public void smsLoginChecksPhoneAndCodeThenStoresTheProfile() {
        app.start(intent(LoginActivity.class), -1);
        app.click("tv_user_agreement");
        assertTrue(app.current() instanceof WebViewActivity);
        assertEquals("用户协议", app.text("tv_title", 0));
        app.back();
        app.click("tv_privacy_policy");
        assertEquals("隐私政策", app.text("tv_title", 0));
        app.back();

        // A 10-digit number is refused before any code is sent, so smsCodes stays empty; 11 digits
        // are accepted.
        app.type("et_phone_numble", "1390000111").click("bt_code");
        assertEquals("请输入正确的手机号码", app.newToasts().get(0));
        assertTrue(db.smsCodes.isEmpty());
        app.type("et_phone_numble", "13900001111").click("bt_code");
        app.until(() -> db.smsCodes.containsKey("13900001111"));
        String code = db.smsCodes.get("13900001111");
        // Whichever code was sent, the typed one differs: 000000, or 111111 when the sent code is
        // 000000.
        app.type("et_code", code.equals("000000") ? "111111" : "000000").click("bt_login");
        app.until(() -> app.newToasts().contains("验证码错误"));
        assertTrue(app.current() instanceof LoginActivity);

        app.type("et_code", code).click("bt_login");
        // A good code ends the login and leaves no activity open.
        app.until(() -> app.isEmpty());
        Rec user = db.first("users", u -> u.s("phone").equals("13900001111"));
        assertEquals(user.s("id"), App.spu.get(SharedPreferencesUtil.ID));
        // The new user's name is a prefix plus the number's last four digits, 1111.
        assertEquals("布友1111", App.spu.get(SharedPreferencesUtil.USERNAME));
        assertEquals("13900001111", App.spu.get(SharedPreferencesUtil.PHONE));
    }

    @Test
    public void thirdPartyLoginBindsAPhoneOnceThenSignsInDirectly() {
        app.start(intent(LoginActivity.class), -1);
        app.click("iv_wx");
        app.until(() -> app.current() instanceof PhoneDialogActivity);
        // The first third-party login asks for a phone to bind.
        app.type("et_phone_numble", "13900002222").click("tv_getcode");
        app.until(() -> db.smsCodes.containsKey("13900002222"));
        app.type("et_code_numble", db.smsCodes.get("13900002222")).click("bt_yes");
        // the dialog closes, then the login screen sees the stored id and closes too
        app.until(() -> app.isEmpty());
        Rec user = db.first("users", u -> u.s("phone").equals("13900002222"));
        // The bound user records the third-party id in third2.
        assertEquals("wechat_user", user.s("third2"));
        assertEquals(user.s("id"), App.spu.get(SharedPreferencesUtil.ID));

        // Deleting only the stored id forces the login screen to sign in again.
        App.spu.delete(SharedPreferencesUtil.ID);
        app.start(intent(LoginActivity.class), -1);
        app.click("iv_wx");
        // The bound account signs in without the phone dialog.
        app.until(() -> app.isEmpty());
        assertEquals(user.s("id"), App.spu.get(SharedPreferencesUtil.ID));
        assertEquals("13900002222", App.spu.get(SharedPreferencesUtil.PHONE));
    }

    @Test
    public void mineTabShowsAccountAndMyGamesItsEntriesOpenThenLogoutShowsGuestState() {
        PackageInfo game = new PackageInfo();
        game.packageName = "com.buffzs.game.zhengtu";
        game.applicationInfo = new ApplicationInfo();
        game.applicationInfo.packageName = game.packageName;
        game.applicationInfo.nonLocalizedLabel = "王者征途";
        // Installs a game with a label so the Mine tab's own-games list finds it.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(game);
        app.login("7");
        app.start(intent(MainActivity.class), -1);
        app.click("tv_tab_mine");
        app.until(() -> app.shows("tv_genres"));
        assertEquals("布夫玩家", app.text("tv_nikename", 0));
        assertEquals("500", app.text("tv_bb", 0));
        assertEquals("2", app.text("tv_vouchersNumber", 0));
        assertEquals("王者征途", app.text("tv_game_name", 0));
        assertEquals("角色扮演", app.text("tv_genres", 0));
        app.click("tv_game_name");
        assertTrue(app.current() instanceof GameDetailActivity);
        app.back();

        // Each array index is the tv_text index clicked; nulls skip entries that open no activity
        // of the app: index 6 is checked after the loop, and index 7 is never clicked.
        Class<?>[] entries = {PayActivity.class, GiftCenterActivity.class, CenterActivity.class, FriendCircleActivity.class,
                FeedbackActivity.class, CleanApkActivity.class, null, null, AboutActivity.class, InformationCenterActivity.class};
        for (int i = 0; i < entries.length; i++) {
            if (entries[i] != null) {
                app.click("tv_text", i);
                Class<?> entry = entries[i];
                app.until(() -> app.current().getClass() == entry);
                app.back();
            }
        }
        app.click("tv_text", 6);
        // Entry 6 sends a chooser intent out of the app.
        assertEquals(Intent.ACTION_CHOOSER, app.externalIntents.get(app.externalIntents.size() - 1).getAction());

        app.click("tv_text", 10);
        app.click("tv_confirm");
        // After logout, the login button and recommended games return.
        app.until(() -> app.shows("bt_login") && app.text("tv_game_text", 0).equals("推荐游戏") && app.shows("tv_genres"));
        assertEquals("", App.spu.get(SharedPreferencesUtil.ID));
        assertEquals("0", app.text("tv_bb", 0));
        assertEquals("0", app.text("tv_vouchersNumber", 0));
        // Index 2 exists, so at least three games are recommended.
        app.find("tv_genres", 2);
        assertFalse(app.screen().contains("\"退出\""));
        // Entry 0 now leads to login rather than pay.
        app.click("tv_text", 0);
        assertTrue(app.current() instanceof LoginActivity);
        // signing in again rescans the installed games: the user's own game replaces the recommended ones
        app.login("8").back();
        app.until(() -> "王者征途".equals(app.text("tv_game_name", 0)) && !app.shows("bt_login")
                && app.screen().indexOf("tv_genres") == app.screen().lastIndexOf("tv_genres"));
    }

    @Test
    public void personalPageFollowsAndUnfollowsAnotherUserAndEditsOwnProfile() {
        app.login("7");
        app.start(intent(CenterActivity.class).putExtra("id", 9).putExtra("nickname", "小红"), -1);
        // For another user the editor button is the follow toggle.
        app.until(() -> app.text("tv_editor", 0).equals("关 注"));
        assertEquals("TA的主页", app.text("tv_title", 0));
        assertEquals("0", app.text("tv_fans_number", 0));
        app.click("tv_editor");
        // Following writes the 7 → 9 follow to the store, and clicking again removes it.
        app.until(() -> db.follows(7, 9) && app.text("tv_editor", 0).equals("已 关 注"));
        app.click("tv_editor");
        app.until(() -> !db.follows(7, 9) && app.text("tv_editor", 0).equals("关 注"));

        app.start(intent(CenterActivity.class).putExtra("id", 7), -1);
        app.until(() -> app.text("tv_nickname", 0).equals("布夫玩家"));
        assertEquals("个人主页", app.text("tv_title", 0));
        // On one's own page the same button is 编辑, which opens the profile.
        assertEquals("编 辑", app.text("tv_editor", 0));
        app.click("tv_editor");
        assertTrue(app.current() instanceof PersonalActivity);
        // the profile comes from the server when only the id is stored
        app.until(() -> app.text("tv_nickname", 0).equals("布夫玩家") && app.text("tv_region", 0).equals("广东 深圳"));
        assertEquals("男", app.text("tv_sex", 0));

        // With no id extra, a toast is shown and the page does not stay in front.
        app.start(intent(CenterActivity.class), -1);
        assertEquals("用户id错误", app.newToasts().get(0));
        assertTrue(app.current() instanceof PersonalActivity);
    }

    @Test
    public void fansListFollowsBackAndOpensTheFanEmptyListSaysSo() {
        app.login("7");
        app.start(intent(Fans_Focus_Activity.class).putExtra("title", "TA的粉丝").putExtra("id", 9), -1);
        app.until(() -> app.shows("tv_describe"));
        // User 9 has no fans, so the empty text shows.
        assertEquals("您暂时还没有粉丝哦~", app.text("tv_describe", 0));
        app.back();

        app.start(intent(Fans_Focus_Activity.class).putExtra("title", "我的粉丝").putExtra("id", 7), -1);
        app.until(() -> app.shows("button"));
        assertEquals("小明", app.text("tv_nickname", 0));
        // Row 0 already follows back; row 1 can be followed.
        assertEquals("互相关注", app.text("button", 0));
        assertEquals("关注", app.text("button", 1));
        app.click("button", 1);
        app.until(() -> app.text("button", 1).equals("已关注"));
        // Following from the list writes 7 → 9.
        assertTrue(db.follows(7, 9));

        app.click("riv_head", 1);
        assertTrue(app.current() instanceof CenterActivity);
        // The fan's page shows the new follow and a fan count of 1.
        app.until(() -> app.text("tv_editor", 0).equals("已 关 注") && app.text("tv_fans_number", 0).equals("1"));
        app.click("ll_fans");
        app.until(() -> app.shows("button"));
        assertEquals("TA的粉丝", app.text("tv_title", 0));
        assertEquals("布夫玩家", app.text("tv_nickname", 0));
        // In that list, user 7's own row shows 自己 instead of a follow button.
        assertEquals("自己", app.text("button", 0));
    }

    @Test
    public void profileFieldsRegionAndAvatarAreSavedAndShown() throws IOException {
        app.login("7");
        app.start(intent(PersonalActivity.class), -1);
        app.click("ll_nickname");
        assertTrue(app.current() instanceof UserChangeActivity);
        app.click("tv_save");
        // An empty nickname is refused before saving.
        assertEquals("昵称不能为空", app.newToasts().get(0));
        app.type("et_nickname", "新名字").click("tv_save");
        app.until(() -> app.current() instanceof PersonalActivity && app.text("tv_nickname", 0).equals("新名字"));
        assertEquals("新名字", db.user("7").s("username"));

        app.click("ll_idcard");
        app.type("et_idcard", "12345").type("et_name", "张三").click("tv_save");
        // A five-digit id number is refused; the 18-character number ending in X is accepted.
        assertEquals("请输入正确的身份证号码", app.newToasts().get(0));
        app.type("et_idcard", "11010519491231002X").click("tv_save");
        app.until(() -> app.current() instanceof PersonalActivity && app.text("tv_idcard", 0).equals("已认证"));
        assertEquals("张三", db.user("7").s("realname"));

        app.click("ll_region");
        // Picks the second province, whose city list then starts with 杭州市, and picking it saves
        // the region.
        app.click("tv_name", 1);
        assertEquals("杭州市", app.text("tv_name", 0));
        app.click("tv_name", 0);
        app.until(() -> app.text("tv_region", 0).equals("浙江省 杭州市"));
        assertEquals("杭州市", db.user("7").s("city"));

        app.click("ll_head");
        assertTrue(app.current() instanceof PictureSelectorActivity);
        File picture = new File(app.current().getCacheDir(), "head.png");
        try (OutputStream out = new FileOutputStream(picture)) {
            // A real 8×8 PNG is written so the upload has a readable file.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        LocalMedia media = new LocalMedia();
        media.setPath(picture.getPath());
        media.setRealPath(picture.getPath());
        // The picker's result is set and the picker closed, as a user's choice would; the upload
        // then saves the returned path in both the store and the app.
        app.current().setResult(Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        app.current().finish();
        app.until(() -> App.spu.get(SharedPreferencesUtil.ICON).endsWith("/uploads/1.png"));
        assertEquals("/uploads/1.png", db.user("7").s("icon"));
        assertTrue(app.current() instanceof PersonalActivity);
    }

    @Test
    public void reviewModeKeepsTheIdOfALoggedInUser() {
        app.login("8");
        app.start(intent(AuditActivity.class), -1);
        // Review mode keeps the logged-in user's id.
        assertEquals("8", App.spu.get(SharedPreferencesUtil.ID));
    }

    @Test
    public void reviewModeTabsAndMineEntriesWorkAndDoubleBackExits() {
        app.start(intent(AuditActivity.class), -1);
        // With no login, review mode stores id 7.
        assertEquals("7", App.spu.get(SharedPreferencesUtil.ID));
        app.click("rl_circle_friends");
        app.until(() -> app.shows("tv_nickname"));
        app.click("rl_mine");
        app.until(() -> app.text("tv_nikename", 0).equals("布夫玩家"));
        assertFalse(app.shows("tv_game_text"));
        app.click("iv_quan");
        // The trailing space is part of the toast text.
        assertEquals("功能暂未开放，敬请期待 ", app.newToasts().get(0));

        // Each array index is the tv_text index clicked; index 2 opens the cache dialog, checked
        // after the loop.
        Class<?>[] entries = {CenterActivity.class, CleanApkActivity.class, null, AboutActivity.class};
        for (int i = 0; i < entries.length; i++) {
            if (entries[i] != null) {
                app.click("tv_text", i);
                Class<?> entry = entries[i];
                app.until(() -> app.current().getClass() == entry);
                app.back();
            }
        }
        app.click("tv_text", 2);
        assertTrue(app.text("tv_content", 0).startsWith("当前使用缓存为"));
        app.click("tv_confirm");
        // Confirming closes the dialog.
        assertFalse(app.shows("tv_content"));

        // with no games of one's own, 去找游戏 goes back to the first tab
        app.click("bt_game");
        app.until(() -> app.shows("game_name"));
        app.back();
        // The first back only warns, and the process is still alive.
        assertEquals("再按一次退出程序", app.newToasts().get(0));
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));
        app.back();
        // The second back kills the process.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }
}
