/*
 * Response wrapper for a game's dynamic data: lists of information items, gift entries and
 * open-server entries, plus an int consultionNumber. All three lists stay null when they are never
 * set.
 */
package com.app.buffzs.bean;

import java.util.List;

public class GameDynamicBean extends CommonJson {

    private GameDynamicBeanInfo data;

    public GameDynamicBeanInfo getData() {
        return data;
    }

    public void setData(GameDynamicBeanInfo data) {
        this.data = data;
    }

    /**
     * Static, so instances need no enclosing GameDynamicBean.
     */
    public static class GameDynamicBeanInfo {
        private List<InformationBean> consultionList;
        private List<GameGiftBean> gameGiftGetList;
        /**
         * OpenServerBean here resolves to the nested class below, which shadows the package-level
         * OpenServerBean that GameOpenServerBean uses.
         */
        private List<OpenServerBean> gameServiceList;
        /**
         * Independent of consultionList's size; it defaults to 0 when never set.
         */
        private int consultionNumber;

        public List<InformationBean> getConsultionList() {
            return consultionList;
        }

        public void setConsultionList(List<InformationBean> consultionList) {
            this.consultionList = consultionList;
        }

        public List<GameGiftBean> getGameGiftGetList() {
            return gameGiftGetList;
        }

        public void setGameGiftGetList(List<GameGiftBean> gameGiftGetList) {
            this.gameGiftGetList = gameGiftGetList;
        }

        public List<OpenServerBean> getGameServiceList() {
            return gameServiceList;
        }

        public void setGameServiceList(List<OpenServerBean> gameServiceList) {
            this.gameServiceList = gameServiceList;
        }

        public int getConsultionNumber() {
            return consultionNumber;
        }

        public void setConsultionNumber(int consultionNumber) {
            this.consultionNumber = consultionNumber;
        }

        /**
         * Holds an int count and an int date, both 0 until set; date is an int, not text.
         */
        public static class OpenServerBean {
            private int count;
            private int date;

            public int getCount() {
                return count;
            }

            public void setCount(int count) {
                this.count = count;
            }

            public int getDate() {
                return date;
            }

            public void setDate(int date) {
                this.date = date;
            }
        }
    }
}
