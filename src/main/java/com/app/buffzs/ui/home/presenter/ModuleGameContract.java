/*
 * Defines the link between a module game screen and its presenter: the presenter loads one page of
 * a module's games by id, and the display gets the result as a GameOpenBean.
 */
package com.app.buffzs.ui.home.presenter;

import com.app.buffzs.base.IBasePresenter;
import com.app.buffzs.base.IBaseView;
import com.app.buffzs.bean.GameOpenBean;

/**
 *
 * 模块游戏Contract
 */
public interface ModuleGameContract {

    interface Display extends IBaseView {
        void showModuleGame(GameOpenBean gameOpenBean);
    }

    interface Presenter extends IBasePresenter<ModuleGameContract.Display> {
        /**
         * 获取模块游戏列表
         */
        void getModuleGameList(int id,int currentPage,int pageSize);
    }
}
