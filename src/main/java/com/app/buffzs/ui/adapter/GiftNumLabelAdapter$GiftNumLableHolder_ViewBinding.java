/*
 * Binds and clears the single label TextView of a GiftNumLableHolder, found by id under the row
 * view passed in. Calling unbind a second time throws because target is already null.
 */
package com.app.buffzs.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.buffzs.R;

public class GiftNumLabelAdapter$GiftNumLableHolder_ViewBinding implements Unbinder {
  private GiftNumLabelAdapter.GiftNumLableHolder target;

  @UiThread
  public GiftNumLabelAdapter$GiftNumLableHolder_ViewBinding(
      GiftNumLabelAdapter.GiftNumLableHolder target, View source) {
    this.target = target;

    // Fails if tv_giftnum_label is missing under source or is not a TextView.
    target.giftnumLabelTv = Utils.findRequiredViewAsType(source, R.id.tv_giftnum_label, "field 'giftnumLabelTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GiftNumLabelAdapter.GiftNumLableHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.giftnumLabelTv = null;
  }
}
