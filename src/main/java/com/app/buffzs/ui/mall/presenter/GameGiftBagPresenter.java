/*
 * Fetches one page of gift bags and shows it through the recharge-card contract's display, so a
 * screen built for recharge cards can list gift bags without changes. It differs from
 * GameRechargeCardPresenter only in the request path. Both parse into RechargeCardListBean and
 * forward failures to showFailure.
 */
package com.app.buffzs.ui.mall.presenter;

import com.app.buffzs.base.BasePresenter;
import com.app.buffzs.bean.RechargeCardListBean;
import com.app.buffzs.model.http.HttpCallBack;
import com.app.buffzs.model.http.OkHttpHelper;

import java.util.HashMap;
import java.util.Map;

public class GameGiftBagPresenter extends BasePresenter<GameRechargeCardContract.Display> implements GameRechargeCardContract.Presenter {

    @Override
    public void getGameRechargeCardData(int currentPage, int pageSize) {
        Map<String, String> params = new HashMap<>();
        // Page values are sent as decimal strings; for example, currentPage 2 and pageSize 10
        // become "2" and "10".
        params.put("currentPage", "" + currentPage);
        params.put("pageSize", "" + pageSize);
        OkHttpHelper.get("/buffzs/shop/allGiftBag", params, RechargeCardListBean.class,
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
