/*
 * Pairs a splash view that shows an ad list with a presenter that fetches it without
 * caller-supplied parameters.
 */
package com.app.buffzs.presenter;

import com.app.buffzs.base.IBasePresenter;
import com.app.buffzs.base.IBaseView;
import com.app.buffzs.bean.AdDataBean;

public interface SplashContract {
    interface Display extends IBaseView{
        void showAdList(AdDataBean dataBean);
    }
    interface Presenter extends IBasePresenter<Display>{
        void getAdList();
    }
}
