/*
 * Connects ShareBuffActivity to its layout. It fills three view fields on the activity and
 * attaches click listeners to eight views, each of which calls one handler method on the activity.
 * Every view that gets a listener is also stored in its own view7f… field, so unbind can later
 * detach that listener. unbind works only once after construction: it clears target first, so a
 * second call fails at its null check.
 */
package com.app.buffzs.ui.find.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.buffzs.R;

public class ShareBuffActivity_ViewBinding implements Unbinder {
  private ShareBuffActivity target;

  private View view7f090354;

  private View view7f090351;

  private View view7f0901b8;

  private View view7f0901b9;

  private View view7f0901b4;

  private View view7f0901b5;

  private View view7f0901b3;

  private View view7f0901b2;

  @UiThread
  public ShareBuffActivity_ViewBinding(ShareBuffActivity target) {
    // Searches from the window's decor view, so every id looked up below must be somewhere in the
    // activity's inflated window; findRequiredView fails on a missing id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareBuffActivity_ViewBinding(final ShareBuffActivity target, View source) {
    this.target = target;

    View view;
    // This view is both a bound field and a click target, so it is found once, cast for the field,
    // and also kept in view7f090354 so its listener can be removed.
    view = Utils.findRequiredView(source, R.id.tv_buff_official_website, "field 'buffOfficialWebsiteTv' and method 'buffOfficialWebsiteClick'");
    target.buffOfficialWebsiteTv = Utils.castView(view, R.id.tv_buff_official_website, "field 'buffOfficialWebsiteTv'", TextView.class);
    view7f090354 = view;
    // Clicks reach the activity only through doClick; the debouncing base class filters rapid
    // repeat taps before they get here.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buffOfficialWebsiteClick();
      }
    });
    // These two views only fill fields and get no listener, so unbind nulls them on the activity
    // but has no stored view to clean up for them.
    target.mQrCodeIv = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'mQrCodeIv'", ImageView.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleTv'", TextView.class);
    // The back view is bound only for its click, so no activity field is set and only the
    // listener's view is kept.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'backClick'");
    view7f090351 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backClick();
      }
    });
    // The share rows below all follow the same find, store and listen pattern, each forwarding to
    // its own handler on the activity.
    view = Utils.findRequiredView(source, R.id.ll_share_wechat_friends, "method 'shareWechat'");
    view7f0901b8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareWechat();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_share_wechat_moments, "method 'shareWechatMoments'");
    view7f0901b9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareWechatMoments();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_share_qq_friends, "method 'shareQq'");
    view7f0901b4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareQq();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_share_qq_zone, "method 'shareQzone'");
    view7f0901b5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareQzone();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_share_microblog, "method 'shareSinaWeibo'");
    view7f0901b3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareSinaWeibo();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_share_copylink, "method 'shareCopyLink'");
    view7f0901b2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareCopyLink();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareBuffActivity target = this.target;
    // Guards against a second unbind, or an unbind after a failed one, since every stored view
    // would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the rest makes any later call stop at the guard, even if a step below
    // throws.
    this.target = null;

    target.buffOfficialWebsiteTv = null;
    target.mQrCodeIv = null;
    target.mTitleTv = null;

    // Each listener is removed before its view is dropped, because the anonymous listeners capture
    // the activity and would keep it reachable for as long as the view lives.
    view7f090354.setOnClickListener(null);
    view7f090354 = null;
    view7f090351.setOnClickListener(null);
    view7f090351 = null;
    view7f0901b8.setOnClickListener(null);
    view7f0901b8 = null;
    view7f0901b9.setOnClickListener(null);
    view7f0901b9 = null;
    view7f0901b4.setOnClickListener(null);
    view7f0901b4 = null;
    view7f0901b5.setOnClickListener(null);
    view7f0901b5 = null;
    view7f0901b3.setOnClickListener(null);
    view7f0901b3 = null;
    view7f0901b2.setOnClickListener(null);
    view7f0901b2 = null;
  }
}
