/*
 * Attaches CheckGoogleKitDialog's four views from its inflated layout, sends taps on the action
 * view to onActionClick, and undoes both on unbind. The layout must be inflated before the
 * constructor runs. unbind may run once; a second call throws IllegalStateException.
 */
package com.app.buffzs.ui.home.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.buffzs.R;

public class CheckGoogleKitDialog_ViewBinding implements Unbinder {
  private CheckGoogleKitDialog target;

  /**
   * Kept so unbind can remove the click listener it installed.
   */
  private View actionView;

  @UiThread
  public CheckGoogleKitDialog_ViewBinding(final CheckGoogleKitDialog target, View source) {
    this.target = target;

    target.iconIv = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'iconIv'", ImageView.class);
    target.loadingPb = Utils.findRequiredViewAsType(source, R.id.pb_loading, "field 'loadingPb'", ProgressBar.class);
    target.promTv = Utils.findRequiredViewAsType(source, R.id.tv_prom, "field 'promTv'", TextView.class);
    View view;
    // One lookup serves both the actionTv field and the click method, so the error message names
    // both.
    view = Utils.findRequiredView(source, R.id.tv_action, "field 'actionTv' and method 'onActionClick'");
    target.actionTv = Utils.castView(view, R.id.tv_action, "field 'actionTv'", TextView.class);
    actionView = view;
    // DebouncingOnClickListener ignores further taps that come before the first is handled, so a
    // quick double tap runs onActionClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onActionClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckGoogleKitDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iconIv = null;
    target.loadingPb = null;
    target.promTv = null;
    target.actionTv = null;

    // Removing the listener stops later taps from reaching a dialog whose view fields are now
    // null.
    actionView.setOnClickListener(null);
    actionView = null;
  }
}
