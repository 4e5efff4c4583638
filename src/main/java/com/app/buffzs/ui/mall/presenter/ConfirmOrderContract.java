/*
 * Pairs a presenter that loads an order and pays for it, both keyed by order number, with a
 * display that shows the order detail and the payment result.
 */
package com.app.buffzs.ui.mall.presenter;

import com.app.buffzs.base.IBasePresenter;
import com.app.buffzs.base.IBaseView;
import com.app.buffzs.bean.OrderDetailBean;
import com.app.buffzs.bean.MallPayResultBean;

public interface ConfirmOrderContract {
    interface Presenter extends IBasePresenter<Display> {
        void getOrderDetail(String orderNumber);
        void orderPay(String orderNumber);
    }

    interface Display extends IBaseView {
        void showOrderDetail(OrderDetailBean bean);
        void showPayResult(MallPayResultBean result);
    }
}
