/*
 * Pairs a presenter that fetches one page of num-box data for a search string with a display that
 * receives the GiftCenterSaveNumBoxBean result.
 */
package com.app.buffzs.ui.find;

import com.app.buffzs.base.IBasePresenter;
import com.app.buffzs.base.IBaseView;
import com.app.buffzs.bean.GiftCenterSaveNumBoxBean;

public interface GiftCenterNumBoxContract {
    interface Presenter extends IBasePresenter<Display> {

        void getNumBox(String search, int page, int pageSize);
    }

    interface Display extends IBaseView {

        void showNumBox(GiftCenterSaveNumBoxBean giftCenterSaveNumBoxBean);
    }
}
