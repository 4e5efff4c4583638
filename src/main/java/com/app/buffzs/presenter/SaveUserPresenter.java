/*
 * Loads and updates the current user's profile for the edit screen. getMineData fetches the home
 * data and shows it. save posts field changes and save_head uploads an image file. Both report
 * success through the same view method, told apart by a tag string: "region" for a field save and
 * "icon" for an image upload. The posted map is handed back with the result so the view can read
 * what it sent.
 */
package com.app.buffzs.presenter;

import android.util.Log;

import com.app.buffzs.base.BasePresenter;
import com.app.buffzs.bean.MineBean;
import com.app.buffzs.bean.SaveUser;
import com.app.buffzs.model.http.HttpCallBack;
import com.app.buffzs.model.http.OkHttpHelper;
import com.app.buffzs.ui.mine.contract.UserChangeContract;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class SaveUserPresenter extends BasePresenter<UserChangeContract.Display> implements UserChangeContract.Presenter {


    @Override
    public void getMineData(HashMap<String, String> params) {
        OkHttpHelper.get("/buffzs/user/home", params, MineBean.class, new HttpCallBack<MineBean>() {
            @Override
            public void onSuccess(MineBean rspObject) {
                mView.showMineList(rspObject);

            }

            @Override
            public void onFailure(String error) {
                // A failed load is only logged; showMineList is not called and the view is not
                // told.
                Log.d("onFailure","message:"+error);
            }
        }, this.mView);
    }

    @Override
    public void save(Map<String, Object> paramsMap) {
        OkHttpHelper.post("/buffzs/user/update", paramsMap, SaveUser.class, new HttpCallBack<SaveUser>() {
            @Override
            public void onSuccess(SaveUser rspObject) {
                // paramsMap here is the caller's own map captured by the callback, so the view
                // receives the same instance that was posted.
                mView.user(rspObject,paramsMap,"region");
            }

            @Override
            public void onFailure(String error) {
                Log.d("onFailure","message:"+error);
                mView.failure(error);
            }
        }, mView);
    }

    @Override
    public void save_head(Map<String, Object> paramsMap, File head) {
        // The image is sent under the form field "file" alongside the other parameters. Unlike the
        // other calls, no view is passed to the helper as a final argument.
        OkHttpHelper.postFile("/buffzs/user/uploadimg", paramsMap, "file", head, SaveUser.class, new HttpCallBack<SaveUser>() {
            @Override
            public void onSuccess(SaveUser rspObject) {
                mView.user(rspObject, paramsMap,"icon");

            }

            @Override
            public void onFailure(String error) {

            }
        });
    }
}
