/*
 * Two-level page of goods: the response wraps an info object whose list holds titled groups, each
 * group holds its own RechargeCardBean list, and totalPages gives the page count.
 */
package com.app.buffzs.bean;

import java.util.List;

/**
 * Response of the recharge card / gift bag lists: one page of groups, each with its goods.
 */
public class RechargeCardListBean extends CommonJson {

    private RechargeCardListBeanInfo data;

    public RechargeCardListBeanInfo getData() {
        return data;
    }

    public static class RechargeCardListBeanInfo {
        private List<RechargeCardItemBean> data;
        /**
         * Number of pages the server reports for this list; nothing here checks it against the
         * page asked for.
         */
        private int totalPages;

        public List<RechargeCardItemBean> getData() {
            return data;
        }

        public int getTotalPages() {
            return totalPages;
        }

        public static class RechargeCardItemBean {
            /**
             * Group heading string, read through getTatil under its own spelling.
             */
            private String tatil;
            private List<RechargeCardBean> data;

            public String getTatil() {
                return tatil;
            }

            public List<RechargeCardBean> getData() {
                return data;
            }
        }
    }
}
