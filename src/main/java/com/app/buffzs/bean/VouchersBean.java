package com.app.buffzs.bean;

import java.util.List;

/**
 * Response of the vouchers usable for a recharge; money is the least amount it applies to.
 */
public class VouchersBean extends CommonJson {

    private List<Data> data;

    public List<Data> getData() {
        return data;
    }

    /**
     * Extends VoucherBean, so each entry also carries value, type, useRule and both times.
     */
    public static class Data extends VoucherBean {
        private int id;
        private int money;
        /**
         * canUsing is a boolean, so it reads false when unset.
         */
        private boolean canUsing;

        public int getId() {
            return id;
        }

        public int getMoney() {
            return money;
        }

        public boolean isCanUsing() {
            return canUsing;
        }
    }
}
