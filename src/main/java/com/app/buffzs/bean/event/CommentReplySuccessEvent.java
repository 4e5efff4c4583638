/*
 * Immutable message naming one comment by id, fixed at construction and only readable afterwards.
 */
package com.app.buffzs.bean.event;

public class CommentReplySuccessEvent {

    private int commentId;

    public CommentReplySuccessEvent(int commentId) {
        this.commentId = commentId;
    }

    public int getCommentId() {
        return commentId;
    }
}
