/*
 * Holds the mall page under data: the user's balance, the banners and two lists of goods. Both
 * goods lists use RechargeCardBean, so cards and bags share one shape.
 */
package com.app.buffzs.bean;

import java.util.List;

/**
 * Response of the mall page: balance, banners, recharge cards and gift bags.
 */
public class MallBean extends CommonJson {

    private MallBeanInfo data;

    public MallBeanInfo getData() {
        return data;
    }

    public static class MallBeanInfo {
        private int userBuffb;
        private List<BannerBean> bannerList;
        private List<RechargeCardBean> rechargeCardList;
        /**
         * This list uses the same type as rechargeCardList, so only the list a record sits in
         * tells a bag from a card.
         */
        private List<RechargeCardBean> giftBagList;

        public int getUserBuffb() {
            return userBuffb;
        }

        public List<BannerBean> getBannerList() {
            return bannerList;
        }

        public List<RechargeCardBean> getRechargeCardList() {
            return rechargeCardList;
        }

        public List<RechargeCardBean> getGiftBagList() {
            return giftBagList;
        }

        /**
         * Inherits ModuleBanner, so type and consultionId select what a tap opens, as on the other
         * banners.
         */
        public static class BannerBean extends ModuleBean.ModuleBanner {
        }
    }
}
