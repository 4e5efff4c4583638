/*
 * Declares a view and presenter for a paged information list selected by id, delivered whole as an
 * InformationCenterBean.
 */
package com.app.buffzs.ui.home.presenter;

import com.app.buffzs.base.IBasePresenter;
import com.app.buffzs.base.IBaseView;
import com.app.buffzs.bean.InformationCenterBean;

public interface InformationListContract {

    interface Display extends IBaseView {
        void showInformationList(InformationCenterBean center);
    }

    interface Presenter extends IBasePresenter<Display> {
        void getInformationList(int id, int currentPage, int pageSize);
    }

}
