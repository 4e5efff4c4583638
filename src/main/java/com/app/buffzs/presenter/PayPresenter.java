/*
 * Connects the pay screen to the server through three requests. Each method passes the caller's
 * parameter map to OkHttpHelper, which parses the reply into the named bean type and hands it to
 * an anonymous HttpCallBack. On success the bean goes to the matching PayContract.Display method.
 * On any failure the error text goes to the one shared failure method, so the callback alone does
 * not tell the view which request failed. mView comes from BasePresenter and must be attached
 * before a request is sent.
 */
package com.app.buffzs.presenter;

import com.app.buffzs.base.BasePresenter;
import com.app.buffzs.bean.FindBannerBean;
import com.app.buffzs.bean.PayInfoBean;
import com.app.buffzs.bean.PayUrlBean;
import com.app.buffzs.model.http.HttpCallBack;
import com.app.buffzs.model.http.OkHttpHelper;
import com.app.buffzs.ui.mine.contract.PayContract;

import java.util.Map;

public class PayPresenter extends BasePresenter<PayContract.Display> implements PayContract.Presenter {

    @Override
    public void getPayInfo(Map<String, String> paramsMap) {
        // Parameters are sent exactly as given, with no defaults added here, and the view is also
        // handed to the helper as the last argument.
        OkHttpHelper.get("/buffzs/user/recharge", paramsMap, PayInfoBean.class, new HttpCallBack<PayInfoBean>() {
            @Override
            public void onSuccess(PayInfoBean rspObject) {
                mView.PayInfo(rspObject);
            }

            @Override
            public void onFailure(String error) {
                mView.failure(error);
            }
        }, this.mView);
    }

    @Override
    public void getBanner(Map<String, String> paramsMap) {
        OkHttpHelper.get("/buffzs/friend/findHomeBanner", paramsMap, FindBannerBean.class, new HttpCallBack<FindBannerBean>() {
            @Override
            public void onSuccess(FindBannerBean rspObject) {
                mView.ShowBanner(rspObject);
            }

            @Override
            public void onFailure(String error) {
                mView.failure(error);
            }
        }, this.mView);
    }

    @Override
    public void getPayUrl(Map<String, Object> paramsMap) {
        // Unlike the two GET calls, this one posts its map, and the map's values are Object rather
        // than String.
        OkHttpHelper.post("/buffzs/wxpay/createOrder", paramsMap, PayUrlBean.class, new HttpCallBack<PayUrlBean>() {
            @Override
            public void onSuccess(PayUrlBean rspObject) {
                mView.PayUrl(rspObject);
            }

            @Override
            public void onFailure(String error) {
                mView.failure(error);
            }
        }, this.mView);
    }
}
