/*
 * Binds fourteen PayActivity fields, from the toolbar views to the banner, to views found by id
 * under a root view. No click listeners are attached here; PayActivity adds its own in initData.
 * unbind sets every one of these fields back to null, and it may run only once.
 */
package com.app.buffzs.ui.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.buffzs.R;
import com.app.buffzs.widget.MineButtonLineManager;
import com.youth.banner.Banner;

public class PayActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is what makes a second call throw.
   */
  private PayActivity target;

  @UiThread
  public PayActivity_ViewBinding(PayActivity target) {
    // Uses the window's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayActivity_ViewBinding(PayActivity target, View source) {
    this.target = target;

    // Every lookup is required, so a missing id or a wrong view type fails here, with the quoted
    // text naming the field.
    target.close = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'close'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    target.custom_toolbar = Utils.findRequiredViewAsType(source, R.id.custom_toolbar, "field 'custom_toolbar'", RelativeLayout.class);
    // Both manager fields are the project's own line manager widget, checked against that exact
    // class.
    target.manager = Utils.findRequiredViewAsType(source, R.id.manager, "field 'manager'", MineButtonLineManager.class);
    target.type_manager = Utils.findRequiredViewAsType(source, R.id.type_manager, "field 'type_manager'", MineButtonLineManager.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.tv_nickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tv_nickname'", TextView.class);
    target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", ImageView.class);
    target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", TextView.class);
    target.tv_pay_type = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tv_pay_type'", TextView.class);
    target.ll_voucher = Utils.findRequiredViewAsType(source, R.id.ll_voucher, "field 'll_voucher'", LinearLayout.class);
    target.tv_reduce_money = Utils.findRequiredViewAsType(source, R.id.tv_reduce_money, "field 'tv_reduce_money'", TextView.class);
    target.ll_pay = Utils.findRequiredViewAsType(source, R.id.ll_pay, "field 'll_pay'", LinearLayout.class);
    // The banner is a Banner from the youth banner library; ShowBanner fills it later.
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the activity is released first.
    this.target = null;

    target.close = null;
    target.title = null;
    target.custom_toolbar = null;
    target.manager = null;
    target.type_manager = null;
    target.tv_money = null;
    target.tv_nickname = null;
    target.iv_head = null;
    target.tv_number = null;
    target.tv_pay_type = null;
    target.ll_voucher = null;
    target.tv_reduce_money = null;
    target.ll_pay = null;
    target.mBanner = null;
  }
}
