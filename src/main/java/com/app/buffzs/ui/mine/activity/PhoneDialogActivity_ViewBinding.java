/*
 * Connects the phone form's two input fields, confirm button and get-code label to
 * PhoneDialogActivity, and clears them on unbind. A missing or mistyped view throws during
 * construction, and unbinding twice throws IllegalStateException.
 */
package com.app.buffzs.ui.mine.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.buffzs.R;

public class PhoneDialogActivity_ViewBinding implements Unbinder {
  private PhoneDialogActivity target;

  @UiThread
  public PhoneDialogActivity_ViewBinding(PhoneDialogActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhoneDialogActivity_ViewBinding(PhoneDialogActivity target, View source) {
    this.target = target;

    // Lookups search the given root, so a layout without any of these ids fails here rather than
    // at first use.
    target.et_phone_numble = Utils.findRequiredViewAsType(source, R.id.et_phone_numble, "field 'et_phone_numble'", EditText.class);
    target.et_code_numble = Utils.findRequiredViewAsType(source, R.id.et_code_numble, "field 'et_code_numble'", EditText.class);
    target.bt_yes = Utils.findRequiredViewAsType(source, R.id.bt_yes, "field 'bt_yes'", Button.class);
    target.tv_getcode = Utils.findRequiredViewAsType(source, R.id.tv_getcode, "field 'tv_getcode'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhoneDialogActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first; the four fields are then nulled so the activity drops its
    // references to the views.
    this.target = null;

    target.et_phone_numble = null;
    target.et_code_numble = null;
    target.bt_yes = null;
    target.tv_getcode = null;
  }
}
