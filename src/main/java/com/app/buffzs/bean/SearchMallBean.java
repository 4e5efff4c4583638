package com.app.buffzs.bean;

/**
 * One goods item of a mall search; type 0 is a recharge card, 1 a gift bag.
 */
public class SearchMallBean {

    private int id;
    /**
     * One search list carries both kinds, so type decides which kind id refers to.
     */
    private int type;
    private String name;
    private String url;
    private int value;
    /**
     * Named sellNum here, unlike sellNumber in RechargeCardBean.
     */
    private int sellNum;

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public int getValue() {
        return value;
    }

    public int getSellNum() {
        return sellNum;
    }
}
