/*
 * Pairs a search view with its presenter, which loads hot searches and runs keyword searches. Both
 * results come back as a GameSearchBean to separate display methods.
 */
package com.app.buffzs.ui.home.presenter;

import com.app.buffzs.base.IBasePresenter;
import com.app.buffzs.base.IBaseView;
import com.app.buffzs.bean.GameSearchBean;

public class GameSearchContract {

    public interface Display extends IBaseView {
        //热搜标签
        void showHotGame(GameSearchBean bean);
        //展示搜索结果
        void showSearchGame(GameSearchBean bean);
    }

    public interface Presenter extends IBasePresenter<Display> {
        //获取热搜标签
        void getHotGame();
        //搜索游戏
        void searchGame(String keywords);
    }

}
