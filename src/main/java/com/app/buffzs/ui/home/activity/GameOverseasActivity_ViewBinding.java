/*
 * Fills GameOverseasActivity's toolbar, title, tab-strip and pager fields with views found by id
 * in a source view, and sends taps on the back view to onBackClick. The binding keeps the activity
 * and the back view so unbind can later null each field and detach the listener. unbind works once
 * and throws on a second call.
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
 * Binds GameOverseasActivity's views and its back click, in ButterKnife's generated form.
 */
public class GameOverseasActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, so null here means the bindings were already released.
   */
  private GameOverseasActivity target;

  /**
   * Kept only so unbind can remove the listener set on it.
   */
  private View backView;

  @UiThread
  public GameOverseasActivity_ViewBinding(GameOverseasActivity target) {
    // Uses the window's decor view, so every id is searched across the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GameOverseasActivity_ViewBinding(final GameOverseasActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the field, when the id is absent or the view has another
    // class.
    target.mCustomToolbarRv = Utils.findRequiredViewAsType(source, R.id.custom_toolbar, "field 'mCustomToolbarRv'", RelativeLayout.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleTv'", TextView.class);
    target.mSlidingTab = Utils.findRequiredViewAsType(source, R.id.slidingTab, "field 'mSlidingTab'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onBackClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GameOverseasActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCustomToolbarRv = null;
    target.mTitleTv = null;
    target.mSlidingTab = null;
    target.mViewPager = null;

    // Removing the listener also drops its captured reference to the activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
