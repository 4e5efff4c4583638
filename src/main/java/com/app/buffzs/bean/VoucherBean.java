package com.app.buffzs.bean;

/**
 * One voucher of the user; value is what it is worth, useRule when it may be used.
 */
public class VoucherBean {

    /**
     * value is what the voucher is worth; an int, 0 when unset.
     */
    private int value;
    private int type;
    private String useRule;
    /**
     * Times are kept as the strings sent; nothing here parses or compares them.
     */
    private String createTime;
    private String expirationTime;

    public int getValue() {
        return value;
    }

    public int getType() {
        return type;
    }

    public String getUseRule() {
        return useRule;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getExpirationTime() {
        return expirationTime;
    }
}
