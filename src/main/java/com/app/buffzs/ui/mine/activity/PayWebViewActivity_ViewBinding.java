/*
 * Binds PayWebViewActivity's views. It looks up the toolbar, title and WebView by id inside the
 * source view and stores them in the activity's package-private fields. It also wires tv_back to
 * backClick through a debouncing listener. unbind undoes every one of these assignments and may be
 * called only once.
 */
package com.app.buffzs.ui.mine.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.buffzs.R;

/**
 * Binds the views and the back click of PayWebViewActivity (written in the form ButterKnife
 * generates).
 */
public class PayWebViewActivity_ViewBinding implements Unbinder {
  private PayWebViewActivity target;

  private View view_tv_back;

  @UiThread
  public PayWebViewActivity_ViewBinding(PayWebViewActivity target) {
    // With no root given, the window's decor view is searched, so every view in the activity's
    // layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayWebViewActivity_ViewBinding(final PayWebViewActivity target, View source) {
    this.target = target;

    View view;
    // The findRequired helpers throw when the id is missing or the view has another type, naming
    // the field in the message.
    target.mToolbarRv = Utils.findRequiredViewAsType(source, R.id.custom_toolbar, "field 'mToolbarRv'", RelativeLayout.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleTv'", TextView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'backClick'");
    view_tv_back = view;
    // DebouncingOnClickListener drops a second click that arrives before the first is handled, so
    // one tap gives one backClick.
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
    PayWebViewActivity target = this.target;
    // A second unbind throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarRv = null;
    target.mTitleTv = null;
    target.mWebView = null;

    // Removing the listener drops the view's reference to the activity, whose fields were cleared
    // above.
    view_tv_back.setOnClickListener(null);
    view_tv_back = null;
  }
}
