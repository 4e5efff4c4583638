/*
 * Connects GameGiftBagActivity's view fields and click methods to views in its layout, and undoes
 * this on unbind. The one-argument constructor searches the window's decor view. The two-argument
 * constructor finds each required view by id, assigns it, and attaches debouncing listeners that
 * call rightClick and backClick. unbind clears the fields and listeners and may run only once.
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

/**
 * 游戏礼包界面的视图绑定
 */

public class GameGiftBagActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  private GameGiftBagActivity target;

  /**
   * Kept so that unbind can remove the search button's listener. The same view is also stored in
   * mRightTv.
   */
  private View viewRight;

  /**
   * The back view has no field in the activity, so this is the only reference used to remove its
   * listener.
   */
  private View viewBack;

  @UiThread
  public GameGiftBagActivity_ViewBinding(GameGiftBagActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GameGiftBagActivity_ViewBinding(final GameGiftBagActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout or the view has another
    // type, and the message names the field.
    target.mToolbarRl = Utils.findRequiredViewAsType(source, R.id.custom_toolbar, "field 'mToolbarRl'", RelativeLayout.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'mRightTv' and method 'rightClick'");
    target.mRightTv = Utils.castView(view, R.id.tv_right, "field 'mRightTv'", TextView.class);
    viewRight = view;
    // A debouncing listener ignores clicks that follow in quick succession, so a double tap opens
    // the search screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.rightClick();
      }
    });
    target.mHomeRv = Utils.findRequiredViewAsType(source, R.id.rv_home, "field 'mHomeRv'", XRecyclerView.class);
    target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.layout_no_data, "field 'noDataLayout'", ConstraintLayout.class);
    target.mDefaultIv = Utils.findRequiredViewAsType(source, R.id.iv_default, "field 'mDefaultIv'", ImageView.class);
    target.mDescribeTv = Utils.findRequiredViewAsType(source, R.id.tv_describe, "field 'mDescribeTv'", TextView.class);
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
    GameGiftBagActivity target = this.target;
    // A second unbind throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarRl = null;
    target.mTitleTv = null;
    target.mRightTv = null;
    target.mHomeRv = null;
    target.noDataLayout = null;
    target.mDefaultIv = null;
    target.mDescribeTv = null;

    // Removing the listeners stops the views from keeping references to the activity.
    viewRight.setOnClickListener(null);
    viewRight = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
