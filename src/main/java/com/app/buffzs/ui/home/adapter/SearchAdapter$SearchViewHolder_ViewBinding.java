/*
 * Wires a search row holder's text view from its inflated row view and clears it again; unbind
 * works once per binding, and a second call throws IllegalStateException.
 */
package com.app.buffzs.ui.home.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.buffzs.R;

public class SearchAdapter$SearchViewHolder_ViewBinding implements Unbinder {
  private SearchAdapter.SearchViewHolder target;

  @UiThread
  public SearchAdapter$SearchViewHolder_ViewBinding(SearchAdapter.SearchViewHolder target,
      View source) {
    this.target = target;

    // Throws at once, naming searchNameTv, if the row lacks tv_search_name or that view is not a
    // TextView.
    target.searchNameTv = Utils.findRequiredViewAsType(source, R.id.tv_search_name, "field 'searchNameTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchAdapter.SearchViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its field, so later calls see null and fail.
    this.target = null;

    target.searchNameTv = null;
  }
}
