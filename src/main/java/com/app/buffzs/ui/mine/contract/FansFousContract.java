/*
 * Pairs a view with a presenter for the fan and followed lists. GetData takes request parameter
 * maps, and ShowView has one callback for each list, each receiving a FansFocusBean.
 */
package com.app.buffzs.ui.mine.contract;

import com.app.buffzs.base.IBasePresenter;
import com.app.buffzs.base.IBaseView;
import com.app.buffzs.bean.FansFocusBean;

import java.util.Map;

public interface FansFousContract {


      interface ShowView extends IBaseView {
        void showFansList(FansFocusBean model);
        void showFousList(FansFocusBean model);
    }

     interface GetData extends IBasePresenter<ShowView> {

        void getFansList(Map<String, String> params);

        void getFousList(Map<String, String> params);

    }
}
