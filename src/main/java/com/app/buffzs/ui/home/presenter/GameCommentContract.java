/*
 * Declares the view and presenter pair for a paged list of one game's comments, loaded for a given
 * user and delivered as a GameCommentBean.
 */
package com.app.buffzs.ui.home.presenter;

import com.app.buffzs.base.IBasePresenter;
import com.app.buffzs.base.IBaseView;
import com.app.buffzs.bean.GameCommentBean;

public interface GameCommentContract {

    interface Display extends IBaseView {
        void showGameComment(GameCommentBean bean);
    }

    interface Presenter extends IBasePresenter<Display> {
        void getGameComment(int gameId, int currentPage, int pageSize, String userId);
    }

}
