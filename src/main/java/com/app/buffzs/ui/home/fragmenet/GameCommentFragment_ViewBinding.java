/*
 * Stores the fragment's rating bar, list and empty text into its fields from the given root view,
 * and routes write-comment clicks to onWriteCommentClick; unbind clears these again.
 */
package com.app.buffzs.ui.home.fragmenet;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.buffzs.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

/**
 * Binds GameCommentFragment's views and its write-comment click, in ButterKnife's generated form.
 */
public class GameCommentFragment_ViewBinding implements Unbinder {
  private GameCommentFragment target;

  private View writeCommentView;

  /**
   * A fragment has no window of its own, so there is only this constructor, which takes the
   * fragment's inflated root as the source.
   */
  @UiThread
  public GameCommentFragment_ViewBinding(final GameCommentFragment target, View source) {
    this.target = target;

    View view;
    target.mCommentRb = Utils.findRequiredViewAsType(source, R.id.rb_comment, "field 'mCommentRb'", RatingBar.class);
    target.mCommentRv = Utils.findRequiredViewAsType(source, R.id.rv_comment, "field 'mCommentRv'", XRecyclerView.class);
    target.mNoCommentTv = Utils.findRequiredViewAsType(source, R.id.tv_no_comment, "field 'mNoCommentTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_write_comment, "method 'onWriteCommentClick'");
    writeCommentView = view;
    // Rapid repeat clicks are dropped by the debouncing listener, so one tap opens one
    // CommentSubmitActivity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWriteCommentClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GameCommentFragment target = this.target;
    // A second unbind throws, since the first left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCommentRb = null;
    target.mCommentRv = null;
    target.mNoCommentTv = null;

    writeCommentView.setOnClickListener(null);
    writeCommentView = null;
  }
}
