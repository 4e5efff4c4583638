/*
 * Immutable message pairing an order number with an update time, both kept as the strings passed
 * in and never changed after construction.
 */
package com.app.buffzs.bean.event;

public class PaySuccessEvent {

    private String orderNumber;
    private String updateTime;

    public PaySuccessEvent(String orderNumber, String updateTime) {
        this.orderNumber = orderNumber;
        this.updateTime = updateTime;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public String getUpdateTime() {
        return updateTime;
    }
}
