/*
 * Declares the view and presenter for a paged list of overseas games filtered by country. The list
 * shares GameOpenBean with the label and opening lists.
 */
package com.app.buffzs.ui.home.presenter;

import com.app.buffzs.base.IBasePresenter;
import com.app.buffzs.base.IBaseView;
import com.app.buffzs.bean.GameOpenBean;

public interface GameOverseasContract {

    interface Display extends IBaseView {
        //展示游戏列表
        void showGameList(GameOpenBean bean);
    }

    interface Presenter extends IBasePresenter<Display> {
        //获取海外游戏列表
        void getGameOverseas(int currentPage, int pageSize, int countryId);
    }

}
