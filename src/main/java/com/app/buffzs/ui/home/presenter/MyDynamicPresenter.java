/*
 * Loads pages of dynamic posts and passes each FriendCircleBean response to the attached Display's
 * showMyDynamic. Both methods build page parameters the same way and call the same endpoint. They
 * differ only in whether a uid parameter is included, so the callback alone does not tell the view
 * which request produced the data.
 */
package com.app.buffzs.ui.home.presenter;

import com.app.buffzs.base.BasePresenter;
import com.app.buffzs.bean.FriendCircleBean;
import com.app.buffzs.model.http.HttpCallBack;
import com.app.buffzs.model.http.OkHttpHelper;

import java.util.HashMap;
import java.util.Map;

/**
 *
 * 动态列表Presenter
 */
public class MyDynamicPresenter extends BasePresenter<MyDynamicContract.Display> implements MyDynamicContract.Presenter {


    @Override
    public void getMyDynamic(int currentPage, int pageSize) {
        // Without a uid, the request carries only paging values; for example, page 1 and size 20
        // are sent as "1" and "20".
        Map<String, String> params = new HashMap<>();
        params.put("currentPage", currentPage + "");
        params.put("pageSize", pageSize + "");
        OkHttpHelper.get("/buffzs/friend/findMyFriend", params, FriendCircleBean.class, new HttpCallBack<FriendCircleBean>() {
            @Override
            public void onSuccess(FriendCircleBean friendCircleBean) {
                mView.showMyDynamic(friendCircleBean);
            }

            @Override
            public void onFailure(String msg) {

            }
        }, mView);
    }

    @Override
    public void getTaDynamic(int currentPage, int pageSize, String uid) {
        Map<String, String> params = new HashMap<>();
        params.put("currentPage", currentPage + "");
        params.put("pageSize", pageSize + "");
        // The uid is the one extra parameter that sets this request apart from getMyDynamic on the
        // same endpoint.
        params.put("uid", uid);
        OkHttpHelper.get("/buffzs/friend/findMyFriend", params, FriendCircleBean.class, new HttpCallBack<FriendCircleBean>() {
            @Override
            public void onSuccess(FriendCircleBean friendCircleBean) {
                mView.showMyDynamic(friendCircleBean);
            }

            @Override
            public void onFailure(String msg) {

            }
        }, mView);
    }
}
