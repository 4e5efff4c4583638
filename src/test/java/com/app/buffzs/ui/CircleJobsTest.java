/*
 * Drives the friend-circle screens end to end under Robolectric through AppDriver, using the
 * in-process backend's Store both as seed data and as the place where each effect is checked.
 * setUp builds a fresh driver for each test and stores user id 7 as the login, so every test
 * starts signed in unless it overwrites that id. tearDown closes the driver, which destroys the
 * activity stack and stops the server. Tests act through view ids and taps, wait with until for
 * the asynchronous loads, and then compare rows, texts and toasts on screen with the records the
 * server kept.
 */
package com.app.buffzs.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.buffzs.App;
import com.app.buffzs.AppDriver;
import com.app.buffzs.R;
import com.app.buffzs.server.Rec;
import com.app.buffzs.server.Store;
import com.app.buffzs.ui.find.activity.FriendCircleActivity;
import com.app.buffzs.ui.find.activity.FriendCircleDynamicDetailActivity;
import com.app.buffzs.ui.find.activity.PublishDynamicActivity;
import com.app.buffzs.ui.home.activity.MyDynamicActivity;
import com.app.buffzs.ui.home.activity.ViewPagerActivity;
import com.app.buffzs.ui.mine.activity.CenterActivity;
import com.app.buffzs.ui.mine.activity.LoginActivity;
import com.app.buffzs.utils.SharedPreferencesUtil;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.PictureSelectorActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.List;

/**
 * The friend circle: browse, like and follow; a post's detail and comments; publish a post with a
 * picture; my and someone's posts, delete my own. Signed in as seed user 7, who follows 小明 (8).
 */
@RunWith(RobolectricTestRunner.class)
public class CircleJobsTest {

    private AppDriver app;
    /**
     * The backend's store behind app.server: tests seed it before a screen loads and read it
     * afterwards to see what the app's requests changed.
     */
    private Store db;

    @Before
    public void setUp() {
        app = new AppDriver();
        db = app.server.store();
        // Has the same effect as app.login("7"): the user id in the preference store is what the
        // app treats as being signed in.
        App.spu.add(Collections.singletonMap(SharedPreferencesUtil.ID, "7"));
    }

    @After
    public void tearDown() {
        app.close();
    }

    /**
     * Searches from a kept view rather than through app.find, so a test can still read a list that
     * is no longer shown, such as the page of a pager that was swiped away.
     */
    private String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }


    private String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    private Intent intent(Class<? extends Activity> cls) {
        return new Intent(RuntimeEnvironment.getApplication(), cls);
    }

    /** The user scrolls the list to its end, which loads the next page. */
    private void scrollToEnd(String idName) {
        // Unlike AppDriver.scrollToEnd, this calls XRecyclerView's own onScrollStateChanged with
        // IDLE, the point at which that list asks for its next page. The 100 ms settle lets the
        // scroll lay out first, and callers wait for the new rows with until.
        XRecyclerView list = (XRecyclerView) app.find(idName, 0);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        app.settle(100);
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
    }

    @Test
    public void likeAndUnfollowFromTheFindTabUpdateBothListsAndOpenThePost() {
        db.version.put("code", 1);
        app.guideSeen().launch();
        app.until(() -> app.current() instanceof MainActivity);
        app.click("tv_tab_find");
        app.click("find_game");
        assertTrue(app.current() instanceof FriendCircleActivity);
        // 热门: all posts, newest first (post 4 of 小明); 关注, loaded when shown: the posts of 小明
        app.until(() -> app.rows("rv_home", 0) == 3 + 5);
        app.swipe("fragment_find_friendcircle", false);
        // On the 关注 page the list has two non-post rows, and user 7 follows only 小明, who has two
        // posts.
        app.until(() -> app.rows("rv_home", 1) == 2 + 2);
        app.swipe("fragment_find_friendcircle", true);
        // Both lists are kept now, so later checks can read the 关注 list while the 热门 page is
        // shown.
        View hot = app.find("rv_home", 0);
        View focus = app.find("rv_home", 1);

        // The first shown tv_like belongs to the top row, the newest post (id 4), whose count goes
        // from 1 to 2.
        app.click("tv_like");
        app.until(() -> text(hot, R.id.tv_like).equals("2"));
        assertEquals(2, db.get("posts", 4).l("laud"));

        // In these rows tv_delete is the follow button; tapping it while following 小明 unfollows.
        app.click("tv_delete");
        app.until(() -> text(hot, R.id.tv_delete).equals(string(R.string.focus)));
        assertFalse(db.follows(7, 8));
        // the row is bound again and keeps the new like count
        assertEquals("2", text(hot, R.id.tv_like));
        // FocusSuccessEvent: the same post in the 关注 list shows the new state too
        assertEquals(string(R.string.focus), text(focus, R.id.tv_delete));
        // the 关注 page reloads when shown: nobody followed, nothing to show
        app.swipe("fragment_find_friendcircle", false);
        app.until(() -> app.shows("layout_no_data"));
        app.swipe("fragment_find_friendcircle", true);

        // Tapping again follows 小明 once more, restoring the seeded relation.
        app.click("tv_delete");
        app.until(() -> text(hot, R.id.tv_delete).equals(string(R.string.has_focus)));
        assertTrue(db.follows(7, 8));

        app.click("tv_comment");
        assertTrue(app.current() instanceof FriendCircleDynamicDetailActivity);
        // The post id travels to the detail screen as the comment_id extra.
        assertEquals(4, app.current().getIntent().getIntExtra("comment_id", -1));
    }

    @Test
    public void hotPostsArePaged() {
        // Eight more posts join the five seeded ones, 13 in all: the first page shows 10 and the
        // scroll brings in the remaining 3.
        for (int i = 0; i < 8; i++) {
            db.add("posts", new Rec().with("userId", 9).with("content", "第" + i + "条").with("img", Collections.singletonList("/img/post3_1.png"))
                    .with("laud", 0).with("addTime", "2025-03-07 10:00"));
        }
        app.start(intent(FriendCircleActivity.class), -1);
        app.until(() -> app.rows("rv_home", 0) == 3 + 10);
        scrollToEnd("rv_home");
        app.until(() -> app.rows("rv_home", 0) == 3 + 13);
    }

    @Test
    public void postDetailShowsPicturesAndPagedCommentsAndTakesACommentAndALike() {
        // Nine comments on post 1 (topic type 5) join the two seeded ones, which is why
        // comment_amount reads 11 and paging is needed.
        for (int i = 0; i < 9; i++) {
            db.add("comments", new Rec().with("topicType", 5).with("topicId", 1).with("fromUid", 9).with("toUid", 7)
                    .with("content", "顶" + i).with("laud", 0).with("addTime", "2025-03-06 10:00"));
        }
        // Post 1 belongs to user 7, the signed-in user.
        app.start(intent(FriendCircleDynamicDetailActivity.class).putExtra("comment_id", 1), -1);
        app.until(() -> app.text("expandable_text").equals("今天国战拿了MVP，开心！"));
        assertEquals("布夫玩家", app.text("username"));
        assertEquals("11", app.text("comment_amount"));
        // one's own post: no follow button
        assertFalse(app.find("head", 0).getRootView().findViewById(R.id.focus).isShown());
        // the two pictures in a grid; a tap opens the full-screen viewer
        app.click("iv_dynamic", 1);
        assertTrue(app.current() instanceof ViewPagerActivity);
        assertEquals(2, app.current().getIntent().getStringArrayListExtra("image_urls").size());
        assertEquals("2/2", app.text("tv_title"));
        app.back();

        app.click("like_amount");
        app.until(() -> app.text("like_amount").equals("9"));

        // The first page shows 10 of the 11 comments; the scroll loads the last one.
        assertEquals(3 + 10, app.rows("rv_comment_reply", 0));
        // Kept before scrolling so its text can be read after the send without a new lookup.
        TextView count = (TextView) app.find("comment_amount", 0);
        scrollToEnd("rv_comment_reply");
        app.until(() -> app.rows("rv_comment_reply", 0) == 3 + 11);

        app.type("et_replay", "带我一个");
        app.click("tv_send");
        app.until(() -> count.getText().toString().equals("12"));
        assertEquals(3 + 12, app.rows("rv_comment_reply", 0));
        assertEquals(string(R.string.submit_successfully), app.newToasts().get(0));
        // The newest comment is the last record in the table, the one the send just added.
        Rec saved = db.t("comments").get(db.t("comments").size() - 1);
        assertEquals("带我一个", saved.s("content"));
        assertEquals(5, saved.l("topicType"));
        assertEquals(1, saved.l("topicId"));
        assertEquals(7, saved.l("fromUid"));
    }

    @Test
    public void commentNeedsLogin() {
        // Overwrites setUp's login with an empty id; the later LoginActivity check shows the app
        // then treats the user as signed out.
        App.spu.add(Collections.singletonMap(SharedPreferencesUtil.ID, ""));
        app.start(intent(FriendCircleDynamicDetailActivity.class).putExtra("comment_id", 2), -1);
        app.until(() -> app.text("username").equals("小明"));
        // someone else's post: the follow button shows
        assertEquals(string(R.string.focus), app.text("focus"));
        // Counted before the send, to prove a refused comment saves nothing.
        int comments = db.t("comments").size();
        app.type("et_replay", "你好");
        app.click("tv_send");
        assertTrue(app.current() instanceof LoginActivity);
        assertEquals(string(R.string.need_login), app.newToasts().get(0));
        assertEquals(comments, db.t("comments").size());
    }

    @Test
    public void publishNeedsTextAndAPictureThenShowsInTheList() {
        app.start(intent(FriendCircleActivity.class), -1);
        // On the list screen tv_right opens the publish screen; on that screen the same id submits
        // the post.
        app.click("tv_right");
        assertTrue(app.current() instanceof PublishDynamicActivity);
        // Checks run in order: empty text is refused before a missing picture is.
        app.click("tv_right");
        assertEquals(string(R.string.dynamic_content_cannot_be_empty), app.newToasts().get(0));
        app.type("et_content", "周末开黑");
        app.click("tv_right");
        assertEquals(string(R.string.please_upload_at_least_one_picture), app.newToasts().get(0));

        // the add cell opens PictureSelector's gallery; the user picks one (compressed) picture
        app.click("iv_photo");
        assertTrue(app.current() instanceof PictureSelectorActivity);
        app.pickPicture();
        // Two cells: the picked picture plus the add cell.
        app.until(() -> app.current() instanceof PublishDynamicActivity && app.rows("rv_cover", 0) == 2);
        // The picture is uploaded as soon as it is picked, before the post is sent.
        assertEquals(1, db.uploads.size());

        app.click("tv_right");
        app.until(() -> app.current() instanceof FriendCircleActivity);
        assertEquals(string(R.string.dynamic_publish_successful), app.newToasts().get(0));
        Rec post = db.t("posts").get(db.t("posts").size() - 1);
        assertEquals(7, post.l("userId"));
        List<String> img = post.list("img");
        assertEquals(1, img.size());
        // The URL itself serves as the failure message.
        assertTrue(img.get(0), img.get(0).endsWith("/uploads/1.png"));
        // DynamicAddOrDeleteEvent reloads the list: the new post comes first
        app.until(() -> app.text("expandable_text").equals("周末开黑"));
        assertEquals("布夫玩家", app.text("tv_nickname"));
    }

    @Test
    public void myPostsCanBeDeletedAfterConfirmingAndSomeonesPostsCanBeFollowed() {
        // Centre of user 7, the signed-in user, so item3 opens that user's own posts.
        app.start(intent(CenterActivity.class).putExtra("id", 7), -1);
        app.click("item3");
        assertTrue(app.current() instanceof MyDynamicActivity);
        assertEquals("我的动态", app.text("tv_title"));
        // Two non-post rows plus user 7's two posts.
        app.until(() -> app.rows("rv_home", 0) == 2 + 2);
        // On one's own posts the row's tv_delete is a delete button, not a follow button.
        assertEquals(string(R.string.delete), app.text("tv_delete"));

        app.click("tv_delete");
        // Cancelling the confirm dialog must leave both posts on the server.
        app.click("tv_cancel");
        assertEquals(2, db.t("posts").stream().filter(p -> p.l("userId") == 7).count());
        app.click("tv_delete");
        app.click("tv_confirm");
        app.until(() -> app.rows("rv_home", 0) == 2 + 1);
        assertEquals(string(R.string.delete_success), app.newToasts().get(0));
        // The top row was post 1, so it is the record that is gone.
        assertEquals(null, db.get("posts", 1));

        // Leaves the own-posts screens before opening the centre of user 8.
        app.back();
        app.back();
        app.start(intent(CenterActivity.class).putExtra("id", 8), -1);
        app.click("item3");
        assertEquals("TA的动态", app.text("tv_title"));
        app.until(() -> app.rows("rv_home", 0) == 2 + 2);
        assertEquals("小明", app.text("tv_nickname"));
        // Reads as followed, because user 7 follows 小明 in the seed data.
        assertEquals(string(R.string.has_focus), app.text("tv_delete"));
    }
}
