/*
 * Wires GameRechargeCardActivity to its layout with ButterKnife. The constructors look up the
 * toolbar, title, right-hand text, recycler list, empty-state layout, default image and
 * description views in the source view and store them in the activity's fields. They then attach
 * debounced click listeners that forward taps to rightClick and backClick. unbind reverses this by
 * clearing the fields and detaching both listeners, and it may run only once per binding.
 */
package com.app.buffzs.ui.mall.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.buffzs.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class GameRechargeCardActivity_ViewBinding implements Unbinder {
  private GameRechargeCardActivity target;

  /**
   * Kept only so unbind can remove the click listener it attached to this view.
   */
  private View view2131297213;
  private View view2131297105;

  @UiThread
  public GameRechargeCardActivity_ViewBinding(GameRechargeCardActivity target) {
    // Binding an activity directly searches its whole window decor view, so every looked-up id
    // must be somewhere in the inflated content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GameRechargeCardActivity_ViewBinding(final GameRechargeCardActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbarRl = Utils.findRequiredViewAsType(source, R.id.custom_toolbar, "field 'mToolbarRl'", RelativeLayout.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleTv'", TextView.class);
    // tv_right is both a field and a click target, so it is found once as a plain View, cast for
    // the field, and reused for the listener.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'mRightTv' and method 'rightClick'");
    target.mRightTv = Utils.castView(view, R.id.tv_right, "field 'mRightTv'", TextView.class);
    view2131297213 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rightClick();
      }
    });
    target.mHomeRv = Utils.findRequiredViewAsType(source, R.id.rv_home, "field 'mHomeRv'", XRecyclerView.class);
    target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.layout_no_data, "field 'noDataLayout'", ConstraintLayout.class);
    target.mDefaultIv = Utils.findRequiredViewAsType(source, R.id.iv_default, "field 'mDefaultIv'", ImageView.class);
    target.mDescribeTv = Utils.findRequiredViewAsType(source, R.id.tv_describe, "field 'mDescribeTv'", TextView.class);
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
    GameRechargeCardActivity target = this.target;
    // A second call throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarRl = null;
    target.mTitleTv = null;
    target.mRightTv = null;
    target.mHomeRv = null;
    target.noDataLayout = null;
    target.mDefaultIv = null;
    target.mDescribeTv = null;

    view2131297213.setOnClickListener(null);
    view2131297213 = null;
    view2131297105.setOnClickListener(null);
    view2131297105 = null;
  }
}
