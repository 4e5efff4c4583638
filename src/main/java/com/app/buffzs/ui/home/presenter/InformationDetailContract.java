/*
 * Declares the information detail view and presenter. The presenter loads content by id and
 * records game downloads, and the view receives the loaded content.
 */
package com.app.buffzs.ui.home.presenter;

import com.app.buffzs.base.IBasePresenter;
import com.app.buffzs.base.IBaseView;
import com.app.buffzs.bean.InformationDetailBean;

public interface InformationDetailContract {

    interface Display extends IBaseView {
        void showInformationDetail(InformationDetailBean detail);
    }

    interface Presenter extends IBasePresenter<Display> {
        void getInformationDetail(int id);
        void saveGameDown(String type, String modulId, int gameId);
    }
}
