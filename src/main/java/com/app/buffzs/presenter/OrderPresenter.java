/*
 * Checks a payment order by sending the caller's query map to the order-check endpoint with GET.
 * It then passes the parsed OrderBean to show, or the error message to fail.
 */
package com.app.buffzs.presenter;

import com.app.buffzs.base.BasePresenter;
import com.app.buffzs.bean.OrderBean;
import com.app.buffzs.model.http.HttpCallBack;
import com.app.buffzs.model.http.OkHttpHelper;
import com.app.buffzs.ui.mine.contract.PayContract;

import java.util.Map;

public class OrderPresenter extends BasePresenter<PayContract.ShowOrderID> implements PayContract.GetOrderID {
    @Override
    public void get(Map<String,String> map) {
        OkHttpHelper.get("/buffzs/wxpay/checkOrder",map, OrderBean.class, new HttpCallBack<OrderBean>() {
            @Override
            public void onSuccess(OrderBean orderBean) {
                mView.show(orderBean);
            }

            @Override
            public void onFailure(String message) {
                mView.fail(message);
            }
        },mView);
    }
}
