/*
 * Copies four views from an inflated voucher row into the holder's fields and clears them again on
 * unbind. The constructor finds each view by id in source, so the row layout must contain all four
 * ids with the matching view types. ButterKnife.bind in the holder's constructor creates this
 * binding.
 */
package com.app.buffzs.ui.mine.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.buffzs.R;

public class HistoryVoucherAdapter$HistoryVoucherHolder_ViewBinding implements Unbinder {
  private HistoryVoucherAdapter.HistoryVoucherHolder target;

  @UiThread
  public HistoryVoucherAdapter$HistoryVoucherHolder_ViewBinding(
      HistoryVoucherAdapter.HistoryVoucherHolder target, View source) {
    this.target = target;

    // The quoted field name is used in the error raised when the id is missing or the view has
    // another type.
    target.voucherValueTv = Utils.findRequiredViewAsType(source, R.id.tv_voucher_value, "field 'voucherValueTv'", TextView.class);
    target.usageRuleTv = Utils.findRequiredViewAsType(source, R.id.tv_usage_rule, "field 'usageRuleTv'", TextView.class);
    target.usageTimeTv = Utils.findRequiredViewAsType(source, R.id.tv_usage_time, "field 'usageTimeTv'", TextView.class);
    target.statusIv = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'statusIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryVoucherAdapter.HistoryVoucherHolder target = this.target;
    // Only one unbind is allowed, because target is set to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.voucherValueTv = null;
    target.usageRuleTv = null;
    target.usageTimeTv = null;
    target.statusIv = null;
  }
}
