/*
 * Binds VoucherActivity's seven @BindView fields and its two @OnClick methods by looking up ids in
 * a source view. The two clickable views are kept in fields so unbind can detach their listeners
 * after clearing the activity's fields. Each lookup throws if the id is missing from the layout or
 * the view is the wrong type.
 */
package com.app.buffzs.ui.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.buffzs.R;

public class VoucherActivity_ViewBinding implements Unbinder {
  private VoucherActivity target;

  /**
   * Kept only so unbind can remove this view's click listener; each of the two fields holds one
   * clickable view.
   */
  private View view7f0903bd;

  private View view7f090351;

  @UiThread
  public VoucherActivity_ViewBinding(VoucherActivity target) {
    // The decor view is the lookup root, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VoucherActivity_ViewBinding(final VoucherActivity target, View source) {
    this.target = target;

    View view;
    target.mCustomToolbarRv = Utils.findRequiredViewAsType(source, R.id.custom_toolbar, "field 'mCustomToolbarRv'", RelativeLayout.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleTv'", TextView.class);
    target.mVoucherRv = Utils.findRequiredViewAsType(source, R.id.rv_voucher, "field 'mVoucherRv'", RecyclerView.class);
    // tv_right is found once and serves both as the mRightTv field and as the click target for
    // rightClick.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'mRightTv' and method 'rightClick'");
    target.mRightTv = Utils.castView(view, R.id.tv_right, "field 'mRightTv'", TextView.class);
    view7f0903bd = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap opens the history
    // screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rightClick();
      }
    });
    target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.layout_no_data, "field 'noDataLayout'", ConstraintLayout.class);
    target.mDefaultIv = Utils.findRequiredViewAsType(source, R.id.iv_default, "field 'mDefaultIv'", ImageView.class);
    target.mDescribeTv = Utils.findRequiredViewAsType(source, R.id.tv_describe, "field 'mDescribeTv'", TextView.class);
    // tv_back is looked up only to attach backClick; no field stores it.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'backClick'");
    view7f090351 = view;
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
    VoucherActivity target = this.target;
    // target is cleared first, so a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCustomToolbarRv = null;
    target.mTitleTv = null;
    target.mVoucherRv = null;
    target.mRightTv = null;
    target.noDataLayout = null;
    target.mDefaultIv = null;
    target.mDescribeTv = null;

    // Listeners are removed before the view fields are dropped, so the views no longer call into
    // the unbound activity.
    view7f0903bd.setOnClickListener(null);
    view7f0903bd = null;
    view7f090351.setOnClickListener(null);
    view7f090351 = null;
  }
}
