package com.app.buffzs.server;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Backend stand-in: the app's own server can't be had; this is a small working replacement.
 * The B-coin mall: goods (recharge cards type 0, gift bags type 1), search, detail, and orders:
 * create (the MD5 sign is checked), pay from the user's B coins (payResult 0 paid, 1 not enough
 * coins), list, cancel, delete and the paid order's card number or gift code.
 */
class MallApi extends Api {

    /** BMallOrderBean.orderStatus. */
    private static final int UNPAID = 0, PAID = 1, CANCELLED = 2;
    /** The salt the app appends before hashing an order (MallDetailActivity). */
    private static final String SIGN_SALT = "xxx_123";

    MallApi(Store db) {
        super(db);
    }

    @Override
    void routes(BackendServer s) {
        s.on("/buffzs/shop/index", r -> ok(new Rec().with("userBuffb", me(r) == null ? 0 : me(r).l("buffB"))
                .with("bannerList", banners("mall")).with("rechargeCardList", goods(0)).with("giftBagList", goods(1))));
        s.on("/buffzs/shop/allRechargeCard", r -> ok(page(r, groups(0), "data")));
        s.on("/buffzs/shop/allGiftBag", r -> ok(page(r, groups(1), "data")));
        s.on("/buffzs/shop/search", r -> ok(map(db.where("goods", g -> (r.s("type").isEmpty() || g.s("type").equals(r.s("type")))
                        && (g.s("name") + g.s("group") + g.s("country")).contains(r.s("keyWord"))),
                g -> g.copy().with("sellNum", g.l("sellNumber")).with("url", g.s("backgroundUrl")))));
        s.on("/buffzs/shop/goodsDetail", r -> ok(need(db.get("goods", r.i("goodsId")), "商品不存在")));
        s.onUser("/buffzs/storeOrder/createOrder", (r, me) -> {
            if (!sign(r).equals(r.s("sign"))) {
                return fail("签名错误");
            }
            Rec goods = need(db.get("goods", r.i("goodsId")), "商品不存在");
            int number = Math.max(1, r.i("sellNumber"));
            Rec order = db.add("orders", new Rec().with("userId", me.l("id")).with("goodsId", goods.l("id"))
                    .with("sellNumber", number).with("count", goods.l("value") * number).with("orderStatus", UNPAID)
                    .with("updateTime", Store.now()).with("dealTime", "").with("code", ""));
            order.put("orderNumber", "SO" + Store.time(System.currentTimeMillis(), "yyyyMMdd") + String.format("%04d", order.l("id")));
            return ok(new Rec().with("orderNumber", order.s("orderNumber")));
        });
        s.onUser("/buffzs/storeOrder/getOrderInformation", (r, me) -> ok(orderView(order(r, me))));
        s.onUser("/buffzs/storeOrder/pay", (r, me) -> {
            Rec order = order(r, me);
            if (order.l("orderStatus") != UNPAID) {
                return fail("订单不可支付");
            }
            if (me.l("buffB") < order.l("count")) {
                return ok(payResult(order, 1));
            }
            me.put("buffB", me.l("buffB") - order.l("count"));
            Rec goods = db.get("goods", order.l("goodsId"));
            goods.put("sellNumber", goods.l("sellNumber") + order.l("sellNumber"));
            order.with("orderStatus", PAID).with("updateTime", Store.now()).with("dealTime", Store.now())
                    .with("code", (goods.l("type") == 0 ? "RC-" : "GB-") + order.s("orderNumber").substring(2));
            return ok(payResult(order, 0));
        });
        s.onUser("/buffzs/storeOrder/getAllStoreOrder", (r, me) -> ok(page(r, map(newest(db.where("orders",
                o -> o.l("userId") == me.l("id") && (r.i("orderType") != 1 || o.l("orderStatus") == UNPAID))), this::orderView), "resultList")));
        s.onUser("/buffzs/storeOrder/cancelOrder", (r, me) -> {
            Rec order = order(r, me);
            if (order.l("orderStatus") != UNPAID) {
                return fail("订单不可取消");
            }
            return ok(orderView(order.with("orderStatus", CANCELLED).with("updateTime", Store.now())));
        });
        s.onUser("/buffzs/storeOrder/deleteOrder", (r, me) -> {
            db.t("orders").remove(order(r, me));
            return ok();
        });
        s.onUser("/buffzs/storeOrder/checkPaySuccessOrder", (r, me) -> {
            Rec order = order(r, me);
            return ok(payResult(order, order.l("orderStatus") == PAID ? 0 : 2));
        });
    }

    private List<Rec> goods(int type) {
        return db.where("goods", g -> g.l("type") == type);
    }

    /** RechargeCardItemBean: goods grouped under a title (the country, or the game of a gift bag). */
    private List<Rec> groups(int type) {
        Map<String, List<Rec>> groups = new LinkedHashMap<>();
        for (Rec goods : goods(type)) {
            groups.computeIfAbsent(goods.s("group"), k -> new ArrayList<>()).add(goods);
        }
        List<Rec> list = new ArrayList<>();
        groups.forEach((title, items) -> list.add(new Rec().with("tatil", title).with("data", items)));
        return list;
    }

    private Rec order(Req r, Rec me) {
        return need(db.first("orders", o -> o.s("orderNumber").equals(r.s("orderNumber")) && o.l("userId") == me.l("id")), "订单不存在");
    }

    /** BMallOrderBean: the order with its goods' type, name, country and picture. */
    private Rec orderView(Rec order) {
        Rec goods = db.get("goods", order.l("goodsId"));
        return order.copy("userId").with("goodsType", goods.l("type")).with("name", goods.s("name"))
                .with("country", goods.s("country")).with("backgroundUrl", goods.s("backgroundUrl"));
    }

    /** MallPayResultBean.OrderPayResultBean. */
    private Rec payResult(Rec order, int result) {
        Rec goods = db.get("goods", order.l("goodsId"));
        return new Rec().with("payResult", result).with("orderNumber", order.s("orderNumber"))
                .with("dealTime", order.s("dealTime")).with("dealWay", "B币支付").with("goodsName", goods.s("name"))
                .with("country", goods.s("country")).with("code", order.s("code")).with("totalFee", order.l("count"));
    }

    /** MD5 over the sorted "key=value" pairs without sign, plus the salt, as the app computes it. */
    static String sign(Req r) throws Exception {
        StringBuilder query = new StringBuilder();
        for (Map.Entry<String, Object> e : new TreeMap<>(r.params).entrySet()) {
            if (!"sign".equals(e.getKey())) {
                query.append(e.getKey()).append('=').append(e.getValue());
            }
        }
        byte[] digest = MessageDigest.getInstance("MD5").digest((query + SIGN_SALT).getBytes(StandardCharsets.UTF_8));
        return String.format("%032x", new BigInteger(1, digest));
    }
}
