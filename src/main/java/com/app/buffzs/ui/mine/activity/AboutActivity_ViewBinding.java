/*
 * Binds AboutActivity's view fields to views in its layout and clears them on unbind. Either
 * constructor finds each id under a root view, by default the window's decor view, and casts it to
 * the field's type, failing on a missing or mismatched view. unbind nulls the same fields and
 * throws if it is called a second time.
 */
package com.app.buffzs.ui.mine.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.buffzs.R;

public class AboutActivity_ViewBinding implements Unbinder {
  private AboutActivity target;

  @UiThread
  public AboutActivity_ViewBinding(AboutActivity target) {
    // Searching from the decor view covers the whole window, so the activity's content view must
    // be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutActivity_ViewBinding(AboutActivity target, View source) {
    this.target = target;

    target.custom_toolbar = Utils.findRequiredViewAsType(source, R.id.custom_toolbar, "field 'custom_toolbar'", RelativeLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_back = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tv_back'", TextView.class);
    target.rl_update = Utils.findRequiredViewAsType(source, R.id.rl_update, "field 'rl_update'", RelativeLayout.class);
    target.rl_user_privacy = Utils.findRequiredViewAsType(source, R.id.rl_user_privacy, "field 'rl_user_privacy'", RelativeLayout.class);
    target.rl_user_agreement = Utils.findRequiredViewAsType(source, R.id.rl_user_agreement, "field 'rl_user_agreement'", RelativeLayout.class);
    target.tv_find_update = Utils.findRequiredViewAsType(source, R.id.tv_find_update, "field 'tv_find_update'", TextView.class);
    // The field name differs from the id here: mVersionTv is filled from tv_version.
    target.mVersionTv = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'mVersionTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target first makes a repeated unbind throw at the check above.
    this.target = null;

    // Every field assigned in the constructor is cleared here so the activity holds no view
    // references after unbinding.
    target.custom_toolbar = null;
    target.tv_title = null;
    target.tv_back = null;
    target.rl_update = null;
    target.rl_user_privacy = null;
    target.rl_user_agreement = null;
    target.tv_find_update = null;
    target.mVersionTv = null;
  }
}
