/*
 * Connects a PersonalActivity's view fields to the views in its layout, and later clears them. The
 * one-argument constructor searches under the window's decor view. The two-argument constructor
 * searches under any given root. Each lookup throws if the id is missing or if the view has a
 * different type. unbind may run once after binding: it drops the target and nulls every bound
 * field, and a second call throws IllegalStateException.
 */
package com.app.buffzs.ui.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.buffzs.R;

public class PersonalActivity_ViewBinding implements Unbinder {
  /**
   * Set only between construction and unbind; null afterwards marks the binding as cleared.
   */
  private PersonalActivity target;

  @UiThread
  public PersonalActivity_ViewBinding(PersonalActivity target) {
    // Searching from the decor view covers the whole window, so ids anywhere in the activity's
    // content are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalActivity_ViewBinding(PersonalActivity target, View source) {
    this.target = target;

    // The quoted description appears only in the error message when the view is absent or of the
    // wrong type. Each field is assigned before the next lookup, so a failure partway through
    // leaves the earlier fields set.
    target.iv_top = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'iv_top'", ImageView.class);
    target.iv_close = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'iv_close'", ImageView.class);
    target.ll_head = Utils.findRequiredViewAsType(source, R.id.ll_head, "field 'll_head'", LinearLayout.class);
    target.ll_nickname = Utils.findRequiredViewAsType(source, R.id.ll_nickname, "field 'll_nickname'", LinearLayout.class);
    target.ll_sex = Utils.findRequiredViewAsType(source, R.id.ll_sex, "field 'll_sex'", LinearLayout.class);
    target.ll_region = Utils.findRequiredViewAsType(source, R.id.ll_region, "field 'll_region'", LinearLayout.class);
    target.ll_signature = Utils.findRequiredViewAsType(source, R.id.ll_signature, "field 'll_signature'", LinearLayout.class);
    target.ll_qqnumber = Utils.findRequiredViewAsType(source, R.id.ll_qqnumber, "field 'll_qqnumber'", LinearLayout.class);
    target.ll_idcard = Utils.findRequiredViewAsType(source, R.id.ll_idcard, "field 'll_idcard'", LinearLayout.class);
    target.riv_head = Utils.findRequiredViewAsType(source, R.id.riv_head, "field 'riv_head'", ImageView.class);
    target.tv_nickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tv_nickname'", TextView.class);
    target.tv_sex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tv_sex'", TextView.class);
    target.tv_region = Utils.findRequiredViewAsType(source, R.id.tv_region, "field 'tv_region'", TextView.class);
    target.tv_signature = Utils.findRequiredViewAsType(source, R.id.tv_signature, "field 'tv_signature'", TextView.class);
    target.tv_qqnumber = Utils.findRequiredViewAsType(source, R.id.tv_qqnumber, "field 'tv_qqnumber'", TextView.class);
    target.tv_idcard = Utils.findRequiredViewAsType(source, R.id.tv_idcard, "field 'tv_idcard'", TextView.class);
    target.ll_dialog = Utils.findRequiredViewAsType(source, R.id.ll_dialog, "field 'll_dialog'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalActivity target = this.target;
    // Guards against a second unbind, which would otherwise silently null fields on an already
    // released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding keeps no reference to the activity once unbind
    // returns.
    this.target = null;

    // Nulling the fields lets the activity drop its references to the views of this window.
    target.iv_top = null;
    target.iv_close = null;
    target.ll_head = null;
    target.ll_nickname = null;
    target.ll_sex = null;
    target.ll_region = null;
    target.ll_signature = null;
    target.ll_qqnumber = null;
    target.ll_idcard = null;
    target.riv_head = null;
    target.tv_nickname = null;
    target.tv_sex = null;
    target.tv_region = null;
    target.tv_signature = null;
    target.tv_qqnumber = null;
    target.tv_idcard = null;
    target.ll_dialog = null;
  }
}
