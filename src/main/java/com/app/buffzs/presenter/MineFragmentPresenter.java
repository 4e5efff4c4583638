/*
 * Loads the data for the mine tab: a user home summary and a random game pick by GET, and a game
 * list by POST. Callers build every request map. Each success is forwarded to its own view method,
 * and failures of the two GET requests are only logged.
 */
package com.app.buffzs.presenter;

import android.util.Log;

import com.app.buffzs.base.BasePresenter;
import com.app.buffzs.bean.MineBean;
import com.app.buffzs.bean.MyGameBean;
import com.app.buffzs.bean.RandomGameBean;
import com.app.buffzs.model.http.HttpCallBack;
import com.app.buffzs.model.http.OkHttpHelper;
import com.app.buffzs.ui.mine.MineFragmentContract;

import java.util.HashMap;

public class MineFragmentPresenter extends BasePresenter<MineFragmentContract.Display> implements MineFragmentContract.Presenter{


    @Override
    public void getMineData(HashMap<String,String> map ) {
        // The parameter is declared as HashMap rather than Map, so callers must pass that concrete
        // type.
        OkHttpHelper.get("/buffzs/user/home", map, MineBean.class, new HttpCallBack<MineBean>() {
            @Override
            public void onSuccess(MineBean json) {
                mView.showMineList(json);
            }

            @Override
            public void onFailure(String message) {
                Log.d("onFailure", "message:" + message);
            }
        },mView);
    }

    @Override
    public void getRandomGameData(HashMap<String, String> map) {
        // Same pattern as getMineData: the caller's map is sent unchanged and the parsed
        // RandomGameBean goes to showRandomGame.
        OkHttpHelper.get("/buffzs/game/selectRandom", map, RandomGameBean.class, new HttpCallBack<RandomGameBean>() {
            @Override
            public void onSuccess(RandomGameBean json) {
                mView.showRandomGame(json);
            }

            @Override
            public void onFailure(String message) {
                Log.d("onFailure", "message:" + message);
            }
        },mView);
    }

    @Override
    public void getMyGameData(HashMap<String, Object> map) {
        // Unlike the GETs, this takes an Object-valued map, so numbers can go into the POST body
        // without string conversion.
        OkHttpHelper.post("/buffzs/game/selectMyGame", map, MyGameBean.class, new HttpCallBack<MyGameBean>() {
            @Override
            public void onSuccess(MyGameBean json) {
                mView.showMyGame(json);
            }

            @Override
            public void onFailure(String message) {
            }
        });
    }
}
