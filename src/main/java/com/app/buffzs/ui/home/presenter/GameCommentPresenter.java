/*
 * Loads one page of a game's comments and passes the parsed GameCommentBean straight to the view.
 * A failed request leaves the view untouched.
 */
package com.app.buffzs.ui.home.presenter;

import com.app.buffzs.base.BasePresenter;
import com.app.buffzs.bean.GameCommentBean;
import com.app.buffzs.model.http.HttpCallBack;
import com.app.buffzs.model.http.OkHttpHelper;

import java.util.HashMap;
import java.util.Map;

public class GameCommentPresenter extends BasePresenter<GameCommentContract.Display> implements GameCommentContract.Presenter {
    @Override
    public void getGameComment(int gameId, int currentPage, int pageSize, String userId) {
        // The numeric arguments are turned into strings, so currentPage 2 is sent as "2". userId
        // is already a String and goes into the map as given.
        Map<String,String> map = new HashMap<>();
        map.put("gameId", "" + gameId);
        map.put("currentPage", "" + currentPage);
        map.put("pageSize", "" + pageSize);
        map.put("userId", userId);

        OkHttpHelper.get("/buffzs/game/gameComment", map, GameCommentBean.class, new HttpCallBack<GameCommentBean>() {
            @Override
            public void onSuccess(GameCommentBean data) {
                mView.showGameComment(data);
            }

            @Override
            public void onFailure(String errorMsg) {

            }
        },mView);
    }
}
