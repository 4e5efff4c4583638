/*
 * Checks that a HomeBean response fetched with OkHttpHelper.get from an in-process HTTP server
 * comes out with the expected field values. Before each test a JDK HttpServer binds a free
 * loopback port whose /home context answers with a fixed JSON body, and after each test it is
 * stopped. fetch turns the asynchronous callback into a return value by storing the outcome in an
 * AtomicReference while the test thread idles the Robolectric main looper, waiting at most ten
 * seconds.
 */
package com.app.buffzs.bean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.app.buffzs.model.http.HttpCallBack;
import com.app.buffzs.model.http.OkHttpHelper;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

/**
 * A response fetched through OkHttpHelper from a local server is parsed with its type adapters:
 * nested lists, numbers in strings and the reverse, and empty strings or nulls read as 0 and "".
 */
@RunWith(RobolectricTestRunner.class)
public class BeanParseTest {

    /**
     * The asserts below read this body as: id 3 → 3, consultionId "" → 0, type null → 0, imageUrl
     * null → "", totalPages "2" → 2, size 56 → "56", timestamp "1700000000000" → 1700000000000L,
     * banner null → null.
     */
    private static final String HOME_JSON = "{\"success\":true,\"message\":null,\"data\":{"
            + "\"topBanner\":[{\"id\":3,\"consultionId\":\"\",\"type\":null,\"imageUrl\":null}],"
            + "\"centreModule\":{\"totalPages\":\"2\",\"centreModuleList\":[{\"banner\":null,\"game\":["
            + "{\"size\":56,\"timestamp\":\"1700000000000\",\"labelList\":[{\"name\":\"策略\"}]}]}]}}}";

    private HttpServer server;
    private String base;

    @Before
    public void startServer() throws IOException {
        // Port 0 lets the system pick a free port, so runs never collide on a fixed one; backlog 0
        // uses the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/home", exchange -> answer(exchange, HOME_JSON));
        server.start();
        // The base URL is built from the port actually bound.
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void stopServer() {
        // A delay of 0 closes the listener at once, before the next test binds a new one.
        server.stop(0);
    }

    @Test
    public void parsesNestedListsWithEmptyValues() throws Exception {
        // fetch returns Object, so a failure string makes this cast throw, and a timeout leaves
        // null, making the next line throw.
        HomeBean bean = (HomeBean) fetch(base + "/home", HomeBean.class);

        HomeBean.HomeBeanInfo.HomeBanner banner = bean.getData().getTopBanner().get(0);
        assertEquals(3, banner.getId());
        assertEquals(0, banner.getConsultionId());
        assertEquals(0, banner.getType());
        assertEquals("", banner.getImageUrl());

        HomeBean.HomeBeanInfo.CentreModule centre = bean.getData().getCentreModule();
        assertEquals(2, centre.getTotalPages());
        HomeBean.HomeBeanInfo.CentreModule.GameModule module = centre.getCentreModuleList().get(0);
        // A null list stays null, unlike the null strings and numbers above.
        assertNull(module.getBanner());
        HomeBean.HomeBeanInfo.CentreModule.GameModule.GameBean game = module.getGame().get(0);
        assertEquals("56", game.getSize());
        assertEquals(1700000000000L, game.getTimestamp());
        assertEquals("策略", game.getLabelList().get(0).getName());
    }

    /**
     * Runs OkHttpHelper.get and idles the paused main looper until the callback has run; returns
     * the bean, or "failure: " and the message.
     */
    private <T extends CommonJson> Object fetch(String url, Class<T> cls) throws InterruptedException {
        final AtomicReference<Object> result = new AtomicReference<>();
        // The currentPage query does not change the answer: the /home context matches the path
        // only.
        OkHttpHelper.get(url, Collections.singletonMap("currentPage", "1"), cls, new HttpCallBack<T>() {
            @Override
            public void onSuccess(T dataBean) {
                result.set(dataBean);
            }

            @Override
            public void onFailure(String errMsg) {
                result.set("failure: " + errMsg);
            }
        });
        // Ten-second deadline; the 20 ms sleep gives OkHttp's background thread time to finish the
        // request between looper idles.
        long end = System.currentTimeMillis() + 10000;
        while (result.get() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // Null when the deadline passed with no callback.
        return result.get();
    }

    private void answer(HttpExchange exchange, String json) throws IOException {
        // The length is counted in UTF-8 bytes, not characters, since the multi-byte label text
        // would otherwise make the declared length too short.
        byte[] body = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        // Closing the response body completes the exchange.
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
