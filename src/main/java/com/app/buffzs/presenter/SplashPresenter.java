/*
 * Fetches the splash ads with an empty parameter map and passes the parsed AdDataBean to the view.
 */
package com.app.buffzs.presenter;

import com.app.buffzs.base.BasePresenter;
import com.app.buffzs.bean.AdDataBean;
import com.app.buffzs.model.http.HttpCallBack;
import com.app.buffzs.model.http.OkHttpHelper;

import java.util.HashMap;

public class SplashPresenter extends BasePresenter<SplashContract.Display> implements SplashContract.Presenter {

    @Override
    public void getAdList() {
        HashMap<String,String> params=new HashMap<>();
        OkHttpHelper.get("/buffzs/advert/findAll", params, AdDataBean.class, new HttpCallBack<AdDataBean>() {
            @Override
            public void onSuccess(AdDataBean res) {
                mView.showAdList(res);
            }

            @Override
            public void onFailure(String error) {

            }

        },mView);
    }
}
