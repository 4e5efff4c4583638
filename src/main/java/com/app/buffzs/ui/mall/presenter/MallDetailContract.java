/*
 * Pairs a presenter that loads one goods item by id and type, and creates an order from a
 * free-form parameter map, with a display for both results.
 */
package com.app.buffzs.ui.mall.presenter;

import com.app.buffzs.base.IBasePresenter;
import com.app.buffzs.base.IBaseView;
import com.app.buffzs.bean.CreateOrderBean;
import com.app.buffzs.bean.MallDetailBean;

import java.util.Map;

public class MallDetailContract {
    public interface Display extends IBaseView {
        void showMallDetail(MallDetailBean mallDetail);
        void showCreateOrder(CreateOrderBean createOrder);
    }

    interface Presenter extends IBasePresenter<Display> {
        void getMallDetail(int goodsId, int type);
        void createOrder(Map<String, Object> param);
    }
}
