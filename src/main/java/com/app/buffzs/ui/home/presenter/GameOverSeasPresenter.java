/*
 * Loads one page of overseas games for a country and passes the parsed GameOpenBean to the view's
 * showGameList. mView is also handed to OkHttpHelper.get, and a failure gives the view no call.
 */
package com.app.buffzs.ui.home.presenter;

import com.app.buffzs.base.BasePresenter;
import com.app.buffzs.bean.GameOpenBean;
import com.app.buffzs.model.http.HttpCallBack;
import com.app.buffzs.model.http.OkHttpHelper;

import java.util.HashMap;
import java.util.Map;

public class GameOverSeasPresenter extends BasePresenter<GameOverseasContract.Display> implements GameOverseasContract.Presenter {

    @Override
    public void getGameOverseas(int currentPage, int pageSize, int countryId) {
        // All three ints are sent as strings, so countryId 3 becomes "3".
        Map<String,String> map = new HashMap<>();
        map.put("currentPage", "" + currentPage);
        map.put("pageSize", "" + pageSize);
        map.put("countryId", "" + countryId);

        OkHttpHelper.get("/buffzs/game/overseasGame", map, GameOpenBean.class, new HttpCallBack<GameOpenBean>() {
            @Override
            public void onSuccess(GameOpenBean data) {
                mView.showGameList(data);
            }

            @Override
            public void onFailure(String errorMsg) {

            }
        },mView);
    }
}
