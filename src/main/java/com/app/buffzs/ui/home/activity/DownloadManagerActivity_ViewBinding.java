/*
 * Fills DownloadManagerActivity's title, toolbar, SlidingTabLayout and ViewPager fields from the
 * layout, and routes tv_back clicks to backClick through a debounced listener. The one-argument
 * constructor looks views up in the window's decor view. unbind nulls those fields and the
 * listener, and a second call throws because target is already null.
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
import com.flyco.tablayout.SlidingTabLayout;

/**
 * Binds DownloadManagerActivity's views and its back click, in ButterKnife's generated form.
 */
public class DownloadManagerActivity_ViewBinding implements Unbinder {
  private DownloadManagerActivity target;

  /**
   * The back view, kept only so unbind can clear its listener.
   */
  private View backView;

  @UiThread
  public DownloadManagerActivity_ViewBinding(DownloadManagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DownloadManagerActivity_ViewBinding(final DownloadManagerActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleTv'", TextView.class);
    target.mCustomToolbarRv = Utils.findRequiredViewAsType(source, R.id.custom_toolbar, "field 'mCustomToolbarRv'", RelativeLayout.class);
    // Both the tab layout and the pager must exist with these exact types, or binding throws and
    // names the field.
    target.mSlidingTabLayout = Utils.findRequiredViewAsType(source, R.id.slidingTabLayout, "field 'mSlidingTabLayout'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'backClick'");
    backView = view;
    // Debounced, so quick repeated taps on back reach backClick once.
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
    DownloadManagerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Set to null before anything else, which makes target the marker that this binding is still
    // live.
    this.target = null;

    target.mTitleTv = null;
    target.mCustomToolbarRv = null;
    target.mSlidingTabLayout = null;
    target.mViewPager = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
