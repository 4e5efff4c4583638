/*
 * Looks up six views of the search screen and assigns them to the activity's fields, then hooks
 * the back, search and clear-history buttons to their methods through debouncing listeners. unbind
 * reverses each step, nulling the fields and removing the three click listeners.
 */
package com.app.buffzs.ui.mall.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.buffzs.R;

/**
 * Binds the views and clicks of SearchGoodsActivity (written in the form ButterKnife generates).
 */
public class SearchGoodsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private SearchGoodsActivity target;

  /**
   * The three clickable views are kept only so unbind can take their listeners off again.
   */
  private View view_tv_back;

  private View view_tv_search;

  private View view_tv_clear_history;

  @UiThread
  public SearchGoodsActivity_ViewBinding(SearchGoodsActivity target) {
    // The decor view is the root searched, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchGoodsActivity_ViewBinding(final SearchGoodsActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails at once if the layout lacks the id or the view has another type,
    // instead of leaving the field null.
    target.mToolbarRv = Utils.findRequiredViewAsType(source, R.id.custom_toolbar, "field 'mToolbarRv'", RelativeLayout.class);
    target.mSearchEt = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mSearchEt'", EditText.class);
    target.mHistoryLl = Utils.findRequiredViewAsType(source, R.id.ll_history, "field 'mHistoryLl'", LinearLayout.class);
    target.mHistoryRv = Utils.findRequiredViewAsType(source, R.id.rv_history, "field 'mHistoryRv'", RecyclerView.class);
    target.mResultRv = Utils.findRequiredViewAsType(source, R.id.rv_search_result, "field 'mResultRv'", RecyclerView.class);
    target.mNoDataLl = Utils.findRequiredViewAsType(source, R.id.layout_no_data, "field 'mNoDataLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'backClick'");
    view_tv_back = view;
    // The debouncing listener lets one click through and drops repeats until the main thread has
    // moved on, so a double tap on back calls finish once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'searchClick'");
    view_tv_search = view;
    // A fast double tap on search sends one request, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_clear_history, "method 'clearHistoryClick'");
    view_tv_clear_history = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearHistoryClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchGoodsActivity target = this.target;
    // Throws on a second call, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarRv = null;
    target.mSearchEt = null;
    target.mHistoryLl = null;
    target.mHistoryRv = null;
    target.mResultRv = null;
    target.mNoDataLl = null;

    // Listeners are removed from the views themselves, so later clicks no longer reach the
    // activity.
    view_tv_back.setOnClickListener(null);
    view_tv_back = null;
    view_tv_search.setOnClickListener(null);
    view_tv_search = null;
    view_tv_clear_history.setOnClickListener(null);
    view_tv_clear_history = null;
  }
}
