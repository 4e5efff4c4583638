/*
 * Looks up the icon and name views of a top-module row, assigns them to the holder, and clears
 * them on unbind; a second unbind throws IllegalStateException.
 */
package com.app.buffzs.ui.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.buffzs.R;

public class TopModuleAdapter$TopModuleHolder_ViewBinding implements Unbinder {
  private TopModuleAdapter.TopModuleHolder target;

  @UiThread
  public TopModuleAdapter$TopModuleHolder_ViewBinding(TopModuleAdapter.TopModuleHolder target,
      View source) {
    this.target = target;

    // Both lookups are required: a missing or wrongly typed view throws at once, with the field
    // name in the message.
    target.moduleIconIv = Utils.findRequiredViewAsType(source, R.id.iv_module_icon, "field 'moduleIconIv'", ImageView.class);
    target.moduleNameTv = Utils.findRequiredViewAsType(source, R.id.tv_module_name, "field 'moduleNameTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopModuleAdapter.TopModuleHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later unbind fail.
    this.target = null;

    target.moduleIconIv = null;
    target.moduleNameTv = null;
  }
}
