/*
 * Connects a gift-bag row holder to the image and three text views found by id in the row's view,
 * and later releases them. The stored target records whether unbinding has already happened.
 */
package com.app.buffzs.ui.mall.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.buffzs.R;

public class GameGiftBagAdapter$GiftBagHolder_ViewBinding implements Unbinder {
  private GameGiftBagAdapter.GiftBagHolder target;

  @UiThread
  public GameGiftBagAdapter$GiftBagHolder_ViewBinding(GameGiftBagAdapter.GiftBagHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with an exception that names the field if the id is absent from the row or
    // the view has a different type.
    target.cardBgIv = Utils.findRequiredViewAsType(source, R.id.iv_card_bg, "field 'cardBgIv'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'nameTv'", TextView.class);
    target.valueTv = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'valueTv'", TextView.class);
    target.buyNowTv = Utils.findRequiredViewAsType(source, R.id.tv_buy_now, "field 'buyNowTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameGiftBagAdapter.GiftBagHolder target = this.target;
    // A second unbind throws here, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardBgIv = null;
    target.nameTv = null;
    target.valueTv = null;
    target.buyNowTv = null;
  }
}
