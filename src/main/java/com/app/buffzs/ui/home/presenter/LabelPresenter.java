/*
 * Fetches the full game label list from the server and passes the parsed GameLabelBean straight to
 * the attached Display through showGameLabelList; getGameLabel is the only entry point, and the
 * callback uses mView.
 */
package com.app.buffzs.ui.home.presenter;

import com.app.buffzs.base.BasePresenter;
import com.app.buffzs.bean.GameLabelBean;
import com.app.buffzs.model.http.HttpCallBack;
import com.app.buffzs.model.http.OkHttpHelper;

import java.util.HashMap;
import java.util.Map;

/**
 *
 * 游戏标签Presenter
 */
public class LabelPresenter extends BasePresenter<LabelContract.Display> implements LabelContract.Presenter {


    @Override
    public void getGameLabel() {
        // The label endpoint takes no query arguments, so an empty map is sent, and the same view
        // is handed to the helper as its last argument.
        Map<String,String> params=new HashMap<>();
        OkHttpHelper.get("/buffzs/game/findLabelAll", params, GameLabelBean.class, new HttpCallBack<GameLabelBean>() {
            @Override
            public void onSuccess(GameLabelBean labelBean) {
                mView.showGameLabelList(labelBean);
            }

            @Override
            public void onFailure(String msg) {

            }
        },mView);
    }
}
