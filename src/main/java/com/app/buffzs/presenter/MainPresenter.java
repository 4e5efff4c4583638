/*
 * Serves the main screen with two GET requests. A search test call sends its TestBean to
 * testGetMyView, and a version check sends its VersionBean to UpdateDialog. The version check
 * reads a channel number through the view, which therefore has to be a Context.
 */
package com.app.buffzs.presenter;

import android.content.Context;
import android.util.Log;

import com.app.buffzs.base.BasePresenter;
import com.app.buffzs.bean.TestBean;
import com.app.buffzs.bean.VersionBean;
import com.app.buffzs.model.http.HttpCallBack;
import com.app.buffzs.model.http.OkHttpHelper;
import com.app.buffzs.ui.MainContract;
import com.app.buffzs.utils.MCPTool;

import java.util.HashMap;
import java.util.Map;

public class MainPresenter extends BasePresenter<MainContract.Display> implements MainContract.Presenter {

    @Override
    public void testRequestNetwork() {
        Map<String, String> map = new HashMap<>();
        // The search term is fixed, so this call always sends the same query.
        map.put("search", "三国");
        OkHttpHelper.get("/game/search", map, TestBean.class, new HttpCallBack<TestBean>() {
            @Override
            public void onSuccess(TestBean json) {
                mView.testGetMyView(json);
            }

            @Override
            public void onFailure(String message) {
                Log.d("onFailure", "message:" + message);

            }
        },mView);
    }

    @Override
    public void getVersion() {
        Map<String,String> map=new HashMap<>();
        // mView is cast to Context, so this works only when the attached view is an Activity or
        // another Context; otherwise a ClassCastException is thrown. The last two arguments are
        // passed to MCPTool.getChannelId as given.
        map.put("channelNum", MCPTool.getChannelId((Context)mView ,"","8_8_1"));
        OkHttpHelper.get("/buffzs/version/control2", map, VersionBean.class, new HttpCallBack<VersionBean>() {
            @Override
            public void onSuccess(VersionBean json) {
                mView.UpdateDialog(json);
            }

            @Override
            public void onFailure(String message) {

            }
        },mView);
    }
}
