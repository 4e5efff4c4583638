/*
 * Binds the seven view fields of GameDownloadFragment from the inflated layout and clears them
 * again on unbind. Each lookup goes through findRequiredViewAsType, which fails if the id is
 * absent or the view has another type, and the quoted field name is used in that error. The
 * fragment's initView and refreshView read these fields, so they are usable only between this
 * constructor and unbind().
 */
package com.app.buffzs.ui.home.fragmenet;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.buffzs.R;

public class GameDownloadFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(); that null is how a second unbind call is detected.
   */
  private GameDownloadFragment target;

  @UiThread
  public GameDownloadFragment_ViewBinding(GameDownloadFragment target, View source) {
    this.target = target;

    // Ids and types here must match the @BindView annotations and the layout, or binding fails
    // when the view is created.
    target.mCompletedLl = Utils.findRequiredViewAsType(source, R.id.ll_completed, "field 'mCompletedLl'", LinearLayout.class);
    target.mDownloadingLl = Utils.findRequiredViewAsType(source, R.id.ll_downloading, "field 'mDownloadingLl'", LinearLayout.class);
    target.mHasCompletedRv = Utils.findRequiredViewAsType(source, R.id.rv_has_completed, "field 'mHasCompletedRv'", RecyclerView.class);
    target.mDownloadingRv = Utils.findRequiredViewAsType(source, R.id.rv_downloading, "field 'mDownloadingRv'", RecyclerView.class);
    target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.layout_no_data, "field 'noDataLayout'", ConstraintLayout.class);
    target.mDefaultIv = Utils.findRequiredViewAsType(source, R.id.iv_default, "field 'mDefaultIv'", ImageView.class);
    target.mDescribeTv = Utils.findRequiredViewAsType(source, R.id.tv_describe, "field 'mDescribeTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameDownloadFragment target = this.target;
    // A repeated unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that even a partial run counts as unbound.
    this.target = null;

    target.mCompletedLl = null;
    target.mDownloadingLl = null;
    target.mHasCompletedRv = null;
    target.mDownloadingRv = null;
    target.noDataLayout = null;
    target.mDefaultIv = null;
    target.mDescribeTv = null;
  }
}
