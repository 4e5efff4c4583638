package com.app.buffzs.bean;

/**
 * Response of a game comment's detail: the game, the comment and a page of its replies.
 */
public class CommentDetailBean extends CommonJson {

    private CommentDetailBeanInfo data;

    public CommentDetailBeanInfo getData() {
        return data;
    }

    public static class CommentDetailBeanInfo {
        private GameBean gameBo;
        private CommentBo commentBo;
        /**
         * Holds the page of replies; the comment itself is commentBo.
         */
        private GameCommentBeanInfo commentDto;

        public GameBean getGameBo() {
            return gameBo;
        }

        public CommentBo getCommentBo() {
            return commentBo;
        }

        public GameCommentBeanInfo getCommentDto() {
            return commentDto;
        }

        /**
         * Adds nothing: the same commentList and totalPages as InformationCommentBeanInfo.
         */
        public static class GameCommentBeanInfo extends InformationCommentBean.InformationCommentBeanInfo {
        }
    }
}
