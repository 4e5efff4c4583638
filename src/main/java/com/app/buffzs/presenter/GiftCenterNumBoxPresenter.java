/*
 * Fetches one page of gift-code records for a given user id by GET and hands the parsed
 * GiftCenterSaveNumBoxBean to the view.
 */
package com.app.buffzs.presenter;

import com.app.buffzs.base.BasePresenter;
import com.app.buffzs.bean.GiftCenterSaveNumBoxBean;
import com.app.buffzs.model.http.HttpCallBack;
import com.app.buffzs.model.http.OkHttpHelper;
import com.app.buffzs.ui.find.GiftCenterNumBoxContract;

import java.util.HashMap;
import java.util.Map;

public class GiftCenterNumBoxPresenter extends BasePresenter<GiftCenterNumBoxContract.Display> implements GiftCenterNumBoxContract.Presenter {
    @Override
    public void getNumBox(String userId, int currentPage, int pageSize) {
        Map map = new HashMap();
        // userId goes into the map exactly as given, while the two paging ints are turned into
        // strings. A null userId is stored in the map unchanged.
        map.put("userId", userId);
        map.put("currentPage", currentPage+"");
        map.put("pageSize", pageSize+"");
        OkHttpHelper.get("/buffzs/gameGift/findGameGiftGetCode", map, GiftCenterSaveNumBoxBean.class, new HttpCallBack<GiftCenterSaveNumBoxBean>() {
            @Override
            public void onSuccess(GiftCenterSaveNumBoxBean giftCenterSaveNumBoxBean) {
                mView.showNumBox(giftCenterSaveNumBoxBean);
            }

            @Override
            public void onFailure(String message) {

            }
        },mView);
    }
}
