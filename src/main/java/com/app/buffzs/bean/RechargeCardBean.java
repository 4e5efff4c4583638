/*
 * Read-only goods record with no setters or constructor, so its fields are filled only by whatever
 * deserializes it and are read through the getters.
 */
package com.app.buffzs.bean;

/**
 * One mall goods item (recharge card or gift bag); value is its price in B coins.
 */
public class RechargeCardBean {

    private int id;
    private String name;
    private String country;
    private String backgroundUrl;
    private int value;
    /**
     * Count of this item already sold, kept as a plain int.
     */
    private int sellNumber;
    /**
     * Free-text strings kept as given, with no parsing or checks here.
     */
    private String specifications;
    private String shopDetail;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCountry() {
        return country;
    }

    public String getBackgroundUrl() {
        return backgroundUrl;
    }

    public int getValue() {
        return value;
    }

    public int getSellNumber() {
        return sellNumber;
    }

    public String getSpecifications() {
        return specifications;
    }

    public String getShopDetail() {
        return shopDetail;
    }
}
