/*
 * Pairs a presenter that fetches one page of information items for an id with a display that
 * receives the InformationCenterBean result.
 */
package com.app.buffzs.ui.find;

import com.app.buffzs.base.IBasePresenter;
import com.app.buffzs.base.IBaseView;
import com.app.buffzs.bean.InformationCenterBean;

public interface InformationCenterContract {
    interface Presenter extends IBasePresenter<Display> {
        void getInformation(int page, int pageSize, int id);
    }

    interface Display extends IBaseView {
        void showInformation(InformationCenterBean informationCenterBean);
    }
}
