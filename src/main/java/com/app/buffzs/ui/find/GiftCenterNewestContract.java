/*
 * Pairs a presenter that makes two paged gift queries, the plain list and a search by game name,
 * with a display whose separate show methods tell the two results apart, though both carry a
 * GiftCenterNewestBean.
 */
package com.app.buffzs.ui.find;

import com.app.buffzs.base.IBasePresenter;
import com.app.buffzs.base.IBaseView;
import com.app.buffzs.bean.GiftCenterNewestBean;

public interface GiftCenterNewestContract {
    interface Presenter extends IBasePresenter<Display> {
        void getGift(int page, int pageSize);
        void searchGameGift(int page, int pageSize, String gameName);
    }

    interface Display extends IBaseView {
        void showGift(GiftCenterNewestBean giftCenterNewestBean);
        void showSearchGift(GiftCenterNewestBean giftCenterNewestBean);
    }
}
