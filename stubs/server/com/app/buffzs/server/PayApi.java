package com.app.buffzs.server;

import java.util.ArrayList;
import java.util.List;

/**
 * Backend stand-in: the app's own server can't be had; this is a small working replacement.
 * B-coin recharge: the amounts, the user's vouchers (valid, used, expired) and WeChat orders.
 * WeChat pay itself is not rebuilt: an order's page says it is unpaid and stays so; only
 * {@link #markPaid} (called by tests, as the provider's notice would be) pays it.
 */
class PayApi extends Api {

    /** Voucher status; the app reads it as VoucherBean.type (1 used, 2 expired). */
    private static final int VALID = 0, USED = 1, EXPIRED = 2;

    PayApi(Store db) {
        super(db);
    }

    @Override
    void routes(BackendServer s) {
        s.on("/buffzs/user/recharge", r -> ok(new Rec().with("buffUser", need(db.user(r.s("id")), "用户不存在"))
                .with("rechargeProportionList", db.t("rechargeProportions"))));
        s.onUser("/buffzs/uservouchers/getUserVouchers", (r, me) -> {
            // canUsing: the chosen amount reaches the voucher's threshold (money).
            Rec amount = db.get("rechargeProportions", r.i("rechargeProportionId"));
            return ok(map(vouchers(me.l("id"), VALID), v -> view(v).with("canUsing", amount == null || amount.l("price") >= v.l("money"))));
        });
        s.onUser("/buffzs/uservouchers/getUserUsingVouchers", (r, me) -> ok(map(vouchers(me.l("id"), USED), this::view)));
        s.onUser("/buffzs/uservouchers/getUserOutTimeVouchers", (r, me) -> ok(map(vouchers(me.l("id"), EXPIRED), this::view)));
        s.onUser("/buffzs/wxpay/createOrder", (r, me) -> {
            // The amount to pay is the server's: the price less the user's valid vouchers that apply.
            Rec amount = need(db.get("rechargeProportions", r.i("rechargeProportionId")), "充值金额不存在");
            long deduction = 0;
            List<Long> used = new ArrayList<>();
            for (Object id : r.list("voucherId")) {
                Rec v = db.get("vouchers", Rec.num(id));
                if (v != null && v.l("userId") == me.l("id") && v.l("status") == VALID && amount.l("price") >= v.l("money")) {
                    deduction += v.l("value");
                    used.add(v.l("id"));
                }
            }
            deduction = Math.min(deduction, amount.l("price"));
            Rec order = db.add("recharges", new Rec().with("userId", me.l("id")).with("price", amount.l("price"))
                    .with("systemMoney", amount.l("systemMoney")).with("deductionMoney", deduction)
                    .with("money", amount.l("price") - deduction).with("voucherIds", used).with("paySuccess", false)
                    .with("payWay", "微信支付").with("dealTime", ""));
            order.put("orderNumber", "WX" + Store.time(System.currentTimeMillis(), "yyyyMMdd") + String.format("%04d", order.l("id")));
            return ok("/pages/pay?orderNumber=" + order.s("orderNumber"));
        });
        // OrderBean: the named order, or the user's latest one.
        s.onUser("/buffzs/wxpay/checkOrder", (r, me) -> {
            List<Rec> mine = newest(db.where("recharges", o -> o.l("userId") == me.l("id")
                    && (r.s("orderNumber").isEmpty() || o.s("orderNumber").equals(r.s("orderNumber")))));
            return ok(need(mine.isEmpty() ? null : mine.get(0), "订单不存在").copy("userId", "voucherIds"));
        });
    }

    /** VoucherBean / VouchersBean.Data. */
    private Rec view(Rec voucher) {
        return voucher.copy("userId").with("type", voucher.l("status"));
    }

    static void markPaid(Store db, String orderNumber) {
        Rec order = need(db.first("recharges", o -> o.s("orderNumber").equals(orderNumber)), "订单不存在");
        if (order.b("paySuccess")) {
            return;
        }
        order.with("paySuccess", true).with("dealTime", Store.now());
        Rec user = db.get("users", order.l("userId"));
        user.with("buffB", user.l("buffB") + order.l("systemMoney")).with("recharged", true);
        for (Object id : order.list("voucherIds")) {
            db.get("vouchers", Rec.num(id)).put("status", USED);
        }
    }
}
