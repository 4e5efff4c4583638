/*
 * Connects SigninDialogActivity's confirm and cancel buttons, found under the window's decor view
 * or a given root, and nulls them on unbind. A missing id throws during binding, and a second
 * unbind throws IllegalStateException.
 */
package com.app.buffzs.ui.mine.activity;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.buffzs.R;

public class SigninDialogActivity_ViewBinding implements Unbinder {
  private SigninDialogActivity target;

  @UiThread
  public SigninDialogActivity_ViewBinding(SigninDialogActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SigninDialogActivity_ViewBinding(SigninDialogActivity target, View source) {
    this.target = target;

    // Each lookup checks both presence and Button type; the quoted string appears only in the
    // error message.
    target.bt_yes = Utils.findRequiredViewAsType(source, R.id.bt_yes, "field 'bt_yes'", Button.class);
    target.bt_no = Utils.findRequiredViewAsType(source, R.id.bt_no, "field 'bt_no'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SigninDialogActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bt_yes = null;
    target.bt_no = null;
  }
}
