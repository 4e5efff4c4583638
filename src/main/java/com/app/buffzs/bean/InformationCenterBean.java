/*
 * Wraps one page of news items under data, with the number of pages.
 */
package com.app.buffzs.bean;

import java.util.List;

/**
 * Response of one page of news.
 */
public class InformationCenterBean extends CommonJson {

    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        /**
         * The list sits one level below the outer data, so callers reach it through
         * getData().getData().
         */
        private List<InformationBean> data;
        private int totalPages;

        public List<InformationBean> getData() {
            return data;
        }

        public int getTotalPages() {
            return totalPages;
        }
    }
}
