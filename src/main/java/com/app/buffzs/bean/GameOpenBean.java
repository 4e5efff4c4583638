package com.app.buffzs.bean;

import java.util.List;

/**
 * Response of a game list page (by label, country, module or open-server date).
 */
public class GameOpenBean extends CommonJson {

    private GameOpenBeanInfo data;

    public GameOpenBeanInfo getData() {
        return data;
    }

    public static class GameOpenBeanInfo {
        private List<GameBean> gameList;
        /**
         * All four kinds of list share this shape, so only the request tells which one came back.
         */
        private int totalPages;

        public List<GameBean> getGameList() {
            return gameList;
        }

        public int getTotalPages() {
            return totalPages;
        }
    }
}
