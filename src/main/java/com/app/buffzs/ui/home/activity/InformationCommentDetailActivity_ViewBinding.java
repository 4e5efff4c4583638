/*
 * Binds the activity's annotated view fields and click handlers by id and releases them again on
 * unbind. The constructor fills the four view fields and attaches debounced listeners that call
 * onSendClick and backClick. unbind clears all of that and may run only once.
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

public class InformationCommentDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; it is null after unbind, which is how a second unbind is detected.
   */
  private InformationCommentDetailActivity target;

  /**
   * Kept so unbind can detach the send listener.
   */
  private View sendView;

  private View backView;

  @UiThread
  public InformationCommentDetailActivity_ViewBinding(
      InformationCommentDetailActivity target) {
    // Uses the window's decor view as the root for the id lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InformationCommentDetailActivity_ViewBinding(final InformationCommentDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the field, when the id is missing or the view has another type.
    target.mCustomToolbarRv = Utils.findRequiredViewAsType(source, R.id.custom_toolbar, "field 'mCustomToolbarRv'", RelativeLayout.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleTv'", TextView.class);
    target.mCommentReplyRv = Utils.findRequiredViewAsType(source, R.id.rv_comment_reply, "field 'mCommentReplyRv'", XRecyclerView.class);
    target.mReplayEt = Utils.findRequiredViewAsType(source, R.id.et_replay, "field 'mReplayEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_send, "method 'onSendClick'");
    sendView = view;
    // Debouncing ignores taps that closely follow a handled one, so a fast double tap on send
    // calls onSendClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSendClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'backClick'");
    backView = view;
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
    InformationCommentDetailActivity target = this.target;
    // A second unbind throws here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCustomToolbarRv = null;
    target.mTitleTv = null;
    target.mCommentReplyRv = null;
    target.mReplayEt = null;

    // Detaching the listeners stops them from calling into the released activity.
    sendView.setOnClickListener(null);
    sendView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
