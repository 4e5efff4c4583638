/*
 * Connects a NumBoxFragment to its layout by looking up four required views by id and storing them
 * in the fragment's fields. unbind nulls those fields and throws IllegalStateException on a second
 * call. No click listeners are attached, so unbind has none to detach.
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

public class NumBoxFragment_ViewBinding implements Unbinder {
  private NumBoxFragment target;

  @UiThread
  public NumBoxFragment_ViewBinding(NumBoxFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has a different type, and the quoted text
    // names the field in the message.
    target.mHomeRv = Utils.findRequiredViewAsType(source, R.id.rv_home, "field 'mHomeRv'", XRecyclerView.class);
    target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.layout_no_data, "field 'noDataLayout'", ConstraintLayout.class);
    target.mDefaultIv = Utils.findRequiredViewAsType(source, R.id.iv_default, "field 'mDefaultIv'", ImageView.class);
    target.mDescribeTv = Utils.findRequiredViewAsType(source, R.id.tv_describe, "field 'mDescribeTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NumBoxFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHomeRv = null;
    target.noDataLayout = null;
    target.mDefaultIv = null;
    target.mDescribeTv = null;
  }
}
