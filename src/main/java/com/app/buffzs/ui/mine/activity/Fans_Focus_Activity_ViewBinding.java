/*
 * Binds Fans_Focus_Activity's six annotated view fields by id and clears them on unbind. When only
 * the activity is given, the window decor view is the search root. A missing or wrongly typed view
 * throws during binding, naming the field, so any id change in the layout must be matched here.
 */
package com.app.buffzs.ui.mine.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.buffzs.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class Fans_Focus_Activity_ViewBinding implements Unbinder {
  private Fans_Focus_Activity target;

  @UiThread
  public Fans_Focus_Activity_ViewBinding(Fans_Focus_Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Fans_Focus_Activity_ViewBinding(Fans_Focus_Activity target, View source) {
    this.target = target;

    target.custom_toolbar = Utils.findRequiredViewAsType(source, R.id.custom_toolbar, "field 'custom_toolbar'", RelativeLayout.class);
    target.layout_no_data = Utils.findRequiredViewAsType(source, R.id.layout_no_data, "field 'layout_no_data'", ConstraintLayout.class);
    // tv_content is bound to the tv_describe id.
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_describe, "field 'tv_content'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_back = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tv_back'", TextView.class);
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Fans_Focus_Activity target = this.target;
    // Unbinding twice throws, because the target reference is dropped before the fields are
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.custom_toolbar = null;
    target.layout_no_data = null;
    target.tv_content = null;
    target.tv_title = null;
    target.tv_back = null;
    target.rv_list = null;
  }
}
