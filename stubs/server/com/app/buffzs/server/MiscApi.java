package com.app.buffzs.server;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/**
 * Backend stand-in: the app's own server can't be had; this is a small working replacement.
 * The start-up paths (ads, version check, device registration), banners, uploads and feedback,
 * and the static answers: placeholder images, download files, uploaded files and small pages.
 */
class MiscApi extends Api {

    MiscApi(Store db) {
        super(db);
    }

    @Override
    void routes(BackendServer s) {
        s.on("/buffzs/advert/findAll", r -> ok(db.t("ads")));
        s.on("/buffzs/version/control2", r -> ok(db.version));
        s.on("/buffzs/version/plugin", r -> ok(db.plugin));
        s.on("/buffzs/user/saveMobile2", r -> {
            Rec device = db.first("devices", d -> d.s("android").equals(r.s("android")) && d.s("serial").equals(r.s("serial")));
            if (device == null) {
                device = db.add("devices", new Rec().with("android", r.s("android")).with("serial", r.s("serial"))
                        .with("mac", r.s("mac")).with("sign", r.s("sign")));
                device.put("modulId", String.valueOf(100000 + device.l("id")));
            }
            return ok(device.s("modulId"));
        });
        s.on("/buffzs/friend/findHomeBanner", r -> ok(banners(r.s("moduleId"))));
        s.on("/buffzs/upload/image", r -> ok(upload(r)));
        s.on("/buffzs/feedback/saveFeedback", r -> {
            db.add("feedback", new Rec().with("userId", r.userId).with("feedbackType", r.i("feedbackType"))
                    .with("content", r.s("content")).with("contact", r.s("contact")).with("imgList", r.list("imgList"))
                    .with("addTime", Store.now()));
            return ok();
        });
        s.onPrefix("/img/", r -> new BackendServer.Raw("image/png", png(r.path)));
        s.onPrefix("/files/", r -> new BackendServer.Raw("application/vnd.android.package-archive", file(r.path)));
        s.onPrefix("/uploads/", r -> new BackendServer.Raw("image/png", need(db.uploads.get(r.path), "文件不存在")));
        s.onPrefix("/pages/", r -> new BackendServer.Raw("text/html;charset=utf-8", page(r)));
    }

    /** A small page: a news item, a WeChat payment (never paid here) or a plain placeholder. */
    private byte[] page(Req r) {
        String body;
        if (r.path.startsWith("/pages/news/")) {
            Rec news = need(db.get("news", Rec.num(r.path.replaceAll("\\D", ""))), "资讯不存在");
            body = "<h3>" + news.s("title") + "</h3><p>" + news.s("content") + "</p>";
        } else if (r.path.equals("/pages/pay")) {
            Rec order = need(db.first("recharges", o -> o.s("orderNumber").equals(r.s("orderNumber"))), "订单不存在");
            body = "<h3>微信支付</h3><p>订单号：" + order.s("orderNumber") + "</p><p>金额：" + order.s("money")
                    + "元</p><p>" + (order.b("paySuccess") ? "已支付" : "待支付") + "</p>";
        } else {
            body = "<p>" + r.path + "</p>";
        }
        return ("<html><head><meta charset=\"utf-8\"></head><body>" + body + "</body></html>").getBytes(StandardCharsets.UTF_8);
    }

    /** A few KB of bytes standing for an APK. */
    private static byte[] file(String name) {
        byte[] bytes = new byte[4096];
        Arrays.fill(bytes, (byte) name.hashCode());
        bytes[0] = 'P';
        bytes[1] = 'K';
        return bytes;
    }

    /** A 48x48 PNG of one colour taken from the name. */
    static byte[] png(String name) throws IOException {
        int size = 48;
        int rgb = name.hashCode() | 0x404040;
        byte[] pixels = new byte[(1 + size * 3) * size];
        for (int i = 0; i < pixels.length; i++) {
            int x = i % (1 + size * 3);
            // Each row starts with filter byte 0, then R, G, B per pixel.
            pixels[i] = x == 0 ? 0 : (byte) (rgb >> (8 * (2 - (x - 1) % 3)));
        }
        ByteArrayOutputStream zipped = new ByteArrayOutputStream();
        try (DeflaterOutputStream deflater = new DeflaterOutputStream(zipped)) {
            deflater.write(pixels);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(size).putInt(size).put(new byte[]{8, 2, 0, 0, 0}).array());
        chunk(out, "IDAT", zipped.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        byte[] name = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(name);
        crc.update(data);
        out.write(ByteBuffer.allocate(4).putInt(data.length).array());
        out.write(name);
        out.write(data);
        out.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }
}
