package com.app.buffzs.bean;

import java.util.List;

/**
 * Response of a game's detail: the game, its first comments and related games.
 */
public class GameDetailBean extends CommonJson {

    private GameDetailBeanInfo data;

    public GameDetailBeanInfo getData() {
        return data;
    }

    public static class GameDetailBeanInfo {
        private GameBean gameBo;
        /**
         * A list despite the singular name. Further comments are paged through GameCommentBean.
         */
        private List<CommentBo> commentBo;
        /**
         * Related games; the game itself is gameBo.
         */
        private List<GameBean> gameList;

        public GameBean getGameBo() {
            return gameBo;
        }

        public List<CommentBo> getCommentBo() {
            return commentBo;
        }

        public List<GameBean> getGameList() {
            return gameList;
        }
    }
}
