/*
 * Attaches a MineFragment's view fields to views found under a given root and detaches them again.
 * The constructor looks up each id with Utils.findRequiredViewAsType, which fails if a view is
 * missing or of another type, and assigns it straight into the fragment's fields. unbind clears
 * the same fields and drops the held fragment, so it can run only once per binding.
 */
package com.app.buffzs.ui.mine;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.buffzs.R;
import com.app.buffzs.widget.MineButtonLineManager;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null afterwards marks the binding as cleared.
   */
  private MineFragment target;

  @UiThread
  public MineFragment_ViewBinding(MineFragment target, View source) {
    this.target = target;

    target.bt_login = Utils.findRequiredViewAsType(source, R.id.bt_login, "field 'bt_login'", Button.class);
    target.no_login = Utils.findRequiredViewAsType(source, R.id.no_login, "field 'no_login'", RelativeLayout.class);
    target.is_login = Utils.findRequiredViewAsType(source, R.id.is_login, "field 'is_login'", RelativeLayout.class);
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", ImageView.class);
    target.tv_nikename = Utils.findRequiredViewAsType(source, R.id.tv_nikename, "field 'tv_nikename'", TextView.class);
    target.tv_sign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'tv_sign'", TextView.class);
    target.iv_hb = Utils.findRequiredViewAsType(source, R.id.iv_hb, "field 'iv_hb'", ImageView.class);
    target.tv_bb = Utils.findRequiredViewAsType(source, R.id.tv_bb, "field 'tv_bb'", TextView.class);
    target.iv_quan = Utils.findRequiredViewAsType(source, R.id.iv_quan, "field 'iv_quan'", ImageView.class);
    target.tv_vouchersNumber = Utils.findRequiredViewAsType(source, R.id.tv_vouchersNumber, "field 'tv_vouchersNumber'", TextView.class);
    target.tv_game_text = Utils.findRequiredViewAsType(source, R.id.tv_game_text, "field 'tv_game_text'", TextView.class);
    target.ll_game = Utils.findRequiredViewAsType(source, R.id.ll_game, "field 'll_game'", LinearLayout.class);
    target.bt_game = Utils.findRequiredViewAsType(source, R.id.bt_game, "field 'bt_game'", Button.class);
    // manager is typed as the app's MineButtonLineManager widget, so the layout's view with this
    // id must be that class or a subclass, or the lookup fails.
    target.manager = Utils.findRequiredViewAsType(source, R.id.manager, "field 'manager'", MineButtonLineManager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before nulling the fields means a second unbind hits the check above
    // and throws instead of repeating.
    this.target = null;

    // Each field set in the constructor is nulled here so the fragment keeps no view references
    // after unbinding; a field added above must be added here too.
    target.bt_login = null;
    target.no_login = null;
    target.is_login = null;
    target.head = null;
    target.tv_nikename = null;
    target.tv_sign = null;
    target.iv_hb = null;
    target.tv_bb = null;
    target.iv_quan = null;
    target.tv_vouchersNumber = null;
    target.tv_game_text = null;
    target.ll_game = null;
    target.bt_game = null;
    target.manager = null;
  }
}
