/*
 * Assigns the six view fields GameCategoryActivity uses: the toolbar, the title, the XRecyclerView
 * and the three parts of the no-data view. It also connects tv_back to backClick through a
 * debounced listener. unbind reverses all of this and can run only once, since target is cleared
 * first and a second call throws.
 */
package com.app.buffzs.ui.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.buffzs.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

/**
 * Binds GameCategoryActivity's views and its back click, in ButterKnife's generated form.
 */
public class GameCategoryActivity_ViewBinding implements Unbinder {
  private GameCategoryActivity target;

  /**
   * The back view, held so unbind can take its listener off.
   */
  private View backView;

  @UiThread
  public GameCategoryActivity_ViewBinding(GameCategoryActivity target) {
    // Views are searched from the decor view, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GameCategoryActivity_ViewBinding(final GameCategoryActivity target, View source) {
    this.target = target;

    View view;
    target.mCustomToolbarRv = Utils.findRequiredViewAsType(source, R.id.custom_toolbar, "field 'mCustomToolbarRv'", RelativeLayout.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleTv'", TextView.class);
    target.mGameListRv = Utils.findRequiredViewAsType(source, R.id.rv_game_list, "field 'mGameListRv'", XRecyclerView.class);
    // These three views form the empty and failure view that the activity fills; all three must
    // exist in the layout.
    target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.layout_no_data, "field 'noDataLayout'", ConstraintLayout.class);
    target.mDefaultIv = Utils.findRequiredViewAsType(source, R.id.iv_default, "field 'mDefaultIv'", ImageView.class);
    target.mDescribeTv = Utils.findRequiredViewAsType(source, R.id.tv_describe, "field 'mDescribeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'backClick'");
    backView = view;
    // Debounced, so repeated quick taps on back call finish once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GameCategoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCustomToolbarRv = null;
    target.mTitleTv = null;
    target.mGameListRv = null;
    target.noDataLayout = null;
    target.mDefaultIv = null;
    target.mDescribeTv = null;

    // Removing the listener means the back view no longer refers to target after unbind.
    backView.setOnClickListener(null);
    backView = null;
  }
}
