/*
 * Connects a MyDynamicHolder to its row layout: the constructor looks up each view by id and
 * stores it in the matching holder field, and unbind clears those fields and the stored holder
 * again. The holder must have been bound through the constructor before unbind is called.
 */
package com.app.buffzs.ui.home.adapter;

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

public class FriendCircleDynamicAdapter$MyDynamicHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled; it is set to null after unbind, which is how a second unbind is
   * detected.
   */
  private FriendCircleDynamicAdapter.MyDynamicHolder target;

  @UiThread
  public FriendCircleDynamicAdapter$MyDynamicHolder_ViewBinding(
      FriendCircleDynamicAdapter.MyDynamicHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is not in the row or the view has
    // another class, so the row layout must contain all nine ids with these view types.
    target.portraitIv = Utils.findRequiredViewAsType(source, R.id.iv_portrait, "field 'portraitIv'", ImageView.class);
    target.nicknameTv = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'nicknameTv'", TextView.class);
    target.addTimeTv = Utils.findRequiredViewAsType(source, R.id.tv_add_time, "field 'addTimeTv'", TextView.class);
    target.mExpandTextView = Utils.findRequiredViewAsType(source, R.id.expand_text_view, "field 'mExpandTextView'", ExpandableTextView.class);
    target.imageIv = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'imageIv'", ImageView.class);
    target.imageRv = Utils.findRequiredViewAsType(source, R.id.rv_image, "field 'imageRv'", RecyclerView.class);
    target.deleteTv = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'deleteTv'", TextView.class);
    target.commentTv = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'commentTv'", TextView.class);
    target.likeTv = Utils.findRequiredViewAsType(source, R.id.tv_like, "field 'likeTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FriendCircleDynamicAdapter.MyDynamicHolder target = this.target;
    // Calling unbind twice throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the holder's references to the row views, so none of them can be
    // used after unbind.
    target.portraitIv = null;
    target.nicknameTv = null;
    target.addTimeTv = null;
    target.mExpandTextView = null;
    target.imageIv = null;
    target.imageRv = null;
    target.deleteTv = null;
    target.commentTv = null;
    target.likeTv = null;
  }
}
