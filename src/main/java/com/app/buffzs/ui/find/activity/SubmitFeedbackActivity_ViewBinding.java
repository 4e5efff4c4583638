/*
 * Connects SubmitFeedbackActivity to its layout. It fills the activity's five view fields and
 * attaches click listeners to the back and submit views, which call backClick and onSubmitClick.
 * These two clicked views are kept in view7f… fields so unbind can detach their listeners. unbind
 * nulls the activity's fields and target, so a second call fails.
 */
package com.app.buffzs.ui.find.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.buffzs.R;

public class SubmitFeedbackActivity_ViewBinding implements Unbinder {
  private SubmitFeedbackActivity target;

  private View view7f090351;

  private View view7f0903d1;

  @UiThread
  public SubmitFeedbackActivity_ViewBinding(SubmitFeedbackActivity target) {
    // Uses the window's decor view as the search root, so all the ids below must exist in the
    // activity's inflated window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubmitFeedbackActivity_ViewBinding(final SubmitFeedbackActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails if the id is missing or the view is not of the given class, so a layout
    // change must keep these ids and types.
    target.mCustomToolbarRv = Utils.findRequiredViewAsType(source, R.id.custom_toolbar, "field 'mCustomToolbarRv'", RelativeLayout.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleTv'", TextView.class);
    target.mCoverRv = Utils.findRequiredViewAsType(source, R.id.rv_cover, "field 'mCoverRv'", RecyclerView.class);
    target.mContentEt = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mContentEt'", EditText.class);
    target.mContactEt = Utils.findRequiredViewAsType(source, R.id.et_contact, "field 'mContactEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'backClick'");
    view7f090351 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backClick();
      }
    });
    // The debouncing base class filters rapid repeat taps before they reach onSubmitClick.
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onSubmitClick'");
    view7f0903d1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmitClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SubmitFeedbackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind stop at the guard above.
    this.target = null;

    target.mCustomToolbarRv = null;
    target.mTitleTv = null;
    target.mCoverRv = null;
    target.mContentEt = null;
    target.mContactEt = null;

    // The listeners capture the activity, so each is removed before its view is dropped, and the
    // views then no longer keep the activity reachable.
    view7f090351.setOnClickListener(null);
    view7f090351 = null;
    view7f0903d1.setOnClickListener(null);
    view7f0903d1 = null;
  }
}
