/*
 * Binds MallDetailActivity's fields to views in its layout with ButterKnife, and routes taps on
 * the buy and back controls through debounced listeners to onBuyClick and backClick. The
 * activity's layout must contain every listed id with the matching view type, or the lookup fails
 * while binding. unbind clears each field, detaches both listeners and drops the activity
 * reference, and it may be called only once.
 */
package com.app.buffzs.ui.mall.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.buffzs.R;

public class MallDetailActivity_ViewBinding implements Unbinder {
  private MallDetailActivity target;

  /**
   * Views that received a listener are kept so unbind can clear them.
   */
  private View view2131297109;
  private View view2131297105;

  @UiThread
  public MallDetailActivity_ViewBinding(MallDetailActivity target) {
    // Uses the window's decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MallDetailActivity_ViewBinding(final MallDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mCustomToolbarRv = Utils.findRequiredViewAsType(source, R.id.custom_toolbar, "field 'mCustomToolbarRv'", RelativeLayout.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleTv'", TextView.class);
    target.mIconIv = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIconIv'", ImageView.class);
    target.mValueTv = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'mValueTv'", TextView.class);
    target.mSoldNumTv = Utils.findRequiredViewAsType(source, R.id.tv_sold_num, "field 'mSoldNumTv'", TextView.class);
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mNameTv'", TextView.class);
    target.mSspecificationTv = Utils.findRequiredViewAsType(source, R.id.tv_specification, "field 'mSspecificationTv'", TextView.class);
    target.mDetailTv = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'mDetailTv'", TextView.class);
    target.mTotalValueTv = Utils.findRequiredViewAsType(source, R.id.tv_total_value, "field 'mTotalValueTv'", TextView.class);
    // tv_buy_now serves as both the mBuyNowTv field and the onBuyClick target, so one lookup feeds
    // both the cast and the listener.
    view = Utils.findRequiredView(source, R.id.tv_buy_now, "field 'mBuyNowTv' and method 'onBuyClick'");
    target.mBuyNowTv = Utils.castView(view, R.id.tv_buy_now, "field 'mBuyNowTv'", TextView.class);
    view2131297109 = view;
    // The debouncing listener drops a repeat tap that arrives before the first has been handled;
    // the activity also disables the button once an order is requested.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBuyClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'backClick'");
    view2131297105 = view;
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
    MallDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw instead of touching the views again.
    this.target = null;

    target.mCustomToolbarRv = null;
    target.mTitleTv = null;
    target.mIconIv = null;
    target.mValueTv = null;
    target.mSoldNumTv = null;
    target.mNameTv = null;
    target.mSspecificationTv = null;
    target.mDetailTv = null;
    target.mTotalValueTv = null;
    target.mBuyNowTv = null;

    view2131297109.setOnClickListener(null);
    view2131297109 = null;
    view2131297105.setOnClickListener(null);
    view2131297105 = null;
  }
}
