/*
 * Binds BuffDialogActivity's four view fields to views under a root, by default the window's decor
 * view, and nulls them on unbind. Each lookup requires the id to exist with a matching view type,
 * and unbind can run only once.
 */
package com.app.buffzs.ui.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.buffzs.R;

public class BuffDialogActivity_ViewBinding implements Unbinder {
  private BuffDialogActivity target;

  @UiThread
  public BuffDialogActivity_ViewBinding(BuffDialogActivity target) {
    // Uses the decor view so the whole window is searched; the activity's layout must be set
    // first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BuffDialogActivity_ViewBinding(BuffDialogActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the stated class, so layout and
    // field types must stay in step.
    target.men = Utils.findRequiredViewAsType(source, R.id.men, "field 'men'", ImageView.class);
    target.women = Utils.findRequiredViewAsType(source, R.id.women, "field 'women'", ImageView.class);
    target.rl_BaffDialog = Utils.findRequiredViewAsType(source, R.id.rl_BaffDialog, "field 'rl_BaffDialog'", RelativeLayout.class);
    target.ll_bg = Utils.findRequiredViewAsType(source, R.id.ll_bg, "field 'll_bg'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BuffDialogActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw at the check above.
    this.target = null;

    target.men = null;
    target.women = null;
    target.rl_BaffDialog = null;
    target.ll_bg = null;
  }
}
