/*
 * Binds GiftDetailActivity's six view fields and three clicks: tv_get_gift to getGiftClick,
 * tv_back to backClick and tv_copy to copyClick. Each click view gets its own field so unbind can
 * remove its listener. unbind clears target first, so calling it twice throws
 * IllegalStateException.
 */
package com.app.buffzs.ui.find.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.buffzs.R;

/**
 * Binds the views and clicks of GiftDetailActivity (written in the form ButterKnife generates).
 */
public class GiftDetailActivity_ViewBinding implements Unbinder {
  private GiftDetailActivity target;

  private View view_tv_back;

  private View view_tv_get_gift;

  private View view_tv_copy;

  @UiThread
  public GiftDetailActivity_ViewBinding(GiftDetailActivity target) {
    // Searches from the activity's decor view, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GiftDetailActivity_ViewBinding(final GiftDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbarRv = Utils.findRequiredViewAsType(source, R.id.custom_toolbar, "field 'mToolbarRv'", RelativeLayout.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleTv'", TextView.class);
    target.mGiftDetailRv = Utils.findRequiredViewAsType(source, R.id.rv_gift_detail, "field 'mGiftDetailRv'", RecyclerView.class);
    target.mGiftCodeLl = Utils.findRequiredViewAsType(source, R.id.ll_gift_code, "field 'mGiftCodeLl'", LinearLayout.class);
    target.mGiftCodeTv = Utils.findRequiredViewAsType(source, R.id.tv_gift_code, "field 'mGiftCodeTv'", TextView.class);
    // tv_get_gift is both the mGetGiftTv field and a click source, so it is looked up once and
    // cast, and the same View receives the listener.
    view = Utils.findRequiredView(source, R.id.tv_get_gift, "field 'mGetGiftTv' and method 'getGiftClick'");
    target.mGetGiftTv = Utils.castView(view, R.id.tv_get_gift, "field 'mGetGiftTv'", TextView.class);
    view_tv_get_gift = view;
    // Debounced, so a second tap that arrives before clicks are re-enabled is dropped and a double
    // tap sends a single receive request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getGiftClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'backClick'");
    view_tv_back = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backClick();
      }
    });
    // tv_copy has no field and is found only to attach copyClick.
    view = Utils.findRequiredView(source, R.id.tv_copy, "method 'copyClick'");
    view_tv_copy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.copyClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GiftDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled so the activity keeps no views once unbound.
    target.mToolbarRv = null;
    target.mTitleTv = null;
    target.mGiftDetailRv = null;
    target.mGiftCodeLl = null;
    target.mGiftCodeTv = null;
    target.mGetGiftTv = null;

    // The listeners are detached too, because each one references target and would otherwise stay
    // reachable from its view.
    view_tv_get_gift.setOnClickListener(null);
    view_tv_get_gift = null;
    view_tv_back.setOnClickListener(null);
    view_tv_back = null;
    view_tv_copy.setOnClickListener(null);
    view_tv_copy = null;
  }
}
