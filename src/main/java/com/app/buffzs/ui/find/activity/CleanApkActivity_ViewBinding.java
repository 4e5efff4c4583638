/*
 * The constructor looks up each required view and stores it into CleanApkActivity's fields. For
 * the four clickable views it also keeps the view in a field and attaches a listener that calls
 * the matching activity method, and unbind reverses all of it.
 */
package com.app.buffzs.ui.find.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.buffzs.R;

/**
 * Binds CleanApkActivity's views and its four click handlers, in ButterKnife's generated form.
 */
public class CleanApkActivity_ViewBinding implements Unbinder {
  private CleanApkActivity target;

  /**
   * Each click view is kept here because unbind must remove its listener even for views the
   * activity has no field for.
   */
  private View submitView;

  private View goHomeView;

  private View leftBackView;

  private View totalSelectView;

  @UiThread
  public CleanApkActivity_ViewBinding(CleanApkActivity target) {
    // Binding against the decor view covers the whole window layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CleanApkActivity_ViewBinding(final CleanApkActivity target, View source) {
    this.target = target;

    View view;
    target.mCustomToolbarRv = Utils.findRequiredViewAsType(source, R.id.custom_toolbar, "field 'mCustomToolbarRv'", RelativeLayout.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleTv'", TextView.class);
    target.mPackageNumTv = Utils.findRequiredViewAsType(source, R.id.tv_package_num, "field 'mPackageNumTv'", TextView.class);
    target.mTotalSizeTv = Utils.findRequiredViewAsType(source, R.id.tv_total_size, "field 'mTotalSizeTv'", TextView.class);
    target.mPackageRv = Utils.findRequiredViewAsType(source, R.id.rv_package, "field 'mPackageRv'", RecyclerView.class);
    target.mLoadingIv = Utils.findRequiredViewAsType(source, R.id.iv_loading, "field 'mLoadingIv'", ImageView.class);
    target.mTotalSelectIv = Utils.findRequiredViewAsType(source, R.id.iv_total_select, "field 'mTotalSelectIv'", ImageView.class);
    // tv_submit is both a field and a click target, so it is found as a plain View and then cast
    // for the field.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'mSubmitTv' and method 'submitClick'");
    target.mSubmitTv = Utils.castView(view, R.id.tv_submit, "field 'mSubmitTv'", TextView.class);
    submitView = view;
    // submitClick runs through a debouncing listener, like the other three handlers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitClick();
      }
    });
    target.mLoadingLl = Utils.findRequiredViewAsType(source, R.id.ll_loading, "field 'mLoadingLl'", LinearLayout.class);
    target.mScanTopLl = Utils.findRequiredViewAsType(source, R.id.ll_scan_top, "field 'mScanTopLl'", LinearLayout.class);
    target.hasNoPackageLl = Utils.findRequiredViewAsType(source, R.id.ll_has_no_package, "field 'hasNoPackageLl'", LinearLayout.class);
    target.packageLl = Utils.findRequiredViewAsType(source, R.id.ll_package, "field 'packageLl'", LinearLayout.class);
    // tv_go_home has no field, only a handler, so only its view is kept.
    view = Utils.findRequiredView(source, R.id.tv_go_home, "method 'gotoHomeClick'");
    goHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoHomeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_left_back, "method 'backClick'");
    leftBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backClick();
      }
    });
    // The ll_total_select layout receives the tap for totalSelectClick, not the mTotalSelectIv
    // image.
    view = Utils.findRequiredView(source, R.id.ll_total_select, "method 'totalSelectClick'");
    totalSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.totalSelectClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CleanApkActivity target = this.target;
    // A second unbind throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields lets the views be released along with the layout.
    target.mCustomToolbarRv = null;
    target.mTitleTv = null;
    target.mPackageNumTv = null;
    target.mTotalSizeTv = null;
    target.mPackageRv = null;
    target.mLoadingIv = null;
    target.mTotalSelectIv = null;
    target.mSubmitTv = null;
    target.mLoadingLl = null;
    target.mScanTopLl = null;
    target.hasNoPackageLl = null;
    target.packageLl = null;

    // Listeners are removed before the views are dropped, since each anonymous listener holds the
    // target activity.
    submitView.setOnClickListener(null);
    submitView = null;
    goHomeView.setOnClickListener(null);
    goHomeView = null;
    leftBackView.setOnClickListener(null);
    leftBackView = null;
    totalSelectView.setOnClickListener(null);
    totalSelectView = null;
  }
}
