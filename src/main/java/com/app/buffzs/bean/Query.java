package com.app.buffzs.bean;

import java.util.List;

/**
 * Holder of the area list read from assets (buff_area.json).
 */
public class Query {

    /**
     * The root of the area file: one flat list holding provinces and cities together.
     */
    public static class ProvinceBean {
        private List<Data> data;

        public List<Data> getData() {
            return data;
        }

        /**
         * One area: level 1 is a province; pid is the id of the province a city belongs to.
         */
        public static class Data {
            private int id;
            private String name;
            /**
             * A city is matched to its province by comparing pid with that province's id.
             */
            private int pid;
            private int level;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public int getPid() {
                return pid;
            }

            public int getLevel() {
                return level;
            }
        }
    }
}
