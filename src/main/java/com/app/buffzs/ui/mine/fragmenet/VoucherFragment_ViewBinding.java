/*
 * Connects four views of the voucher page to the fragment's fields and releases them on unbind.
 * Each lookup searches source by id and throws if the view is missing or has another type, so the
 * layout passed in must contain all four. After unbind these fields are null and must not be used.
 */
package com.app.buffzs.ui.mine.fragmenet;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.buffzs.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class VoucherFragment_ViewBinding implements Unbinder {
  private VoucherFragment target;

  @UiThread
  public VoucherFragment_ViewBinding(VoucherFragment target, View source) {
    this.target = target;

    target.mVoucherRv = Utils.findRequiredViewAsType(source, R.id.rv_voucher, "field 'mVoucherRv'", XRecyclerView.class);
    target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.layout_no_data, "field 'noDataLayout'", ConstraintLayout.class);
    target.mDefaultIv = Utils.findRequiredViewAsType(source, R.id.iv_default, "field 'mDefaultIv'", ImageView.class);
    target.mDescribeTv = Utils.findRequiredViewAsType(source, R.id.tv_describe, "field 'mDescribeTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VoucherFragment target = this.target;
    // Only one unbind is allowed, because target is cleared just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVoucherRv = null;
    target.noDataLayout = null;
    target.mDefaultIv = null;
    target.mDescribeTv = null;
  }
}
