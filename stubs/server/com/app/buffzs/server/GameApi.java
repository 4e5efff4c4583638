/*
 * Registers the game paths; most answers pass stored games through gameView and, for lists,
 * through page. A home page picks modules by moduleType and top-module id, and each module shows
 * the first four of the game ids it lists. Search matches a substring of the name joined with the
 * genre. The hot list sorts by download count, which saveGameDown raises only for type 2. A game's
 * detail adds its comments and up to four games of its country. Trends count this month's open
 * servers per day of month in a TreeMap, so the days come out in order.
 */
package com.app.buffzs.server;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Predicate;

/**
 * Backend stand-in: the app's own server can't be had; this is a small working replacement.
 * Games: the home and overseas pages (banners, top modules, centre modules), module, label,
 * country and open-server lists, search, hot/random/installed games, a game's detail and
 * dynamic page, and the download/banner click counts.
 */
class GameApi extends Api {

    /** Games a centre module shows; "more" opens the rest. */
    private static final int MODULE_GAMES = 4;

    GameApi(Store db) {
        super(db);
    }

    @Override
    void routes(BackendServer s) {
        // id 0 is the home (moduleType 1) or overseas (2) page, another id a top module's page.
        s.on("/buffzs/game/findHomePage3", r -> {
            int type = r.i("moduleType", 1);
            List<Rec> modules = db.where("modules", m -> m.l("type") == type && m.l("topModuleId") == r.i("id"));
            return ok(new Rec().with("topBanner", banners("home" + type))
                    .with("topModule", db.where("topModules", m -> m.l("type") == type))
                    .with("centreModule", page(r, map(modules, this::moduleView), "centreModuleList")));
        });
        s.on("/buffzs/game/findModuleGame", r -> ok(page(r,
                games(need(db.get("modules", r.i("id")), "模块不存在").list("games")), "gameList")));
        s.on("/buffzs/game/findCountry", r -> ok(db.t("countries")));
        s.on("/buffzs/game/overseasGame", r -> ok(page(r, games(g -> g.l("countryId") == r.i("countryId")), "gameList")));
        s.on("/buffzs/game/findLabelAll", r -> ok(db.t("labels")));
        s.on("/buffzs/game/findGameByLabelId", r -> ok(page(r,
                games(g -> g.list("labels").contains((long) r.i("LabelId"))), "gameList")));
        s.on("/buffzs/game/find", r -> {
            boolean today = "today".equals(r.s("date"));
            List<Rec> rows = new ArrayList<>();
            for (Rec open : db.where("openServers", o -> today ? o.l("day") == 0 : o.l("day") > 0)) {
                rows.add(gameView(game(open.l("gameId"))).with("serverName", open.s("serverName"))
                        .with("timestamp", open.l("timestamp")).with("openDate", Store.minute(open.l("timestamp"))));
            }
            return ok(page(r, rows, "gameList"));
        });
        BackendServer.Route search = r -> ok(games(g -> (g.s("name") + g.s("genresName")).contains(r.s("search"))));
        s.on("/buffzs/game/search", search);
        s.on("/game/search", search);
        s.on("/buffzs/game/selectHotGame", r -> {
            List<Rec> hot = new ArrayList<>(db.t("games"));
            hot.sort(Comparator.comparingLong((Rec g) -> g.l("downloads")).reversed());
            return ok(map(first(hot, 10), this::gameView));
        });
        s.on("/buffzs/game/selectRandom", r -> {
            List<Rec> all = new ArrayList<>(db.t("games"));
            Collections.shuffle(all);
            return ok(map(first(all, 3), this::gameView));
        });
        s.on("/buffzs/game/selectMyGame", r -> ok(games(g -> r.list("name").contains(g.s("packageName")))));
        s.on("/buffzs/game/saveGameDown", r -> {
            // type 2 is a download; 3, 4 and 5 are clicks on home, module and mall banners.
            Rec game = db.get("games", r.i("gameId"));
            if (r.i("type") == 2 && game != null) {
                game.put("downloads", game.l("downloads") + 1);
            }
            db.add("stats", new Rec().with("type", r.i("type")).with("gameId", r.i("gameId"))
                    .with("moduleId", r.s("moduleId")).with("modulId", r.s("modulId")).with("time", Store.now()));
            return ok();
        });
        BackendServer.Route detail = r -> {
            Rec game = game(r.i("id"));
            return ok(new Rec().with("gameBo", gameView(game))
                    .with("commentBo", map(comments(1, game.l("id")), this::commentView))
                    .with("gameList", first(games(g -> g != game && g.l("countryId") == game.l("countryId")), 4)));
        };
        s.on("/buffzs/game/introduce", detail);
        s.on("/buffzs/game/introduce2", detail);
        s.on("/buffzs/game/trends", r -> {
            long id = game(r.i("id")).l("id");
            List<Rec> news = map(newest(db.where("news", n -> n.l("gameId") == id)), this::newsView);
            // Open servers of this month per day of month, as the calendar marks them.
            String month = Store.time(System.currentTimeMillis(), "yyyyMM");
            Map<Integer, Integer> days = new TreeMap<>();
            for (Rec open : db.where("openServers", o -> o.l("gameId") == id && Store.time(o.l("timestamp"), "yyyyMM").equals(month))) {
                days.merge(Integer.parseInt(Store.time(open.l("timestamp"), "d")), 1, Integer::sum);
            }
            List<Rec> service = new ArrayList<>();
            days.forEach((day, count) -> service.add(new Rec().with("date", day).with("count", count)));
            Rec me = me(r);
            return ok(new Rec().with("consultionList", first(news, 3)).with("consultionNumber", news.size())
                    .with("gameGiftGetList", map(db.where("gifts", g -> g.l("gameId") == id), g -> giftView(g, me)))
                    .with("gameServiceList", service));
        });
        s.on("/buffzs/game/findService", r -> ok(map(db.where("openServers", o -> o.l("gameId") == r.i("gameId")
                        && Store.time(o.l("timestamp"), "yyyyMMdd").equals(r.s("time"))),
                o -> new Rec().with("serverName", o.s("serverName")).with("openDate", Store.minute(o.l("timestamp"))))));
    }

    private List<Rec> games(Predicate<Rec> test) {
        return map(db.where("games", test), this::gameView);
    }

    private List<Rec> games(List<Object> ids) {
        List<Rec> games = new ArrayList<>();
        for (Object id : ids) {
            games.add(gameView(game(Rec.num(id))));
        }
        return games;
    }

    /** HomeBean's GameModule: sequence 0 pager, 1 horizontal row; banner is a game with pic_h. */
    private Rec moduleView(Rec module) {
        List<Rec> games = games(module.list("games"));
        return new Rec().with("moduleId", module.l("id")).with("module", module.s("name"))
                .with("sequence", module.l("sequence")).with("gameNumber", games.size())
                .with("game", first(games, MODULE_GAMES))
                .with("banner", module.containsKey("bannerGameId") ? gameView(game(module.l("bannerGameId"))) : null);
    }
}
