/*
 * Wraps one page of CommentBo comments under data. GameCommentBean extends this class, and
 * CommentDetailBean's GameCommentBeanInfo extends the nested info class. Game comments and comment
 * replies therefore share this page shape.
 */
package com.app.buffzs.bean;

import java.util.List;

/**
 * Response of one page of comments.
 */
public class InformationCommentBean extends CommonJson {

    private InformationCommentBeanInfo data;

    public InformationCommentBeanInfo getData() {
        return data;
    }

    public static class InformationCommentBeanInfo {
        private List<CommentBo> commentList;
        private int totalPages;

        public List<CommentBo> getCommentList() {
            return commentList;
        }

        /**
         * Counts pages of commentList only.
         */
        public int getTotalPages() {
            return totalPages;
        }
    }
}
