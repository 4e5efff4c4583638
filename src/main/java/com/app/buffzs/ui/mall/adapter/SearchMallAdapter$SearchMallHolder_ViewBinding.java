/*
 * Wires the four views of one search-result row into a SearchMallHolder and later clears them. The
 * constructor looks each view up by id in the row's root view and stores it in the matching holder
 * field. unbind nulls those fields and the stored target, so it can run only once per binding.
 */
package com.app.buffzs.ui.mall.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.buffzs.R;

public class SearchMallAdapter$SearchMallHolder_ViewBinding implements Unbinder {
  private SearchMallAdapter.SearchMallHolder target;

  @UiThread
  public SearchMallAdapter$SearchMallHolder_ViewBinding(SearchMallAdapter.SearchMallHolder target, View source) {
    this.target = target;

    target.iconIv = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'iconIv'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'nameTv'", TextView.class);
    target.valueTv = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'valueTv'", TextView.class);
    target.salesQuantityTv = Utils.findRequiredViewAsType(source, R.id.tv_sales_quantity, "field 'salesQuantityTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchMallAdapter.SearchMallHolder target = this.target;
    // A second unbind call finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iconIv = null;
    target.nameTv = null;
    target.valueTv = null;
    target.salesQuantityTv = null;
  }
}
