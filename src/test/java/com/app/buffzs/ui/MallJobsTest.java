/*
 * Robolectric tests that drive the mall screens through AppDriver against an in-process
 * BackendServer, asserting both on what the screens show and on the server's store records (orders
 * and users' buffB balances). Each test gets a fresh driver in setUp and closes it in tearDown.
 * Tests sign in by user id, reach screens either through the home tab or by starting an activity
 * with an intent, and use until to wait on asynchronous loads before asserting. The openMall,
 * order and intent helpers are shared by the tests.
 */
package com.app.buffzs.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.app.buffzs.AppDriver;
import com.app.buffzs.server.BackendServer;
import com.app.buffzs.server.Rec;
import com.app.buffzs.ui.home.activity.GameDetailActivity;
import com.app.buffzs.ui.mall.activity.ConfirmOrderActivity;
import com.app.buffzs.ui.mall.activity.GameGiftBagActivity;
import com.app.buffzs.ui.mall.activity.GameRechargeCardActivity;
import com.app.buffzs.ui.mall.activity.MallDetailActivity;
import com.app.buffzs.ui.mall.activity.OrderCenterActivity;
import com.app.buffzs.ui.mall.activity.PayResultActivity;
import com.app.buffzs.ui.mall.activity.SearchGoodsActivity;
import com.app.buffzs.ui.mine.activity.LoginActivity;
import com.app.buffzs.ui.mine.activity.PayActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

/**
 * The B-coin mall: browsing, goods search, buying with B coins and the order centre, against the
 * backend stand-in. Seed: user 7 has 500 B coins, user 8 has 20; goods 1
 * is a 100 B-coin card; user 7 has orders 1 (paid), 2 (cancelled), 3 and 4 (unpaid).
 */
@RunWith(RobolectricTestRunner.class)
public class MallJobsTest {

    /**
     * Created anew for every test, so screens and the store are not shared between tests.
     */
    private AppDriver app;

    @Before
    public void setUp() {
        app = new AppDriver();
        // Done before any screen is launched, so the value is already in the store when the app
        // first reads it.
        app.server.store().version.put("code", 1);
    }

    @After
    public void tearDown() {
        app.close();
    }



    /**
     * Waiting for tv_name means the goods list has rendered, so callers can click tv_name by index
     * right away.
     */
    private void openMall() {
        app.guideSeen().launch();
        app.until(() -> app.current() instanceof MainActivity);
        app.click("tv_tab_mall");
        app.until(() -> app.shows("tv_name"));
    }

    /**
     * Returns null once an order is deleted, which the order centre test relies on.
     */
    private Rec order(long id) {
        return app.server.store().get("orders", id);
    }

    /**
     * Built on the Robolectric application context so app.start can open any activity directly,
     * skipping the home screen.
     */
    private Intent intent(Class<?> cls) {
        return new Intent(RuntimeEnvironment.getApplication(), cls);
    }

    @Test
    public void mallShowsBalanceBannersAndGoodsAndTheirLists() {
        app.login("7");
        openMall();
        // The balance loads asynchronously; 500 is user 7's seeded balance.
        app.until(() -> app.text("tv_coin").equals("500"));
        // all four cards (two rows) and the gift bags
        assertTrue(app.screen().contains("iTunes充值卡"));
        assertTrue(app.screen().contains("仙侠奇缘礼包"));
        app.click("iv_banner1");
        app.until(() -> app.current() instanceof GameDetailActivity);
        // Back returns from the game detail to the mall so the "more" links can be clicked.
        app.back();

        app.click("tv_game_recharge_card_more");
        app.until(() -> app.current() instanceof GameRechargeCardActivity && app.shows("tv_country"));
        assertTrue(app.screen().contains("日本"));
        app.click("tv_name", 3);
        app.until(() -> app.current() instanceof MallDetailActivity && app.text("tv_name").equals("iTunes充值卡(日本)"));
        assertEquals("面值5000日元", app.text("tv_specification"));
        // The first back closes the detail and the second closes the card list, leaving the mall
        // showing.
        app.back().back();

        app.click("tv_game_gift_more");
        app.until(() -> app.current() instanceof GameGiftBagActivity && app.shows("tv_country"));
        app.click("tv_name", 1);
        app.until(() -> app.current() instanceof MallDetailActivity && app.text("tv_name").equals("三国群英传礼包"));
    }

    /** Ten more countries than the seed's: the cards come on two pages. */
    private static void addCountries(BackendServer server) {
        for (int i = 0; i < 10; i++) {
            // Each copy of goods 1 gets group 地区0 to 地区9, so the list gains ten country groups.
            server.store().add("goods", server.store().get("goods", 1).copy("id").with("group", "地区" + i));
        }
    }

    @Test
    public void aCardPageThatFailedToLoadIsAskedForAgain() {
        addCountries(app.server);
        app.start(intent(GameRechargeCardActivity.class), -1);
        // 2 seed rows plus the ten added countries fill the first page with 12 rows.
        app.until(() -> app.rows("rv_home", 0) == 2 + 10);
        // the network drops while the next page loads, then comes back
        int port = app.server.port();
        // Stopping the server makes the next-page request fail; settle gives that failure time to
        // reach the screen.
        app.server.stop();
        app.scrollToEnd("rv_home", 0);
        app.settle(1000);
        // The server restarts on the same port so the app's requests reach it again; the ten
        // countries are added to its store as well.
        BackendServer again = BackendServer.start(port);
        try {
            addCountries(again);
            // Scrolling again makes the app ask for the failed page; 14 rows means its last two
            // rows arrived.
            app.scrollToEnd("rv_home", 0);
            app.until(() -> app.rows("rv_home", 0) == 2 + 12);
        } finally {
            // Runs even when the wait fails, so the restarted server is stopped either way.
            again.stop();
        }
    }

    @Test
    public void signedOutMallAsksToSignIn() {
        openMall();
        // With nobody signed in, the balance field shows a sign-in prompt instead of a number.
        assertEquals("登录后查看", app.text("tv_coin"));
        app.click("tv_name", 0);
        app.until(() -> app.current() instanceof LoginActivity);
        app.back();
        app.click("tv_right");
        app.until(() -> app.current() instanceof LoginActivity);
    }

    @Test
    public void searchFromACardListFiltersByTypeAndKeepsHistory() {
        app.start(intent(GameRechargeCardActivity.class), -1);
        // On the card list, tv_right opens the goods search.
        app.click("tv_right");
        app.until(() -> app.current() instanceof SearchGoodsActivity);
        app.type("et_search", "Google");
        app.click("tv_search");
        app.until(() -> app.shows("tv_sales_quantity"));
        // The second Google result is the 300 B-coin card.
        assertEquals("300B币", ((TextView) app.find("tv_value", 1)).getText().toString());
        app.back();

        app.click("tv_right");
        app.until(() -> app.current() instanceof SearchGoodsActivity && app.shows("tv_search_name"));
        // The keyword from the previous search now appears in the search history.
        assertEquals("Google", app.text("tv_search_name"));
        app.click("tv_search_name");
        app.until(() -> app.shows("tv_sales_quantity"));
        // Tapping a history entry puts it back in the field and runs the search again.
        assertEquals("Google", app.text("et_search"));
    }

    @Test
    public void searchNeedsAKeywordAndShowsWhenNothingMatches() {
        app.start(intent(SearchGoodsActivity.class).putExtra("search_type", 3), -1);
        // An empty keyword only produces a toast and shows no result rows.
        app.click("tv_search");
        assertEquals(Collections.singletonList("请输入搜索内容"), app.newToasts());
        // gift bags only: the Google cards don't match
        app.type("et_search", "Google");
        app.click("tv_search");
        app.until(() -> app.shows("layout_no_data"));
        // No tv_name rows means the list itself is empty, not just the placeholder shown.
        assertFalse(app.shows("tv_name"));
    }

    @Test
    public void buyACardWithBCoins() {
        app.login("7");
        openMall();
        app.click("tv_name", 0);
        app.until(() -> app.current() instanceof MallDetailActivity && app.text("tv_value").equals("100B币"));
        app.click("tv_buy_now");
        app.until(() -> app.current() instanceof ConfirmOrderActivity && app.text("tv_total_value").equals("100B币"));

        // leaving asks first; "continue paying" stays
        app.back();
        // The dialog's cancel button reads 继续支付 and closes the dialog without leaving the screen.
        app.until(() -> app.shows("tv_cancel") && app.text("tv_cancel").equals("继续支付"));
        app.click("tv_cancel");
        // Checked without waiting because dismissing the dialog doesn't change the current
        // activity.
        assertTrue(app.current() instanceof ConfirmOrderActivity);

        app.click("tv_confirm_payment");
        app.until(() -> app.current() instanceof PayResultActivity);
        assertEquals("交易成功", app.text("tv_status"));
        // Seed orders are 1 to 4, so the new order gets id 5.
        Rec order = app.server.store().first("orders", o -> o.l("id") == 5);
        // Status 1 is paid, 2 cancelled and 0 unpaid, as the seed and later tests show.
        assertEquals(1, order.l("orderStatus"));
        assertEquals(order.s("code"), app.text("tv_recharge_card_number"));
        // 500 − 100 = 400.
        assertEquals(400, app.server.store().get("users", 7).l("buffB"));

        app.click("tv_return_the_mall");
        // Returning to the mall reloads the balance to 400.
        app.until(() -> app.current() instanceof MainActivity && app.text("tv_coin").equals("400"));
    }

    @Test
    public void notEnoughCoinsLeadsToRechargeAndLeavingKeepsTheOrderUnpaid() {
        app.login("8");
        // goods_id 1 with type 0 opens the 100 B-coin card's detail directly.
        app.start(intent(MallDetailActivity.class).putExtra("goods_id", 1).putExtra("type", 0), -1);
        app.until(() -> app.text("tv_value").equals("100B币"));
        app.click("tv_buy_now");
        app.until(() -> app.current() instanceof ConfirmOrderActivity && app.text("tv_total_value").equals("100B币"));
        app.click("tv_confirm_payment");
        app.until(() -> app.current() instanceof PayResultActivity);
        // User 8 has 20 B coins, less than 100, so no code rows are shown and the balance stays
        // 20.
        assertEquals("余额不足", app.text("tv_status"));
        assertFalse(app.shows("ll_recharge_card_number") || app.shows("ll_gift_bag_code"));
        assertEquals(20, app.server.store().get("users", 8).l("buffB"));
        app.click("tv_return_the_mall");
        // After a failed payment the same button leads to the recharge screen.
        app.until(() -> app.current() instanceof PayActivity);

        // the same order again from the confirm screen: "leave" closes it unpaid
        app.start(intent(ConfirmOrderActivity.class).putExtra("order_number", order(5).s("orderNumber")), -1);
        app.until(() -> app.text("tv_total_value").equals("100B币"));
        app.back();
        // The dialog's confirm button, 残忍离开, leaves the screen.
        app.until(() -> app.shows("tv_confirm") && app.text("tv_confirm").equals("残忍离开"));
        app.click("tv_confirm");
        app.until(() -> app.current() instanceof PayActivity);
        // Leaving keeps order 5 unpaid instead of cancelling it.
        assertEquals(0, order(5).l("orderStatus"));
    }

    @Test
    public void orderCentreCancelsDeletesPaysAndShowsTheResult() {
        app.login("7");
        app.start(intent(OrderCenterActivity.class), -1);
        // two pages: all orders, then the unpaid ones; newest first
        app.until(() -> app.screen().split("rv_voucher").length == 3 && app.shows("tv_cancel_order"));
        // Part 2 is the unpaid page; newest order 4, the 仙侠奇缘礼包 gift bag, is listed there.
        assertTrue(app.screen().split("rv_voucher")[2].contains("仙侠奇缘礼包"));

        // cancel order 4 after the dialog: all orders show it cancelled, the unpaid page drops it
        app.click("tv_cancel_order", 0);
        app.click("tv_confirm");
        app.until(() -> app.text("tv_order_status").equals("已取消"));
        assertEquals(2, order(4).l("orderStatus"));
        assertFalse(app.screen().split("rv_voucher")[2].contains("仙侠奇缘礼包"));

        // delete it: the list reloads with order 3 first
        app.click("tv_delete_order", 0);
        app.click("tv_confirm");
        // After the delete the list reloads and its first row is order 3.
        app.until(() -> app.text("tv_name").equals("王者征途豪华礼包"));
        assertEquals(null, order(4));

        // pay order 3: the result shows its gift code, the unpaid page is empty
        app.click("tv_to_pay", 0);
        // Order 3 costs 50 B coins.
        app.until(() -> app.current() instanceof ConfirmOrderActivity && app.text("tv_total_value").equals("50B币"));
        app.click("tv_confirm_payment");
        app.until(() -> app.current() instanceof PayResultActivity);
        app.click("tv_back");
        // Returning from the result reloads the centre, where order 3 now shows 已完成.
        app.until(() -> app.current() instanceof OrderCenterActivity && app.text("tv_order_status").equals("已完成"));
        assertTrue(app.screen().split("rv_voucher")[2].contains("这里还没有订单"));

        // a paid order's result
        app.click("tv_order_detail", 0);
        app.until(() -> app.current() instanceof PayResultActivity);
        assertEquals(order(3).s("code"), app.text("tv_gift_bag_code"));
        // 500 − 50 = 450 after paying order 3.
        assertEquals(450, app.server.store().get("users", 7).l("buffB"));
    }

    @Test
    public void orderCentreWithoutOrdersIsEmptyAndNoKeepsTheOrder() {
        app.login("8");
        app.start(intent(OrderCenterActivity.class), -1);
        // Both the all-orders page and the unpaid page show the empty text, giving three parts.
        app.until(() -> app.screen().split("这里还没有订单").length == 3);

        app.login("7");
        app.back();
        // The order centre is opened again so it loads user 7's orders instead of user 8's.
        app.start(intent(OrderCenterActivity.class), -1);
        app.until(() -> app.shows("tv_cancel_order"));
        app.click("tv_cancel_order", 0);
        // tv_cancel dismisses the dialog, so order 4 stays unpaid with status 0 and shows 待支付.
        app.click("tv_cancel");
        assertEquals(0, order(4).l("orderStatus"));
        assertEquals("待支付", app.text("tv_order_status"));
    }
}
