/*
 * Wraps a friend-circle post together with one page of its comments. The post reuses
 * FriendCircleBean's FriendCircle type, and the comments use CommentList, which has the same
 * fields as CommentBo.
 */
package com.app.buffzs.bean;

import java.util.List;

/**
 * Response of a friend-circle post with one page of its comments.
 */
public class FriendCircleDynamicDetailBean extends CommonJson {

    private FriendCircleDynamicDetailBeanInfo data;

    public FriendCircleDynamicDetailBeanInfo getData() {
        return data;
    }

    public static class FriendCircleDynamicDetailBeanInfo {
        private FriendCircleBean.FriendCircleBeanInfo.FriendCircle buffCircleOfFriends;
        private List<CommentList> commentList;
        /**
         * This counts pages of commentList only, not posts.
         */
        private int totalPages;

        public FriendCircleBean.FriendCircleBeanInfo.FriendCircle getBuffCircleOfFriends() {
            return buffCircleOfFriends;
        }

        public List<CommentList> getCommentList() {
            return commentList;
        }

        public int getTotalPages() {
            return totalPages;
        }
    }
}
