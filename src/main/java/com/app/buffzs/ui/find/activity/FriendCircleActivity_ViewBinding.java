/*
 * Assigns FriendCircleActivity's five view fields from the layout and sets debounced listeners on
 * tv_right and tv_back, which call rightClick and backClick. unbind nulls the fields and detaches
 * both listeners. target serves as the live flag, so a second unbind throws IllegalStateException.
 */
package com.app.buffzs.ui.find.activity;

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
import com.app.buffzs.widget.ViewPagerTriangleIndicator;

/**
 * Binds the views and clicks of FriendCircleActivity (written in the form ButterKnife generates).
 */
public class FriendCircleActivity_ViewBinding implements Unbinder {
  private FriendCircleActivity target;

  /**
   * Held only so unbind can remove the listeners; the activity's fields are cleared separately.
   */
  private View view_tv_right;

  private View view_tv_back;

  @UiThread
  public FriendCircleActivity_ViewBinding(FriendCircleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FriendCircleActivity_ViewBinding(final FriendCircleActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbarRv = Utils.findRequiredViewAsType(source, R.id.custom_toolbar, "field 'mToolbarRv'", RelativeLayout.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleTv'", TextView.class);
    // tv_right is both a field and a click source. It is found once as a plain View and then cast
    // to TextView for mCameraTv, and the error text names both uses.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'mCameraTv' and method 'rightClick'");
    target.mCameraTv = Utils.castView(view, R.id.tv_right, "field 'mCameraTv'", TextView.class);
    view_tv_right = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rightClick();
      }
    });
    target.mViewPagerTriangleIndicator = Utils.findRequiredViewAsType(source, R.id.mViewPagerTriangleIndicator, "field 'mViewPagerTriangleIndicator'", ViewPagerTriangleIndicator.class);
    // The pager's id, fragment_find_friendcircle, has the same name as the layout the activity
    // inflates.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.fragment_find_friendcircle, "field 'mViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'backClick'");
    view_tv_back = view;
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
    FriendCircleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields leaves the activity holding no views after unbind.
    target.mToolbarRv = null;
    target.mTitleTv = null;
    target.mCameraTv = null;
    target.mViewPagerTriangleIndicator = null;
    target.mViewPager = null;

    view_tv_right.setOnClickListener(null);
    view_tv_right = null;
    view_tv_back.setOnClickListener(null);
    view_tv_back = null;
  }
}
