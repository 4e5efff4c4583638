/*
 * Fills the single image field of a GamePictureHolder from its row layout and clears it again on
 * unbind.
 */
package com.app.buffzs.ui.home.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.buffzs.R;

public class GamePictureAdapter$GamePictureHolder_ViewBinding implements Unbinder {
  private GamePictureAdapter.GamePictureHolder target;

  @UiThread
  public GamePictureAdapter$GamePictureHolder_ViewBinding(GamePictureAdapter.GamePictureHolder target,
      View source) {
    this.target = target;

    // Throws an exception naming mGamePicIv if the layout lacks iv_game_pic or that view is not an
    // ImageView.
    target.mGamePicIv = Utils.findRequiredViewAsType(source, R.id.iv_game_pic, "field 'mGamePicIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GamePictureAdapter.GamePictureHolder target = this.target;
    // A second unbind throws because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGamePicIv = null;
  }
}
