/*
 * Loads the two people lists of a profile screen with GET requests and pushes each parsed
 * FansFocusBean to the matching view method. Both requests parse into the same bean type, so only
 * the endpoint and the view callback differ. The caller supplies the full query map.
 */
package com.app.buffzs.presenter;

import com.app.buffzs.base.BasePresenter;
import com.app.buffzs.bean.FansFocusBean;
import com.app.buffzs.model.http.HttpCallBack;
import com.app.buffzs.model.http.OkHttpHelper;
import com.app.buffzs.ui.mine.contract.FansFousContract;

import java.util.Map;

public class FansFousPresenter extends BasePresenter<FansFousContract.ShowView> implements FansFousContract.GetData {
    @Override
    public void getFansList(Map<String,String> map) {
        OkHttpHelper.get("/buffzs/user/fansPeople", map, FansFocusBean.class, new HttpCallBack<FansFocusBean>() {
            @Override
            public void onSuccess(FansFocusBean fansFocusBean) {
                mView.showFansList(fansFocusBean);
            }

            @Override
            public void onFailure(String message) {

            }
        },mView);
    }

    @Override
    public void getFousList(Map<String,String> map) {
        // Same flow as getFansList, but against the follow-list endpoint, with the result routed
        // to showFousList instead of showFansList.
        OkHttpHelper.get("/buffzs/user/followPeople", map, FansFocusBean.class, new HttpCallBack<FansFocusBean>() {
            @Override
            public void onSuccess(FansFocusBean fansFocusBean) {
                mView.showFousList(fansFocusBean);
            }

            @Override
            public void onFailure(String message) {

            }
        },mView);
    }
}
