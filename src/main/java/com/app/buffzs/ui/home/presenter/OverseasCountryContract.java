/*
 * Declares the link for an overseas country screen: the presenter loads the full country list with
 * no arguments, and the display gets it as one OverseasCountryBean.
 */
package com.app.buffzs.ui.home.presenter;

import com.app.buffzs.base.IBasePresenter;
import com.app.buffzs.base.IBaseView;
import com.app.buffzs.bean.OverseasCountryBean;

/**
 *
 * 海外国家Contract
 */
public interface OverseasCountryContract {

    interface Display extends IBaseView {
        void showOverseasCountryList(OverseasCountryBean countryBean);
    }

    interface Presenter extends IBasePresenter<OverseasCountryContract.Display> {
        /**
         * 获取海外国家列表
         */
        void getOverseasCountry();
    }
}
