/*
 * Ties one game row's view holder to its layout. The constructor looks up each child view by
 * resource id under the row's root view and stores it in the matching public field of the holder.
 * unbind clears those fields again. The two calls pair up: fields are bound once per holder and
 * released at most once.
 */
package com.app.buffzs.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.buffzs.R;

public class PagerItemAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled here; unbind sets it to null, which marks the binding as
   * released.
   */
  private PagerItemAdapter.ItemViewHolder target;

  @UiThread
  public PagerItemAdapter$ItemViewHolder_ViewBinding(PagerItemAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws, naming the quoted field, if the id is missing
    // under source or the view is not of the given class. So a layout change that drops or retypes
    // one of these views fails at bind time, not later.
    target.gameIconIv = Utils.findRequiredViewAsType(source, R.id.iv_game_icon, "field 'gameIconIv'", ImageView.class);
    target.gameNameTv = Utils.findRequiredViewAsType(source, R.id.tv_game_name, "field 'gameNameTv'", TextView.class);
    target.hotIconIv = Utils.findRequiredViewAsType(source, R.id.iv_hot_icon, "field 'hotIconIv'", ImageView.class);
    target.sizeTv = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'sizeTv'", TextView.class);
    target.shortDescribeTv = Utils.findRequiredViewAsType(source, R.id.tv_short_describe, "field 'shortDescribeTv'", TextView.class);
    target.downloadProgressTv = Utils.findRequiredViewAsType(source, R.id.tv_download_progress, "field 'downloadProgressTv'", TextView.class);
    target.downloadPr = Utils.findRequiredViewAsType(source, R.id.pb_download, "field 'downloadPr'", ProgressBar.class);
    target.downloadTv = Utils.findRequiredViewAsType(source, R.id.tv_download, "field 'downloadTv'", TextView.class);
    target.labelRv = Utils.findRequiredViewAsType(source, R.id.rv_label, "field 'labelRv'", RecyclerView.class);
    target.itemLl = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'itemLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PagerItemAdapter.ItemViewHolder target = this.target;
    // A second unbind call ends here, because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gameIconIv = null;
    target.gameNameTv = null;
    target.hotIconIv = null;
    target.sizeTv = null;
    target.shortDescribeTv = null;
    target.downloadProgressTv = null;
    target.downloadPr = null;
    target.downloadTv = null;
    target.labelRv = null;
    target.itemLl = null;
  }
}
