/*
 * Requests one page of games for a given module and passes the GameOpenBean response to the
 * attached Display's showModuleGame. The three integer arguments become string query parameters
 * before the GET is sent.
 */
package com.app.buffzs.ui.home.presenter;

import com.app.buffzs.base.BasePresenter;
import com.app.buffzs.bean.GameOpenBean;
import com.app.buffzs.model.http.HttpCallBack;
import com.app.buffzs.model.http.OkHttpHelper;

import java.util.HashMap;
import java.util.Map;

/**
 *
 * 模块游戏Presenter
 */
public class ModuleGamePresenter extends BasePresenter<ModuleGameContract.Display> implements ModuleGameContract.Presenter {


    @Override
    public void getModuleGameList(int id,int currentPage,int pageSize) {
        Map<String,String> params=new HashMap<>();
        // Query values must be strings, so each int is joined with an empty string; for example,
        // id 7, page 2 and size 10 become "7", "2" and "10".
        params.put("id", id + "");
        params.put("currentPage", currentPage + "");
        params.put("pageSize", pageSize + "");
        OkHttpHelper.get("/buffzs/game/findModuleGame", params, GameOpenBean.class, new HttpCallBack<GameOpenBean>() {
            @Override
            public void onSuccess(GameOpenBean gameOpenBean) {
                mView.showModuleGame(gameOpenBean);
            }

            @Override
            public void onFailure(String msg) {

            }
        },mView);
    }
}
