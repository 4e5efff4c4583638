/*
 * Binds InformationCenterActivity's annotated fields and its back-button click using Butter
 * Knife's helpers. The constructor fills the toolbar and title fields from the given root view and
 * attaches a debouncing listener that calls backClick. unbind clears those fields and the
 * listener, and may run only once per binding.
 */
package com.app.buffzs.ui.find.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.buffzs.R;

public class InformationCenterActivity_ViewBinding implements Unbinder {
  private InformationCenterActivity target;

  private View tvBackView;

  @UiThread
  public InformationCenterActivity_ViewBinding(InformationCenterActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InformationCenterActivity_ViewBinding(final InformationCenterActivity target,
      View source) {
    this.target = target;

    View view;
    // Required lookups throw if the id is missing or the view has the wrong type, and the quoted
    // text names the field in that error.
    target.mInformation_Center_ToolbarRv = Utils.findRequiredViewAsType(source, R.id.custom_toolbar, "field 'mInformation_Center_ToolbarRv'", RelativeLayout.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'backClick'");
    // Kept so unbind can detach the listener set below.
    tvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InformationCenterActivity target = this.target;
    // Clearing target first makes a second unbind fail here instead of touching null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mInformation_Center_ToolbarRv = null;
    target.mTitleTv = null;

    tvBackView.setOnClickListener(null);
    tvBackView = null;
  }
}
