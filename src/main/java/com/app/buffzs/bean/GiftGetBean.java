/*
 * Response wrapper extending CommonJson whose data is a GameGiftCodeListBean.
 */
package com.app.buffzs.bean;

public class GiftGetBean extends CommonJson {

    private GameGiftCodeListBean data;

    public GameGiftCodeListBean getData() {
        return data;
    }

    public void setData(GameGiftCodeListBean data) {
        this.data = data;
    }
}
