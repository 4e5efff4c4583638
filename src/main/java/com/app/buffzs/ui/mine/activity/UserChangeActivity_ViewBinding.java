/*
 * Binds the thirteen views that UserChangeActivity marks with @BindView, namely the toolbar,
 * title, back and save views, four section layouts and five text inputs, by id from a source view,
 * and nulls them all on unbind. Each lookup throws if the id is missing or the view is the wrong
 * type, so the layout must contain every id.
 */
package com.app.buffzs.ui.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.buffzs.R;

public class UserChangeActivity_ViewBinding implements Unbinder {
  private UserChangeActivity target;

  @UiThread
  public UserChangeActivity_ViewBinding(UserChangeActivity target) {
    // The decor view is the lookup root, so this constructor must run after the activity's content
    // view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserChangeActivity_ViewBinding(UserChangeActivity target, View source) {
    this.target = target;

    // The toolbar field is filled from R.id.custom_toolbar2, not R.id.custom_toolbar, which
    // matches the id given in the field's annotation.
    target.custom_toolbar = Utils.findRequiredViewAsType(source, R.id.custom_toolbar2, "field 'custom_toolbar'", RelativeLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_back = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tv_back'", TextView.class);
    target.tv_save = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tv_save'", TextView.class);
    // All four sections are bound whatever the mode, because change() sets the visibility of each
    // one.
    target.ll_change_nickname = Utils.findRequiredViewAsType(source, R.id.ll_change_nickname, "field 'll_change_nickname'", LinearLayout.class);
    target.ll_change_contact = Utils.findRequiredViewAsType(source, R.id.ll_change_contact, "field 'll_change_contact'", LinearLayout.class);
    target.ll_change_idcard = Utils.findRequiredViewAsType(source, R.id.ll_change_idcard, "field 'll_change_idcard'", LinearLayout.class);
    target.ll_change_signature = Utils.findRequiredViewAsType(source, R.id.ll_change_signature, "field 'll_change_signature'", LinearLayout.class);
    target.et_nickname = Utils.findRequiredViewAsType(source, R.id.et_nickname, "field 'et_nickname'", EditText.class);
    target.et_contact = Utils.findRequiredViewAsType(source, R.id.et_contact, "field 'et_contact'", EditText.class);
    target.et_signature = Utils.findRequiredViewAsType(source, R.id.et_signature, "field 'et_signature'", EditText.class);
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.et_idcard = Utils.findRequiredViewAsType(source, R.id.et_idcard, "field 'et_idcard'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserChangeActivity target = this.target;
    // target is set to null before the fields are cleared, so a repeated unbind fails here instead
    // of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference keeps the activity from holding the view tree after unbind.
    target.custom_toolbar = null;
    target.tv_title = null;
    target.tv_back = null;
    target.tv_save = null;
    target.ll_change_nickname = null;
    target.ll_change_contact = null;
    target.ll_change_idcard = null;
    target.ll_change_signature = null;
    target.et_nickname = null;
    target.et_contact = null;
    target.et_signature = null;
    target.et_name = null;
    target.et_idcard = null;
  }
}
