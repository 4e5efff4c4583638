/*
 * Fetches one page of the information list for an id and hands the parsed InformationCenterBean to
 * the view. A failure results in no view call.
 */
package com.app.buffzs.ui.home.presenter;

import com.app.buffzs.base.BasePresenter;
import com.app.buffzs.bean.InformationCenterBean;
import com.app.buffzs.model.http.HttpCallBack;
import com.app.buffzs.model.http.OkHttpHelper;

import java.util.HashMap;
import java.util.Map;

public class InformationListPresenter extends BasePresenter<InformationListContract.Display> implements InformationListContract.Presenter {
    @Override
    public void getInformationList(int id, int currentPage, int pageSize) {
        // All three ints are turned into strings, so currentPage 1 and pageSize 10 are sent as "1"
        // and "10".
        Map<String,String> map = new HashMap<>();
        map.put("id", "" + id);
        map.put("currentPage", "" + currentPage);
        map.put("pageSize", "" + pageSize);

        OkHttpHelper.get("/buffzs/information/findAll", map, InformationCenterBean.class, new HttpCallBack<InformationCenterBean>() {
            @Override
            public void onSuccess(InformationCenterBean data) {
                mView.showInformationList(data);
            }

            @Override
            public void onFailure(String errorMsg) {

            }
        }, mView);
    }
}
