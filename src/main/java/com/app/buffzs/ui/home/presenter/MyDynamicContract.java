/*
 * Declares the link for a paged list of dynamic posts: the presenter can load the current user's
 * posts or another user's posts by uid, and both results reach the display through the same
 * showMyDynamic callback.
 */
package com.app.buffzs.ui.home.presenter;

import com.app.buffzs.base.IBasePresenter;
import com.app.buffzs.base.IBaseView;
import com.app.buffzs.bean.FriendCircleBean;

/**
 *
 * 动态列表Contract
 */
public interface MyDynamicContract {

    interface Display extends IBaseView {
        void showMyDynamic(FriendCircleBean friendCircleBean);
    }
    interface Presenter extends IBasePresenter<MyDynamicContract.Display> {
        void getMyDynamic(int currentPage, int pageSize);

        void getTaDynamic(int currentPage, int pageSize, String uid);
    }
}
