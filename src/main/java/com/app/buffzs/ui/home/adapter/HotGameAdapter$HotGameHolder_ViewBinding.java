/*
 * Links a HotGameAdapter.HotGameHolder to its row view. The constructor looks up the ranking,
 * icon, name and container views by id and assigns them to the holder's fields. unbind nulls all
 * four fields and the saved target, so calling it twice throws IllegalStateException.
 */
package com.app.buffzs.ui.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.buffzs.R;

public class HotGameAdapter$HotGameHolder_ViewBinding implements Unbinder {
  private HotGameAdapter.HotGameHolder target;

  @UiThread
  public HotGameAdapter$HotGameHolder_ViewBinding(HotGameAdapter.HotGameHolder target,
      View source) {
    this.target = target;

    target.rankingTv = Utils.findRequiredViewAsType(source, R.id.tv_ranking, "field 'rankingTv'", TextView.class);
    target.gameIconIv = Utils.findRequiredViewAsType(source, R.id.iv_game_icon, "field 'gameIconIv'", ImageView.class);
    target.gameNameTv = Utils.findRequiredViewAsType(source, R.id.tv_game_name, "field 'gameNameTv'", TextView.class);
    // ll_item must be a LinearLayout; a mismatch or a missing id fails here rather than later
    // during binding.
    target.itemLl = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'itemLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotGameAdapter.HotGameHolder target = this.target;
    // A null target means the bindings were already cleared, so a repeat call is reported instead
    // of being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rankingTv = null;
    target.gameIconIv = null;
    target.gameNameTv = null;
    target.itemLl = null;
  }
}
