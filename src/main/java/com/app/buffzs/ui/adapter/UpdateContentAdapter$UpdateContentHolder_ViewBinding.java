/*
 * Binds the one text view of an update-content row: the constructor looks it up by id in the given
 * view tree and stores it in the holder, failing with an exception naming the field if the view is
 * missing or not a TextView. unbind clears the field and throws if the bindings were already
 * cleared.
 */
package com.app.buffzs.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.buffzs.R;

public class UpdateContentAdapter$UpdateContentHolder_ViewBinding implements Unbinder {
  private UpdateContentAdapter.UpdateContentHolder target;

  @UiThread
  public UpdateContentAdapter$UpdateContentHolder_ViewBinding(
      UpdateContentAdapter.UpdateContentHolder target, View source) {
    this.target = target;

    target.textTv = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'textTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdateContentAdapter.UpdateContentHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textTv = null;
  }
}
