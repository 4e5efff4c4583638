/*
 * Connects PayResultActivity to its inflated layout. The constructor finds each annotated view by
 * id under a root view, casts it to the field's type and assigns it to the target. It also
 * attaches debounced listeners that forward taps to returnMallClick and backClick. unbind reverses
 * all of this, and a second call throws.
 */
package com.app.buffzs.ui.mall.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.buffzs.R;

public class PayResultActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind. null here means the bindings were already
   * released.
   */
  private PayResultActivity target;

  /**
   * The two clickable views are kept only so unbind can detach their listeners.
   */
  private View returnTheMallView;

  private View backView;

  @UiThread
  public PayResultActivity_ViewBinding(PayResultActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayResultActivity_ViewBinding(final PayResultActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has a different type. The
    // quoted description names the field in that error.
    target.mCustomToolbarRv = Utils.findRequiredViewAsType(source, R.id.custom_toolbar, "field 'mCustomToolbarRv'", RelativeLayout.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleTv'", TextView.class);
    target.mIconIv = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIconIv'", ImageView.class);
    target.mStatusTv = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mStatusTv'", TextView.class);
    target.mProductNameLl = Utils.findRequiredViewAsType(source, R.id.ll_product_name, "field 'mProductNameLl'", LinearLayout.class);
    target.mTransactionAmountLl = Utils.findRequiredViewAsType(source, R.id.ll_transaction_amount, "field 'mTransactionAmountLl'", LinearLayout.class);
    target.mOrderNumberLl = Utils.findRequiredViewAsType(source, R.id.ll_order_number, "field 'mOrderNumberLl'", LinearLayout.class);
    target.mRechargeCardNumberLl = Utils.findRequiredViewAsType(source, R.id.ll_recharge_card_number, "field 'mRechargeCardNumberLl'", LinearLayout.class);
    target.mGiftBagCodeLl = Utils.findRequiredViewAsType(source, R.id.ll_gift_bag_code, "field 'mGiftBagCodeLl'", LinearLayout.class);
    target.mTradingMannerLl = Utils.findRequiredViewAsType(source, R.id.ll_trading_manner, "field 'mTradingMannerLl'", LinearLayout.class);
    target.mTradingHourLl = Utils.findRequiredViewAsType(source, R.id.ll_trading_hour, "field 'mTradingHourLl'", LinearLayout.class);
    // This one view serves both a field and a click method, so it is looked up once, cast for the
    // field, and then reused for the listener.
    view = Utils.findRequiredView(source, R.id.tv_return_the_mall, "field 'mReturnTheMallTv' and method 'returnMallClick'");
    target.mReturnTheMallTv = Utils.castView(view, R.id.tv_return_the_mall, "field 'mReturnTheMallTv'", TextView.class);
    returnTheMallView = view;
    // The debouncing listener drops a second click that arrives before the first has been handled.
    // This keeps one quick double tap from finishing the screen or starting PayActivity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.returnMallClick();
      }
    });
    target.mProductNameTv = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'mProductNameTv'", TextView.class);
    target.mTransactionAmountTv = Utils.findRequiredViewAsType(source, R.id.tv_transaction_amount, "field 'mTransactionAmountTv'", TextView.class);
    target.mOrderNumberTv = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'mOrderNumberTv'", TextView.class);
    target.mRechargeCardNumberTv = Utils.findRequiredViewAsType(source, R.id.tv_recharge_card_number, "field 'mRechargeCardNumberTv'", TextView.class);
    target.mGiftBagCodeTv = Utils.findRequiredViewAsType(source, R.id.tv_gift_bag_code, "field 'mGiftBagCodeTv'", TextView.class);
    target.mTradingMannerTv = Utils.findRequiredViewAsType(source, R.id.tv_trading_manner, "field 'mTradingMannerTv'", TextView.class);
    target.mTradingHourTv = Utils.findRequiredViewAsType(source, R.id.tv_trading_hour, "field 'mTradingHourTv'", TextView.class);
    // tv_back has no field, only a click method, so no cast is done.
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
    PayResultActivity target = this.target;
    // Guards against a double unbind, which would otherwise fail later on the null listener views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared first, so a repeated call hits the guard above.
    this.target = null;

    target.mCustomToolbarRv = null;
    target.mTitleTv = null;
    target.mIconIv = null;
    target.mStatusTv = null;
    target.mProductNameLl = null;
    target.mTransactionAmountLl = null;
    target.mOrderNumberLl = null;
    target.mRechargeCardNumberLl = null;
    target.mGiftBagCodeLl = null;
    target.mTradingMannerLl = null;
    target.mTradingHourLl = null;
    target.mReturnTheMallTv = null;
    target.mProductNameTv = null;
    target.mTransactionAmountTv = null;
    target.mOrderNumberTv = null;
    target.mRechargeCardNumberTv = null;
    target.mGiftBagCodeTv = null;
    target.mTradingMannerTv = null;
    target.mTradingHourTv = null;

    // The anonymous listeners capture the target, so detaching them stops the views from keeping
    // the activity reachable.
    returnTheMallView.setOnClickListener(null);
    returnTheMallView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
