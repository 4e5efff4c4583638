/*
 * Serves two independent requests for a game page: one for trend or guide content and one for the
 * server opening list. Each forwards its parsed bean to a separate view method. They share no
 * state, so they can be called in any order, and errors never reach the view.
 */
package com.app.buffzs.ui.home.presenter;

import com.app.buffzs.base.BasePresenter;
import com.app.buffzs.bean.GameDynamicBean;
import com.app.buffzs.bean.GameOpenServerBean;
import com.app.buffzs.model.http.HttpCallBack;
import com.app.buffzs.model.http.OkHttpHelper;

import java.util.HashMap;
import java.util.Map;

public class GameDynamicPresenter extends BasePresenter<GameDynamicContract.Display> implements GameDynamicContract.Presenter {

    @Override
    public void getGameDynamic(int id) {
        Map<String, String> map = new HashMap<>();
        map.put("id", "" + id);
        OkHttpHelper.get("/buffzs/game/trends", map, GameDynamicBean.class, new HttpCallBack<GameDynamicBean>() {
            @Override
            public void onSuccess(GameDynamicBean data) {
                mView.showGameDynamic(data);
            }

            @Override
            public void onFailure(String errorMsg) {

            }
        }, mView);
    }

    @Override
    public void getGameOpenList(int gameId, String time) {
        // time goes into the query exactly as the caller formats it. This code does not parse or
        // check it.
        Map<String, String> map = new HashMap<>();
        map.put("gameId", "" + gameId);
        map.put("time", time);
        OkHttpHelper.get("/buffzs/game/findService", map, GameOpenServerBean.class, new HttpCallBack<GameOpenServerBean>() {
            @Override
            public void onSuccess(GameOpenServerBean data) {
                mView.showGameOpenList(data);
            }

            @Override
            public void onFailure(String errorMsg) {

            }
        }, mView);
    }
}
