/*
 * Looks up the views of the detail layout, stores them in InformationDetailActivity's fields, and
 * sends clicks on the more-comments, back and comment views to the activity's handler methods.
 * unbind reverses all of this. It nulls the fields, detaches the click listeners and clears its
 * own reference to the activity, so it can run only once.
 */
package com.app.buffzs.ui.home.activity;

import android.view.View;
import android.webkit.WebView;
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
import com.app.buffzs.widget.FlikerProgressBar;

public class InformationDetailActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind; a second unbind call then throws.
   */
  private InformationDetailActivity target;

  /**
   * The clickable views are kept so unbind can detach their listeners.
   */
  private View view2131297105;

  private View view2131297174;

  private View view2131297115;

  @UiThread
  public InformationDetailActivity_ViewBinding(InformationDetailActivity target) {
    // Without an explicit root, views are searched under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InformationDetailActivity_ViewBinding(final InformationDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an exception if the view is missing or has another type, so
    // the layout must contain every one of these ids.
    target.mCustomToolbarRv = Utils.findRequiredViewAsType(source, R.id.custom_toolbar, "field 'mCustomToolbarRv'", RelativeLayout.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleTv'", TextView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
    target.mInformationLl = Utils.findRequiredViewAsType(source, R.id.ll_information, "field 'mInformationLl'", LinearLayout.class);
    target.mInformationRv = Utils.findRequiredViewAsType(source, R.id.rv_information, "field 'mInformationRv'", RecyclerView.class);
    target.mPlayersCommentsLl = Utils.findRequiredViewAsType(source, R.id.ll_players_comments, "field 'mPlayersCommentsLl'", LinearLayout.class);
    target.mPlayersCommentsRv = Utils.findRequiredViewAsType(source, R.id.rv_players_comments, "field 'mPlayersCommentsRv'", RecyclerView.class);
    // This view is both a field and a click target, so it is found once and then cast.
    view = Utils.findRequiredView(source, R.id.tv_more_comment, "field 'mMoreCommentTv' and method 'onMoreCommentClick'");
    target.mMoreCommentTv = Utils.castView(view, R.id.tv_more_comment, "field 'mMoreCommentTv'", TextView.class);
    view2131297174 = view;
    // The debouncing listener ignores rapid repeat clicks before calling the handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMoreCommentClick();
      }
    });
    target.flikerbar = Utils.findRequiredViewAsType(source, R.id.flikerbar, "field 'flikerbar'", FlikerProgressBar.class);
    // The back and comment views only get click handlers and are not stored in fields of the
    // activity.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'backClick'");
    view2131297105 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_comment, "method 'onCommentClick'");
    view2131297115 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCommentClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InformationDetailActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCustomToolbarRv = null;
    target.mTitleTv = null;
    target.mWebView = null;
    target.mInformationLl = null;
    target.mInformationRv = null;
    target.mPlayersCommentsLl = null;
    target.mPlayersCommentsRv = null;
    target.mMoreCommentTv = null;
    target.flikerbar = null;

    // Removing the listeners stops the views from holding on to the activity after unbind.
    view2131297174.setOnClickListener(null);
    view2131297174 = null;
    view2131297105.setOnClickListener(null);
    view2131297105 = null;
    view2131297115.setOnClickListener(null);
    view2131297115 = null;
  }
}
