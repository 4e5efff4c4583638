/*
 * Holds one mall order as a plain bean with no checks or derived values. Every field but
 * orderNumber has both a getter and a setter, so callers can build or change an order field by
 * field. goodsType and orderStatus are bare ints, so a code outside the documented ones is stored
 * and returned unchanged. updateTime stays as text, and nothing here parses or formats it.
 */
package com.app.buffzs.bean;

/**
 * One mall order. goodsType 0 is a recharge card, 1 a gift bag; orderStatus 0 waits for payment,
 * 1 is completed, 2 is canceled.
 */
public class BMallOrderBean {

    private int id;
    /**
     * This is the only field with a getter and no setter, so callers can read it but never replace
     * it.
     */
    private String orderNumber;
    private int goodsId;
    private int goodsType;
    private String name;
    private String country;
    private String backgroundUrl;
    private int count;
    private int sellNumber;
    /**
     * Changing this through the setter only alters this copy; nothing here reports the change
     * anywhere else.
     */
    private int orderStatus;
    private String updateTime;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public int getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(int goodsType) {
        this.goodsType = goodsType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getBackgroundUrl() {
        return backgroundUrl;
    }

    public void setBackgroundUrl(String backgroundUrl) {
        this.backgroundUrl = backgroundUrl;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getSellNumber() {
        return sellNumber;
    }

    public void setSellNumber(int sellNumber) {
        this.sellNumber = sellNumber;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}
