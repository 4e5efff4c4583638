/*
 * Wraps one page of mall orders under data, with the number of pages.
 */
package com.app.buffzs.bean;

import java.util.List;

/**
 * Response of the order list: one page of orders.
 */
public class OrderListBean extends CommonJson {

    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        /**
         * Each entry is a full BMallOrderBean, so an item carries its own goodsType and
         * orderStatus codes.
         */
        private List<BMallOrderBean> resultList;
        private int totalPages;

        public List<BMallOrderBean> getResultList() {
            return resultList;
        }

        public int getTotalPages() {
            return totalPages;
        }
    }
}
