/*
 * Pairs a presenter that loads paged home data and handles saveGameDown with a display that
 * receives either a HomeBean to list or a failure reason.
 */
package com.app.buffzs.ui.home;

import com.app.buffzs.base.IBasePresenter;
import com.app.buffzs.base.IBaseView;
import com.app.buffzs.bean.HomeBean;

public interface HomeFragmentContract {
    interface Presenter extends IBasePresenter<Display> {
        void getHomeData3(int moduleType, int topModuleId, int currentPage, int pageSize);

        void saveGameDown(String type, String moduleId, String modulId, int gameId);
    }

    interface Display extends IBaseView {
        void showHomeList(HomeBean homeBean);

        void showFailure(String reason);
    }
}
