/*
 * Connects StrategyFragment's four bound view fields to the views with matching ids in an inflated
 * layout, and clears them on unbind. The constructor finds each view in source by id as the
 * field's type. The quoted field name labels the error when a lookup fails.
 */
package com.app.buffzs.ui.find.fragment;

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

public class StrategyFragment_ViewBinding implements Unbinder {
  private StrategyFragment target;

  @UiThread
  public StrategyFragment_ViewBinding(StrategyFragment target, View source) {
    this.target = target;

    target.mHomeRv = Utils.findRequiredViewAsType(source, R.id.rv_home, "field 'mHomeRv'", XRecyclerView.class);
    target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.layout_no_data, "field 'noDataLayout'", ConstraintLayout.class);
    target.mDefaultIv = Utils.findRequiredViewAsType(source, R.id.iv_default, "field 'mDefaultIv'", ImageView.class);
    target.mDescribeTv = Utils.findRequiredViewAsType(source, R.id.tv_describe, "field 'mDescribeTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StrategyFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the fragment stop holding the views after unbinding.
    target.mHomeRv = null;
    target.noDataLayout = null;
    target.mDefaultIv = null;
    target.mDescribeTv = null;
  }
}
