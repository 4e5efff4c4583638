/*
 * Backs the game search screen with two GET requests, one for hot searches and one for keyword
 * results. Each forwards its GameSearchBean to a different view method, so the two lists stay
 * apart.
 */
package com.app.buffzs.ui.home.presenter;

import com.app.buffzs.base.BasePresenter;
import com.app.buffzs.bean.GameSearchBean;
import com.app.buffzs.model.http.HttpCallBack;
import com.app.buffzs.model.http.OkHttpHelper;

import java.util.HashMap;
import java.util.Map;

public class GameSearchPresenter extends BasePresenter<GameSearchContract.Display> implements GameSearchContract.Presenter {

    @Override
    public void getHotGame() {
        // This request has no query parameters, so it uses the overload that takes no map.
        OkHttpHelper.get("/buffzs/game/selectHotGame", GameSearchBean.class, new HttpCallBack<GameSearchBean>() {
            @Override
            public void onSuccess(GameSearchBean data) {
                mView.showHotGame(data);
            }

            @Override
            public void onFailure(String errorMsg) {

            }
        });
    }

    @Override
    public void searchGame(String keywords) {
        Map<String,String> map = new HashMap<>();
        // The keyword goes under the key "search" as given, so an empty or null string is passed
        // on unchanged.
        map.put("search", keywords);
        OkHttpHelper.get("/buffzs/game/search", map, GameSearchBean.class, new HttpCallBack<GameSearchBean>() {
            @Override
            public void onSuccess(GameSearchBean data) {
                mView.showSearchGame(data);
            }

            @Override
            public void onFailure(String errorMsg) {

            }
        }, mView);
    }
}
