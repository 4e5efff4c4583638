/*
 * Assigns the label TextView of a GameLableHolder from the row view by id, and nulls it again in
 * unbind. A second unbind throws, because the target is already cleared by then.
 */
package com.app.buffzs.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.buffzs.R;

public class GameLabelAdapter$GameLableHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; unbind sets this to null so that a repeated unbind can be detected.
   */
  private GameLabelAdapter.GameLableHolder target;

  @UiThread
  public GameLabelAdapter$GameLableHolder_ViewBinding(GameLabelAdapter.GameLableHolder target, View source) {
    this.target = target;

    target.gameLabelTv = Utils.findRequiredViewAsType(source, R.id.tv_game_label, "field 'gameLabelTv'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    GameLabelAdapter.GameLableHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gameLabelTv = null;
  }
}
