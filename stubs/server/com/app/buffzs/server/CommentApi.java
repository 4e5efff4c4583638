package com.app.buffzs.server;

/**
 * Backend stand-in: the app's own server can't be had; this is a small working replacement.
 * Comments: a game's comments and ratings, a comment thread with its replies, new comments and
 * replies on games, news and posts (topicType 1 game, 4 news, 5 post, 6 reply), and likes.
 */
class CommentApi extends Api {

    CommentApi(Store db) {
        super(db);
    }

    @Override
    void routes(BackendServer s) {
        s.on("/buffzs/game/gameComment", r -> ok(page(r, map(comments(1, r.i("gameId")), this::commentView), "commentList")));
        s.on("/buffzs/comment/selectCommentDetail", r -> {
            Rec comment = need(db.get("comments", r.i("id")), "评论不存在");
            return ok(new Rec().with("commentBo", commentView(comment)).with("gameBo", gameView(game(comment.l("topicId"))))
                    .with("commentDto", page(r, map(comments(6, comment.l("id")), this::commentView), "commentList")));
        });
        s.onUser("/buffzs/comment/save", (r, me) -> ok(commentView(add(r, me))));
        s.onUser("/buffzs/comment/saveComment", (r, me) -> {
            add(r, me);
            return ok();
        });
        s.on("/buffzs/comment/addPraise", r -> ok(like(need(db.get("comments", r.i("id")), "评论不存在"))));
    }

    private Rec add(Req r, Rec me) {
        return db.add("comments", new Rec().with("topicType", r.i("topicType")).with("topicId", r.i("topicId"))
                .with("fromUid", me.l("id")).with("toUid", r.i("toUid")).with("content", r.s("content"))
                .with("commentNumber", Rec.num(r.params.get("commentNumber"))).with("laud", 0).with("addTime", Store.now()));
    }
}
