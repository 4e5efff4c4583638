/*
 * Pairs a presenter that is asked for find-page banner data with a display that is handed the
 * resulting FindBannerBean.
 */
package com.app.buffzs.ui.find;

import com.app.buffzs.base.IBasePresenter;
import com.app.buffzs.base.IBaseView;
import com.app.buffzs.bean.FindBannerBean;

public interface FindFragmentContract {
    interface Presenter extends IBasePresenter<Display> {

        void getFindBannerData();
    }

    interface Display extends IBaseView {

        void showFindBanner(FindBannerBean findBannerBean);
    }
}
