/*
 * Declares a view and presenter for loading the game label list, which takes no arguments and
 * arrives as a GameLabelBean.
 */
package com.app.buffzs.ui.home.presenter;

import com.app.buffzs.base.IBasePresenter;
import com.app.buffzs.base.IBaseView;
import com.app.buffzs.bean.GameLabelBean;

public interface LabelContract {

    interface Display extends IBaseView {
        void showGameLabelList(GameLabelBean bean);
    }

    interface Presenter extends IBasePresenter<Display> {
        void getGameLabel();
    }

}
