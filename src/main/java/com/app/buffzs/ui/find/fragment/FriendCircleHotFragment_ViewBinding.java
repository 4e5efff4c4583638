/*
 * Fills the fragment's four view fields with views found by ID in the given root view, and clears
 * them again on unbind. ButterKnife requires each view to exist and to have the declared type.
 * unbind may be called only once, since target is set to null on the first call.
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

public class FriendCircleHotFragment_ViewBinding implements Unbinder {
  private FriendCircleHotFragment target;

  @UiThread
  public FriendCircleHotFragment_ViewBinding(FriendCircleHotFragment target, View source) {
    this.target = target;

    // Each lookup passes the field name so that a missing view or a wrong type can be reported
    // against that field.
    target.mHomeRv = Utils.findRequiredViewAsType(source, R.id.rv_home, "field 'mHomeRv'", XRecyclerView.class);
    target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.layout_no_data, "field 'noDataLayout'", ConstraintLayout.class);
    target.mDefaultIv = Utils.findRequiredViewAsType(source, R.id.iv_default, "field 'mDefaultIv'", ImageView.class);
    target.mDescribeTv = Utils.findRequiredViewAsType(source, R.id.tv_describe, "field 'mDescribeTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FriendCircleHotFragment target = this.target;
    // A second unbind finds target already null and fails instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHomeRv = null;
    target.noDataLayout = null;
    target.mDefaultIv = null;
    target.mDescribeTv = null;
  }
}
