/*
 * Drives recharge, the voucher lists and sign-in through the UI, then checks recharge orders, coin
 * balance and voucher status in the server's store. setUp sets version code 1 and logs in user 7
 * before every test. openMine and openPay reach the recharge screen the way the user does or
 * directly. toPay reads the amount due, and lastRecharge reads the newest order.
 */
package com.app.buffzs.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.app.buffzs.AppDriver;
import com.app.buffzs.server.Rec;
import com.app.buffzs.server.Store;
import com.app.buffzs.ui.home.activity.GameDetailActivity;
import com.app.buffzs.ui.mine.activity.HistoryVoucherActivity;
import com.app.buffzs.ui.mine.activity.PayActivity;
import com.app.buffzs.ui.mine.activity.PayWebViewActivity;
import com.app.buffzs.ui.mine.activity.SignInActivity;
import com.app.buffzs.ui.mine.activity.SigninDialogActivity;
import com.app.buffzs.ui.mine.activity.UseVoucherActivity;
import com.app.buffzs.ui.mine.activity.VoucherActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.List;

/**
 * B-coin recharge with vouchers (WeChat pay answers unpaid; only the test marks an order paid), the
 * voucher lists and sign-in, against the backend stand-in. Seed: user 7 has 500 B coins,
 * valid vouchers 1 (6 off from 30) and 2 (30 off from 98), used 3 and 4, expired 5 and 6; user 9
 * has none; amount 2 is 30 yuan for 300 coins, amount 3 is 98 for 980.
 */
@RunWith(RobolectricTestRunner.class)
public class WalletJobsTest {

    private AppDriver app;
    /**
     * Shortcut to the server's store, read directly for orders, users and vouchers.
     */
    private Store db;

    @Before
    public void setUp() {
        app = new AppDriver();
        db = app.server.store();
        db.version.put("code", 1);
        // Every test starts as user 7; one test logs in as user 9 on top of this.
        app.login("7");
    }

    @After
    public void tearDown() {
        app.close();
    }



    private void openMine() {
        app.guideSeen().launch();
        app.until(() -> app.current() instanceof MainActivity);
        app.click("tv_tab_mine");
        // Waits for user 7's seeded balance of 500, which shows the mine tab has loaded.
        app.until(() -> app.text("tv_bb", 0).equals("500"));
    }

    private void openPay() {
        app.start(new Intent(RuntimeEnvironment.getApplication(), PayActivity.class), -1);
        // The amount buttons exist only once the options have loaded, so clicks by index must wait
        // for them.
        app.until(() -> app.shows("ll_background"));
    }

    /** The amount to pay: the last tv_money (each amount button has one too). */
    private String toPay() {
        return app.text("tv_money", 5);
    }

    private Rec lastRecharge() {
        List<Rec> all = db.t("recharges");
        // The newest order is the last one added; with no orders, get(-1) throws.
        return all.get(all.size() - 1);
    }

    @Test
    public void rechargeWithAVoucherMakesAnUnpaidWeChatOrder() {
        openMine();
        app.click("iv_hb");
        app.until(() -> app.current() instanceof PayActivity && app.text("tv_number", 0).equals("500"));
        assertEquals("微信支付", app.text("tv_pay_type", 1));
        // The third amount button is the 98-yuan option.
        app.click("ll_background", 2);
        assertEquals("98", toPay());

        app.click("ll_voucher");
        app.until(() -> app.current() instanceof UseVoucherActivity && app.shows("tv_usage_rule"));
        // At 98 yuan both valid vouchers apply; the second row is the one usable from 98.
        assertEquals("满98元可用", app.text("tv_usage_rule", 1));
        app.click("ll_voucher", 1);
        app.click("bt_yes");
        app.until(() -> app.current() instanceof PayActivity);
        assertEquals("30", app.text("tv_reduce_money", 0));
        // 98 minus the 30 off gives 68.
        assertEquals("68", toPay());

        app.click("ll_pay");
        app.until(() -> app.current() instanceof PayWebViewActivity);
        Rec order = lastRecharge();
        assertEquals(68, order.l("money"));
        // The stored order lists voucher 2, read as Long.
        assertEquals(Collections.singletonList(2L), order.list("voucherIds"));
        app.back();
        app.until(() -> app.current() instanceof PayActivity);
        // Leaving the pay page makes the app ask the server about the order; unpaid, it shows a
        // toast, and balance and voucher stay as they were.
        assertEquals("订单未支付", app.newToasts().get(0));
        assertFalse(order.b("paySuccess"));
        assertEquals(500, db.get("users", 7).l("buffB"));
        assertEquals(0, db.get("vouchers", 2).l("status"));
    }

    @Test
    public void aPaidOrderAddsTheCoinsAndUsesUpTheVoucher() {
        openPay();
        // The second amount button is 30 yuan, where only voucher 1 (6 off) qualifies.
        app.click("ll_background", 1);
        app.click("ll_voucher");
        // at 30 yuan only the voucher from 30 applies
        app.until(() -> app.shows("tv_usage_rule"));
        assertEquals("满30元可用", app.text("tv_usage_rule", 0));
        assertFalse(app.screen().contains("满98元可用"));
        app.click("ll_voucher", 0);
        app.click("bt_yes");
        // 30 minus 6 gives 24.
        assertEquals("24", toPay());
        app.click("ll_pay");
        app.until(() -> app.current() instanceof PayWebViewActivity);

        app.server.markPaid(lastRecharge().s("orderNumber"));
        app.click("tv_back");
        // After the order is marked paid, coming back adds 300 coins: 500 + 300 = 800.
        app.until(() -> app.current() instanceof PayActivity && app.shows("tv_number") && app.text("tv_number", 0).equals("800"));
        assertEquals("支付成功", app.newToasts().get(0));

        app.start(new Intent(RuntimeEnvironment.getApplication(), VoucherActivity.class), -1);
        app.until(() -> app.shows("tv_voucher_value"));
        // Voucher 1 is used up, so only the 30-off voucher is still listed as valid.
        assertEquals("30元代金券", app.text("tv_voucher_value", 0));
        assertFalse(app.screen().contains("6元代金券"));
    }

    @Test
    public void rechargeNeedsAnAmountAndANewAmountDropsTheVouchers() {
        openPay();
        app.click("ll_voucher");
        // Neither the voucher list nor payment opens until an amount is chosen, and no order is
        // created.
        assertEquals("请选择您的充值金额", app.newToasts().get(0));
        app.click("ll_pay");
        assertEquals("请选择您的充值金额", app.newToasts().get(0));
        assertTrue(app.current() instanceof PayActivity);
        assertTrue(db.t("recharges").isEmpty());

        app.click("ll_background", 4);
        app.click("ll_voucher");
        app.until(() -> app.shows("tv_usage_rule"));
        // ticked twice is not ticked
        app.click("ll_voucher", 0);
        app.click("ll_voucher", 0);
        app.click("ll_voucher", 1);
        app.click("bt_yes");
        assertEquals("298", toPay());
        // Choosing another amount drops the ticked voucher: the reduction returns to 0 and the
        // order is made without voucherIds.
        app.click("ll_background", 3);
        assertEquals("0", app.text("tv_reduce_money", 0));
        assertEquals("198", toPay());
        app.click("ll_pay");
        app.until(() -> app.current() instanceof PayWebViewActivity);
        assertEquals(198, lastRecharge().l("money"));
        assertTrue(lastRecharge().list("voucherIds").isEmpty());
    }

    @Test
    public void voucherListsShowValidUsedAndExpiredVouchers() {
        openMine();
        app.click("iv_quan");
        app.until(() -> app.current() instanceof VoucherActivity && app.shows("tv_voucher_value"));
        assertEquals("6元代金券", app.text("tv_voucher_value", 0));
        assertEquals("使用规则：充值满98元可用", app.text("tv_usage_rule", 1));
        // The use button on a valid voucher opens the recharge screen.
        app.click("tv_to_use", 1);
        app.until(() -> app.current() instanceof PayActivity);
        app.back();

        app.click("tv_right");
        // Splitting on the list's id into three parts means two voucher lists are on screen, one
        // per history page.
        app.until(() -> app.current() instanceof HistoryVoucherActivity && app.screen().split("rv_voucher").length == 3);
        String[] pages = app.screen().split("rv_voucher");
        // "98元代金券" is also part of "198元代金券", so the first page is checked to lack the latter as
        // well.
        assertTrue(pages[1], pages[1].contains("6元代金券") && pages[1].contains("98元代金券") && !pages[1].contains("198元代金券"));
        assertTrue(pages[2], pages[2].contains("30元代金券") && pages[2].contains("198元代金券"));
    }

    @Test
    public void aUserWithoutVouchersSeesTheEmptyLists() {
        app.login("9");
        app.start(new Intent(RuntimeEnvironment.getApplication(), VoucherActivity.class), -1);
        app.until(() -> app.shows("layout_no_data"));
        assertEquals("暂无代金券", app.text("tv_describe", 0));
        app.click("tv_right");
        // Three parts mean both history pages show the empty view.
        app.until(() -> app.current() instanceof HistoryVoucherActivity && app.screen().split("tv_describe").length == 3);
        assertFalse(app.shows("tv_voucher_value"));
    }

    @Test
    public void signInShowsTheMonthTheGameOfTheDayAndTheRules() {
        openMine();
        // The twelfth tv_text entry opens the sign-in dialog, which is done loading once its yes
        // button no longer shows the default label.
        app.click("tv_text", 11);
        app.until(() -> app.current() instanceof SigninDialogActivity && !app.text("bt_yes", 0).equals("去看看"));
        app.click("bt_no");
        assertTrue(app.current() instanceof SignInActivity);
        // The fifth day is the only one of these two with a background marker.
        assertEquals("5", app.text("tv_date", 4));
        assertNotNull(app.find("tv_date", 4).getBackground());
        assertNull(app.find("tv_date", 3).getBackground());
        assertEquals("X100", app.text("tv_date", 6));
        assertEquals("X700", app.text("tv_date", 21));

        app.click("tv_right");
        assertTrue(app.text("tv_content", 0).startsWith("1.会员每天送的代金券请玩家自行领取"));
        app.click("tv_confirm");
        // Confirming closes the rules dialog.
        assertFalse(app.shows("tv_content"));

        app.back();
        app.click("tv_text", 11);
        // the dialog offers a random game; yes opens it
        app.until(() -> app.current() instanceof SigninDialogActivity && !app.text("bt_yes", 0).equals("去看看"));
        String game = app.text("bt_yes", 0);
        app.click("bt_yes");
        // Yes opens the detail screen of the game named on the button.
        app.until(() -> app.current() instanceof GameDetailActivity && app.text("tv_title", 0).equals(game));
    }
}
