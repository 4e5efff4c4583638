/*
 * Fills InformationListActivity's toolbar, title and information-list fields with views found by
 * id, and sends debounced taps on the back view to backClick. unbind nulls those fields and
 * detaches the listener; it runs once, and a second call throws.
 */
package com.app.buffzs.ui.home.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.buffzs.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

/**
 * Binds InformationListActivity's views and its back click, in ButterKnife's generated form.
 */
public class InformationListActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeat call is detected.
   */
  private InformationListActivity target;

  private View backView;

  @UiThread
  public InformationListActivity_ViewBinding(InformationListActivity target) {
    // Binds against the window's decor view, covering the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InformationListActivity_ViewBinding(final InformationListActivity target, View source) {
    this.target = target;

    View view;
    target.mCustomToolbarRv = Utils.findRequiredViewAsType(source, R.id.custom_toolbar, "field 'mCustomToolbarRv'", RelativeLayout.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleTv'", TextView.class);
    // The field is typed as XRecyclerView, so the view with this id in the layout must be one.
    target.mInformationRv = Utils.findRequiredViewAsType(source, R.id.rv_information, "field 'mInformationRv'", XRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'backClick'");
    backView = view;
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
    InformationListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCustomToolbarRv = null;
    target.mTitleTv = null;
    target.mInformationRv = null;

    // Removing the listener drops the reference it holds to the activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
