/*
 * Connects a HomeFragment to its inflated layout. The constructor looks up each required view by
 * id, stores it in the fragment's fields, and routes clicks on five of them to fragment methods
 * through debouncing listeners. The helper keeps its own references to those five clickable views
 * so that unbind can detach their listeners later. unbind clears every fragment field and listener
 * and nulls the target, so it may run once; a second call throws IllegalStateException.
 */
package com.app.buffzs.ui.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.buffzs.R;
import com.app.buffzs.widget.DragPointView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * Kept only so unbind can clear the listener; the fragment field for the same view is nulled
   * separately.
   */
  private View searchClickView;
  private View overseasTitleClickView;
  private View explainClickView;
  private View taskClickView;
  private View reloadClickView;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'mSearchTv' and method 'searchClick'");
    target.mSearchTv = Utils.castView(view, R.id.tv_search, "field 'mSearchTv'", TextView.class);
    searchClickView = view;
    // DebouncingOnClickListener suppresses clicks that arrive in quick succession, so a double tap
    // calls searchClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_overseas_title, "field 'mOverseasTitleTv' and method 'overseasTitleClick'");
    target.mOverseasTitleTv = Utils.castView(view, R.id.tv_overseas_title, "field 'mOverseasTitleTv'", TextView.class);
    overseasTitleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.overseasTitleClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_explain, "field 'mExplainIv' and method 'explainClick'");
    target.mExplainIv = Utils.castView(view, R.id.iv_explain, "field 'mExplainIv'", ImageView.class);
    explainClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.explainClick();
      }
    });
    target.mToolbarLl = Utils.findRequiredViewAsType(source, R.id.ll_toolbar, "field 'mToolbarLl'", LinearLayout.class);
    target.mHomeRv = Utils.findRequiredViewAsType(source, R.id.rv_home, "field 'mHomeRv'", XRecyclerView.class);
    // Unlike the other handlers, taskRvClick receives the clicked view, which here is always the
    // rv_task layout itself.
    view = Utils.findRequiredView(source, R.id.rv_task, "field 'taskRv' and method 'taskRvClick'");
    target.taskRv = Utils.castView(view, R.id.rv_task, "field 'taskRv'", RelativeLayout.class);
    taskClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.taskRvClick(p0);
      }
    });
    target.taskNumTv = Utils.findRequiredViewAsType(source, R.id.task_num, "field 'taskNumTv'", DragPointView.class);
    target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.layout_no_data, "field 'noDataLayout'", ConstraintLayout.class);
    target.mDefaultIv = Utils.findRequiredViewAsType(source, R.id.iv_default, "field 'mDefaultIv'", ImageView.class);
    target.mDescribeTv = Utils.findRequiredViewAsType(source, R.id.tv_describe, "field 'mDescribeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_reload, "field 'mReloadTv' and method 'reloadClick'");
    target.mReloadTv = Utils.castView(view, R.id.tv_reload, "field 'mReloadTv'", TextView.class);
    reloadClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reloadClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // A null target means unbind already ran; the guard makes a double unbind fail loudly instead
    // of hitting null listener views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSearchTv = null;
    target.mOverseasTitleTv = null;
    target.mExplainIv = null;
    target.mToolbarLl = null;
    target.mHomeRv = null;
    target.taskRv = null;
    target.taskNumTv = null;
    target.noDataLayout = null;
    target.mDefaultIv = null;
    target.mDescribeTv = null;
    target.mReloadTv = null;

    // Removing the listeners drops the anonymous classes' captured reference to the fragment, so a
    // view that outlives the fragment does not keep it reachable.
    searchClickView.setOnClickListener(null);
    searchClickView = null;
    overseasTitleClickView.setOnClickListener(null);
    overseasTitleClickView = null;
    explainClickView.setOnClickListener(null);
    explainClickView = null;
    taskClickView.setOnClickListener(null);
    taskClickView = null;
    reloadClickView.setOnClickListener(null);
    reloadClickView = null;
  }
}
