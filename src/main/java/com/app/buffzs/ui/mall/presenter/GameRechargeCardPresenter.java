/*
 * Requests one page of recharge cards and routes the outcome to the view: a parsed
 * RechargeCardListBean on success, the error text on failure. The request matches the gift-bag
 * presenter except for the path.
 */
package com.app.buffzs.ui.mall.presenter;

import com.app.buffzs.base.BasePresenter;
import com.app.buffzs.bean.RechargeCardListBean;
import com.app.buffzs.model.http.HttpCallBack;
import com.app.buffzs.model.http.OkHttpHelper;

import java.util.HashMap;
import java.util.Map;

public class GameRechargeCardPresenter extends BasePresenter<GameRechargeCardContract.Display>
        implements GameRechargeCardContract.Presenter {
    @Override
    public void getGameRechargeCardData(int currentPage, int pageSize) {
        Map<String, String> params = new HashMap<>();
        params.put("currentPage", "" + currentPage);
        params.put("pageSize", "" + pageSize);
        // Page values are not checked here, so zero or negative numbers are sent as they are; for
        // example, currentPage 0 becomes "0".
        OkHttpHelper.get("/buffzs/shop/allRechargeCard", params, RechargeCardListBean.class,
                new HttpCallBack<RechargeCardListBean>() {
                    @Override
                    public void onSuccess(RechargeCardListBean bean) {
                        mView.showGameRechargeCardData(bean);
                    }

                    @Override
                    public void onFailure(String err) {
                        mView.showFailure(err);
                    }
                }, mView);
    }
}
