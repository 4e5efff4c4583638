/*
 * Connects FeedbackActivity's three view fields to their layout ids and routes tv_back clicks to
 * backClick. unbind undoes both steps. The one-argument constructor searches the window's decor
 * view, so the content view must already be set. unbind may run only once: a second call finds
 * target null and throws IllegalStateException.
 */
package com.app.buffzs.ui.find.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.buffzs.R;

/**
 * Binds the views and the back click of FeedbackActivity (written in the form ButterKnife
 * generates).
 */
public class FeedbackActivity_ViewBinding implements Unbinder {
  private FeedbackActivity target;

  /**
   * Kept only so unbind can take the listener off the back view.
   */
  private View view_tv_back;

  @UiThread
  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field, when the id is missing or the view has
    // another type, so a broken layout fails at bind time.
    target.mToolbarRv = Utils.findRequiredViewAsType(source, R.id.custom_toolbar, "field 'mToolbarRv'", RelativeLayout.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleTv'", TextView.class);
    target.mFeedbackListLl = Utils.findRequiredViewAsType(source, R.id.ll_feedback_list, "field 'mFeedbackListLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'backClick'");
    view_tv_back = view;
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables it, so a
    // fast double tap calls finish once.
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
    FeedbackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call throw, rather than nulling everything a
    // second time.
    this.target = null;

    target.mToolbarRv = null;
    target.mTitleTv = null;
    target.mFeedbackListLl = null;

    // Removing the listener stops the back view from holding a reference to the activity through
    // the anonymous class.
    view_tv_back.setOnClickListener(null);
    view_tv_back = null;
  }
}
