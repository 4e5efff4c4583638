/*
 * Wires the activity's annotated fields and click handlers to views under a root view, and undoes
 * that in unbind. The one-argument constructor uses the window's decor view as the root. Each
 * lookup throws if its id is missing, naming the field or method in the message. unbind clears the
 * four view fields and both click listeners, and can run only once.
 */
package com.app.buffzs.ui.home.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.buffzs.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class GameCommentDetailActivity_ViewBinding implements Unbinder {
  private GameCommentDetailActivity target;

  /**
   * Kept so unbind can remove the send view's listener; the next field does the same for the back
   * view.
   */
  private View view7f0903c6;

  private View view7f090351;

  @UiThread
  public GameCommentDetailActivity_ViewBinding(GameCommentDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GameCommentDetailActivity_ViewBinding(final GameCommentDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.mCustomToolbarRv = Utils.findRequiredViewAsType(source, R.id.custom_toolbar, "field 'mCustomToolbarRv'", RelativeLayout.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleTv'", TextView.class);
    target.mCommentReplyRv = Utils.findRequiredViewAsType(source, R.id.rv_comment_reply, "field 'mCommentReplyRv'", XRecyclerView.class);
    target.mReplayEt = Utils.findRequiredViewAsType(source, R.id.et_replay, "field 'mReplayEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_send, "method 'onSendClick'");
    view7f0903c6 = view;
    // The debouncing listener drops repeat clicks in quick succession, so a double tap does not
    // send twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSendClick();
      }
    });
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
    GameCommentDetailActivity target = this.target;
    // Nulling target first makes a second unbind call fail here rather than touch cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCustomToolbarRv = null;
    target.mTitleTv = null;
    target.mCommentReplyRv = null;
    target.mReplayEt = null;

    // Removing the listeners drops the views' references to the activity through the handlers.
    view7f0903c6.setOnClickListener(null);
    view7f0903c6 = null;
    view7f090351.setOnClickListener(null);
    view7f090351 = null;
  }
}
