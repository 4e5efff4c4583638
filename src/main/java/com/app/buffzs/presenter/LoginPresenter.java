/*
 * Handles the login screen's server calls: phone login by POST, SMS code requests by GET, and
 * third-party login by POST. Successful results go to view methods specific to each call.
 * Phone-login and code failures are reported through failure with a tag naming the request, while
 * third-party failures are only logged.
 */
package com.app.buffzs.presenter;

import android.util.Log;

import com.app.buffzs.base.BasePresenter;
import com.app.buffzs.bean.login.LoginBean;
import com.app.buffzs.model.http.HttpCallBack;
import com.app.buffzs.model.http.OkHttpHelper;
import com.app.buffzs.ui.mine.contract.LoginContract;

import java.util.Map;

import org.json.JSONObject;

public class LoginPresenter extends BasePresenter<LoginContract.Display> implements LoginContract.Presenter {

    @Override
    public void getLogin(Map<String, Object> map) {
        // The caller builds the whole body. The response parses into LoginBean and goes to
        // showLoginList.
        OkHttpHelper.post("/buffzs/user/register2", map, LoginBean.class, new HttpCallBack<LoginBean>() {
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

    @Override
    public void getCode(Map<String, String> map) {
        // Uses the same endpoint and handling as BindPhonePresenter.getCode, but reports to the
        // login screen's view.
        OkHttpHelper.get("/buffzs/user/sendsms", map, LoginBean.class, new HttpCallBack<LoginBean>() {
            @Override
            public void onSuccess(LoginBean json) {
                mView.showCodeList(json);
            }

            @Override
            public void onFailure(String message) {
                Log.d("onFailure", "message:" + message);
                mView.failure(message,"code");
            }
        },mView);
    }

    @Override
    public void getThirdLogin(Map<String, Object> map) {
        // The JSONObject is built only for the log line below and is not what gets sent.
        JSONObject requestJson =new JSONObject(map);
        // This writes only the field names of the request map to the log, not their values.
        Log.e("kk",String.valueOf(requestJson.names()));
        OkHttpHelper.post("/buffzs/user/ThirdLogin3", map,LoginBean.class, new HttpCallBack<LoginBean>() {
            @Override
            public void onSuccess(LoginBean json) {
                // Reads back values the caller put in the request map, so uid, icon and username
                // must be Strings and userType an Integer. A value of another type makes its cast
                // throw ClassCastException.
                mView.showThirdLogin(json,(String)map.get("uid"),(Integer) map.get("userType"),(String) map.get("icon"),(String) map.get("username"));
            }

            @Override
            public void onFailure(String message) {
                Log.d("onFailure", "message:" + message);
            }
        },mView);
    }


}
