/*
 * Binds CenterActivity's annotated view fields to views found by id, and clears them on unbind.
 * The one-argument constructor searches the activity's window decor view; the two-argument one
 * searches any given root. Each lookup throws, naming the field, if the view is missing or of
 * another type, so a layout change that drops or retypes one of these ids fails at bind time.
 */
package com.app.buffzs.ui.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.buffzs.R;

public class CenterActivity_ViewBinding implements Unbinder {
  private CenterActivity target;

  @UiThread
  public CenterActivity_ViewBinding(CenterActivity target) {
    // Uses the whole window as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CenterActivity_ViewBinding(CenterActivity target, View source) {
    this.target = target;

    // Some field names differ from their ids: close is tv_back, tv_nikename is tv_nickname and
    // tv_sign is tv_signature.
    target.close = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'close'", TextView.class);
    target.custom_toolbar = Utils.findRequiredViewAsType(source, R.id.custom_toolbar, "field 'custom_toolbar'", RelativeLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_nikename = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tv_nikename'", TextView.class);
    target.tv_sign = Utils.findRequiredViewAsType(source, R.id.tv_signature, "field 'tv_sign'", TextView.class);
    target.tv_fans_number = Utils.findRequiredViewAsType(source, R.id.tv_fans_number, "field 'tv_fans_number'", TextView.class);
    target.tv_like_number = Utils.findRequiredViewAsType(source, R.id.tv_like_number, "field 'tv_like_number'", TextView.class);
    target.ll_fans = Utils.findRequiredViewAsType(source, R.id.ll_fans, "field 'll_fans'", LinearLayout.class);
    target.ll_focus = Utils.findRequiredViewAsType(source, R.id.ll_focus, "field 'll_focus'", LinearLayout.class);
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", ImageView.class);
    target.tv_editor = Utils.findRequiredViewAsType(source, R.id.tv_editor, "field 'tv_editor'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CenterActivity target = this.target;
    // A second unbind throws, because target is cleared before the fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.close = null;
    target.custom_toolbar = null;
    target.tv_title = null;
    target.tv_nikename = null;
    target.tv_sign = null;
    target.tv_fans_number = null;
    target.tv_like_number = null;
    target.ll_fans = null;
    target.ll_focus = null;
    target.head = null;
    target.tv_editor = null;
  }
}
