/*
 * Connects a NewestFragment to its inflated layout. The constructor looks up each required view by
 * id, casts it and stores it in the fragment's fields, then attaches debouncing click listeners
 * that call clearClick and searchClick. unbind reverses this by nulling those fields and detaching
 * both listeners, and it can succeed only once per binding.
 */
package com.app.buffzs.ui.find.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.buffzs.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class NewestFragment_ViewBinding implements Unbinder {
  private NewestFragment target;

  /**
   * Held so that unbind can detach the clear icon's click listener; the same view is also stored
   * in mClearIv.
   */
  private View view7f09012a;

  /**
   * Held so that unbind can detach the search button's listener; this view is not stored in any
   * field of the fragment.
   */
  private View view7f0903c1;

  @UiThread
  public NewestFragment_ViewBinding(final NewestFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from source or the view has another type; the quoted
    // text names the field in that error.
    target.mHomeRv = Utils.findRequiredViewAsType(source, R.id.rv_home, "field 'mHomeRv'", XRecyclerView.class);
    target.mHomeRv2 = Utils.findRequiredViewAsType(source, R.id.rv_home2, "field 'mHomeRv2'", XRecyclerView.class);
    target.mSearchEt = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mSearchEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_clear, "field 'mClearIv' and method 'clearClick'");
    target.mClearIv = Utils.castView(view, R.id.iv_clear, "field 'mClearIv'", ImageView.class);
    view7f09012a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearClick();
      }
    });
    target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.layout_no_data, "field 'noDataLayout'", ConstraintLayout.class);
    target.mDefaultIv = Utils.findRequiredViewAsType(source, R.id.iv_default, "field 'mDefaultIv'", ImageView.class);
    target.mDescribeTv = Utils.findRequiredViewAsType(source, R.id.tv_describe, "field 'mDescribeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'searchClick'");
    view7f0903c1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewestFragment target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHomeRv = null;
    target.mHomeRv2 = null;
    target.mSearchEt = null;
    target.mClearIv = null;
    target.noDataLayout = null;
    target.mDefaultIv = null;
    target.mDescribeTv = null;

    view7f09012a.setOnClickListener(null);
    view7f09012a = null;
    view7f0903c1.setOnClickListener(null);
    view7f0903c1 = null;
  }
}
