/*
 * Response wrapper for an order's payment outcome: data carries whether payment succeeded, the
 * order number, the deal time, several money amounts as text, the pay way and an int systemMoney.
 */
package com.app.buffzs.bean;

public class OrderBean extends CommonJson {

    private Date data;

    public Date getData() {
        return data;
    }

    public void setData(Date data) {
        this.data = data;
    }

    /**
     * Inside this file the name Date means this nested class, not java.util.Date, and the class
     * holds no date type at all.
     */
    public static class Date {
        /**
         * Read through getPaySuccess rather than isPaySuccess; JavaBeans introspection accepts
         * either form for a boolean, and the value is false until set.
         */
        private boolean paySuccess;
        private String orderNumber;
        private String dealTime;
        /**
         * money, price and deductionMoney are Strings, so they are never added or compared as
         * numbers here.
         */
        private String money;
        private String price;
        private String deductionMoney;
        private String payWay;
        /**
         * The only numeric amount, an int that defaults to 0.
         */
        private int systemMoney;

        public void setPaySuccess(boolean paySuccess) {
            this.paySuccess = paySuccess;
        }

        public boolean getPaySuccess() {
            return paySuccess;
        }

        public void setOrderNumber(String orderNumber) {
            this.orderNumber = orderNumber;
        }

        public String getOrderNumber() {
            return orderNumber;
        }

        public void setDealTime(String dealTime) {
            this.dealTime = dealTime;
        }

        public String getDealTime() {
            return dealTime;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getMoney() {
            return money;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getPrice() {
            return price;
        }

        public void setDeductionMoney(String deductionMoney) {
            this.deductionMoney = deductionMoney;
        }

        public String getDeductionMoney() {
            return deductionMoney;
        }

        public void setPayWay(String payWay) {
            this.payWay = payWay;
        }

        public String getPayWay() {
            return payWay;
        }

        public void setSystemMoney(int systemMoney) {
            this.systemMoney = systemMoney;
        }

        public int getSystemMoney() {
            return systemMoney;
        }

    }
}
