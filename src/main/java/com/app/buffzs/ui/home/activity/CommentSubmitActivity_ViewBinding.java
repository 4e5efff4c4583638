/*
 * Binds a CommentSubmitActivity to its views. Five fields are filled from required ids, and clicks
 * on tv_right and tv_back go to saveClick and backClick through debouncing listeners. unbind nulls
 * the fields, detaches both listeners and may run only once.
 */
package com.app.buffzs.ui.home.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.buffzs.R;

public class CommentSubmitActivity_ViewBinding implements Unbinder {
  private CommentSubmitActivity target;

  private View saveClickView;
  private View backClickView;

  @UiThread
  public CommentSubmitActivity_ViewBinding(CommentSubmitActivity target) {
    // The single-argument form searches the activity's whole window decor view, so it works only
    // after the content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommentSubmitActivity_ViewBinding(final CommentSubmitActivity target, View source) {
    this.target = target;

    View view;
    target.mCustomToolbarRv = Utils.findRequiredViewAsType(source, R.id.custom_toolbar, "field 'mCustomToolbarRv'", RelativeLayout.class);
    target.mRatingBar = Utils.findRequiredViewAsType(source, R.id.small_ratingBar, "field 'mRatingBar'", RatingBar.class);
    target.mCommentEt = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'mCommentEt'", EditText.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'mRightTv' and method 'saveClick'");
    target.mRightTv = Utils.castView(view, R.id.tv_right, "field 'mRightTv'", TextView.class);
    saveClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.saveClick();
      }
    });
    // tv_back is looked up only to attach backClick; the activity has no field for it, so unbind
    // has nothing to null on the activity for it.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'backClick'");
    backClickView = view;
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
    CommentSubmitActivity target = this.target;
    // A second unbind throws because the first set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCustomToolbarRv = null;
    target.mRatingBar = null;
    target.mCommentEt = null;
    target.mTitleTv = null;
    target.mRightTv = null;

    // Clearing the listeners releases their captured activity reference.
    saveClickView.setOnClickListener(null);
    saveClickView = null;
    backClickView.setOnClickListener(null);
    backClickView = null;
  }
}
