/*
 * Connects an OrderCenterHolder to the views of one inflated order row, and later releases them.
 * The constructor looks up eleven views in source by id, checks the type of each, and stores it in
 * the matching holder field. unbind reverses this by clearing the same fields. The binder keeps
 * the holder in target between the two calls, so unbind can run only once for each binding.
 */
package com.app.buffzs.ui.mall.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.buffzs.R;

public class OrderCenterAdapter$OrderCenterHolder_ViewBinding implements Unbinder {
  private OrderCenterAdapter.OrderCenterHolder target;

  @UiThread
  public OrderCenterAdapter$OrderCenterHolder_ViewBinding(OrderCenterAdapter.OrderCenterHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the quoted field if the id is not in source or the
    // view has another type. The row layout must therefore contain all eleven ids with these view
    // types.
    target.updateTimeTv = Utils.findRequiredViewAsType(source, R.id.tv_update_time, "field 'updateTimeTv'", TextView.class);
    target.orderStatusTv = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'orderStatusTv'", TextView.class);
    target.iconBgIv = Utils.findRequiredViewAsType(source, R.id.iv_icon_bg, "field 'iconBgIv'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'nameTv'", TextView.class);
    target.totalValueTv = Utils.findRequiredViewAsType(source, R.id.tv_total_value, "field 'totalValueTv'", TextView.class);
    target.deleteOrderTv = Utils.findRequiredViewAsType(source, R.id.tv_delete_order, "field 'deleteOrderTv'", TextView.class);
    target.orderDetailTv = Utils.findRequiredViewAsType(source, R.id.tv_order_detail, "field 'orderDetailTv'", TextView.class);
    target.toPayTv = Utils.findRequiredViewAsType(source, R.id.tv_to_pay, "field 'toPayTv'", TextView.class);
    target.cancelOrderTv = Utils.findRequiredViewAsType(source, R.id.tv_cancel_order, "field 'cancelOrderTv'", TextView.class);
    target.rv1 = Utils.findRequiredViewAsType(source, R.id.rv_1, "field 'rv1'", RelativeLayout.class);
    target.rv2 = Utils.findRequiredViewAsType(source, R.id.rv_2, "field 'rv2'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderCenterAdapter.OrderCenterHolder target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.updateTimeTv = null;
    target.orderStatusTv = null;
    target.iconBgIv = null;
    target.nameTv = null;
    target.totalValueTv = null;
    target.deleteOrderTv = null;
    target.orderDetailTv = null;
    target.toPayTv = null;
    target.cancelOrderTv = null;
    target.rv1 = null;
    target.rv2 = null;
  }
}
