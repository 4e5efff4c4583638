/*
 * Binds the five views of a comment row holder (avatar, name, time, expandable text and like
 * count) to the views found by id in the row layout, and sets them back to null on unbind.
 */
package com.app.buffzs.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.buffzs.R;
import com.ms.square.android.expandabletextview.ExpandableTextView;

public class FriendCircleDynamicCommentAdapter$CommentHolder_ViewBinding implements Unbinder {
  private FriendCircleDynamicCommentAdapter.CommentHolder target;

  @UiThread
  public FriendCircleDynamicCommentAdapter$CommentHolder_ViewBinding(
      FriendCircleDynamicCommentAdapter.CommentHolder target, View source) {
    this.target = target;

    // Each required lookup throws when the id is missing or the view found has another type, so
    // the layout and the holder must agree.
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", ImageView.class);
    target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.expandTextView = Utils.findRequiredViewAsType(source, R.id.expand_text_view, "field 'expandTextView'", ExpandableTextView.class);
    target.likeNumTv = Utils.findRequiredViewAsType(source, R.id.tv_like_num, "field 'likeNumTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FriendCircleDynamicCommentAdapter.CommentHolder target = this.target;
    // The target is cleared before the fields, so only the first unbind succeeds and any later
    // call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.head = null;
    target.username = null;
    target.time = null;
    target.expandTextView = null;
    target.likeNumTv = null;
  }
}
