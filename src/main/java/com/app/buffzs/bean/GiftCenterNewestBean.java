/*
 * Wraps one page of gift records under data. GiftCenterSaveNumBoxBean extends this class without
 * adding anything, so the taken-gifts response has this same shape.
 */
package com.app.buffzs.bean;

import java.util.List;

/**
 * Response of one page of gifts.
 */
public class GiftCenterNewestBean extends CommonJson {

    private GiftCenterBeanInfo data;

    public GiftCenterBeanInfo getData() {
        return data;
    }

    public static class GiftCenterBeanInfo {
        /**
         * Each item is a GameGiftBean, which holds the same fields as
         * GiftDetailBean.GiftDetailBeanInfo.
         */
        private List<GameGiftBean> gameGiftList;
        private int totalPages;

        public List<GameGiftBean> getGameGiftList() {
            return gameGiftList;
        }

        public int getTotalPages() {
            return totalPages;
        }
    }
}
