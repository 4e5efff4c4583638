/*
 * Binds GameLabelActivity's toolbar, title, tab strip and pager fields by resource id and routes
 * debounced back-button taps to onBackClick. unbind clears those fields and detaches the listener,
 * and may be called only once.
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

public class GameLabelActivity_ViewBinding implements Unbinder {
  private GameLabelActivity target;

  /**
   * The back view has no activity field, so this reference exists only to remove its listener in
   * unbind.
   */
  private View backView;

  @UiThread
  public GameLabelActivity_ViewBinding(GameLabelActivity target) {
    // Searches the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GameLabelActivity_ViewBinding(final GameLabelActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view is not a RelativeLayout; the quoted text names the
    // field in the error.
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
    GameLabelActivity target = this.target;
    // target is null after the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCustomToolbarRv = null;
    target.mTitleTv = null;
    target.mSlidingTab = null;
    target.mViewPager = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
