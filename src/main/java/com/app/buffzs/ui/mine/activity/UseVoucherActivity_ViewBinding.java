/*
 * Binds the five views that UseVoucherActivity marks with @BindView by looking each one up by id
 * in a source view, and nulls them again on unbind. Each lookup uses findRequiredViewAsType, which
 * throws if the id is absent from the layout or the view has the wrong type.
 */
package com.app.buffzs.ui.mine.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.buffzs.R;

public class UseVoucherActivity_ViewBinding implements Unbinder {
  private UseVoucherActivity target;

  @UiThread
  public UseVoucherActivity_ViewBinding(UseVoucherActivity target) {
    // With only the activity given, the window's decor view is the lookup root, so the activity's
    // content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UseVoucherActivity_ViewBinding(UseVoucherActivity target, View source) {
    this.target = target;

    // The quoted field name is used only in the error message when a lookup fails.
    target.custom_toolbar = Utils.findRequiredViewAsType(source, R.id.custom_toolbar, "field 'custom_toolbar'", RelativeLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_back = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tv_back'", TextView.class);
    target.ll_listView = Utils.findRequiredViewAsType(source, R.id.ll_listView, "field 'll_listView'", LinearLayout.class);
    target.bt_yes = Utils.findRequiredViewAsType(source, R.id.bt_yes, "field 'bt_yes'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UseVoucherActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the views be released along with the window.
    target.custom_toolbar = null;
    target.tv_title = null;
    target.tv_back = null;
    target.ll_listView = null;
    target.bt_yes = null;
  }
}
