/*
 * Loads pages of friend-circle posts for two feeds using GET requests with identical paging
 * parameters. Each response parses into FriendCircleBean and goes to a view method specific to its
 * feed, which lets the view keep the two lists apart.
 */
package com.app.buffzs.presenter;

import com.app.buffzs.base.BasePresenter;
import com.app.buffzs.bean.FriendCircleBean;
import com.app.buffzs.model.http.HttpCallBack;
import com.app.buffzs.model.http.OkHttpHelper;
import com.app.buffzs.ui.find.FriendCircleContract;

import java.util.HashMap;
import java.util.Map;

public class FriendCirclePresenter extends BasePresenter<FriendCircleContract.Display> implements FriendCircleContract.Presenter {
    @Override
    public void getFriendCircleData(int currentPage, int pageSize) {
        Map map = new HashMap();
        // Paging values are sent as strings, so page 1 with size 10 yields currentPage="1" and
        // pageSize="10".
        map.put("currentPage", currentPage + "");
        map.put("pageSize", pageSize + "");
        OkHttpHelper.get("/buffzs/friend/findFriendCircle", map, FriendCircleBean.class, new HttpCallBack<FriendCircleBean>() {
            @Override
            public void onSuccess(FriendCircleBean friendCircleBean) {
                mView.showFriendCircleData(friendCircleBean);
            }

            @Override
            public void onFailure(String message) {

            }
        },mView);
    }

    @Override
    public void getFocusFriendCircle(int currentPage, int pageSize) {
        // This builds the same query as getFriendCircleData; only the endpoint and the view
        // callback differ.
        Map map = new HashMap();
        map.put("currentPage", currentPage + "");
        map.put("pageSize", pageSize + "");
        OkHttpHelper.get("/buffzs/friend/findFocusFriendCircle", map, FriendCircleBean.class, new HttpCallBack<FriendCircleBean>() {
            @Override
            public void onSuccess(FriendCircleBean friendCircleBean) {
                mView.showFocusFriendCircle(friendCircleBean);
            }

            @Override
            public void onFailure(String message) {

            }
        },mView);
    }
}
