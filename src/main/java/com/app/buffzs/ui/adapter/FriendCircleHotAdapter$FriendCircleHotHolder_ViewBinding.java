/*
 * Binds the nine views of a friend-circle post row holder to the views found by id in the row
 * layout. These are the avatar, name, time, expandable text, comment and like counts, single large
 * image, image grid and focus label. All nine are set back to null on unbind.
 */
package com.app.buffzs.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.buffzs.R;
import com.ms.square.android.expandabletextview.ExpandableTextView;

public class FriendCircleHotAdapter$FriendCircleHotHolder_ViewBinding implements Unbinder {
  private FriendCircleHotAdapter.FriendCircleHotHolder target;

  @UiThread
  public FriendCircleHotAdapter$FriendCircleHotHolder_ViewBinding(
      FriendCircleHotAdapter.FriendCircleHotHolder target, View source) {
    this.target = target;

    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", ImageView.class);
    target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.expandTextView = Utils.findRequiredViewAsType(source, R.id.expand_text_view, "field 'expandTextView'", ExpandableTextView.class);
    target.comment_amount = Utils.findRequiredViewAsType(source, R.id.comment_amount, "field 'comment_amount'", TextView.class);
    target.like_amount = Utils.findRequiredViewAsType(source, R.id.like_amount, "field 'like_amount'", TextView.class);
    target.bigImgIv = Utils.findRequiredViewAsType(source, R.id.iv_big_img, "field 'bigImgIv'", ImageView.class);
    // The image grid is looked up as a RecyclerView, so the rv_image view in the layout must be
    // one, or binding throws.
    target.imageRv = Utils.findRequiredViewAsType(source, R.id.rv_image, "field 'imageRv'", RecyclerView.class);
    target.focus = Utils.findRequiredViewAsType(source, R.id.focus, "field 'focus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FriendCircleHotAdapter.FriendCircleHotHolder target = this.target;
    // Only the first unbind gets past this check, since the target is set to null right after; the
    // holder's fields are then released so its views are no longer referenced.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.head = null;
    target.username = null;
    target.time = null;
    target.expandTextView = null;
    target.comment_amount = null;
    target.like_amount = null;
    target.bigImgIv = null;
    target.imageRv = null;
    target.focus = null;
  }
}
