/*
 * Handles follow actions on the profile page: it loads the user's home data, follows another user
 * and unfollows one. Follow and unfollow pass the parsed reply to the view on success. On failure
 * they call a method with no arguments, so the view learns that a request failed but not why.
 * Loading the home data only logs failures and tells the view nothing.
 */
package com.app.buffzs.presenter;

import android.util.Log;

import com.app.buffzs.base.BasePresenter;
import com.app.buffzs.bean.CommonJson;
import com.app.buffzs.bean.MineBean;
import com.app.buffzs.bean.UserFocusBean;
import com.app.buffzs.model.http.HttpCallBack;
import com.app.buffzs.model.http.OkHttpHelper;
import com.app.buffzs.ui.mine.MineFragmentContract;

import java.util.HashMap;

/**
 * 类描述:关注业务逻辑类
 */

public class UserFousPresenter extends BasePresenter<MineFragmentContract.UserFousResults> implements MineFragmentContract.UserFous{

    @Override
    public void getMineData(HashMap<String, String> params) {
        OkHttpHelper.get("/buffzs/user/home", params, MineBean.class, new HttpCallBack<MineBean>() {
            @Override
            public void onSuccess(MineBean rspObject) {
                mView.showMineList(rspObject);

            }

            @Override
            public void onFailure(String error) {
                Log.d("onFailure","message:"+error);
            }
        }, this.mView);
    }

    @Override
    public void userfous(int userid, int useridFocus) {
        // The values are strings inside an Object map because post takes Map<String, Object>. For
        // example, userid 5 is sent as "5".
        HashMap<String,Object> params=new HashMap<>();
        params.put("userid",""+userid);
        params.put("useridFocus",""+useridFocus);

        OkHttpHelper.post("/buffzs/user/focus",params, UserFocusBean.class, new HttpCallBack<UserFocusBean>() {
            @Override
            public void onSuccess(UserFocusBean res) {
                mView.Foussucce(res);
            }

            @Override
            public void onFailure(String error) {
                mView.Fousfail();
            }
        },mView);
    }

    @Override
    public void cancelfous(int userid, int id) {
        // Unfollow is a GET keyed by id rather than useridFocus, and its reply is parsed only as a
        // CommonJson.
        HashMap<String,String> params=new HashMap<>();
        params.put("userid",""+userid);
        params.put("id",""+id);

        OkHttpHelper.get("/buffzs/user/unfollow",params, CommonJson.class, new HttpCallBack<CommonJson>() {
            @Override
            public void onSuccess(CommonJson res) {
                mView.Cancelsucce(res);
            }

            @Override
            public void onFailure(String error) {
                mView.Cancelfail();
            }
        },mView);
    }
}
