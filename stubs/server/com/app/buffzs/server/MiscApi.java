package com.app.buffzs.server;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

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
        s.onPrefix("/files/", r -> new BackendServer.Raw("application/vnd.android.package-archive", apk(r.path)));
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

    /**
     * A game's APK (for any other file, the app's next version): a binary manifest with the
     * package, version and label, and 96 KB of stored data, so the package manager can read it.
     */
    private byte[] apk(String path) throws IOException {
        Rec game = db.first("games", g -> g.s("downloadUrl").equals(path));
        String version = game == null ? db.version.s("version") : game.s("version");
        int code = game == null ? db.version.i("code") : Integer.parseInt(version.replaceAll("\\D", ""));
        List<String> strings = Arrays.asList("versionCode", "versionName", "label", "android",
                "http://schemas.android.com/apk/res/android", "package", "manifest", "application",
                game == null ? "com.app.buffzs" : game.s("packageName"), version, game == null ? "BUFF游戏" : game.s("name"));
        ByteArrayOutputStream pool = new ByteArrayOutputStream();
        ByteBuffer offsets = ByteBuffer.allocate(strings.size() * 4).order(ByteOrder.LITTLE_ENDIAN);
        for (String s : strings) {
            byte[] utf8 = s.getBytes(StandardCharsets.UTF_8);
            offsets.putInt(pool.size());
            pool.write(s.length());
            pool.write(utf8.length);
            pool.write(utf8);
            pool.write(0);
        }
        while (pool.size() % 4 != 0) {
            pool.write(0);
        }
        int poolSize = 28 + offsets.capacity() + pool.size();
        // Android's binary XML: the string pool, the attributes' resource ids, then the element tree.
        ByteBuffer xml = ByteBuffer.allocate(8 + poolSize + 20 + 24 * 4 + 36 * 2 + 20 * 4).order(ByteOrder.LITTLE_ENDIAN);
        xml.putShort((short) 3).putShort((short) 8).putInt(xml.capacity());
        xml.putShort((short) 1).putShort((short) 28).putInt(poolSize).putInt(strings.size()).putInt(0).putInt(0x100)
                .putInt(28 + offsets.capacity()).putInt(0).put(offsets.array()).put(pool.toByteArray());
        xml.putShort((short) 0x180).putShort((short) 8).putInt(20).putInt(0x0101021b).putInt(0x0101021c).putInt(0x01010001);
        node(xml, 0x100, 3, 4);
        element(xml, 6, new int[][]{{4, 0, 0x10, code}, {4, 1, 3, 9}, {-1, 5, 3, 8}});
        element(xml, 7, new int[][]{{4, 2, 3, 10}});
        node(xml, 0x103, -1, 7);
        node(xml, 0x103, -1, 6);
        node(xml, 0x101, 3, 4);
        byte[] data = new byte[96 * 1024];
        CRC32 crc = new CRC32();
        crc.update(data);
        ZipEntry dataEntry = new ZipEntry("assets/game.dat");
        dataEntry.setMethod(ZipEntry.STORED);
        dataEntry.setSize(data.length);
        dataEntry.setCrc(crc.getValue());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            zip.putNextEntry(new ZipEntry("AndroidManifest.xml"));
            zip.write(xml.array());
            zip.putNextEntry(dataEntry);
            zip.write(data);
        }
        return out.toByteArray();
    }

    /** A namespace or end-element node: its two string indexes. */
    private static void node(ByteBuffer xml, int type, int first, int second) {
        xml.putShort((short) type).putShort((short) 16).putInt(24).putInt(1).putInt(-1).putInt(first).putInt(second);
    }

    /** A start-element node; each attribute is {namespace, name, value type, value}. */
    private static void element(ByteBuffer xml, int name, int[][] attributes) {
        xml.putShort((short) 0x102).putShort((short) 16).putInt(36 + 20 * attributes.length).putInt(1).putInt(-1)
                .putInt(-1).putInt(name).putShort((short) 20).putShort((short) 20).putShort((short) attributes.length)
                .putShort((short) 0).putShort((short) 0).putShort((short) 0);
        for (int[] a : attributes) {
            xml.putInt(a[0]).putInt(a[1]).putInt(a[2] == 3 ? a[3] : -1).putShort((short) 8).put((byte) 0).put((byte) a[2]).putInt(a[3]);
        }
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
