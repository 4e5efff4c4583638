/*
 * Connects FindFragment's four @BindView fields to their views, looked up by id in the given root,
 * and clears them again on unbind. Utils.findRequiredViewAsType throws when an id is missing or
 * the view has a different type, and the field description appears in that error.
 */
package com.app.buffzs.ui.find.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.buffzs.R;
import com.youth.banner.Banner;

public class FindFragment_ViewBinding implements Unbinder {
  private FindFragment target;

  @UiThread
  public FindFragment_ViewBinding(FindFragment target, View source) {
    this.target = target;

    target.mFindToolbarRv = Utils.findRequiredViewAsType(source, R.id.custom_toolbar, "field 'mFindToolbarRv'", RelativeLayout.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleTv'", TextView.class);
    target.mBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'mBack'", TextView.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
  }

  /**
   * Nulls this.target before clearing the fields, so a second unbind call finds null and throws
   * IllegalStateException. The fragment's view fields are then set to null, and it stops holding
   * references to the views.
   */
  @Override
  @CallSuper
  public void unbind() {
    FindFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFindToolbarRv = null;
    target.mTitleTv = null;
    target.mBack = null;
    target.mBanner = null;
  }
}
