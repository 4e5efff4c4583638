/*
 * Loads the mall front page with a GET request that has no parameters, and passes the parsed
 * MallBean to the view.
 */
package com.app.buffzs.ui.mall.presenter;

import com.app.buffzs.base.BasePresenter;
import com.app.buffzs.bean.MallBean;
import com.app.buffzs.model.http.HttpCallBack;
import com.app.buffzs.model.http.OkHttpHelper;

import java.util.HashMap;

public class MallFragmentPresenter extends BasePresenter<MallFragmentContract.Display> implements MallFragmentContract.Presenter {
    @Override
    public void getMallData() {
        // A raw, empty HashMap is passed because the request has no parameters, and the helper's
        // signature still requires a map.
        OkHttpHelper.get("/buffzs/shop/index", new HashMap(), MallBean.class, new HttpCallBack<MallBean>() {

            @Override
            public void onSuccess(MallBean bean) {
                mView.showMallData(bean);
            }

            @Override
            public void onFailure(String err) {

            }
        }, mView);
    }
}
