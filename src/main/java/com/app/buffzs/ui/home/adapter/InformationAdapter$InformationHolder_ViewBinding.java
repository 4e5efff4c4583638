/*
 * Links an InformationAdapter.InformationHolder to its row view. The constructor looks up the
 * container, type and title views by id and stores them in the holder. unbind nulls those three
 * fields and the saved target; because the target is then null, a second call throws
 * IllegalStateException.
 */
package com.app.buffzs.ui.home.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.buffzs.R;

public class InformationAdapter$InformationHolder_ViewBinding implements Unbinder {
  private InformationAdapter.InformationHolder target;

  @UiThread
  public InformationAdapter$InformationHolder_ViewBinding(InformationAdapter.InformationHolder target,
      View source) {
    this.target = target;

    // The quoted field name appears in the exception if ll_information is missing or is not a
    // LinearLayout.
    target.informationLl = Utils.findRequiredViewAsType(source, R.id.ll_information, "field 'informationLl'", LinearLayout.class);
    target.typeTv = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'typeTv'", TextView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InformationAdapter.InformationHolder target = this.target;
    // Guards against a second unbind once this.target has been cleared below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.informationLl = null;
    target.typeTv = null;
    target.titleTv = null;
  }
}
