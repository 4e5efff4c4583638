/*
 * Declares a view and presenter for listing the games under one label, page by page, using
 * GameOpenBean as the list result.
 */
package com.app.buffzs.ui.home.presenter;

import com.app.buffzs.base.IBasePresenter;
import com.app.buffzs.base.IBaseView;
import com.app.buffzs.bean.GameOpenBean;

public interface GameLabelContract {

    interface Display extends IBaseView {
        //展示游戏列表
        void showGameList(GameOpenBean bean);
    }

    interface Presenter extends IBasePresenter<Display> {
        //获取标签游戏列表
        void getGameForLabel(int currentPage, int pageSize, int labelId);
    }
}
