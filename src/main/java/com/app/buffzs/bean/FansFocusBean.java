/*
 * Wraps one page of users under data. Each list item is the nested BuffUser, which inherits every
 * field of MineBean.Data.BuffUser and adds sign. An item therefore carries the full user record
 * plus its follow relation to the reader.
 */
package com.app.buffzs.bean;

import java.util.List;

/**
 * Response of one page of fans or followed users.
 */
public class FansFocusBean extends CommonJson {

    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private List<BuffUser> buffUsers;
        /**
         * With currentPage and totalPages together, a caller can see whether more pages remain:
         * currentPage 2 of totalPages 3 leaves one more.
         */
        private int currentPage;
        private int total;
        private int totalPages;

        public List<BuffUser> getBuffUsers() {
            return buffUsers;
        }

        public int getCurrentPage() {
            return currentPage;
        }

        public int getTotal() {
            return total;
        }

        public int getTotalPages() {
            return totalPages;
        }

        /**
         * sign: 0 not followed, 1 followed both ways, 2 the reader.
         */
        public static class BuffUser extends MineBean.Data.BuffUser {
            private int sign;

            public int getSign() {
                return sign;
            }
        }
    }
}
