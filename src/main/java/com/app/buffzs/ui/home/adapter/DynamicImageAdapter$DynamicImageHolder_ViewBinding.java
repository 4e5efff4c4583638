/*
 * Finds the single thumbnail ImageView of an image grid cell by id and stores it in the holder,
 * clearing it again on a one-time unbind.
 */
package com.app.buffzs.ui.home.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.buffzs.R;

public class DynamicImageAdapter$DynamicImageHolder_ViewBinding implements Unbinder {
  private DynamicImageAdapter.DynamicImageHolder target;

  @UiThread
  public DynamicImageAdapter$DynamicImageHolder_ViewBinding(
      DynamicImageAdapter.DynamicImageHolder target, View source) {
    this.target = target;

    // Throws with the field name if the id is absent or is not an ImageView.
    target.dynamicIv = Utils.findRequiredViewAsType(source, R.id.iv_dynamic, "field 'dynamicIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DynamicImageAdapter.DynamicImageHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dynamicIv = null;
  }
}
