/*
 * Connects a RechargeCardHolder to its country label and its nested RecyclerView in the inflated
 * row, and clears both on unbind. The constructor stores the holder and looks up both views by id,
 * checking their types. unbind can run only once, because a second call finds target null and
 * throws.
 */
package com.app.buffzs.ui.mall.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.buffzs.R;

public class RechargeCardAdapter$RechargeCardHolder_ViewBinding implements Unbinder {
  private RechargeCardAdapter.RechargeCardHolder target;

  @UiThread
  public RechargeCardAdapter$RechargeCardHolder_ViewBinding(RechargeCardAdapter.RechargeCardHolder target,
      View source) {
    this.target = target;

    target.countryTv = Utils.findRequiredViewAsType(source, R.id.tv_country, "field 'countryTv'", TextView.class);
    target.rechargeCardRv = Utils.findRequiredViewAsType(source, R.id.rv_recharge_card, "field 'rechargeCardRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RechargeCardAdapter.RechargeCardHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.countryTv = null;
    target.rechargeCardRv = null;
  }
}
