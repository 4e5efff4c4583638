/*
 * Connects AuditActivity's annotated fields and click handlers to views in its layout, and undoes
 * that on unbind. The constructor looks up each required view by id, assigns the three tab icons
 * and three labels, and wires the three tab rows to the activity's click methods through
 * debouncing listeners. unbind then clears the same fields and listeners, and can run only once.
 */
package com.app.buffzs.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.buffzs.R;

public class AuditActivity_ViewBinding implements Unbinder {
  private AuditActivity target;

  private View rlGiftCenterView;
  private View rlCircleFriendsView;
  private View rlMineView;

  @UiThread
  public AuditActivity_ViewBinding(AuditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuditActivity_ViewBinding(final AuditActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text only names the field in that error.
    target.mGiftCenterIv = Utils.findRequiredViewAsType(source, R.id.iv_gift_center, "field 'mGiftCenterIv'", ImageView.class);
    target.mCircleFriendsIv = Utils.findRequiredViewAsType(source, R.id.iv_circle_friends, "field 'mCircleFriendsIv'", ImageView.class);
    target.mMineIv = Utils.findRequiredViewAsType(source, R.id.iv_mine, "field 'mMineIv'", ImageView.class);
    target.mGiftCenterTv = Utils.findRequiredViewAsType(source, R.id.tv_gift_center, "field 'mGiftCenterTv'", TextView.class);
    target.mCircleFriendsTv = Utils.findRequiredViewAsType(source, R.id.tv_circle_friends, "field 'mCircleFriendsTv'", TextView.class);
    target.mMineTv = Utils.findRequiredViewAsType(source, R.id.tv_mine, "field 'mMineTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_gift_center, "method 'onGiftCenterRlClick'");
    // Each row view is kept in a field so unbind can detach its listener later.
    rlGiftCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGiftCenterRlClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_circle_friends, "method 'onCircleFriendsRlClick'");
    rlCircleFriendsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCircleFriendsRlClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_mine, "method 'onMineRlClick'");
    rlMineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMineRlClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AuditActivity target = this.target;
    // A second call throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGiftCenterIv = null;
    target.mCircleFriendsIv = null;
    target.mMineIv = null;
    target.mGiftCenterTv = null;
    target.mCircleFriendsTv = null;
    target.mMineTv = null;

    rlGiftCenterView.setOnClickListener(null);
    rlGiftCenterView = null;
    rlCircleFriendsView.setOnClickListener(null);
    rlCircleFriendsView = null;
    rlMineView.setOnClickListener(null);
    rlMineView = null;
  }
}
