/*
 * Drives the main tab host and the screens reached from it through AppDriver, checking screen
 * text, the intents the app sends outside itself (app.externalIntents), download tasks in the
 * app's DAO session and counters in the server's Store. The Config qualifier makes the screen
 * 800dp tall. home() launches past the guide and waits for the first game name. opened() waits for
 * an activity and hands back its intent, so tests can read the extras it was started with. The
 * text helpers flatten a view tree into lines, so a test can pick one list among several with the
 * same id by the text it shows.
 */
package com.app.buffzs.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.app.buffzs.App;
import com.app.buffzs.AppDriver;
import com.app.buffzs.bean.TaskInfoEntity;
import com.app.buffzs.server.Rec;
import com.app.buffzs.utils.FileUtil;
import com.app.buffzs.ui.find.activity.GiftDetailActivity;
import com.app.buffzs.ui.home.activity.DownloadManagerActivity;
import com.app.buffzs.ui.home.activity.GameCategoryActivity;
import com.app.buffzs.ui.home.activity.GameDetailActivity;
import com.app.buffzs.ui.home.activity.GameLabelActivity;
import com.app.buffzs.ui.home.activity.GameOpenActivity;
import com.app.buffzs.ui.home.activity.GameOverseasActivity;
import com.app.buffzs.ui.home.activity.InformationDetailActivity;
import com.app.buffzs.ui.home.activity.InformationListActivity;
import com.app.buffzs.ui.home.activity.ModuleGameActivity;
import com.app.buffzs.ui.home.activity.ViewPagerActivity;
import com.app.buffzs.widget.FlikerProgressBar;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

/**
 * The home and overseas tabs with a module's and a category's games, the open-server table,
 * downloads from a row and the detail's bar and the download manager, a game's detail tabs and
 * games by tag, from the main tab host against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h800dp")
public class HomeJobsTest {

    /**
     * Installed by the overseas test so the Google kit check passes; the next test leaves them out
     * and sees the installer offer instead.
     */
    private static final String[] GOOGLE_KIT = {"com.google.android.gsf", "com.google.android.gms", "com.android.vending"};

    private AppDriver app;

    @Before
    public void setUp() {
        app = new AppDriver();
        // Set before any test launches the app, so every test starts from the same version record.
        app.server.store().version.put("code", 1);
    }

    @After
    public void tearDown() {
        app.close();
    }

    private void home() {
        app.guideSeen().launch();
        // Waiting for this game name means the home list has loaded, not only the activity.
        app.until(() -> app.current() instanceof MainActivity && app.screen().contains("王者征途"));
    }

    private Intent opened(Class<?> cls) {
        // isInstance accepts subclasses; the returned intent is the one that started the activity,
        // so its extras show what the tap passed.
        app.until(() -> cls.isInstance(app.current()));
        return app.current().getIntent();
    }

    /** The user taps the banner while it shows the given page. */
    private void tapBanner(String idName, int page) {
        ((ViewPager) ((ViewGroup) app.find(idName, 0)).getChildAt(0)).setCurrentItem(page, false);
        // The banner's first child, cast to ViewPager, was set to the page without smooth
        // scrolling just before, so this click lands on that page at once.
        app.click(idName);
    }

    /** The texts shown under the view, one a line. */
    private static String texts(View view) {
        // Depth-first over the tree: each TextView adds its text and a newline, and views that are
        // neither text nor group add nothing; a row holding "A" and then "B" gives "A\nB\n".
        StringBuilder sb = new StringBuilder();
        if (view instanceof TextView) {
            sb.append(((TextView) view).getText()).append('\n');
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                sb.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return sb.toString();
    }

    /** The view under root that shows the text (a view without an id, such as a calendar day). */
    private static View find(View root, String text) {
        // Matches on contains, so a calendar day whose text holds more than the marker is still
        // found; the first match in depth-first order wins, and null means no match.
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(text)) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = find(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Of the shown lists with the id (one a tab or a row), the one showing the text; fails if none does. */
    private View list(String idName, String text) {
        // No upper bound: the loop ends when a list matches or when app.find throws for an index
        // past the last list. A quote mark in text stands for a line end, so "动作游戏1\"" matches a
        // line ending after 1 and not "动作游戏10".
        for (int n = 0; ; n++) {
            View list = app.find(idName, n);
            if (texts(list).contains(text.replace("\"", "\n"))) {
                return list;
            }
        }
    }

    private List<TaskInfoEntity> tasks() {
        // Read fresh from the DAO on each call, so it reflects the app's latest writes.
        return ((App) RuntimeEnvironment.getApplication()).getDaoSession().getTaskInfoEntityDao().loadAll();
    }

    @Test
    public void homeTabOpensBannersTopModulesModulesAndLoadsMoreModules() {
        home();
        // the banner's pages: a game (its click counted), a news item, a web page
        tapBanner("home_banner", 0);
        assertEquals(1, opened(GameDetailActivity.class).getIntExtra("gameId", -1));
        // Opening the game from the banner records exactly one stats row of type 3.
        assertEquals(1, app.server.store().where("stats", s -> s.l("type") == 3).size());
        app.back();
        tapBanner("home_banner", 1);
        assertEquals(1, opened(InformationDetailActivity.class).getIntExtra("information_id", -1));
        app.back();
        tapBanner("home_banner", 2);
        assertTrue(opened(WebViewActivity.class).getStringExtra("url").endsWith("/pages/activity.html"));
        app.back();
        // top modules: a category of the home type; the "?" page
        app.click("tv_module_name", 1);
        Intent category = opened(GameCategoryActivity.class);
        // The second top module opens a category with top module id 2 and module type 1.
        assertEquals(2, category.getIntExtra("top_module_id", -1));
        assertEquals(1, category.getIntExtra("module_type", -1));
        app.until(() -> app.screen().contains("人气角色扮演"));
        app.back();
        app.click("iv_explain");
        assertEquals("http://api.gamebox.example/app/static/index.html", opened(WebViewActivity.class).getStringExtra("url"));
        app.back();
        // a pager row with more games than it shows, and its "more"
        assertEquals("精品推荐", app.text("tv_module_name", 4));
        app.click("ll_more");
        assertEquals(1, opened(ModuleGameActivity.class).getIntExtra("module_id", -1));
        app.until(() -> app.screen().contains("三国群英传"));
        app.back();
        // the second page of modules at the end of the list, a grid row among them
        app.scrollToEnd("rv_home", 0);
        app.until(() -> app.screen().contains("小编推荐"));
        // list() fails through app.find's exception if no horizontal row shows this game.
        list("rv_horizontal", "消除乐园");
    }

    @Test
    public void homeListFailureShowsReloadWhichLoadsAgain() {
        // The module points at game 99, which the server answers with the 游戏不存在 error, so the
        // first page fails.
        Rec broken = app.server.store().add("modules", new Rec().with("type", 1).with("topModuleId", 0)
                .with("name", "坏模块").with("games", Arrays.asList(99L)));
        app.guideSeen().launch();
        app.until(() -> app.screen().contains("tv_reload"));
        assertEquals("游戏不存在", ShadowToast.getTextOfLatestToast());
        // The reload succeeds only because the broken module is removed first.
        app.server.store().t("modules").remove(broken);
        app.click("tv_reload");
        app.until(() -> app.screen().contains("精品推荐"));
        assertFalse(app.screen().contains("tv_reload"));

        // a failed next page is asked for again on the next scroll
        app.server.store().add("modules", broken);
        // Reading the toasts here empties the queue, so the wait below only sees the new one.
        app.newToasts();
        app.scrollToEnd("rv_home", 0);
        app.until(() -> app.newToasts().contains("游戏不存在"));
        app.server.store().t("modules").remove(broken);
        app.scrollToEnd("rv_home", 0);
        app.until(() -> app.screen().contains("小编推荐"));
    }

    @Test
    public void overseasTitleChecksTheGoogleKitThenListsEachCountrysGames() throws Exception {
        for (String pkg : GOOGLE_KIT) {
            app.install(pkg);
        }
        // A country with no games, so the last pager page shows the empty text.
        app.server.store().add("countries", new Rec().with("country", "美国"));
        home();
        app.click("tv_tab_overseas");
        app.until(() -> app.screen().contains("樱花物语"));
        app.click("tv_overseas_title");
        app.until(() -> app.current() instanceof GameOverseasActivity && app.screen().contains("东京赛道"));
        String screen = app.screen();
        // screen() puts quotes around whole texts, so the tab titles match exactly.
        assertTrue(screen, screen.contains("\"日本\"") && screen.contains("\"韩国\"") && screen.contains("樱花物语"));
        // Each country's page lists only its own games.
        assertFalse(texts(list("rv_game_list", "樱花物语")).contains("首尔之星"));
        app.swipe("viewPager", false);
        app.until(() -> app.screen().contains("釜山英雄"));
        assertTrue(texts(list("rv_game_list", "首尔之星")).contains("釜山英雄"));
        // a country without games
        app.swipe("viewPager", false);
        app.until(() -> app.screen().contains("这里还没有游戏"));
    }

    @Test
    public void withoutTheGoogleKitTheCheckOffersTheInstaller() throws Exception {
        home();
        app.click("tv_tab_overseas");
        app.until(() -> app.screen().contains("樱花物语"));
        app.click("tv_overseas_title");
        app.until(() -> "下载谷歌安装器".equals(app.text("tv_action", 0)));
        app.click("tv_action");
        app.until(() -> !app.externalIntents.isEmpty());
        // Without the kit or the installer, the action hands out a link to an .apk and the app
        // stays on MainActivity.
        assertTrue(app.externalIntents.get(0).getData().toString().endsWith(".apk"));
        assertTrue(app.current() instanceof MainActivity);

        // with the installer present, the check opens it
        app.install("com.goplaycn.googleinstall");
        app.click("tv_overseas_title");
        app.until(() -> "打开谷歌安装器".equals(app.text("tv_action", 0)));
        app.click("tv_action");
        app.until(() -> app.externalIntents.size() == 2);
        // The second external intent targets the installer's package.
        assertEquals("com.goplaycn.googleinstall", app.externalIntents.get(1).getComponent().getPackageName());
    }

    @Test
    public void openServerTableListsTodayAndLaterServersAndItsBannerOpensAGame() {
        home();
        app.click("tv_module_name", 0);
        opened(GameOpenActivity.class);
        app.until(() -> app.screen().contains("疾风赛车"));
        // today's servers, then the later ones
        String today = texts(app.find("rv_game_list", 0));
        // Index 0 is today's list and index 1 is the later servers'.
        String later = texts(app.find("rv_game_list", 1));
        assertTrue(today, today.contains("王者征途") && today.contains("三国群英传") && !today.contains("疾风赛车"));
        assertTrue(later, later.contains("疾风赛车") && !later.contains("仙侠奇缘"));
        tapBanner("banner", 0);
        assertEquals(2, opened(GameDetailActivity.class).getIntExtra("gameId", -1));
        // The banner click is counted with module id "1".
        assertEquals("1", app.server.store().first("stats", s -> s.l("type") == 3).s("moduleId"));
    }

    @Test
    public void aHomeRowDownloadsPausesResumesInstallsAndLaunchesTheGame() throws Exception {
        home();
        app.click("tv_download");
        app.until(() -> "暂停".equals(app.text("tv_download", 0)));
        // One running task shows a count of 1 on the task badge.
        assertEquals("1", app.text("task_num", 0));
        app.click("tv_download");
        app.until(() -> "继续".equals(app.text("tv_download", 0)));
        // A paused task is stored with status 2.
        assertEquals(2, tasks().get(0).getStatus());
        app.click("tv_download");
        // Resuming runs the download to the end, which sends the package-install intent.
        app.until(() -> app.externalIntents.size() == 1);
        assertEquals("application/vnd.android.package-archive", app.externalIntents.get(0).getType());
        app.until(() -> "安装".equals(app.text("tv_download", 0)));
        // A finished task is stored with status 1, and the game's download counter reads 121.
        assertEquals(1, tasks().get(0).getStatus());
        assertEquals(121, app.server.store().get("games", 1).l("downloads"));
        app.click("tv_download");
        // Tapping 安装 sends the install intent again.
        assertEquals(2, app.externalIntents.size());

        // once installed, the row launches the game and its task is gone
        app.install("com.buffzs.game.zhengtu");
        // Installing the package switches the row to 启动 and removes its task, and with it the
        // badge.
        app.until(() -> "启动".equals(app.text("tv_download", 0)));
        assertTrue(tasks().isEmpty());
        assertFalse(app.screen().contains("task_num"));
        app.click("tv_download");
        assertEquals("com.buffzs.game.zhengtu", app.externalIntents.get(2).getComponent().getPackageName());
    }

    @Test
    public void theDownloadManagerPausesResumesInstallsAndDeletesTasks() {
        home();
        // Row 1's download runs to completion first, which the wait on an external intent shows.
        app.click("tv_download", 1);
        app.until(() -> !app.externalIntents.isEmpty());
        app.click("tv_download", 0);
        app.until(() -> "暂停".equals(app.text("tv_download", 0)));
        // Row 0 is started and then paused by this second click, so the manager holds one paused
        // task and one finished one.
        app.click("tv_download", 0);
        app.click("rv_task");
        opened(DownloadManagerActivity.class);
        // the finished one installs; the paused one resumes, pauses and resumes to the end
        app.until(() -> app.screen().contains("三国群英传") && app.screen().contains("\"继续\""));
        // In the manager, index 0 is the paused task and index 1 the finished one.
        assertEquals("安装", app.text("tv_download", 1));
        app.click("tv_download", 1);
        assertEquals(2, app.externalIntents.size());
        app.click("tv_download", 0);
        // Two clicks resume and then pause again.
        app.click("tv_download", 0);
        app.until(() -> "继续".equals(app.text("tv_download", 0)));
        app.click("tv_download", 0);
        // The third resume runs to the end and sends the third install intent.
        app.until(() -> app.externalIntents.size() == 3);
        app.until(() -> "安装".equals(app.text("tv_download", 0)) && "安装".equals(app.text("tv_download", 1)));

        // deleting asks first, then removes the files and the tasks
        app.click("iv_delete", 0);
        app.click("tv_cancel");
        // Cancelling the dialog keeps both tasks.
        assertEquals(2, tasks().size());
        app.click("iv_delete", 0);
        assertTrue(app.screen().contains("删除下载"));
        app.click("tv_confirm");
        app.click("iv_delete", 0);
        app.click("tv_confirm");
        app.until(() -> app.screen().contains("暂无下载任务"));
        assertTrue(tasks().isEmpty());
        // Confirming twice removes both tasks and every .apk in the download folder.
        assertEquals(0, FileUtil.getParentFile(RuntimeEnvironment.getApplication()).list((dir, name) -> name.endsWith(".apk")).length);
        app.back();
        assertFalse(app.screen().contains("task_num"));
    }

    @Test
    public void aDownloadWithABadLinkSaysSo() {
        // A link with an ftp scheme; the download is refused with a toast, the button stays 下载 and
        // no task is stored.
        app.server.store().get("games", 1).put("downloadUrl", "ftp://example/game1.apk");
        home();
        app.click("tv_download");
        assertEquals("下载链接有误", ShadowToast.getTextOfLatestToast());
        assertEquals("下载", app.text("tv_download", 0));
        assertTrue(tasks().isEmpty());
    }

    @Test
    public void theDetailsDownloadBarDownloadsTheGameAndHandsItToTheInstaller() {
        home();
        app.click("tv_game_name", 0);
        opened(GameDetailActivity.class);
        app.until(() -> "下载《王者征途》".equals(((FlikerProgressBar) app.find("flikerbar", 0)).getProgressText()));
        app.click("flikerbar");
        app.until(() -> !app.externalIntents.isEmpty());
        assertEquals("application/vnd.android.package-archive", app.externalIntents.get(0).getType());
        assertEquals("安装", ((FlikerProgressBar) app.find("flikerbar", 0)).getProgressText());
        // Finishing from the detail bar raises the same counter as a row does.
        assertEquals(121, app.server.store().get("games", 1).l("downloads"));
        // once the system installs it, the open detail offers to launch it
        app.install("com.buffzs.game.zhengtu");
        // The open detail changes to 启动 once the package is installed, without reopening.
        assertEquals("启动", ((FlikerProgressBar) app.find("flikerbar", 0)).getProgressText());
    }

    @Test
    public void gameDetailIntroShowsPicturesTagsCommentsWithLikesAndOtherGames() {
        for (int i = 1; i <= 10; i++) {
            // Ten extra comments on game 1, all with zero likes; the last one added is shown at
            // index 1.
            app.server.store().add("comments", new Rec().with("topicType", 1).with("topicId", 1).with("fromUid", 9)
                    .with("content", "评论" + i).with("commentNumber", 8).with("laud", 0).with("addTime", "2025-03-04 10:00"));
        }
        home();
        app.click("tv_game_name", 0);
        assertEquals(1, opened(GameDetailActivity.class).getIntExtra("gameId", -1));
        app.until(() -> app.screen().contains("上线送VIP5"));
        // three comments and the way to all of them; a like counts
        assertEquals("评论10", app.text("expandable_text", 1));
        app.click("tv_like_num", 0);
        app.until(() -> "1".equals(app.text("tv_like_num", 0)));
        // A like on the screen is saved as laud 1 on that comment.
        assertEquals(1, app.server.store().first("comments", c -> "评论10".equals(c.s("content"))).l("laud"));
        app.click("tv_total_comments");
        // The total link switches the detail's pager to the comment tab, index 1.
        assertEquals(1, ((ViewPager) app.find("viewPager", 0)).getCurrentItem());
        // the comment tab pages its twelve comments
        assertFalse(app.screen().contains("画面很精美"));
        // Scrolling the comment list to its end loads the next page.
        app.scrollToEnd("rv_comment", 0);
        app.until(() -> app.screen().contains("新手引导做得不错"));

        app.click("iv_game_pic", 1);
        Intent pictures = opened(ViewPagerActivity.class);
        assertEquals(3, pictures.getStringArrayListExtra("image_urls").size());
        // Tapping the second picture opens the viewer on position 1 of the three.
        assertEquals(1, pictures.getIntExtra("image_position", -1));
        app.back();
        app.click("tv_game_name", 1);
        assertEquals(2, opened(GameDetailActivity.class).getIntExtra("gameId", -1));
        app.until(() -> "三国群英传".equals(app.text("tv_title", 0)));
    }

    @Test
    public void gameDetailDynamicShowsADaysServersNewsAndGifts() {
        home();
        app.click("tv_game_name", 0);
        opened(GameDetailActivity.class);
        app.until(() -> app.screen().contains("新服x2"));
        // today's marked day lists its servers
        View today = find(app.find("calendarView", 0), "新服x2");
        assertNotNull(app.screen(), today);
        today.performClick();
        app.until(() -> app.screen().contains("双线2服"));
        assertTrue(app.screen().contains("双线1服"));
        app.click("iv_close");
        // Closing the dialog hides its server list.
        assertFalse(app.screen().contains("双线2服"));

        app.click("tv_total");
        Intent news = opened(InformationListActivity.class);
        assertEquals(1, news.getIntExtra("game_id", -1));
        assertEquals("王者征途", news.getStringExtra("game_name"));
        app.until(() -> app.screen().contains("王者征途新手攻略"));
        app.back();
        app.click("greenhand_gift", 0);
        // The first gift in the dynamic tab is gift 1.
        assertEquals(1, opened(GiftDetailActivity.class).getIntExtra("id", -1));
    }

    @Test
    public void gameWithoutNewsOrGiftsHidesThoseSections() {
        // Game 4 is started directly in the detail, with no home screen behind it.
        app.start(new Intent(RuntimeEnvironment.getApplication(), GameDetailActivity.class).putExtra("gameId", 4), -1);
        app.until(() -> app.screen().contains("新手送跑车"));
        // Waits after the intro has loaded, so that any late section would have appeared before
        // checking it is absent.
        app.settle(500);
        assertFalse(app.screen().contains("游戏资讯"));
        assertFalse(app.screen().contains("游戏礼包"));
    }

    @Test
    public void aTagListsTheGamesOfThatLabelAndPagesThem() {
        for (int i = 1; i <= 20; i++) {
            // Twenty games with label 2, enough for more than one page.
            app.server.store().add("games", new Rec().with("name", "动作游戏" + i).with("labels", Arrays.asList(2L))
                    .with("downloadUrl", "/files/action" + i + ".apk").with("packageName", "com.buffzs.action" + i));
        }
        home();
        app.click("tv_game_name", 0);
        opened(GameDetailActivity.class);
        app.until(() -> app.screen().contains("游戏标签"));
        app.click("tv_game_tag", 1);
        // The second tag opens label 2, with its tab selected in the pager.
        assertEquals(2, opened(GameLabelActivity.class).getIntExtra("label_id", -1));
        app.until(() -> app.screen().contains("动作游戏1\""));
        assertEquals(1, ((ViewPager) app.find("viewPager", 0)).getCurrentItem());
        assertTrue(app.screen().contains("王者征途"));
        XRecyclerView games = (XRecyclerView) list("rv_game_list", "动作游戏1\"");
        // Jumps to the last loaded row, then calls onScrollStateChanged directly with IDLE so the
        // list's load-more check runs.
        games.scrollToPosition(games.getAdapter().getItemCount() - 1);
        app.settle(100);
        games.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        // 动作游戏19 appears only once the next page has arrived.
        app.until(() -> texts(games).contains("动作游戏19"));
    }
}
