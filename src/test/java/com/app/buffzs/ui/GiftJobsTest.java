/*
 * Drives the gift screens through AppDriver and checks both what they show and the records in the
 * server's Store that their requests change. Each test gets a fresh driver in setUp, whose store
 * has its version code set to 1 before anything starts, and closes it in tearDown. The helpers
 * count the views shown under an id, read string resources, open one gift's detail directly and
 * send a downward drag. Tests wait with app.until for each asynchronous load before asserting, and
 * use app.settle where they check that nothing changes.
 */
package com.app.buffzs.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.app.buffzs.AppDriver;
import com.app.buffzs.R;
import com.app.buffzs.server.Store;
import com.app.buffzs.ui.find.activity.GiftCenterActivity;
import com.app.buffzs.ui.find.activity.GiftDetailActivity;
import com.app.buffzs.ui.mine.activity.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


/**
 * The gift centre: browsing and searching the newest gifts in review mode, receiving a code
 * from the Find tab's gift centre and copying it from the box of codes, and the rules receiving
 * rests on, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class GiftJobsTest {

    private AppDriver app;
    private Store store;

    @Before
    public void setUp() {
        app = new AppDriver();
        // The store the app's requests read and write; tests read it directly, for example a
        // gift's given count after receiving.
        store = app.server.store();
        // Set before any test launches the app, so every test starts from the same version record.
        store.version.put("code", 1);
    }

    @After
    public void tearDown() {
        app.close();
    }


    /**
     * Counts by asking app.find for index 0, 1, 2, … until it throws IllegalArgumentException; the
     * first missing index is the count, so it is 0 when nothing has the id. Any other exception
     * from find is passed on.
     */
    private int shown(String idName) {
        int n = 0;
        try {
            while (true) {
                app.find(idName, n);
                n++;
            }
        } catch (IllegalArgumentException e) {
            return n;
        }
    }

    /**
     * Assertions compare against the resource's current text rather than a copied literal.
     */
    private static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /**
     * The gift id goes in the "id" extra; waiting for a gift_name view means callers act only on a
     * loaded detail.
     */
    private void openDetail(int giftId) {
        app.start(new Intent(RuntimeEnvironment.getApplication(), GiftDetailActivity.class).putExtra("id", giftId), -1);
        app.until(() -> shown("gift_name") > 0);
    }

    /** A finger pulled down the list from its top, as pull-to-refresh wants. */
    private void pull(View list) {
        // All three events share the down time t, and event times step by 100 ms; the finger drags
        // 590 pixels downward, from y=10 to y=600 at x=10. They are dispatched to the list itself,
        // not through its parent.
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 10, 600, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, 10, 600, 0));
    }

    @Test
    public void reviewModeGiftTabListsTheNewestGiftsAndSearchesThem() {
        app.launch();
        app.until(() -> app.current() instanceof GuidePageActivity);
        // Two swipes move the guide pager forward before its start button is clicked, without
        // guideSeen, so this path begins at the guide.
        app.swipe("vp_guide", false).swipe("vp_guide", false);
        app.click("iv_start_experience");
        // At least two rows are awaited because indexes 0 and 1 are read next.
        app.until(() -> app.current() instanceof AuditActivity && shown("greenhand_gift") > 1);
        assertEquals("限量卡包", app.text("greenhand_gift", 0));
        assertEquals("仙缘礼包", app.text("greenhand_gift", 1));

        app.click("tv_search");
        // With an empty box no search runs; the toasts since the last read are joined, so a
        // missing or an extra toast fails the comparison.
        assertEquals(string(R.string.please_input_search_content), String.join("", app.newToasts()));

        app.type("et_search", "仙缘");
        app.click("tv_search");
        // One rv_home2 result list holding exactly one matching row.
        app.until(() -> shown("rv_home2") == 1 && shown("greenhand_gift") == 1);
        assertEquals("仙缘礼包", app.text("greenhand_gift", 0));

        app.type("et_search", "不存在");
        app.click("tv_search");
        app.until(() -> shown("greenhand_gift") == 0);
        // No match leaves zero rows, and the empty layout's describe text shows the no-results
        // string.
        assertEquals(string(R.string.no_results_were_found), app.text("tv_describe", 0));

        app.click("iv_clear");
        assertEquals("限量卡包", app.text("greenhand_gift", 0));
        // Clearing brings back the original list, and neither the result list nor the empty layout
        // remains shown.
        assertEquals(0, shown("rv_home2") + shown("layout_no_data"));
    }

    @Test
    public void findTabGiftCentreReceivesFromARowAndCopiesTheCodeFromTheBox() {
        // The user is logged in before launch so that receiving is done as user 7.
        app.login("7");
        app.guideSeen().launch();
        app.until(() -> app.current() instanceof MainActivity);
        app.click("tv_tab_find");
        app.click("find_gift");
        app.until(() -> app.current() instanceof GiftCenterActivity && shown("greenhand_gift") > 1);
        assertEquals("仙缘礼包", app.text("greenhand_gift", 1));
        assertEquals("领取", app.text("tv_get", 1));

        // The row's 领取 opens the gift's detail, where the code is received.
        app.click("tv_get", 1);
        app.until(() -> app.current() instanceof GiftDetailActivity && shown("gift_name") > 0);
        // Row 1 of the centre opens gift 4.
        assertEquals(4, app.current().getIntent().getIntExtra("id", 0));
        // the share of codes still left: 55 of 60
        assertEquals("91%", app.text("gift_num", 0));
        app.click("tv_get_gift");
        app.until(() -> shown("ll_gift_code") > 0);
        assertEquals("礼包码：G3001-0006", app.text("tv_gift_code", 0));
        // Before receiving, 60 − 55 = 5 codes had been given; receiving raises given to 6, the
        // same number the new code ends in.
        assertEquals(6, store.get("gifts", 4).l("given"));

        app.click("tv_back");
        assertTrue(app.current() instanceof GiftCenterActivity);
        // The row's button reads as received once the centre is back in front.
        assertEquals("已领取", app.text("tv_get", 1));

        // 存号箱 (the pager's second page) shows the new code first once pulled to refresh.
        app.swipe("gift_center_ViewPager", false);
        // The second rv_home on screen is the box page's list; the drag asks it to reload.
        pull(app.find("rv_home", 1));
        app.until(() -> app.text("tv_gift_code", 0).equals("礼包码：G3001-0006"));
        // The code received earlier stays in the list, after the new one.
        assertEquals("礼包码：G2001-0012", app.text("tv_gift_code", 1));
        app.click("tv_copy", 0);
        assertEquals("礼包码已复制", String.join("", app.newToasts()));
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // Only the code itself, without the label prefix shown in the row, goes to the clipboard.
        assertEquals("G3001-0006", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void receivingNeedsLoginAndGivesNoSecondCodeNorOneWhenSoldOut() {
        // Taken before any receiving, so the last assertion can show that no code record was
        // added.
        int codes = store.t("giftCodes").size();
        openDetail(1);
        app.click("tv_get_gift");
        app.until(() -> app.current() instanceof LoginActivity);
        // Without a login the click goes to LoginActivity, and gift 1's given count stays at 20.
        assertEquals(20, store.get("gifts", 1).l("given"));

        app.login("7");
        // sold out: the refusal leaves the button as it is
        openDetail(5);
        app.click("tv_get_gift");
        // The wait gives any response time to arrive before asserting that nothing changed.
        app.settle(500);
        assertEquals(0, shown("ll_gift_code"));
        assertEquals("领取", app.text("tv_get_gift", 0));
        // Gift 5's given count stays at 10.
        assertEquals(10, store.get("gifts", 5).l("given"));

        // received before: the code shows at once and nothing more is asked
        openDetail(2);
        // User 7 already holds a code for gift 2, so the code box appears without any click.
        app.until(() -> shown("ll_gift_code") > 0);
        assertEquals("礼包码：G1002-0003", app.text("tv_gift_code", 0));
        app.click("tv_get_gift");
        app.settle(300);
        assertEquals("已领取", app.text("tv_get_gift", 0));
        // Clicking again adds no record to giftCodes.
        assertEquals(codes, store.t("giftCodes").size());
    }

    @Test
    public void emptyListsSayThereIsNothing() {
        app.login("8");
        // Gifts are cleared before the centre starts, so both of its pages load empty.
        store.t("gifts").clear();
        app.start(new Intent(RuntimeEnvironment.getApplication(), GiftCenterActivity.class), -1);
        // Two empty layouts: index 0 for the gift list and index 1 for the box, as the two
        // describe texts show.
        app.until(() -> shown("layout_no_data") == 2);
        assertEquals(string(R.string.there_no_gift_on_here), app.text("tv_describe", 0));
        assertEquals(string(R.string.noting_here_yet), app.text("tv_describe", 1));
        // With no codes there is no copy button anywhere on screen.
        assertFalse(app.screen().contains("tv_copy"));
    }
}
