/*
 * Connects a HorizontalItemHolder's five view fields to the views found by id under the row view,
 * and later releases them. The constructor fills the fields, and unbind clears them and works only
 * once.
 */
package com.app.buffzs.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.buffzs.R;

public class HorizontalItemAdapter$HorizontalItemHolder_ViewBinding implements Unbinder {
  private HorizontalItemAdapter.HorizontalItemHolder target;

  @UiThread
  public HorizontalItemAdapter$HorizontalItemHolder_ViewBinding(
      HorizontalItemAdapter.HorizontalItemHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing or the view has
    // another type. A mismatched layout therefore fails when the holder is created, not on first
    // use.
    target.gameIconIv = Utils.findRequiredViewAsType(source, R.id.iv_game_icon, "field 'gameIconIv'", ImageView.class);
    target.gameNameTv = Utils.findRequiredViewAsType(source, R.id.tv_game_name, "field 'gameNameTv'", TextView.class);
    target.genresTv = Utils.findRequiredViewAsType(source, R.id.tv_genres, "field 'genresTv'", TextView.class);
    target.downloadTv = Utils.findRequiredViewAsType(source, R.id.tv_download, "field 'downloadTv'", TextView.class);
    target.itemLl = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'itemLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HorizontalItemAdapter.HorizontalItemHolder target = this.target;
    // Because target is set to null just below, a second unbind reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gameIconIv = null;
    target.gameNameTv = null;
    target.genresTv = null;
    target.downloadTv = null;
    target.itemLl = null;
  }
}
