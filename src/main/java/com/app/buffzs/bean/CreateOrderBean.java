package com.app.buffzs.bean;

/**
 * Response of creating a mall order: the new order number.
 */
public class CreateOrderBean extends CommonJson {

    /**
     * Is null if the response has no data object, so check it before reading the order number.
     */
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private String orderNumber;

        public String getOrderNumber() {
            return orderNumber;
        }
    }
}
