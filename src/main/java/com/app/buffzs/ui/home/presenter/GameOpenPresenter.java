/*
 * Drives the game-opening screen with three unrelated requests: a banner fetch for a fixed module,
 * a paged list whose date filter comes from an integer code, and a download record sent without
 * waiting on its result. Results reach the view through showGameOpenBanner and showGameOpenList,
 * while the download post reports nothing back.
 */
package com.app.buffzs.ui.home.presenter;

import com.app.buffzs.base.BasePresenter;
import com.app.buffzs.bean.CommonJson;
import com.app.buffzs.bean.GameOpenBean;
import com.app.buffzs.bean.ModuleBean;
import com.app.buffzs.model.http.HttpCallBack;
import com.app.buffzs.model.http.OkHttpHelper;

import java.util.HashMap;
import java.util.Map;

public class GameOpenPresenter extends BasePresenter<GameOpenContract.Display> implements GameOpenContract.Presenter {

    @Override
    public void getGameOpenBanner() {
        Map<String,String> map = new HashMap<>();
        // The module id is a fixed value, sent as the string form of 10003.
        map.put("moduleId", "" + 10003);
        OkHttpHelper.get("/buffzs/friend/findHomeBanner", map, ModuleBean.class, new HttpCallBack<ModuleBean>() {
            @Override
            public void onSuccess(ModuleBean data) {
                mView.showGameOpenBanner(data);
            }

            @Override
            public void onFailure(String errorMsg) {

            }
        }, mView);
    }

    @Override
    public void getGameOpenList(int currentPage, int pageSize, int openDate) {
        Map<String, String> map = new HashMap<>();
        map.put("currentPage", "" + currentPage);
        map.put("pageSize", "" + pageSize);
        // openDate picks the filter. A value of 1 sends date=today and 2 sends date=after. Any
        // other value, such as 0, adds no date key, so the request carries only the paging values.
        switch (openDate) {
            case 1:
                map.put("date", "today");
                break;
            case 2:
                map.put("date", "after");
                break;
        }
        OkHttpHelper.get("/buffzs/game/find", map, GameOpenBean.class, new HttpCallBack<GameOpenBean>() {
            @Override
            public void onSuccess(GameOpenBean data) {
                mView.showGameOpenList(data);
            }

            @Override
            public void onFailure(String errorMsg) {

            }
        }, mView);
    }

    @Override
    public void saveGameDown(String type, String moduleId, String modulId, int gameId) {
        // moduleId and modulId are both sent, as separate keys, each taken from its own argument.
        Map<String, Object> map = new HashMap<>();
        map.put("type", type);
        map.put("moduleId", moduleId);
        map.put("modulId", modulId);
        map.put("gameId", gameId);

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
