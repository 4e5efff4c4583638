/*
 * Registers the friend-circle paths on the server. Post lists are filtered from the store, put
 * newest first and given each post's author, comment count and the caller's relation as sign, then
 * paged. Paths registered through onUser answer a failure when no user is logged in.
 */
package com.app.buffzs.server;

import java.util.List;
import java.util.function.Predicate;

/**
 * Backend stand-in: the app's own server can't be had; this is a small working replacement.
 * The friend circle: all posts, posts of followed users, one user's posts, a post with its
 * comments, likes, following a post's author, publishing and deleting posts.
 */
class CircleApi extends Api {

    /** FriendCircle.sign as the app reads it. */
    private static final int UNFOCUS = 0, FOCUS = 1, ONESELF = 2;

    CircleApi(Store db) {
        super(db);
    }

    @Override
    void routes(BackendServer s) {
        s.on("/buffzs/friend/findFriendCircle", r -> ok(page(r, posts(r, p -> true), "friend").with("topBanner", banners("circle"))));
        s.onUser("/buffzs/friend/findFocusFriendCircle", (r, me) -> ok(page(r,
                posts(r, p -> db.follows(me.l("id"), p.l("userId"))), "friend")));
        s.on("/buffzs/friend/findMyFriend", r -> {
            long uid = r.s("uid").isEmpty() ? id(me(r)) : r.i("uid");
            return ok(page(r, posts(r, p -> p.l("userId") == uid), "friend"));
        });
        s.on("/buffzs/friend/friendDetails", r -> {
            Rec post = post(r);
            return ok(page(r, map(comments(5, post.l("id")), this::commentView), "commentList")
                    .with("buffCircleOfFriends", postView(post, me(r))));
        });
        s.on("/buffzs/friend/addPraise", r -> ok(like(post(r))));
        s.onUser("/buffzs/friend/focus", (r, me) -> {
            db.follow(me.l("id"), post(r).l("userId"), true);
            return ok();
        });
        s.onUser("/buffzs/friend/unfollow", (r, me) -> {
            db.follow(me.l("id"), post(r).l("userId"), false);
            return ok();
        });
        s.onUser("/buffzs/friend/delFriend", (r, me) -> db.t("posts").removeIf(p -> p.l("id") == r.i("id")
                && p.l("userId") == me.l("id")) ? ok() : fail("只能删除自己的动态"));
        s.onUser("/buffzs/friend/saveProblem", (r, me) -> {
            db.add("posts", new Rec().with("userId", me.l("id")).with("content", r.s("content"))
                    .with("img", r.list("img")).with("laud", 0).with("addTime", Store.now()));
            return ok();
        });
    }

    private Rec post(Req r) {
        return need(db.get("posts", r.i("id")), "动态不存在");
    }

    private List<Rec> posts(Req r, Predicate<Rec> test) {
        Rec me = me(r);
        return map(newest(db.where("posts", test)), p -> postView(p, me));
    }

    private Rec postView(Rec post, Rec me) {
        Rec author = db.get("users", post.l("userId"));
        long userId = post.l("userId");
        return post.copy().with("username", author.s("username")).with("icon", author.s("icon"))
                .with("friendCommentNumber", comments(5, post.l("id")).size())
                .with("sign", userId == id(me) ? ONESELF : db.follows(id(me), userId) ? FOCUS : UNFOCUS);
    }
}
