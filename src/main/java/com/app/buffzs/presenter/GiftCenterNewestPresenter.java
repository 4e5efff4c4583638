/*
 * Lists game gifts for the gift center, either as a plain page or with a search term added. Both
 * methods hit the same endpoint and parse into GiftCenterNewestBean. They differ only in the extra
 * search key and in which view method receives the result, so the default list and search results
 * reach the view separately.
 */
package com.app.buffzs.presenter;

import com.app.buffzs.base.BasePresenter;
import com.app.buffzs.bean.GiftCenterNewestBean;
import com.app.buffzs.model.http.HttpCallBack;
import com.app.buffzs.model.http.OkHttpHelper;
import com.app.buffzs.ui.find.GiftCenterNewestContract;

import java.util.HashMap;
import java.util.Map;

public class GiftCenterNewestPresenter extends BasePresenter<GiftCenterNewestContract.Display> implements GiftCenterNewestContract.Presenter {
    @Override
    public void getGift(int currentPage, int pageSize) {
        Map map = new HashMap();
        map.put("currentPage", currentPage + "");
        map.put("pageSize", pageSize + "");
        OkHttpHelper.get("/buffzs/gameGift/findGameGift", map, GiftCenterNewestBean.class, new HttpCallBack<GiftCenterNewestBean>() {
            @Override
            public void onSuccess(GiftCenterNewestBean giftCenterNewestBean) {
                mView.showGift(giftCenterNewestBean);
            }

            @Override
            public void onFailure(String message) {

            }
        },mView);
    }

    @Override
    public void searchGameGift(int currentPage, int pageSize,String search) {
        Map map = new HashMap();
        map.put("currentPage", currentPage + "");
        map.put("pageSize", pageSize + "");
        // The search key is the only difference from the request getGift sends to this shared
        // endpoint.
        map.put("search", search);
        OkHttpHelper.get("/buffzs/gameGift/findGameGift", map, GiftCenterNewestBean.class, new HttpCallBack<GiftCenterNewestBean>() {
            @Override
            public void onSuccess(GiftCenterNewestBean giftCenterNewestBean) {
                // Results go to showSearchGift, not showGift, even though the bean type is the
                // same.
                mView.showSearchGift(giftCenterNewestBean);
            }

            @Override
            public void onFailure(String message) {

            }
        },mView);
    }
}
