/*
 * Fills GameLabelFragment's annotated fields with the views of its inflated layout and fails at
 * once if an id is missing or has the wrong type. unbind clears the fields again and throws if it
 * is called a second time, because target is already null by then.
 */
package com.app.buffzs.ui.home.fragmenet;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.buffzs.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class GameLabelFragment_ViewBinding implements Unbinder {
  private GameLabelFragment target;

  @UiThread
  public GameLabelFragment_ViewBinding(GameLabelFragment target, View source) {
    this.target = target;

    target.mGameListRv = Utils.findRequiredViewAsType(source, R.id.rv_game_list, "field 'mGameListRv'", XRecyclerView.class);
    target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.layout_no_data, "field 'noDataLayout'", ConstraintLayout.class);
    target.mDefaultIv = Utils.findRequiredViewAsType(source, R.id.iv_default, "field 'mDefaultIv'", ImageView.class);
    target.mDescribeTv = Utils.findRequiredViewAsType(source, R.id.tv_describe, "field 'mDescribeTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameLabelFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the view tree be freed while the fragment object itself may
    // still be alive.
    target.mGameListRv = null;
    target.noDataLayout = null;
    target.mDefaultIv = null;
    target.mDescribeTv = null;
  }
}
