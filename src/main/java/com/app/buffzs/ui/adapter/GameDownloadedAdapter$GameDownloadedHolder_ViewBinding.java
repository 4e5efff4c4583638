/*
 * Wires the views of one downloaded-game row into the public fields of a GameDownloadedHolder and
 * later clears them. The constructor looks up each view by id in the row and assigns it, and
 * Utils.findRequiredViewAsType fails if an id is missing or has the wrong view type. unbind then
 * nulls the same fields so the row's views are let go. The constructor must run before the
 * holder's fields are read.
 */
package com.app.buffzs.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.buffzs.R;

public class GameDownloadedAdapter$GameDownloadedHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; unbind sets this to null, which marks the binding as cleared.
   */
  private GameDownloadedAdapter.GameDownloadedHolder target;

  @UiThread
  public GameDownloadedAdapter$GameDownloadedHolder_ViewBinding(
      GameDownloadedAdapter.GameDownloadedHolder target, View source) {
    this.target = target;

    target.gameIconIv = Utils.findRequiredViewAsType(source, R.id.iv_game_icon, "field 'gameIconIv'", ImageView.class);
    target.gameNameTv = Utils.findRequiredViewAsType(source, R.id.tv_game_name, "field 'gameNameTv'", TextView.class);
    target.downloadStatusTv = Utils.findRequiredViewAsType(source, R.id.tv_download_status, "field 'downloadStatusTv'", TextView.class);
    target.downloadProgressTv = Utils.findRequiredViewAsType(source, R.id.tv_download_progress, "field 'downloadProgressTv'", TextView.class);
    target.deleteIv = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'deleteIv'", ImageView.class);
    target.downloadTv = Utils.findRequiredViewAsType(source, R.id.tv_download, "field 'downloadTv'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.pb_download, "field 'progressBar'", ProgressBar.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    GameDownloadedAdapter.GameDownloadedHolder target = this.target;
    // A second unbind call finds the target already null and throws here instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gameIconIv = null;
    target.gameNameTv = null;
    target.downloadStatusTv = null;
    target.downloadProgressTv = null;
    target.deleteIv = null;
    target.downloadTv = null;
    target.progressBar = null;
  }
}
