/*
 * Links a PlayerCommentAdapter.PlayerCommentHolder to its row view. The constructor looks up six
 * views by id: portrait, nickname, time, expandable body, like count and replies. It assigns each
 * to the matching holder field with its required type. unbind nulls all six fields and the saved
 * target, so a second call throws IllegalStateException.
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

public class PlayerCommentAdapter$PlayerCommentHolder_ViewBinding implements Unbinder {
  private PlayerCommentAdapter.PlayerCommentHolder target;

  @UiThread
  public PlayerCommentAdapter$PlayerCommentHolder_ViewBinding(PlayerCommentAdapter.PlayerCommentHolder target,
      View source) {
    this.target = target;

    target.portraitIv = Utils.findRequiredViewAsType(source, R.id.iv_portrait, "field 'portraitIv'", ImageView.class);
    // Bound from iv_nickname as a TextView; the lookup fails if that view is of another type.
    target.nicknameIv = Utils.findRequiredViewAsType(source, R.id.iv_nickname, "field 'nicknameIv'", TextView.class);
    target.commentTimeTv = Utils.findRequiredViewAsType(source, R.id.tv_comment_time, "field 'commentTimeTv'", TextView.class);
    // Must be an ExpandableTextView from the expandabletextview library, not a plain TextView.
    target.expandTextView = Utils.findRequiredViewAsType(source, R.id.expand_text_view, "field 'expandTextView'", ExpandableTextView.class);
    target.likeNumTv = Utils.findRequiredViewAsType(source, R.id.tv_like_num, "field 'likeNumTv'", TextView.class);
    target.repliesTv = Utils.findRequiredViewAsType(source, R.id.tv_replies, "field 'repliesTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlayerCommentAdapter.PlayerCommentHolder target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.portraitIv = null;
    target.nicknameIv = null;
    target.commentTimeTv = null;
    target.expandTextView = null;
    target.likeNumTv = null;
    target.repliesTv = null;
  }
}
