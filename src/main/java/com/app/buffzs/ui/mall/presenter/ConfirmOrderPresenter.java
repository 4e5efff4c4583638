/*
 * Loads an order's detail and requests its payment, each as a GET request whose only parameter is
 * the order number. Each call passes the parsed bean to the matching view method. Results come
 * back through a callback, and mView, inherited from BasePresenter, is read only when a response
 * arrives, so the view must still be attached at that point.
 */
package com.app.buffzs.ui.mall.presenter;

import com.app.buffzs.base.BasePresenter;
import com.app.buffzs.bean.OrderDetailBean;
import com.app.buffzs.model.http.HttpCallBack;
import com.app.buffzs.model.http.OkHttpHelper;
import com.app.buffzs.bean.MallPayResultBean;

import java.util.HashMap;
import java.util.Map;

public class ConfirmOrderPresenter extends BasePresenter<ConfirmOrderContract.Display> implements ConfirmOrderContract.Presenter {
    @Override
    public void getOrderDetail(String orderNumber) {
        // The map holds one entry, so a null orderNumber is still stored as the value under the
        // key orderNumber.
        Map<String, String> param = new HashMap<>();
        param.put("orderNumber", orderNumber);
        OkHttpHelper.get("/buffzs/storeOrder/getOrderInformation", param, OrderDetailBean.class,
                new HttpCallBack<OrderDetailBean>() {
                    @Override
                    public void onSuccess(OrderDetailBean bean) {
                        mView.showOrderDetail(bean);
                    }

                    @Override
                    public void onFailure(String err) {

                    }
                }, mView);
    }

    @Override
    public void orderPay(String orderNumber) {
        Map<String, String> param = new HashMap<>();
        param.put("orderNumber", orderNumber);
        // This sends the same parameter as getOrderDetail but uses a different path, and the
        // response is parsed into MallPayResultBean instead.
        OkHttpHelper.get("/buffzs/storeOrder/pay", param, MallPayResultBean.class,
                new HttpCallBack<MallPayResultBean>() {
                    @Override
                    public void onSuccess(MallPayResultBean bean) {
                        mView.showPayResult(bean);
                    }

                    @Override
                    public void onFailure(String err) {

                    }
                }, mView);
    }
}
