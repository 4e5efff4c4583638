package com.app.buffzs.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.app.buffzs.utils.MD5Util;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * The backend stand-in's own rules that the jobs rest on and no app screen reaches: the SMS code
 * check, the mall order's sign and B-coin balance, and WeChat orders staying unpaid.
 */
public class BackendServerTest {

    private BackendServer server;

    @Before
    public void setUp() {
        server = BackendServer.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void signInAcceptsOnlyTheCodeSentToThatPhone() throws IOException {
        call("/buffzs/user/sendsms?mobile=13912345678", null, null);
        String code = server.store().smsCodes.get("13912345678");
        String wrong = String.format("%06d", (Integer.parseInt(code) + 1) % 1000000);

        assertFalse(call("/buffzs/user/register2", null, new Rec().with("phone", "13912345678").with("code", wrong)).b("success"));
        Rec user = data(call("/buffzs/user/register2", null, new Rec().with("phone", "13912345678").with("code", code)));
        assertEquals("13912345678", user.s("phone"));
        // A code serves once.
        assertFalse(call("/buffzs/user/register2", null, new Rec().with("phone", "13912345678").with("code", code)).b("success"));
    }

    @Test
    public void mallOrderNeedsTheSignAndEnoughCoins() throws IOException {
        Rec order = new Rec().with("goodsId", 1).with("goodsType", 0).with("sellNumber", 1).with("totalFee", 100);
        assertFalse(call("/buffzs/storeOrder/createOrder", "8", order.copy().with("sign", "0")).b("success"));
        // As MallDetailActivity signs it: sorted key=value pairs plus the salt.
        order.put("sign", MD5Util.md5Decode32("goodsId=1goodsType=0sellNumber=1totalFee=100xxx_123"));
        String number = data(call("/buffzs/storeOrder/createOrder", "8", order)).s("orderNumber");
        Rec user = server.store().user("8");

        assertEquals(1, data(call("/buffzs/storeOrder/pay?orderNumber=" + number, "8", null)).l("payResult"));
        assertEquals(20, user.l("buffB"));
        user.put("buffB", 150);
        Rec paid = data(call("/buffzs/storeOrder/pay?orderNumber=" + number, "8", null));
        assertEquals(0, paid.l("payResult"));
        assertFalse(paid.s("code").isEmpty());
        assertEquals(50, user.l("buffB"));
    }

    @Test
    public void wechatRechargeStaysUnpaidUntilTheProviderPays() throws IOException {
        assertTrue(call("/buffzs/wxpay/createOrder", "7", new Rec().with("rechargeProportionId", "1").with("totalFee", "6")).b("success"));
        Rec order = data(call("/buffzs/wxpay/checkOrder", "7", null));
        assertFalse(order.b("paySuccess"));
        assertEquals(500, server.store().user("7").l("buffB"));

        server.markPaid(order.s("orderNumber"));
        assertTrue(data(call("/buffzs/wxpay/checkOrder", "7", null)).b("paySuccess"));
        assertEquals(560, server.store().user("7").l("buffB"));
    }

    private static Rec data(Rec answer) {
        assertTrue(answer.s("message"), answer.b("success"));
        return Store.GSON.fromJson(Store.GSON.toJson(answer.get("data")), Rec.class);
    }

    private Rec call(String path, String userId, Rec body) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(server.url() + path).openConnection();
        if (userId != null) {
            c.setRequestProperty("userId", userId);
        }
        if (body != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json;charset=utf-8");
            try (OutputStream out = c.getOutputStream()) {
                out.write(Store.GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
            }
        }
        try (Reader in = new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)) {
            return Store.GSON.fromJson(in, Rec.class);
        }
    }
}
