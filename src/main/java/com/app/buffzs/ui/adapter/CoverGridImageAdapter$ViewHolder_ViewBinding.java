/*
 * Binds the photo and delete image views of a cover-grid row holder to the views found by id in
 * its item layout, and sets them back to null on unbind.
 */
package com.app.buffzs.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.buffzs.R;

public class CoverGridImageAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CoverGridImageAdapter.ViewHolder target;

  @UiThread
  public CoverGridImageAdapter$ViewHolder_ViewBinding(CoverGridImageAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.photoIv = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'photoIv'", ImageView.class);
    target.deleteIv = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'deleteIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CoverGridImageAdapter.ViewHolder target = this.target;
    // A second unbind finds the target already null and throws, since the first call clears it
    // before releasing the two view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.photoIv = null;
    target.deleteIv = null;
  }
}
