package com.app.buffzs.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.RatingBar;

import androidx.viewpager.widget.ViewPager;

import com.app.buffzs.App;
import com.app.buffzs.AppDriver;
import com.app.buffzs.ui.home.activity.CommentSubmitActivity;
import com.app.buffzs.ui.home.activity.GameCategoryActivity;
import com.app.buffzs.ui.home.activity.GameDetailActivity;
import com.app.buffzs.ui.home.activity.GameSearchActivity;
import com.app.buffzs.ui.home.activity.ModuleGameActivity;
import com.app.buffzs.utils.SharedPreferencesUtil;
import com.app.buffzs.widget.FlikerProgressBar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

/**
 * Smoke tests of the game screens against the backend stand-in: game detail with its tabs (J8)
 * and writing a comment from its comment tab (J12), a module's games and a category (J3), and the
 * game search (J7).
 */
@RunWith(RobolectricTestRunner.class)
public class GameScreensTest {

    private AppDriver app;

    @Before
    public void setUp() {
        app = new AppDriver();
    }

    @After
    public void tearDown() {
        app.close();
    }

    private Intent intent(Class<?> cls) {
        return new Intent(RuntimeEnvironment.getApplication(), cls);
    }

    @Test
    public void gameDetailShowsTheGameAndItsThreeTabs() {
        app.start(intent(GameDetailActivity.class).putExtra("gameId", 1), -1);
        app.until(() -> "王者征途".equals(app.text("tv_game_name")));
        String screen = app.screen();
        assertTrue(screen, screen.contains("\"介绍\"") && screen.contains("\"评论\"") && screen.contains("\"动态\""));
        assertEquals("王者征途", app.text("tv_title"));
        assertEquals("8.5分", app.text("tv_game_score"));
        // the comment tab lists the game's comments
        app.until(() -> app.screen().contains("新手引导做得不错"));

        // the download bar downloads the game, counts the download and hands the file to the installer
        assertEquals("下载《王者征途》", ((FlikerProgressBar) app.find("flikerbar", 0)).getProgressText());
        app.click("flikerbar");
        app.until(() -> !app.externalIntents.isEmpty());
        assertEquals("application/vnd.android.package-archive", app.externalIntents.get(0).getType());
        assertEquals("安装", ((FlikerProgressBar) app.find("flikerbar", 0)).getProgressText());
        assertEquals(121, app.server.store().get("games", 1).l("downloads"));
    }

    @Test
    public void writtenCommentShowsInTheCommentTab() {
        App.spu.add(Collections.singletonMap(SharedPreferencesUtil.ID, "7"));
        app.start(intent(GameDetailActivity.class).putExtra("gameId", 1), -1);
        app.until(() -> "王者征途".equals(app.text("tv_game_name")));
        app.click("tv_game_score");
        assertEquals(1, ((ViewPager) app.find("viewPager", 0)).getCurrentItem());
        app.click("tv_write_comment");
        assertTrue(app.current() instanceof CommentSubmitActivity);
        assertEquals(1, app.current().getIntent().getIntExtra(CommentSubmitActivity.GAME_ID, -1));
        ((RatingBar) app.find("small_ratingBar", 0)).setRating(4);
        app.type("et_comment", "剧情很燃，值得一玩！");
        app.click("tv_right");
        app.until(() -> app.current() instanceof GameDetailActivity && app.screen().contains("剧情很燃，值得一玩！"));
    }

    @Test
    public void moduleGameListsAllGamesOfTheModule() {
        app.start(intent(ModuleGameActivity.class).putExtra("module_id", 1).putExtra("module_name", "精品推荐"), -1);
        app.until(() -> app.screen().contains("三国群英传"));
        assertEquals("精品推荐", app.text("tv_title"));
        assertTrue(app.screen().contains("王者征途"));
    }

    @Test
    public void gameCategoryShowsTheTopModulesModules() {
        app.start(intent(GameCategoryActivity.class).putExtra("top_module_id", 2)
                .putExtra("top_module_name", "角色扮演").putExtra("module_type", 1), -1);
        app.until(() -> app.screen().contains("人气角色扮演"));
        assertEquals("角色扮演", app.text("tv_title"));
        assertTrue(app.screen().contains("新品角色扮演"));
    }

    @Test
    public void gameSearchShowsHotGamesThenResults() {
        app.start(intent(GameSearchActivity.class), -1);
        app.until(() -> app.screen().contains("王者征途"));
        app.type("et_search", "三国");
        app.click("tv_search");
        app.until(() -> app.screen().contains("三国群英传"));
        assertFalse(app.screen().contains("王者征途"));

        app.type("et_search", "没有这个游戏");
        app.click("tv_search");
        app.until(() -> app.screen().contains("没有找到相关结果"));
    }
}
