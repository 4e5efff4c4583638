/*
 * Declares a game news view and presenter. The presenter fetches guide content by id and a server
 * opening list by game and time, and each result arrives at its own display method.
 */
package com.app.buffzs.ui.home.presenter;

import com.app.buffzs.base.IBasePresenter;
import com.app.buffzs.base.IBaseView;
import com.app.buffzs.bean.GameDynamicBean;
import com.app.buffzs.bean.GameOpenServerBean;

public interface GameDynamicContract {

    interface Display extends IBaseView {
        //游戏攻略
        void showGameDynamic(GameDynamicBean bean);
        //游戏开服表
        void showGameOpenList(GameOpenServerBean bean);
    }

    interface Presenter extends IBasePresenter<Display> {
        //获取游戏攻略
        void getGameDynamic(int id);
        //获取游戏开服表
        void getGameOpenList(int gameId, String time);
    }

}
