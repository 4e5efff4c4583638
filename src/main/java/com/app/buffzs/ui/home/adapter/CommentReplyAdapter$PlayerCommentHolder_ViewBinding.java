/*
 * Fills the five view fields of a comment row holder from its item view by id, and clears them
 * again on unbind. It can be unbound only once.
 */
package com.app.buffzs.ui.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.buffzs.R;
import com.ms.square.android.expandabletextview.ExpandableTextView;

public class CommentReplyAdapter$PlayerCommentHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; null after unbind.
   */
  private CommentReplyAdapter.PlayerCommentHolder target;

  @UiThread
  public CommentReplyAdapter$PlayerCommentHolder_ViewBinding(
      CommentReplyAdapter.PlayerCommentHolder target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the id is absent or has the wrong view
    // type.
    target.portraitIv = Utils.findRequiredViewAsType(source, R.id.iv_portrait, "field 'portraitIv'", ImageView.class);
    target.nicknameIv = Utils.findRequiredViewAsType(source, R.id.iv_nickname, "field 'nicknameIv'", TextView.class);
    target.commentTimeTv = Utils.findRequiredViewAsType(source, R.id.tv_comment_time, "field 'commentTimeTv'", TextView.class);
    target.expandTextView = Utils.findRequiredViewAsType(source, R.id.expand_text_view, "field 'expandTextView'", ExpandableTextView.class);
    target.likeNumTv = Utils.findRequiredViewAsType(source, R.id.tv_like_num, "field 'likeNumTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentReplyAdapter.PlayerCommentHolder target = this.target;
    // Guards against a second unbind, since target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.portraitIv = null;
    target.nicknameIv = null;
    target.commentTimeTv = null;
    target.expandTextView = null;
    target.likeNumTv = null;
  }
}
