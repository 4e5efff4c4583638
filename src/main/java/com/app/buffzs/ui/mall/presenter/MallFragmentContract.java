/*
 * Declares a no-argument loader for the mall front page and the display method that receives its
 * MallBean.
 */
package com.app.buffzs.ui.mall.presenter;

import com.app.buffzs.base.IBasePresenter;
import com.app.buffzs.base.IBaseView;
import com.app.buffzs.bean.MallBean;

public class MallFragmentContract {
    public interface Display extends IBaseView {
        void showMallData(MallBean mall);
    }

    interface Presenter extends IBasePresenter<Display> {
        void getMallData();
    }
}
