/*
 * Pairs a presenter that makes two paged requests, one for the general friend-circle list and one
 * for the focus list, with a display that has a matching show method for each; both deliver a
 * FriendCircleBean.
 */
package com.app.buffzs.ui.find;

import com.app.buffzs.base.IBasePresenter;
import com.app.buffzs.base.IBaseView;
import com.app.buffzs.bean.FriendCircleBean;

public interface FriendCircleContract {
    interface Presenter extends IBasePresenter<Display> {
        void getFriendCircleData(int page, int pageSize);
        void getFocusFriendCircle(int page, int pageSize);
    }

    interface Display extends IBaseView {
        void showFriendCircleData(FriendCircleBean friendCircleBean);
        void showFocusFriendCircle(FriendCircleBean friendCircleBean);
    }
}
