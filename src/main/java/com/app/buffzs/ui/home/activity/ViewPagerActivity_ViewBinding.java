/*
 * Connects a ViewPagerActivity to its layout: the constructor finds the toolbar, title and pager
 * by id and stores them in the activity's fields, and routes clicks on the back view to backClick.
 * unbind undoes all of this and may run only once.
 */
package com.app.buffzs.ui.home.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.buffzs.R;

public class ViewPagerActivity_ViewBinding implements Unbinder {
  /**
   * Bound activity; it is set to null by unbind, which marks the binding as cleared.
   */
  private ViewPagerActivity target;

  /**
   * Kept so unbind can detach its click listener.
   */
  private View tvBackView;

  @UiThread
  public ViewPagerActivity_ViewBinding(ViewPagerActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ViewPagerActivity_ViewBinding(final ViewPagerActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the view is absent or has another type; the quoted text names the field in that
    // error.
    target.mCustomToolbarRv = Utils.findRequiredViewAsType(source, R.id.custom_toolbar, "field 'mCustomToolbarRv'", RelativeLayout.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleTv'", TextView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'backClick'");
    tvBackView = view;
    // The debouncing listener drops repeated clicks that arrive in quick succession before calling
    // backClick.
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
    ViewPagerActivity target = this.target;
    // A second unbind throws, because the first one has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCustomToolbarRv = null;
    target.mTitleTv = null;
    target.mViewPager = null;

    tvBackView.setOnClickListener(null);
    tvBackView = null;
  }
}
