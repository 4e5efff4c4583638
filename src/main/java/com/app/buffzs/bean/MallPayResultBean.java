/*
 * Holds a payment outcome that travels in an Intent as a Serializable extra. Java serialization
 * writes every non-transient field, so both this class and its nested OrderPayResultBean implement
 * Serializable. The nested fields are plain Strings and ints, which serialize as they are.
 */
package com.app.buffzs.bean;

import java.io.Serializable;

/**
 * Response of paying a mall order; passed to PayResultActivity as a Serializable extra.
 * payResult 0 is paid, 1 not enough B coins, 2 a server error.
 */
public class MallPayResultBean extends CommonJson implements Serializable {

    private OrderPayResultBean data;

    public OrderPayResultBean getData() {
        return data;
    }

    /**
     * This must be Serializable too, because it is a field of the serialized outer object;
     * otherwise writing the extra would throw NotSerializableException.
     */
    public static class OrderPayResultBean implements Serializable {
        private int payResult;
        private String orderNumber;
        private String goodsName;
        private String country;
        private String code;
        /**
         * Kept as an int, so it carries no fractional part.
         */
        private int totalFee;
        private String dealWay;
        /**
         * Kept as text; nothing here parses it.
         */
        private String dealTime;

        public int getPayResult() {
            return payResult;
        }

        public String getOrderNumber() {
            return orderNumber;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getCountry() {
            return country;
        }

        public String getCode() {
            return code;
        }

        public int getTotalFee() {
            return totalFee;
        }

        public String getDealWay() {
            return dealWay;
        }

        public String getDealTime() {
            return dealTime;
        }
    }
}
