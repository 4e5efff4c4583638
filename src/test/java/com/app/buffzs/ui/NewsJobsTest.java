/*
 * Drives the app under Robolectric through AppDriver to cover game search, the news centre,
 * comment threads and writing a game comment, and checks both the screen and what the server's
 * store recorded. Each test builds its own AppDriver in setUp and closes it in tearDown. Tests
 * that need a user call app.login before launching or opening a screen. Each test waits with
 * app.until for loads to finish before asserting. openGame opens a game's detail screen directly
 * by intent, and assertToast checks a toast by its text.
 */
package com.app.buffzs.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.RatingBar;

import androidx.recyclerview.widget.RecyclerView;

import com.app.buffzs.AppDriver;
import com.app.buffzs.server.Rec;
import com.app.buffzs.ui.find.activity.InformationCenterActivity;
import com.app.buffzs.ui.home.activity.CommentSubmitActivity;
import com.app.buffzs.ui.home.activity.GameCommentDetailActivity;
import com.app.buffzs.ui.home.activity.GameDetailActivity;
import com.app.buffzs.ui.home.activity.GameSearchActivity;
import com.app.buffzs.ui.home.activity.InformationCommentDetailActivity;
import com.app.buffzs.ui.home.activity.InformationDetailActivity;
import com.app.buffzs.ui.mine.activity.LoginActivity;
import com.app.buffzs.widget.FlikerProgressBar;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;


/**
 * Game search, news, comment threads and writing a game comment, each from where the app opens
 * it, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class NewsJobsTest {

    /**
     * Recreated for every test in setUp, so no screen or store state carries over between tests.
     */
    private AppDriver app;

    @Before
    public void setUp() {
        app = new AppDriver();
        // Version code 1 keeps the launch from opening the update dialog, which StartJobsTest
        // shows opening when the code is left as seeded.
        app.server.store().version.put("code", 1);
    }

    @After
    public void tearDown() {
        app.close();
    }


    private void assertToast(String text) {
        // showedToast matches any toast shown so far in the test, not only the latest, and the
        // expected text doubles as the failure message.
        assertTrue(text, ShadowToast.showedToast(text));
    }

    private void openGame(int gameId) {
        // Waits for a fixed seeded comment text, so that when this returns the comment tab's views
        // exist and callers can click them by index.
        app.start(new Intent(RuntimeEnvironment.getApplication(), GameDetailActivity.class).putExtra("gameId", gameId), -1);
        app.until(() -> app.screen().contains("新手引导做得不错"));
    }

    @Test
    public void searchFromTheHomeTabDownloadsAResult() {
        // guideSeen marks the guide as already seen, so the launch goes through splash to
        // MainActivity.
        app.guideSeen().launch();
        app.until(() -> app.current() instanceof MainActivity && app.screen().contains("王者征途"));
        app.click("tv_search");
        assertTrue(app.current() instanceof GameSearchActivity);
        // The search screen first lists hot games; waiting for one of them ensures the page has
        // loaded before the empty-keyword check.
        app.until(() -> app.screen().contains("卡牌大师"));

        // an empty keyword is not searched
        app.click("tv_search");
        // This click is on the search screen's own button with the field still empty, so the app
        // shows a toast instead of searching.
        assertToast("请输入搜索内容");

        app.type("et_search", "三国");
        app.click("tv_search");
        app.until(() -> app.screen().contains("运筹帷幄"));
        app.click("tv_download");
        // The server counts the download when the click is made, so game 2's stored count is
        // already raised before the file arrives.
        assertEquals(99, app.server.store().get("games", 2).l("downloads"));
        // The finished file is handed to an outside activity, which AppDriver records in
        // externalIntents; only after that does the button switch to the install label.
        app.until(() -> !app.externalIntents.isEmpty());
        assertEquals("安装", app.text("tv_download", 0));

        // a keyword without games says so
        app.type("et_search", "没有这个游戏");
        app.click("tv_search");
        app.until(() -> app.screen().contains("没有找到相关结果"));

        // clearing the keyword shows the hot games again
        app.type("et_search", "");
        // Emptying the field brings the hot-games panel back, without pressing search.
        assertTrue(app.find("ll_hot_game", 0).isShown());
    }

    @Test
    public void newsCentreDetailAndCommentingOnIt() {
        // User 7 is logged in, so the comment sent later is stored with fromUid 7.
        app.login("7");
        app.guideSeen().launch();
        app.until(() -> app.current() instanceof MainActivity);
        app.click("tv_tab_find");
        app.click("find_information");
        assertTrue(app.current() instanceof InformationCenterActivity);
        // the recommend tab lists type 1 news, the strategy tab beside it type 2
        app.until(() -> app.screen().contains("《王者征途》全新版本今日上线") && app.screen().contains("三国群英传武将搭配攻略"));
        // The interview article belongs to neither of the two tabs on screen, so it must not be
        // listed.
        assertFalse(app.screen().contains("原创：王者征途玩家访谈"));

        // Index 3 counts every tv_title on screen, including the two tab lists; the checks below
        // show that this row is news 1.
        app.click("tv_title", 3);
        assertTrue(app.current() instanceof InformationDetailActivity);
        app.until(() -> app.screen().contains("跨服战场什么时候开？"));
        // The article body is not drawn natively; the WebView loads a page whose path ends in the
        // news id.
        assertTrue(shadowOf((WebView) app.find("webView", 0)).getLastLoadedUrl().endsWith("/pages/news/1.html"));
        assertEquals("新闻", app.text("tv_title", 0));
        // Opening the detail counts a read on the server, which is visible at once in the stored
        // amountRead.
        assertEquals(1251, app.server.store().get("news", 1).l("amountRead"));
        assertEquals("查看更多精彩评论(2)", app.text("tv_more_comment", 0));
        String screen = app.screen();
        // The related-news list shows other news of the same game and leaves out the strategy
        // article about another game.
        assertTrue(screen, screen.contains("王者征途新手攻略：十分钟上手") && !screen.contains("三国群英传武将搭配攻略"));
        assertTrue(screen, screen.contains("新地图太大了，期待！"));
        // The download bar under the article is labelled with the game the news is about.
        assertEquals("下载《王者征途》", ((FlikerProgressBar) app.find("flikerbar", 0)).getProgressText());

        app.click("tv_comment");
        assertTrue(app.current() instanceof InformationCommentDetailActivity);
        app.until(() -> app.screen().contains("新地图太大了，期待！"));
        app.type("et_replay", "期待跨服战场");
        app.click("tv_send");
        app.until(() -> app.screen().contains("期待跨服战场"));
        assertToast("评论成功");
        // News comments are stored with topicType 4 and the news id as topicId.
        assertNotNull(app.server.store().first("comments", c -> c.l("topicType") == 4 && c.l("topicId") == 1
                && c.l("fromUid") == 7 && c.s("content").equals("期待跨服战场")));
        // Two backs return to the news centre; opening the same row again reloads the detail, so
        // the link now counts 3 comments.
        app.back();
        app.back();
        app.click("tv_title", 3);
        app.until(() -> app.screen().contains("查看更多精彩评论(3)"));
    }

    @Test
    public void commentThreadPagesRepliesTakesAReplyAndALike() {
        app.login("7");
        // Adds ten replies from user 9 to comment 1 (topicType 6, topicId 1), each with zero
        // likes. The thread then has more than one page, and the header count becomes 12 with the
        // two seeded replies.
        for (int i = 1; i <= 10; i++) {
            app.server.store().add("comments", new Rec().with("topicType", 6).with("topicId", 1).with("fromUid", 9)
                    .with("content", "第" + i + "楼").with("laud", 0).with("addTime", "2025-03-02 10:00"));
        }
        openGame(1);
        // the intro tab's second comment (the first of the seed), by its reply count
        app.click("tv_replies", 1);
        assertTrue(app.current() instanceof GameCommentDetailActivity);
        app.until(() -> app.screen().contains("画面很精美，国战很热血！"));
        assertEquals("12", app.text("tv_replies", 0));

        // a like raises the reply's count
        app.click("tv_like_num", 1);
        // Index 0 is the thread's header and index 1 the first reply; the store check below shows
        // that row is 第10楼, the last one added.
        app.until(() -> "1".equals(app.text("tv_like_num", 1)));
        assertEquals(1, app.server.store().first("comments", c -> c.s("content").equals("第10楼")).l("laud"));

        // the first page holds ten replies, the end of the list loads the next
        assertFalse(app.screen().contains("一起组队吧！"));
        XRecyclerView replies = (XRecyclerView) app.find("rv_comment_reply", 0);
        // After the list reaches its end, the idle scroll state is passed by hand; that call is
        // what requests the second page.
        replies.scrollToPosition(replies.getAdapter().getItemCount() - 1);
        app.settle(100);
        replies.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        app.until(() -> app.screen().contains("一起组队吧！"));

        app.type("et_replay", "我也来组队");
        app.click("tv_send");
        // The new reply is appended at the end of the list, off screen, so the wait is on the
        // success toast.
        app.until(() -> ShadowToast.showedToast("提交成功"));
        replies.scrollToPosition(replies.getAdapter().getItemCount() - 1);
        app.settle(100);
        assertTrue(app.screen().contains("我也来组队"));
        // The reply is addressed to the author of comment 1, stored as toUid 8.
        assertEquals(8, app.server.store().first("comments", c -> c.s("content").equals("我也来组队")).l("toUid"));
        replies.scrollToPosition(0);
        app.settle(100);
        // Scrolling back to the header shows the count raised from 12 to 13.
        assertEquals("13", app.text("tv_replies", 0));
    }

    @Test
    public void replyNeedsLoginButLikeDoesNot() {
        // No login in this test, so both threads are opened without a user.
        app.start(new Intent(RuntimeEnvironment.getApplication(), GameCommentDetailActivity.class).putExtra("comment_id", 1), -1);
        app.until(() -> app.screen().contains("一起组队吧！"));
        app.type("et_replay", "路过");
        app.click("tv_send");
        assertToast("请先登录");
        assertTrue(app.current() instanceof LoginActivity);
        app.back();

        app.start(new Intent(RuntimeEnvironment.getApplication(), InformationCommentDetailActivity.class).putExtra("information_id", 1), -1);
        app.until(() -> app.screen().contains("新地图太大了，期待！"));
        // A like needs no user: the first reply's count goes to 5 and nothing redirects to login.
        app.click("tv_like_num", 1);
        app.until(() -> "5".equals(app.text("tv_like_num", 1)));
        app.type("et_replay", "路过");
        app.click("tv_send");
        assertToast("请先登录");
        assertTrue(app.current() instanceof LoginActivity);
        // Neither refused send stored a reply.
        assertEquals(0, app.server.store().where("comments", c -> c.s("content").equals("路过")).size());
    }

    @Test
    public void writingAGameCommentNeedsARatingAndEnoughWords() {
        app.login("7");
        openGame(1);
        // The score tab holds both the write-comment entry and the rating bar used below.
        app.click("tv_game_score");
        app.click("tv_write_comment");
        assertTrue(app.current() instanceof CommentSubmitActivity);
        app.type("et_comment", "很好玩的游戏");
        // tv_right submits the form; without a rating the app refuses before checking the text.
        app.click("tv_right");
        assertToast("请先给游戏打分");
        app.back();

        // rating on the comment tab opens the form with that rating
        RatingBar bar = (RatingBar) app.find("rb_comment", 0);
        // The listener is called directly with rating 3 and fromUser true, as a touch would; that
        // opens the form, which needs settle to finish starting.
        bar.getOnRatingBarChangeListener().onRatingChanged(bar, 3, true);
        app.settle(300);
        assertEquals(3f, ((RatingBar) app.find("small_ratingBar", 0)).getRating(), 0f);
        app.type("et_comment", "好玩");
        app.click("tv_right");
        // Two characters are refused as too short, while the six-character text below is accepted.
        assertToast("评论内容太短了，再多写几个字吧");
        app.type("et_comment", "三星，还行吧");
        app.click("tv_right");
        app.until(() -> app.current() instanceof GameDetailActivity && app.screen().contains("三星，还行吧"));
        assertEquals(6, app.server.store().first("comments", c -> c.s("content").equals("三星，还行吧")).l("commentNumber"));
    }
}
