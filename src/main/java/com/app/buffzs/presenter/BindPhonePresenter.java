/*
 * Drives the phone-binding dialog with two backend requests through OkHttpHelper, handing each
 * parsed LoginBean or error message back to the dialog view held in mView. getCode asks for a
 * verification code by GET, and getLogin submits the binding by POST. Both report failures through
 * the same view method, tagged with which request failed.
 */
package com.app.buffzs.presenter;

import android.util.Log;

import com.app.buffzs.base.BasePresenter;
import com.app.buffzs.bean.login.LoginBean;
import com.app.buffzs.model.http.HttpCallBack;
import com.app.buffzs.model.http.OkHttpHelper;
import com.app.buffzs.ui.mine.contract.LoginContract;

import java.util.Map;

public class BindPhonePresenter extends BasePresenter<LoginContract.PhoneDialogDisplay> implements LoginContract.PhoneDialogPresenter {
    @Override
    public void getCode(Map<String, String> map) {
        OkHttpHelper.get("/buffzs/user/sendsms", map, LoginBean.class, new HttpCallBack<LoginBean>() {
            @Override
            public void onSuccess(LoginBean json) {
                mView.showCodeList(json);
            }

            @Override
            public void onFailure(String message) {
                Log.d("onFailure", "message:" + message);
                // The second argument "code" lets the view tell this failure apart from a login
                // failure, which uses "login".
                mView.failure(message,"code");
            }
        },mView);
    }

    @Override
    public void getLogin(Map<String, Object> map) {
        // Posts to the same third-party login endpoint that LoginPresenter.getThirdLogin uses, and
        // the caller builds the whole body map.
        OkHttpHelper.post("/buffzs/user/ThirdLogin3", map, LoginBean.class, new HttpCallBack<LoginBean>() {
            @Override
            public void onSuccess(LoginBean json) {
                mView.showLoginList(json);
            }

            @Override
            public void onFailure(String message) {
                Log.d("onFailure", "message:" + message);
                mView.failure(message,"login");
            }
        },mView);
    }
}
