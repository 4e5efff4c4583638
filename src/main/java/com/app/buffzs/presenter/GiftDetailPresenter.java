/*
 * Serves the gift detail screen. getGiftDetailData loads a gift by id with GET, and getGiftCode
 * posts a game id and a unique id, then passes the returned GiftGetBean to showGiftCode. Each
 * success goes to its own view method.
 */
package com.app.buffzs.presenter;

import com.app.buffzs.base.BasePresenter;
import com.app.buffzs.bean.GiftDetailBean;
import com.app.buffzs.bean.GiftGetBean;
import com.app.buffzs.model.http.HttpCallBack;
import com.app.buffzs.model.http.OkHttpHelper;
import com.app.buffzs.ui.find.GiftDetailContract;

import java.util.HashMap;
import java.util.Map;

public class GiftDetailPresenter extends BasePresenter<GiftDetailContract.Display> implements GiftDetailContract.Presenter {
    @Override
    public void getGiftDetailData(int id) {
        Map map=new HashMap();
        // The id travels as text in the query string, for example 42 becomes "42".
        map.put("id",id+"");
        OkHttpHelper.get("/buffzs/gameGift/gameGiftDetails", map, GiftDetailBean.class, new HttpCallBack<GiftDetailBean>() {
            @Override
            public void onSuccess(GiftDetailBean giftDetailBean) {
                mView.showGiftDetail(giftDetailBean);
            }

            @Override
            public void onFailure(String message) {

            }
        },mView);
    }

    @Override
    public void getGiftCode(int gameId, String uniqueId) {
        // A typed Object map keeps gameId an integer in the POST body, instead of converting it to
        // text as the GET queries do.
        Map<String, Object> map = new HashMap<>();
        map.put("gameId",gameId);
        map.put("uniqueId",uniqueId);
        OkHttpHelper.post("/buffzs/gameGift/saveGameGift", map, GiftGetBean.class, new HttpCallBack<GiftGetBean>() {
            @Override
            public void onSuccess(GiftGetBean giftGetBean) {
                mView.showGiftCode(giftGetBean);
            }

            @Override
            public void onFailure(String message) {

            }
        },mView);
    }
}
