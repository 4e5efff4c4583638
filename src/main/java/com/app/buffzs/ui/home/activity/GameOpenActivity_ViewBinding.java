/*
 * Binds GameOpenActivity's toolbar, title, tab strip, pager and banner fields by resource id and
 * routes debounced back-button taps to backClick. unbind nulls those fields and detaches the
 * listener, and may run only once.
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
import com.youth.banner.Banner;

public class GameOpenActivity_ViewBinding implements Unbinder {
  private GameOpenActivity target;

  /**
   * Held only so unbind can remove the back button's listener, because the activity has no field
   * for that view.
   */
  private View backView;

  @UiThread
  public GameOpenActivity_ViewBinding(GameOpenActivity target) {
    // The decor view is the search root, covering the activity's whole view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GameOpenActivity_ViewBinding(final GameOpenActivity target, View source) {
    this.target = target;

    View view;
    target.mCustomToolbarRv = Utils.findRequiredViewAsType(source, R.id.custom_toolbar, "field 'mCustomToolbarRv'", RelativeLayout.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleTv'", TextView.class);
    target.mSlidingTabLayout = Utils.findRequiredViewAsType(source, R.id.slidingTabLayout, "field 'mSlidingTabLayout'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    // Throws if the layout lacks this id or the view is not a Banner; the quoted text names the
    // field in the error.
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'backClick'");
    backView = view;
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
    GameOpenActivity target = this.target;
    // Clearing target on the first call makes any repeat call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCustomToolbarRv = null;
    target.mTitleTv = null;
    target.mSlidingTabLayout = null;
    target.mViewPager = null;
    target.mBanner = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
