/*
 * Finds the single date text view of a sign-in cell in the given view tree and stores it in the
 * holder, then clears it on unbind; a second unbind throws because the target is dropped on the
 * first call.
 */
package com.app.buffzs.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.buffzs.R;

public class SingInAdapter$SingInHolder_ViewBinding implements Unbinder {
  private SingInAdapter.SingInHolder target;

  @UiThread
  public SingInAdapter$SingInHolder_ViewBinding(SingInAdapter.SingInHolder target, View source) {
    this.target = target;

    target.dateTv = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'dateTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SingInAdapter.SingInHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dateTv = null;
  }
}
