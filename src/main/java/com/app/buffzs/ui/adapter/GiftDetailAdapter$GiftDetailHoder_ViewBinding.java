/*
 * Connects each view field of a GiftDetailHoder to its view inside an inflated row, and later
 * clears those fields. The constructor runs once per holder when ButterKnife.bind is called on it,
 * and it looks up every id under source. Call unbind at most once afterwards, because a second
 * call finds target null and throws.
 */
package com.app.buffzs.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.buffzs.R;

public class GiftDetailAdapter$GiftDetailHoder_ViewBinding implements Unbinder {
  /**
   * Set only between construction and unbind. A null value marks the bindings as cleared.
   */
  private GiftDetailAdapter.GiftDetailHoder target;

  @UiThread
  public GiftDetailAdapter$GiftDetailHoder_ViewBinding(GiftDetailAdapter.GiftDetailHoder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing under source or the view is not the given
    // class. The quoted field name goes into that failure message.
    target.game_icon = Utils.findRequiredViewAsType(source, R.id.iv_game_icon, "field 'game_icon'", ImageView.class);
    target.gift_name = Utils.findRequiredViewAsType(source, R.id.gift_name, "field 'gift_name'", TextView.class);
    target.game_name = Utils.findRequiredViewAsType(source, R.id.game_name, "field 'game_name'", TextView.class);
    target.gift_num = Utils.findRequiredViewAsType(source, R.id.gift_num, "field 'gift_num'", TextView.class);
    target.gift_content = Utils.findRequiredViewAsType(source, R.id.gift_content, "field 'gift_content'", TextView.class);
    target.start_time = Utils.findRequiredViewAsType(source, R.id.start_time, "field 'start_time'", TextView.class);
    target.stop_time = Utils.findRequiredViewAsType(source, R.id.stop_time, "field 'stop_time'", TextView.class);
    target.gift_use_specification = Utils.findRequiredViewAsType(source, R.id.gift_use_specification, "field 'gift_use_specification'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GiftDetailAdapter.GiftDetailHoder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind stop at the null check above.
    this.target = null;

    target.game_icon = null;
    target.gift_name = null;
    target.game_name = null;
    target.gift_num = null;
    target.gift_content = null;
    target.start_time = null;
    target.stop_time = null;
    target.gift_use_specification = null;
  }
}
