/*
 * Loads an information item's content for the view and records game downloads started from it. The
 * fetch forwards its InformationDetailBean to showInformationDetail. The download post uses the
 * same saveGameDown path and keys as GameDetailPresenter and ignores the reply.
 */
package com.app.buffzs.ui.home.presenter;

import com.app.buffzs.base.BasePresenter;
import com.app.buffzs.bean.CommonJson;
import com.app.buffzs.bean.InformationDetailBean;
import com.app.buffzs.model.http.HttpCallBack;
import com.app.buffzs.model.http.OkHttpHelper;

import java.util.HashMap;
import java.util.Map;

public class InformationDetailPresenter extends BasePresenter<InformationDetailContract.Display> implements InformationDetailContract.Presenter {
    @Override
    public void getInformationDetail(int id) {
        Map<String,String> map = new HashMap<>();
        // The id is sent as a string, so 9 becomes "9".
        map.put("id", "" + id);

        OkHttpHelper.get("/buffzs/information/findContent", map, InformationDetailBean.class, new HttpCallBack<InformationDetailBean>() {
            @Override
            public void onSuccess(InformationDetailBean data) {
                mView.showInformationDetail(data);
            }

            @Override
            public void onFailure(String errorMsg) {

            }
        }, mView);
    }

    @Override
    public void saveGameDown(String type, String modulId, int gameId) {
        Map<String, Object> map = new HashMap<>();
        // gameId stays an Integer in the Object map, and type and modulId are passed as given.
        map.put("type", type);
        map.put("modulId", modulId);
        map.put("gameId", gameId);

        // Neither callback acts, so the view learns nothing of the outcome.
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
