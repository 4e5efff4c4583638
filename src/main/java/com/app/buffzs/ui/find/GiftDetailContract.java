/*
 * Pairs a presenter that loads a gift's detail by id and requests its gift code for a uid with a
 * display that receives the GiftDetailBean or the GiftGetBean.
 */
package com.app.buffzs.ui.find;

import com.app.buffzs.base.IBasePresenter;
import com.app.buffzs.base.IBaseView;
import com.app.buffzs.bean.GiftDetailBean;
import com.app.buffzs.bean.GiftGetBean;

public interface GiftDetailContract {
    interface Presenter extends IBasePresenter<Display> {
        void getGiftDetailData(int id);

        void getGiftCode(int id, String uid);
    }

    interface Display extends IBaseView {
        void showGiftDetail(GiftDetailBean giftDetailBean);

        void showGiftCode(GiftGetBean giftGetBean);
    }
}
