/*
 * Declares the game-opening screen contract. The presenter loads a banner, pages through game
 * openings filtered by an openDate code, and records downloads. The view receives the banner and
 * the list separately.
 */
package com.app.buffzs.ui.home.presenter;

import com.app.buffzs.base.IBasePresenter;
import com.app.buffzs.base.IBaseView;
import com.app.buffzs.bean.GameOpenBean;
import com.app.buffzs.bean.ModuleBean;

public interface GameOpenContract {

    interface Display extends IBaseView {
        //显示开服轮播图
        void showGameOpenBanner(ModuleBean bean);
        //展示游戏开服列表
        void showGameOpenList(GameOpenBean bean);
    }

    interface Presenter extends IBasePresenter<Display> {
        //获取开服轮播图
        void getGameOpenBanner();
        //获取游戏开服列表
        void getGameOpenList(int currentPage, int pageSize, int openDate);
        //游戏下载接口
        void saveGameDown(String type, String moduleId, String modulId, int gameId);
    }
}
