/*
 * Drives the home tab: it loads a page of home content for a module with GET and reports download
 * events with POST. A failure of the content request passes its message to showFailure. The
 * download report's response never reaches the view.
 */
package com.app.buffzs.presenter;

import com.app.buffzs.base.BasePresenter;
import com.app.buffzs.bean.CommonJson;
import com.app.buffzs.bean.HomeBean;
import com.app.buffzs.model.http.HttpCallBack;
import com.app.buffzs.model.http.OkHttpHelper;
import com.app.buffzs.ui.home.HomeFragmentContract;

import java.util.HashMap;
import java.util.Map;

public class HomeFragmentPresenter extends BasePresenter<HomeFragmentContract.Display> implements HomeFragmentContract.Presenter {

    @Override
    public void getHomeData3(int moduleType, int topModuleId, int currentPage,int pageSize) {
        Map map = new HashMap();
        map.put("moduleType", moduleType+"");
        // The top module id is sent under the key "id", not under a key named after the parameter.
        map.put("id", topModuleId+"");
        map.put("currentPage",currentPage+"");
        map.put("pageSize",pageSize+"");
        OkHttpHelper.get("/buffzs/game/findHomePage3", map, HomeBean.class, new HttpCallBack<HomeBean>() {
            @Override
            public void onSuccess(HomeBean homeBean) {
                mView.showHomeList(homeBean);
            }

            @Override
            public void onFailure(String message) {
                mView.showFailure(message);
            }
        },mView);
    }

    @Override
    public void saveGameDown(String type,String moduleId, String modulId,int gameId) {
        Map<String, Object> map = new HashMap<>();
        map.put("type",type);
        map.put("moduleId",moduleId);
        // moduleId and modulId are distinct keys carrying distinct arguments, and both are sent in
        // the same body.
        map.put("modulId",modulId);
        map.put("gameId",gameId);
        // This is fire-and-forget: neither callback touches the view.
        OkHttpHelper.post("/buffzs/game/saveGameDown", map, CommonJson.class, new HttpCallBack<CommonJson>() {
            @Override
            public void onSuccess(CommonJson json) {
            }

            @Override
            public void onFailure(String message) {
            }
        },mView);
    }
}
