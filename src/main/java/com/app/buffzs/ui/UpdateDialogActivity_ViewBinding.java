/*
 * Wires UpdateDialogActivity's @BindView fields to views in the layout and clears them again. The
 * one-argument constructor searches under the activity window's decor view, so it must run after
 * the layout has been set. Each lookup goes through Utils.findRequiredViewAsType or
 * findRequiredView, which fail when a required ID is absent or has the wrong type. unbind nulls
 * every bound field and drops the target, so a second call throws.
 */
package com.app.buffzs.ui;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.buffzs.R;

public class UpdateDialogActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields get filled; it becomes null after unbind, which is how a repeated unbind
   * is detected.
   */
  private UpdateDialogActivity target;

  @UiThread
  public UpdateDialogActivity_ViewBinding(UpdateDialogActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdateDialogActivity_ViewBinding(UpdateDialogActivity target, View source) {
    this.target = target;

    target.yes_update = Utils.findRequiredViewAsType(source, R.id.bt_yes_update, "field 'yes_update'", Button.class);
    target.no_update = Utils.findRequiredViewAsType(source, R.id.bt_no_update, "field 'no_update'", Button.class);
    target.v_line = Utils.findRequiredView(source, R.id.v_line, "field 'v_line'");
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.updateContentRv = Utils.findRequiredViewAsType(source, R.id.rv_update_content, "field 'updateContentRv'", RecyclerView.class);
    target.downloadPr = Utils.findRequiredViewAsType(source, R.id.pb_download, "field 'downloadPr'", ProgressBar.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.ll_button_bg = Utils.findRequiredViewAsType(source, R.id.ll_button_bg, "field 'll_button_bg'", LinearLayout.class);
    target.ll_myprogressba_bg = Utils.findRequiredViewAsType(source, R.id.ll_myprogressba_bg, "field 'll_myprogressba_bg'", LinearLayout.class);
    target.tv_progress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tv_progress'", TextView.class);
    target.tv_apksize = Utils.findRequiredViewAsType(source, R.id.tv_apksize, "field 'tv_apksize'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdateDialogActivity target = this.target;
    // The first unbind clears target, so a second call reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.yes_update = null;
    target.no_update = null;
    target.v_line = null;
    target.line = null;
    target.updateContentRv = null;
    target.downloadPr = null;
    target.tv_title = null;
    target.ll_button_bg = null;
    target.ll_myprogressba_bg = null;
    target.tv_progress = null;
    target.tv_apksize = null;
  }
}
