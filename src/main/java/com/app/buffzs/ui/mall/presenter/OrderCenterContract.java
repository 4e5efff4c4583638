/*
 * Declares a paged order-list loader filtered by order type, and the display that receives the
 * resulting OrderListBean.
 */
package com.app.buffzs.ui.mall.presenter;

import com.app.buffzs.base.IBasePresenter;
import com.app.buffzs.base.IBaseView;
import com.app.buffzs.bean.OrderListBean;

public interface OrderCenterContract {
    interface Presenter extends IBasePresenter<Display> {
        void getOrderList(int currentPage, int pageSize, int type);
    }

    interface Display extends IBaseView {
        void showOrderList(OrderListBean orderList);
    }
}
