package com.app.buffzs.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Backend stand-in: the app's own server can't be had; this is a small working replacement.
 * It binds 127.0.0.1 on a free port and answers every path the app calls from the in-memory
 * {@link Store} seeded from seed.json; the area classes (MiscApi, GameApi, CommentApi, NewsApi,
 * CircleApi, GiftApi, MallApi, UserApi, PayApi) register their paths here. Requests are handled
 * one at a time.
 */
public class BackendServer {

    interface Route {
        Object handle(Req r) throws Exception;
    }

    interface UserRoute {
        Object handle(Req r, Rec me) throws Exception;
    }

    /** A non-JSON answer (image, file, page). */
    static final class Raw {
        final String type;
        final byte[] body;

        Raw(String type, byte[] body) {
            this.type = type;
            this.body = body;
        }
    }

    private final Store store = Store.load();
    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, Route> prefixes = new LinkedHashMap<>();
    private final ExecutorService executor = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "backend");
        thread.setDaemon(true);
        return thread;
    });
    private final HttpServer http;

    private BackendServer(int port) throws IOException {
        for (Api api : new Api[]{new MiscApi(store), new GameApi(store), new CommentApi(store), new NewsApi(store),
                new CircleApi(store), new GiftApi(store), new MallApi(store), new UserApi(store), new PayApi(store)}) {
            api.routes(this);
        }
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        http.setExecutor(executor);
        http.start();
        System.out.println("[backend] listening on " + url());
    }

    public static BackendServer start() {
        return start(0);
    }

    /** Starts on the given port (0: a free one), with the state seeded afresh. */
    public static BackendServer start(int port) {
        try {
            return new BackendServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String url() {
        return "http://127.0.0.1:" + port();
    }

    public Store store() {
        return store;
    }

    /** What the payment provider would do: marks a WeChat recharge order paid (for tests only). */
    public void markPaid(String orderNumber) {
        PayApi.markPaid(store, orderNumber);
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    void on(String path, Route route) {
        routes.put(path, route);
    }

    /** A path that needs the logged-in user (userId header). */
    void onUser(String path, UserRoute route) {
        on(path, r -> route.handle(r, Api.need(store.user(r.userId), "请先登录")));
    }

    void onPrefix(String prefix, Route route) {
        prefixes.put(prefix, route);
    }

    private void serve(HttpExchange exchange) throws IOException {
        int status = 200;
        Object answer;
        try {
            Req r = new Req(exchange);
            Route route = routes.get(r.path);
            for (Map.Entry<String, Route> e : prefixes.entrySet()) {
                if (route == null && r.path.startsWith(e.getKey())) {
                    route = e.getValue();
                }
            }
            if (route == null) {
                status = 404;
                answer = Api.fail("not found: " + r.path);
            } else {
                answer = route.handle(r);
            }
        } catch (Api.Failure e) {
            answer = Api.fail(e.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            answer = Api.fail("服务器异常");
        }
        Raw raw = answer instanceof Raw ? (Raw) answer : new Raw("application/json;charset=utf-8",
                // Seed and stored paths are relative (also in comma-joined lists); the app gets them on this host.
                Store.GSON.toJson(answer).replaceAll("(?<=[\",])/(img|files|uploads|pages)/", url() + "/$1/")
                        .getBytes(StandardCharsets.UTF_8));
        exchange.getResponseHeaders().set("Content-Type", raw.type);
        byte[] body = raw.body;
        // Files are served in ranges, as a file server does (the downloader asks for bytes=a-b).
        String range = exchange.getRequestHeaders().getFirst("Range");
        if (answer instanceof Raw && status == 200 && range != null && range.matches("bytes=\\d+-\\d*")) {
            String[] ends = range.substring(6).split("-", -1);
            int from = Integer.parseInt(ends[0]);
            int to = ends[1].isEmpty() ? body.length - 1 : Math.min(Integer.parseInt(ends[1]), body.length - 1);
            exchange.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + body.length);
            body = Arrays.copyOfRange(body, from, to + 1);
            status = 206;
        }
        exchange.getResponseHeaders().set("Accept-Ranges", "bytes");
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (exchange.getRequestURI().getPath().startsWith("/files/")) {
            // Download files come at a far server's pace (a download lasts about two seconds, long
            // enough to pause it), on their own thread so other requests go on meanwhile.
            byte[] file = body;
            Thread thread = new Thread(() -> trickle(exchange, file), "backend-file");
            thread.setDaemon(true);
            thread.start();
            return;
        }
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static void trickle(HttpExchange exchange, byte[] body) {
        try (OutputStream out = exchange.getResponseBody()) {
            for (int from = 0; from < body.length; from += 8192) {
                out.write(body, from, Math.min(8192, body.length - from));
                out.flush();
                Thread.sleep(150);
            }
        } catch (IOException | InterruptedException e) {
            // the downloader stopped (paused) and closed the connection
        }
    }
}
