/*
 * Finds each view of the horizontal row by id inside the given root view and stores it in the
 * matching holder field, then nulls those fields again on unbind. The constructor is marked for
 * the UI thread. Unbind works only once per binding.
 */
package com.app.buffzs.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.buffzs.R;

public class HomeAdapter$HorizontalHolder_ViewBinding implements Unbinder {
  private HomeAdapter.HorizontalHolder target;

  @UiThread
  public HomeAdapter$HorizontalHolder_ViewBinding(HomeAdapter.HorizontalHolder target,
      View source) {
    this.target = target;

    // The quoted field name goes into the error raised when the id is missing from the layout or
    // the view has another type.
    target.moduleNameTv = Utils.findRequiredViewAsType(source, R.id.tv_module_name, "field 'moduleNameTv'", TextView.class);
    target.horizontalRv = Utils.findRequiredViewAsType(source, R.id.rv_horizontal, "field 'horizontalRv'", RecyclerView.class);
    target.bannerIv = Utils.findRequiredViewAsType(source, R.id.iv_banner, "field 'bannerIv'", ImageView.class);
    // lineView is fetched without a type check because its field is a plain View.
    target.lineView = Utils.findRequiredView(source, R.id.view_line, "field 'lineView'");
    target.moreLl = Utils.findRequiredViewAsType(source, R.id.ll_more, "field 'moreLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeAdapter.HorizontalHolder target = this.target;
    // A second unbind throws, so a caller must unbind each binding exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.moduleNameTv = null;
    target.horizontalRv = null;
    target.bannerIv = null;
    target.lineView = null;
    target.moreLl = null;
  }
}
