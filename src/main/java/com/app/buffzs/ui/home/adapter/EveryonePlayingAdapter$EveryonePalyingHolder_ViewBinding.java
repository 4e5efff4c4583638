/*
 * Looks up a game row's icon ImageView and name TextView by id and stores them in the holder's
 * fields; unbind sets both back to null.
 */
package com.app.buffzs.ui.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.buffzs.R;

public class EveryonePlayingAdapter$EveryonePalyingHolder_ViewBinding implements Unbinder {
  private EveryonePlayingAdapter.EveryonePalyingHolder target;

  @UiThread
  public EveryonePlayingAdapter$EveryonePalyingHolder_ViewBinding(
      EveryonePlayingAdapter.EveryonePalyingHolder target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, when the id is missing or has another view type.
    target.iconIv = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'iconIv'", ImageView.class);
    target.gameNameTv = Utils.findRequiredViewAsType(source, R.id.tv_game_name, "field 'gameNameTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EveryonePlayingAdapter.EveryonePalyingHolder target = this.target;
    // Clearing target first makes any later unbind call fail at the null check above.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iconIv = null;
    target.gameNameTv = null;
  }
}
