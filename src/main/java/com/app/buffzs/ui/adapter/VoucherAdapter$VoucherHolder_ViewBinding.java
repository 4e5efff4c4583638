/*
 * Looks up the six views of a voucher row by id in the given view tree and stores them in the
 * holder. Five lookups also check the declared widget type, while the line view is taken as a
 * plain View. unbind drops the target first, so a second call throws, then nulls each field so the
 * holder no longer refers to the row's views.
 */
package com.app.buffzs.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.buffzs.R;

public class VoucherAdapter$VoucherHolder_ViewBinding implements Unbinder {
  private VoucherAdapter.VoucherHolder target;

  @UiThread
  public VoucherAdapter$VoucherHolder_ViewBinding(VoucherAdapter.VoucherHolder target, View source
      ) {
    this.target = target;

    target.iconIv = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'iconIv'", ImageView.class);
    target.voucherValueTv = Utils.findRequiredViewAsType(source, R.id.tv_voucher_value, "field 'voucherValueTv'", TextView.class);
    target.usageRuleTv = Utils.findRequiredViewAsType(source, R.id.tv_usage_rule, "field 'usageRuleTv'", TextView.class);
    target.usageTimeTv = Utils.findRequiredViewAsType(source, R.id.tv_usage_time, "field 'usageTimeTv'", TextView.class);
    // Only the view's existence is checked, since the field is declared as View and needs no cast.
    target.lineView = Utils.findRequiredView(source, R.id.view_line, "field 'lineView'");
    target.toUseTv = Utils.findRequiredViewAsType(source, R.id.tv_to_use, "field 'toUseTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VoucherAdapter.VoucherHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iconIv = null;
    target.voucherValueTv = null;
    target.usageRuleTv = null;
    target.usageTimeTv = null;
    target.lineView = null;
    target.toUseTv = null;
  }
}
