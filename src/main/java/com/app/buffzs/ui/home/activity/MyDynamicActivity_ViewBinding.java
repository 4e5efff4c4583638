/*
 * Finds the activity's views by id, stores them into its fields and routes the back button to
 * backClick; unbind undoes all of this. Each lookup is required, so a layout that lacks one of
 * these ids fails at bind time instead of leaving a field null.
 */
package com.app.buffzs.ui.home.activity;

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
 * Binds the views and the back click of MyDynamicActivity (written in the form ButterKnife
 * generates).
 */
public class MyDynamicActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null target marks the binding as already released.
   */
  private MyDynamicActivity target;

  /**
   * Kept only so unbind can remove the click listener set on it.
   */
  private View view_tv_back;

  @UiThread
  public MyDynamicActivity_ViewBinding(MyDynamicActivity target) {
    // With only the activity given, the window's decor view is searched, so the content view must
    // be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyDynamicActivity_ViewBinding(final MyDynamicActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbarRv = Utils.findRequiredViewAsType(source, R.id.custom_toolbar, "field 'mToolbarRv'", RelativeLayout.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleTv'", TextView.class);
    target.mDynamicRv = Utils.findRequiredViewAsType(source, R.id.rv_home, "field 'mDynamicRv'", XRecyclerView.class);
    target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.layout_no_data, "field 'noDataLayout'", ConstraintLayout.class);
    target.mDefaultIv = Utils.findRequiredViewAsType(source, R.id.iv_default, "field 'mDefaultIv'", ImageView.class);
    target.mDescribeTv = Utils.findRequiredViewAsType(source, R.id.tv_describe, "field 'mDescribeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'backClick'");
    view_tv_back = view;
    // ButterKnife's debouncing listener drops further clicks until the main thread has moved on
    // after the first, so a double tap calls backClick once.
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
    MyDynamicActivity target = this.target;
    // A second call to unbind throws here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarRv = null;
    target.mTitleTv = null;
    target.mDynamicRv = null;
    target.noDataLayout = null;
    target.mDefaultIv = null;
    target.mDescribeTv = null;

    view_tv_back.setOnClickListener(null);
    view_tv_back = null;
  }
}
