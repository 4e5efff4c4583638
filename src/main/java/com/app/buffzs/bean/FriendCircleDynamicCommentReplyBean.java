package com.app.buffzs.bean;

/**
 * Response of commenting a friend-circle post: the new comment.
 */
public class FriendCircleDynamicCommentReplyBean extends CommonJson {

    /**
     * The same type as the elements of the post detail's commentList, so it can go straight into
     * that list.
     */
    private CommentList data;

    public CommentList getData() {
        return data;
    }
}
