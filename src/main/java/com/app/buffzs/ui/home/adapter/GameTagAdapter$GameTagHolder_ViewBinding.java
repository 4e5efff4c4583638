/*
 * Links a GameTagAdapter.GameTagHolder to its inflated row view: the constructor finds the tag
 * TextView by id and stores it in the holder, and unbind nulls that field and the saved target, so
 * a second unbind throws.
 */
package com.app.buffzs.ui.home.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.buffzs.R;

public class GameTagAdapter$GameTagHolder_ViewBinding implements Unbinder {
  private GameTagAdapter.GameTagHolder target;

  @UiThread
  public GameTagAdapter$GameTagHolder_ViewBinding(GameTagAdapter.GameTagHolder target,
      View source) {
    this.target = target;

    // Throws if the layout lacks tv_game_tag or that view is not a TextView; the quoted text names
    // the field in the error.
    target.mGameTagTv = Utils.findRequiredViewAsType(source, R.id.tv_game_tag, "field 'mGameTagTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameTagAdapter.GameTagHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGameTagTv = null;
  }
}
