/*
 * Fetches the list of overseas countries and passes the parsed OverseasCountryBean to the attached
 * Display's showOverseasCountryList; the request has no parameters, and the class keeps no state
 * of its own.
 */
package com.app.buffzs.ui.home.presenter;

import com.app.buffzs.base.BasePresenter;
import com.app.buffzs.bean.OverseasCountryBean;
import com.app.buffzs.model.http.HttpCallBack;
import com.app.buffzs.model.http.OkHttpHelper;

import java.util.HashMap;
import java.util.Map;

/**
 *
 * 海外国家Presenter
 */
public class OverSeasCountryPresenter extends BasePresenter<OverseasCountryContract.Display> implements OverseasCountryContract.Presenter {


    @Override
    public void getOverseasCountry() {
        // The country endpoint needs no query arguments, so the map stays empty.
        Map<String,String> params=new HashMap<>();
        OkHttpHelper.get("/buffzs/game/findCountry", params, OverseasCountryBean.class, new HttpCallBack<OverseasCountryBean>() {
            @Override
            public void onSuccess(OverseasCountryBean countryBean) {
                mView.showOverseasCountryList(countryBean);
            }

            @Override
            public void onFailure(String msg) {

            }
        },mView);
    }
}
