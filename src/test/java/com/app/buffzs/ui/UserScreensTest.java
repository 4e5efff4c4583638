package com.app.buffzs.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.app.buffzs.App;
import com.app.buffzs.AppDriver;
import com.app.buffzs.ui.find.activity.FriendCircleActivity;
import com.app.buffzs.ui.find.activity.GiftDetailActivity;
import com.app.buffzs.ui.mall.activity.SearchGoodsActivity;
import com.app.buffzs.utils.SharedPreferencesUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

/**
 * Smoke tests of the gift detail (J17), the friend circle screen (J13) and the goods search (J19)
 * against the backend stand-in, signed in as seed user 7.
 */
@RunWith(RobolectricTestRunner.class)
public class UserScreensTest {

    private AppDriver app;

    @Before
    public void setUp() {
        app = new AppDriver();
        App.spu.add(Collections.singletonMap(SharedPreferencesUtil.ID, "7"));
    }

    @After
    public void tearDown() {
        app.close();
    }


    @Test
    public void giftDetailShowsTheGiftAndGivesACode() {
        app.start(new Intent(RuntimeEnvironment.getApplication(), GiftDetailActivity.class).putExtra("id", 1), -1);
        app.until(() -> app.shows("gift_name"));
        assertEquals("新手礼包", app.text("gift_name"));

        app.click("tv_get_gift");
        app.until(() -> app.shows("tv_gift_code"));
        assertTrue(app.text("tv_gift_code"), app.text("tv_gift_code").contains("G1001-"));
        assertEquals("已领取", app.text("tv_get_gift"));
    }

    @Test
    public void friendCircleShowsThePosts() {
        app.start(new Intent(RuntimeEnvironment.getApplication(), FriendCircleActivity.class), -1);
        // Newest first: post 4 of 小明.
        app.until(() -> app.shows("tv_nickname"));
        assertEquals("小明", app.text("tv_nickname"));
    }

    @Test
    public void searchGoodsFindsAGoodByKeyword() {
        app.start(new Intent(RuntimeEnvironment.getApplication(), SearchGoodsActivity.class).putExtra("search_type", 1), -1);
        app.type("et_search", "Steam");
        app.click("tv_search");
        app.until(() -> app.shows("tv_name"));
        assertEquals("Steam充值卡", app.text("tv_name"));
    }
}
