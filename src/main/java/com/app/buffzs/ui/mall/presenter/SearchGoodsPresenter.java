/*
 * Runs goods searches against one shop path, with or without a type filter, and shows the parsed
 * MallGoodsListBean in the view. Both methods use the same callback handling, so the view cannot
 * tell which kind of search produced a result.
 */
package com.app.buffzs.ui.mall.presenter;

import com.app.buffzs.base.BasePresenter;
import com.app.buffzs.bean.MallGoodsListBean;
import com.app.buffzs.model.http.HttpCallBack;
import com.app.buffzs.model.http.OkHttpHelper;

import java.util.HashMap;
import java.util.Map;

public class SearchGoodsPresenter extends BasePresenter<SearchGoodsContract.Display> implements SearchGoodsContract.Presenter {
    @Override
    public void searchGoodsByType(int type, String key) {
        Map<String, String> param = new HashMap<>();
        param.put("type", "" + type);
        // The keyword is sent exactly as given, and a null key is stored as a null value under
        // keyWord.
        param.put("keyWord", key);
        OkHttpHelper.get("/buffzs/shop/search", param, MallGoodsListBean.class,
                new HttpCallBack<MallGoodsListBean>() {
                    @Override
                    public void onSuccess(MallGoodsListBean bean) {
                        mView.showSearchGoods(bean);
                    }

                    @Override
                    public void onFailure(String err) {

                    }
                }, mView);
    }

    @Override
    public void searchGoodsAllType(String key) {
        Map<String, String> param = new HashMap<>();
        // The only difference from searchGoodsByType is that no type key is sent; the path and the
        // keyword key are the same.
        param.put("keyWord", key);
        OkHttpHelper.get("/buffzs/shop/search", param, MallGoodsListBean.class,
                new HttpCallBack<MallGoodsListBean>() {
                    @Override
                    public void onSuccess(MallGoodsListBean bean) {
                        mView.showSearchGoods(bean);
                    }

                    @Override
                    public void onFailure(String err) {

                    }
                }, mView);
    }
}
