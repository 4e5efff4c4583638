package com.app.buffzs.bean;

/**
 * The gift code the user has taken.
 */
public class GameGiftCodeListBean {

    /**
     * Kept as text as received; nothing here checks its form.
     */
    private String giftCode;

    public String getGiftCode() {
        return giftCode;
    }
}
