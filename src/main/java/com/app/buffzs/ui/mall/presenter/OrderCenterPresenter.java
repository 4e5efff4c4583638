/*
 * Requests one page of store orders filtered by type, sending all three values as strings, and
 * shows the parsed OrderListBean in the view.
 */
package com.app.buffzs.ui.mall.presenter;

import com.app.buffzs.base.BasePresenter;
import com.app.buffzs.bean.OrderListBean;
import com.app.buffzs.model.http.HttpCallBack;
import com.app.buffzs.model.http.OkHttpHelper;

import java.util.HashMap;
import java.util.Map;

public class OrderCenterPresenter extends BasePresenter<OrderCenterContract.Display> implements OrderCenterContract.Presenter {
    @Override
    public void getOrderList(int currentPage, int pageSize, int type) {
        Map<String, String> param = new HashMap<>();
        param.put("currentPage", "" + currentPage);
        param.put("pageSize", "" + pageSize);
        // The method names this value type, but it is sent under the key orderType; for example,
        // type 1 becomes orderType "1".
        param.put("orderType", "" + type);
        OkHttpHelper.get("/buffzs/storeOrder/getAllStoreOrder", param, OrderListBean.class,
                new HttpCallBack<OrderListBean>() {
                    @Override
                    public void onSuccess(OrderListBean bean) {
                        mView.showOrderList(bean);
                    }

                    @Override
                    public void onFailure(String err) {

                    }
                }, mView);
    }
}
