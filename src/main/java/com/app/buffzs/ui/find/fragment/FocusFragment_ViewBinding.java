/*
 * Connects FocusFragment's four @BindView fields (the list, the no-data layout, and its image and
 * text) to views found by id in the given root, and clears them on unbind. Each lookup throws when
 * an id is missing or the view has another type.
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

public class FocusFragment_ViewBinding implements Unbinder {
  private FocusFragment target;

  @UiThread
  public FocusFragment_ViewBinding(FocusFragment target, View source) {
    this.target = target;

    target.mHomeRv = Utils.findRequiredViewAsType(source, R.id.rv_home, "field 'mHomeRv'", XRecyclerView.class);
    target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.layout_no_data, "field 'noDataLayout'", ConstraintLayout.class);
    target.mDefaultIv = Utils.findRequiredViewAsType(source, R.id.iv_default, "field 'mDefaultIv'", ImageView.class);
    target.mDescribeTv = Utils.findRequiredViewAsType(source, R.id.tv_describe, "field 'mDescribeTv'", TextView.class);
  }

  /**
   * Nulls the stored target before clearing the fields, so calling unbind twice throws
   * IllegalStateException. After that the fragment no longer references the list, layout, image or
   * text view.
   */
  @Override
  @CallSuper
  public void unbind() {
    FocusFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHomeRv = null;
    target.noDataLayout = null;
    target.mDefaultIv = null;
    target.mDescribeTv = null;
  }
}
