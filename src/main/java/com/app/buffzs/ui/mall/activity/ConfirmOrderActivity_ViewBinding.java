/*
 * Connects ConfirmOrderActivity's view fields and click methods to views in its layout, and undoes
 * this on unbind. The one-argument constructor searches the window's decor view. The two-argument
 * constructor looks up each required view by id, assigns it to the activity, and attaches
 * debouncing listeners that call confirmPaymentClick and backClick. unbind clears those fields and
 * listeners and may run only once.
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

/**
 * 确认订单界面的视图绑定
 */

public class ConfirmOrderActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind. Afterwards it is null, which is how a second unbind is
   * detected.
   */
  private ConfirmOrderActivity target;

  /**
   * Kept so that unbind can remove its listener. The same view is also stored in
   * mConfirmPaymentTv.
   */
  private View viewConfirmPayment;

  /**
   * The back view has no field in the activity, so this is the only reference through which its
   * listener can later be removed.
   */
  private View viewBack;

  @UiThread
  public ConfirmOrderActivity_ViewBinding(ConfirmOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfirmOrderActivity_ViewBinding(final ConfirmOrderActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has the wrong type, and the
    // message names the field or method involved.
    target.mCustomToolbarRv = Utils.findRequiredViewAsType(source, R.id.custom_toolbar, "field 'mCustomToolbarRv'", RelativeLayout.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleTv'", TextView.class);
    target.mIconBgIv = Utils.findRequiredViewAsType(source, R.id.iv_icon_bg, "field 'mIconBgIv'", ImageView.class);
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mNameTv'", TextView.class);
    target.mValueTv = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'mValueTv'", TextView.class);
    target.mTotalValueTv = Utils.findRequiredViewAsType(source, R.id.tv_total_value, "field 'mTotalValueTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm_payment, "field 'mConfirmPaymentTv' and method 'confirmPaymentClick'");
    target.mConfirmPaymentTv = Utils.castView(view, R.id.tv_confirm_payment, "field 'mConfirmPaymentTv'", TextView.class);
    viewConfirmPayment = view;
    // A debouncing listener ignores further clicks in quick succession, so a rapid double tap
    // calls confirmPaymentClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.confirmPaymentClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'backClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.backClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfirmOrderActivity target = this.target;
    // Calling unbind a second time throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCustomToolbarRv = null;
    target.mTitleTv = null;
    target.mIconBgIv = null;
    target.mNameTv = null;
    target.mValueTv = null;
    target.mTotalValueTv = null;
    target.mConfirmPaymentTv = null;

    // Removing the listeners stops the views from keeping references to the activity through their
    // anonymous listeners.
    viewConfirmPayment.setOnClickListener(null);
    viewConfirmPayment = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
