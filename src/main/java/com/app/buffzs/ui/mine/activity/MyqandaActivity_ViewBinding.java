/*
 * Binds MyqandaActivity's toolbar and title fields to views found by id, and makes the tv_back
 * view call backClick. unbind clears the fields and the listener, and it may run only once.
 */
package com.app.buffzs.ui.mine.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.buffzs.R;

public class MyqandaActivity_ViewBinding implements Unbinder {
  private MyqandaActivity target;

  /**
   * The back view, kept only so unbind can remove its click listener.
   */
  private View tvBack;

  @UiThread
  public MyqandaActivity_ViewBinding(MyqandaActivity target) {
    // Uses the window's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyqandaActivity_ViewBinding(final MyqandaActivity target, View source) {
    this.target = target;

    View view;
    target.mInformation_Center_ToolbarRv = Utils.findRequiredViewAsType(source, R.id.custom_toolbar, "field 'mInformation_Center_ToolbarRv'", RelativeLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'backClick'");
    tvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyqandaActivity target = this.target;
    // A second call throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mInformation_Center_ToolbarRv = null;
    target.tv_title = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    tvBack.setOnClickListener(null);
    tvBack = null;
  }
}
