package com.app.buffzs.server;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Function;
import java.util.stream.Collectors;

/**
 * Backend stand-in: the app's own server can't be had; this is a small working replacement.
 * Base of the area classes (GameApi, CommentApi, ...): the JSON answers (CommonJson's success and
 * message plus data), paging, and the record views several areas answer with.
 */
abstract class Api {

    /** Thrown by a handler to answer {success:false, message}. */
    static class Failure extends RuntimeException {
        Failure(String message) {
            super(message);
        }
    }

    final Store db;

    Api(Store db) {
        this.db = db;
    }

    abstract void routes(BackendServer server);

    static Rec ok(Object data) {
        return new Rec().with("success", true).with("message", "成功").with("data", data);
    }

    static Rec ok() {
        return ok(null);
    }

    static Rec fail(String message) {
        return new Rec().with("success", false).with("message", message);
    }

    static <T> T need(T value, String message) {
        if (value == null) {
            throw new Failure(message);
        }
        return value;
    }

    /** One page (currentPage/pageSize as the app sends them) of the list under the given key. */
    static Rec page(Req r, List<?> all, String key) {
        int size = Math.max(1, r.i("pageSize", 10));
        int page = Math.max(1, r.i("currentPage", 1));
        int from = Math.min(all.size(), (page - 1) * size);
        return new Rec().with(key, new ArrayList<>(all.subList(from, Math.min(all.size(), from + size))))
                .with("currentPage", page).with("pageSize", size).with("total", all.size())
                .with("totalPages", (all.size() + size - 1) / size);
    }

    static <T> List<T> first(List<T> list, int n) {
        return new ArrayList<>(list.subList(0, Math.min(n, list.size())));
    }

    static List<Rec> map(List<Rec> list, Function<Rec, Rec> view) {
        return list.stream().map(view).collect(Collectors.toList());
    }

    /** Newest first. */
    static List<Rec> newest(List<Rec> list) {
        List<Rec> copy = new ArrayList<>(list);
        Collections.reverse(copy);
        return copy;
    }

    Rec me(Req r) {
        return db.user(r.userId);
    }

    long id(Rec record) {
        return record == null ? 0 : record.l("id");
    }

    Rec game(long id) {
        return need(db.get("games", id), "游戏不存在");
    }

    List<Rec> banners(String place) {
        return db.where("banners", b -> b.s("place").equals(place));
    }

    /** Comments of one topic (1 game, 4 news, 5 post, 6 reply to a comment), newest first. */
    List<Rec> comments(int topicType, long topicId) {
        return newest(db.where("comments", c -> c.l("topicType") == topicType && c.l("topicId") == topicId));
    }

    List<Rec> vouchers(long userId, int status) {
        return db.where("vouchers", v -> v.l("userId") == userId && v.l("status") == status);
    }

    /** GameBean: the game with its labels and its score from the players' ratings. */
    Rec gameView(Rec game) {
        List<Rec> labels = new ArrayList<>();
        for (Object id : game.list("labels")) {
            labels.add(db.get("labels", Rec.num(id)));
        }
        double score = comments(1, game.l("id")).stream().mapToLong(c -> c.l("commentNumber")).average().orElse(8);
        return game.copy("labels").with("labelList", labels).with("score", Math.round(score * 10) / 10.0);
    }

    /** CommentBo / CommentList: the comment with its author and its number of replies. */
    Rec commentView(Rec comment) {
        Rec user = db.get("users", comment.l("fromUid"));
        return comment.copy().with("username", user == null ? "" : user.s("username"))
                .with("icon", user == null ? "" : user.s("icon"))
                .with("commentReplyNumber", comments(6, comment.l("id")).size());
    }

    /** InformationBean: the news item, its page and its number of comments. */
    Rec newsView(Rec news) {
        return news.copy().with("url", "/pages/news/" + news.l("id") + ".html")
                .with("commentNumber", comments(4, news.l("id")).size());
    }

    /** GameGiftBean / GiftDetailBeanInfo: sign 1 and giftCode once the user has received a code. */
    Rec giftView(Rec gift, Rec user) {
        Rec game = game(gift.l("gameId"));
        Rec code = db.first("giftCodes", c -> c.l("giftId") == gift.l("id") && c.l("userId") == id(user));
        return gift.copy().with("gameName", game.s("name")).with("icon", game.s("icon"))
                .with("packageName", game.s("packageName")).with("downloadUrl", game.s("downloadUrl"))
                .with("giftSurplus", (gift.l("giftNum") - gift.l("given")) * 100 / Math.max(1, gift.l("giftNum")))
                .with("sign", code == null ? 0 : 1).with("giftCode", code == null ? null : code.s("giftCode"));
    }

    long like(Rec record) {
        record.put("laud", record.l("laud") + 1);
        return record.l("laud");
    }

    /** Keeps an uploaded file to serve it back; its path is the answer's data. */
    String upload(Req r) {
        String ext = r.fileName.matches(".*\\.\\w+") ? r.fileName.substring(r.fileName.lastIndexOf('.')) : ".png";
        String path = "/uploads/" + (db.uploads.size() + 1) + ext;
        db.uploads.put(path, need(r.file, "没有文件"));
        return path;
    }
}
