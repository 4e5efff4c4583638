/*
 * Connects a SearchHistoryHolder to the text view in its inflated row and clears it on unbind. The
 * lookup throws if tv_search_name is missing or is not a TextView. A second unbind throws because
 * target is already null.
 */
package com.app.buffzs.ui.mall.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.buffzs.R;

public class SearchHistoryAdapter$SearchHistoryHolder_ViewBinding implements Unbinder {
  private SearchHistoryAdapter.SearchHistoryHolder target;

  @UiThread
  public SearchHistoryAdapter$SearchHistoryHolder_ViewBinding(SearchHistoryAdapter.SearchHistoryHolder target,
      View source) {
    this.target = target;

    target.searchNameTv = Utils.findRequiredViewAsType(source, R.id.tv_search_name, "field 'searchNameTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchHistoryAdapter.SearchHistoryHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchNameTv = null;
  }
}
