/*
 * Fetches a game's detail from two endpoints and records downloads. getGameDetail and
 * getGameIntroduce differ only in the path they call. Both parse into a GameDetailBean and hand it
 * to showGameDetail, so the view cannot tell which request produced the data.
 */
package com.app.buffzs.ui.home.presenter;

import com.app.buffzs.base.BasePresenter;
import com.app.buffzs.bean.CommonJson;
import com.app.buffzs.bean.GameDetailBean;
import com.app.buffzs.model.http.HttpCallBack;
import com.app.buffzs.model.http.OkHttpHelper;

import java.util.HashMap;
import java.util.Map;

public class GameDetailPresenter extends BasePresenter<GameDetailContract.Display> implements GameDetailContract.Presenter {

    @Override
    public void getGameDetail(int id) {
        // This is a single-entry query map, so id 7 is sent as "7".
        Map<String, String> map = new HashMap<>();
        map.put("id", "" + id);

        OkHttpHelper.get("/buffzs/game/introduce", map, GameDetailBean.class, new HttpCallBack<GameDetailBean>() {
            @Override
            public void onSuccess(GameDetailBean data) {
                mView.showGameDetail(data);
            }

            @Override
            public void onFailure(String errorMsg) {

            }
        }, mView);
    }

    @Override
    public void getGameIntroduce(int id) {
        Map<String, String> map = new HashMap<>();
        map.put("id", "" + id);

        // Uses the same request shape as getGameDetail, but against the introduce2 path.
        OkHttpHelper.get("/buffzs/game/introduce2", map, GameDetailBean.class, new HttpCallBack<GameDetailBean>() {
            @Override
            public void onSuccess(GameDetailBean data) {
                mView.showGameDetail(data);
            }

            @Override
            public void onFailure(String errorMsg) {

            }
        }, mView);
    }

    @Override
    public void saveGameDown(String type, String modulId, int gameId) {
        // The Object map keeps gameId as an Integer, and type and modulId are passed through as
        // given.
        Map<String, Object> map = new HashMap<>();
        map.put("type", type);
        map.put("modulId", modulId);
        map.put("gameId", gameId);

        // The CommonJson reply is parsed, but neither callback does anything, so the view is not
        // told the result.
        OkHttpHelper.post("/buffzs/game/saveGameDown", map, CommonJson.class, new HttpCallBack<CommonJson>() {
            @Override
            public void onSuccess(CommonJson data) {

            }

            @Override
            public void onFailure(String errorMsg) {

            }
        }, mView);
    }
}
