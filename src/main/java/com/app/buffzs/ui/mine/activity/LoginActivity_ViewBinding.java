/*
 * Binds LoginActivity's view fields to views found under a root view by resource id, and makes two
 * text views call the activity's user agreement and privacy policy handlers. The one-argument
 * constructor uses the window's decor view as that root and hands off to the two-argument
 * constructor, which does every lookup. Each lookup is required, so a layout without one of these
 * ids, or with a view of another type there, fails while binding. unbind reverses all of this and
 * may run only once per binding object.
 */
package com.app.buffzs.ui.mine.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.buffzs.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; unbind sets it to null, and that null is what marks the
   * binding as already cleared.
   */
  private LoginActivity target;

  /**
   * The user agreement view, kept only so unbind can remove its click listener.
   */
  private View tvUserAgreement;

  /**
   * The privacy policy view, kept for the same reason as tvUserAgreement.
   */
  private View tvPrivacyPolicy;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // The decor view is the window's top view, so every id in the activity's layout can be found
    // under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // The quoted text names the target field in the error raised when the view is missing or has
    // the wrong type.
    target.close = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'close'", TextView.class);
    target.custom_toolbar = Utils.findRequiredViewAsType(source, R.id.custom_toolbar, "field 'custom_toolbar'", RelativeLayout.class);
    target.qq = Utils.findRequiredViewAsType(source, R.id.iv_qq, "field 'qq'", ImageView.class);
    target.wx = Utils.findRequiredViewAsType(source, R.id.iv_wx, "field 'wx'", ImageView.class);
    target.wb = Utils.findRequiredViewAsType(source, R.id.iv_wb, "field 'wb'", ImageView.class);
    target.bt_code = Utils.findRequiredViewAsType(source, R.id.bt_code, "field 'bt_code'", Button.class);
    target.bt_login = Utils.findRequiredViewAsType(source, R.id.bt_login, "field 'bt_login'", Button.class);
    target.et_phone_numble = Utils.findRequiredViewAsType(source, R.id.et_phone_numble, "field 'et_phone_numble'", EditText.class);
    target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
    target.ll_login_await = Utils.findRequiredViewAsType(source, R.id.ll_login_await, "field 'll_login_await'", LinearLayout.class);
    // Found as a plain View because only its click listener is used; the quoted text names the
    // handler method for the error message.
    view = Utils.findRequiredView(source, R.id.tv_user_agreement, "method 'onUserAgreementClick'");
    tvUserAgreement = view;
    // ButterKnife's debouncing listener drops rapid repeated clicks, so a double tap calls the
    // handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUserAgreementClick();
      }
    });
    // Bound the same way as the user agreement view, but to the privacy handler.
    view = Utils.findRequiredView(source, R.id.tv_privacy_policy, "method 'onPrivacyPolicyClick'");
    tvPrivacyPolicy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPrivacyPolicyClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind call, or a call after the target is cleared, throws here instead of touching
    // released fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the activity is no longer referenced even if a later step
    // throws.
    this.target = null;

    target.close = null;
    target.custom_toolbar = null;
    target.qq = null;
    target.wx = null;
    target.wb = null;
    target.bt_code = null;
    target.bt_login = null;
    target.et_phone_numble = null;
    target.et_code = null;
    target.ll_login_await = null;

    // The listeners hold the activity through their anonymous classes, so removing them stops the
    // views from calling into it after unbind.
    tvUserAgreement.setOnClickListener(null);
    tvUserAgreement = null;
    tvPrivacyPolicy.setOnClickListener(null);
    tvPrivacyPolicy = null;
  }
}
