/*
 * Connects GameOverseasFragment's four @BindView fields to views in its layout. The constructor
 * looks up each id in source and casts it to the field's type. unbind nulls the fields and drops
 * the target, so the views are no longer referenced.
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

public class GameOverseasFragment_ViewBinding implements Unbinder {
  private GameOverseasFragment target;

  @UiThread
  public GameOverseasFragment_ViewBinding(GameOverseasFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source, naming the field in the
    // message, rather than leaving the field null.
    target.mGameListRv = Utils.findRequiredViewAsType(source, R.id.rv_game_list, "field 'mGameListRv'", XRecyclerView.class);
    target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.layout_no_data, "field 'noDataLayout'", ConstraintLayout.class);
    target.mDefaultIv = Utils.findRequiredViewAsType(source, R.id.iv_default, "field 'mDefaultIv'", ImageView.class);
    target.mDescribeTv = Utils.findRequiredViewAsType(source, R.id.tv_describe, "field 'mDescribeTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameOverseasFragment target = this.target;
    // A second unbind call fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGameListRv = null;
    target.noDataLayout = null;
    target.mDefaultIv = null;
    target.mDescribeTv = null;
  }
}
