/*
 * Binds PublishDynamicActivity's annotated views and its two click handlers using Butter Knife's
 * helpers. The constructor fills the toolbar, title, submit, content and grid fields from the root
 * view and attaches debouncing listeners for submit and back. unbind nulls the fields, detaches
 * both listeners and throws if it is called a second time.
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

public class PublishDynamicActivity_ViewBinding implements Unbinder {
  private PublishDynamicActivity target;

  private View tvBackView;

  private View tvRightView;

  @UiThread
  public PublishDynamicActivity_ViewBinding(PublishDynamicActivity target) {
    // Looks up every view under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishDynamicActivity_ViewBinding(final PublishDynamicActivity target, View source) {
    this.target = target;

    View view;
    target.mCustomToolbarRv = Utils.findRequiredViewAsType(source, R.id.custom_toolbar, "field 'mCustomToolbarRv'", RelativeLayout.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleTv'", TextView.class);
    // tv_right serves both as the mSubmitTv field and as the submit click target. One lookup
    // therefore feeds castView, which throws if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'mSubmitTv' and method 'onSubmitClick'");
    target.mSubmitTv = Utils.castView(view, R.id.tv_right, "field 'mSubmitTv'", TextView.class);
    // Kept so unbind can remove this listener.
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmitClick();
      }
    });
    target.mContentEt = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mContentEt'", EditText.class);
    target.mCoverRv = Utils.findRequiredViewAsType(source, R.id.rv_cover, "field 'mCoverRv'", RecyclerView.class);
    // The back view is not stored in the activity; only its listener is bound.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'backClick'");
    tvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishDynamicActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCustomToolbarRv = null;
    target.mTitleTv = null;
    target.mSubmitTv = null;
    target.mContentEt = null;
    target.mCoverRv = null;

    // Removing the listeners stops clicks from reaching the activity after unbind.
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    tvBackView.setOnClickListener(null);
    tvBackView = null;
  }
}
