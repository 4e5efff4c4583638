/*
 * Loads a page of information items by GET, optionally narrowed by a type value, and passes the
 * parsed InformationCenterBean to the view.
 */
package com.app.buffzs.presenter;

import com.app.buffzs.base.BasePresenter;
import com.app.buffzs.bean.InformationCenterBean;
import com.app.buffzs.model.http.HttpCallBack;
import com.app.buffzs.model.http.OkHttpHelper;
import com.app.buffzs.ui.find.InformationCenterContract;

import java.util.HashMap;
import java.util.Map;

public class InformationCenterPresenter extends BasePresenter<InformationCenterContract.Display> implements InformationCenterContract.Presenter {
    @Override
    public void getInformation(int currentPage, int pageSize, int type) {
        Map map = new HashMap();
        // Only types 1 and 3 add a "type" key. Any other value, such as 2 or 0, sends no type key
        // at all, so that request carries only the paging keys.
        switch (type){
            case 1:
                map.put("type","1");
                break;
            case 3:
                map.put("type","3");
                break;
        }
        // The paging keys are added whatever the type, after the switch.
        map.put("currentPage", currentPage + "");
        map.put("pageSize", pageSize + "");
        OkHttpHelper.get("/buffzs/information/query", map, InformationCenterBean.class, new HttpCallBack<InformationCenterBean>() {
            @Override
            public void onSuccess(InformationCenterBean informationCenterBean) {
                mView.showInformation(informationCenterBean);
            }

            @Override
            public void onFailure(String message) {

            }
        },mView);
    }
}
