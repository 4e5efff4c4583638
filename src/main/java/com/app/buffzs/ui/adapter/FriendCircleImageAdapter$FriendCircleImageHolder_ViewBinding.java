/*
 * Binds the single image view of a post-image grid cell to the view with id iv in the cell's
 * layout and clears it on unbind; a second unbind finds the target already null and throws.
 */
package com.app.buffzs.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.buffzs.R;

public class FriendCircleImageAdapter$FriendCircleImageHolder_ViewBinding implements Unbinder {
  private FriendCircleImageAdapter.FriendCircleImageHolder target;

  @UiThread
  public FriendCircleImageAdapter$FriendCircleImageHolder_ViewBinding(
      FriendCircleImageAdapter.FriendCircleImageHolder target, View source) {
    this.target = target;

    target.image = Utils.findRequiredViewAsType(source, R.id.iv, "field 'image'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FriendCircleImageAdapter.FriendCircleImageHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
  }
}
