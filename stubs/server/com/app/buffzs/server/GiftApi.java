package com.app.buffzs.server;

import java.util.List;

/**
 * Backend stand-in: the app's own server can't be had; this is a small working replacement.
 * The gift centre: gifts (newest first, searchable), a gift's detail, receiving a code (each user
 * once, while codes are left) and the user's box of received codes.
 */
class GiftApi extends Api {

    GiftApi(Store db) {
        super(db);
    }

    @Override
    void routes(BackendServer s) {
        s.on("/buffzs/gameGift/findGameGift", r -> {
            Rec me = me(r);
            List<Rec> found = db.where("gifts", g -> (g.s("giftName") + game(g.l("gameId")).s("name")).contains(r.s("search")));
            return ok(page(r, map(newest(found), g -> giftView(g, me)), "gameGiftList"));
        });
        s.on("/buffzs/gameGift/findGameGiftGetCode", r -> {
            Rec user = r.s("userId").isEmpty() ? me(r) : db.user(r.s("userId"));
            return ok(page(r, map(newest(db.where("giftCodes", c -> c.l("userId") == id(user))),
                    c -> giftView(db.get("gifts", c.l("giftId")), user)), "gameGiftList"));
        });
        s.on("/buffzs/gameGift/gameGiftDetails", r -> {
            // The detail shows giftNum as a percentage: the share of codes still left.
            Rec gift = giftView(need(db.get("gifts", r.i("id")), "礼包不存在"), me(r));
            return ok(gift.with("giftNum", gift.l("giftSurplus")));
        });
        s.onUser("/buffzs/gameGift/saveGameGift", (r, me) -> {
            // The gift is named by its uniqueId (gameId is its game's).
            Rec gift = need(db.first("gifts", g -> g.s("uniqueId").equals(r.s("uniqueId"))), "礼包不存在");
            long giftId = gift.l("id");
            if (db.first("giftCodes", c -> c.l("giftId") == giftId && c.l("userId") == me.l("id")) == null) {
                if (gift.l("given") >= gift.l("giftNum")) {
                    return fail("礼包已领完");
                }
                gift.put("given", gift.l("given") + 1);
                db.add("giftCodes", new Rec().with("giftId", giftId).with("userId", me.l("id"))
                        .with("giftCode", gift.s("uniqueId") + "-" + String.format("%04d", gift.l("given"))).with("addTime", Store.now()));
            }
            return ok(giftView(gift, me));
        });
    }
}
