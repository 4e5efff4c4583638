/*
 * Links a game detail view to a presenter that fetches game information from two endpoints and
 * records downloads. Both fetches report through the single showGameDetail callback.
 */
package com.app.buffzs.ui.home.presenter;

import com.app.buffzs.base.IBasePresenter;
import com.app.buffzs.base.IBaseView;
import com.app.buffzs.bean.GameDetailBean;

public interface GameDetailContract {

    interface Display extends IBaseView {
        //游戏介绍
        void showGameDetail(GameDetailBean bean);
    }

    interface Presenter extends IBasePresenter<Display> {
        //获取游戏介绍
        void getGameDetail(int id);
        //获取游戏详情
        void getGameIntroduce(int id);
        //游戏下载接口
        void saveGameDown(String type, String modulId, int gameId);
    }

}
