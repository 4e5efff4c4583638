package com.app.buffzs.server;

import java.util.List;
import java.util.function.Predicate;

/**
 * Backend stand-in: the app's own server can't be had; this is a small working replacement.
 * News (information): lists by type (1 recommended, 2 guides, 3 original) or by game, a news item
 * with its latest comments, related news and game (reading it counts a read), and its comments.
 */
class NewsApi extends Api {

    NewsApi(Store db) {
        super(db);
    }

    @Override
    void routes(BackendServer s) {
        s.on("/buffzs/information/query", r -> ok(page(r, news(n -> r.s("type").isEmpty() || n.s("type").equals(r.s("type"))), "data")));
        s.on("/buffzs/information/findAll", r -> ok(page(r, news(n -> n.l("gameId") == r.i("id")), "data")));
        s.on("/buffzs/information/findContent", r -> {
            Rec news = need(db.get("news", r.i("id")), "资讯不存在");
            news.put("amountRead", news.l("amountRead") + 1);
            Rec game = db.get("games", news.l("gameId"));
            return ok(new Rec().with("consultionBo", newsView(news).with("comment", first(map(comments(4, news.l("id")), this::commentView), 3)))
                    .with("buffConsultionList", first(news(n -> n != news && n.l("gameId") == news.l("gameId")), 3))
                    .with("buffGame", game == null ? null : gameView(game)));
        });
        s.on("/buffzs/information/findComment", r -> ok(page(r, map(comments(4, r.i("id")), this::commentView), "commentList")));
    }

    private List<Rec> news(Predicate<Rec> test) {
        return map(newest(db.where("news", test)), this::newsView);
    }
}
