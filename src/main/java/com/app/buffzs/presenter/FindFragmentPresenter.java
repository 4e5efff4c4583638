/*
 * Fetches the banner for the find tab with one GET request and passes the parsed FindBannerBean to
 * the view.
 */
package com.app.buffzs.presenter;

import com.app.buffzs.base.BasePresenter;
import com.app.buffzs.bean.FindBannerBean;
import com.app.buffzs.model.http.HttpCallBack;
import com.app.buffzs.model.http.OkHttpHelper;
import com.app.buffzs.ui.find.FindFragmentContract;

import java.util.HashMap;
import java.util.Map;

public class FindFragmentPresenter extends BasePresenter<FindFragmentContract.Display> implements FindFragmentContract.Presenter {

    @Override
    public void getFindBannerData() {
        Map<String, String> map = new HashMap<>();
        // The module id is fixed here rather than passed in, so every call requests the same
        // banner module and callers cannot select another one.
        map.put("moduleId", "5");
        OkHttpHelper.get("/buffzs/friend/findHomeBanner", map, FindBannerBean.class, new HttpCallBack<FindBannerBean>() {
            @Override
            public void onSuccess(FindBannerBean findBannerBean) {
                mView.showFindBanner(findBannerBean);
            }

            @Override
            public void onFailure(String message) {

            }
        },mView);
    }
}
