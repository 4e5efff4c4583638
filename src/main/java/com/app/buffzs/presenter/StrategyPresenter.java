/*
 * Fetches one page of information items of a given type and passes the parsed result to
 * InformationCenterContract.Display.
 */
package com.app.buffzs.presenter;

import com.app.buffzs.base.BasePresenter;
import com.app.buffzs.bean.InformationCenterBean;
import com.app.buffzs.model.http.HttpCallBack;
import com.app.buffzs.model.http.OkHttpHelper;
import com.app.buffzs.ui.find.InformationCenterContract;

import java.util.HashMap;
import java.util.Map;

public class StrategyPresenter extends BasePresenter<InformationCenterContract.Display> implements InformationCenterContract.Presenter {

    @Override
    public void getInformation(int currentPage, int pageSize, int type) {
        Map<String, String> params = new HashMap<>();
        // The three ints become strings by concatenation with an empty string, because the helper
        // takes a String map. For example, currentPage 2, pageSize 10 and type 1 are sent as "2",
        // "10" and "1".
        params.put("type", "" + type);
        params.put("currentPage", "" + currentPage);
        params.put("pageSize", "" + pageSize);
        OkHttpHelper.get("/buffzs/information/query", params, InformationCenterBean.class, new HttpCallBack<InformationCenterBean>() {
            @Override
            public void onSuccess(InformationCenterBean res) {
                mView.showInformation(res);
            }

            @Override
            public void onFailure(String error) {

            }
        }, mView);
    }
}
