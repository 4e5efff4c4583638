/*
 * Connects MallFragment's bound fields and click methods to the views in an inflated layout. The
 * constructor looks up each required view by id, casts it to the field's type, and attaches click
 * listeners that call the fragment's handler methods. Views with click handlers are kept so unbind
 * can detach them. unbind may run only once; it clears every bound field and listener so the
 * fragment and the views stop referring to each other.
 */
package com.app.buffzs.ui.mall;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.buffzs.R;

public class MallFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind sets it to null, which marks the bindings as cleared.
   */
  private MallFragment target;

  /**
   * Views that got click listeners, kept only so unbind can remove those listeners.
   */
  private View rightTvView;
  private View rechargeTvView;
  private View searchGiftTvView;
  private View gameRechargeCardMoreView;
  private View gameGiftMoreView;

  @UiThread
  public MallFragment_ViewBinding(final MallFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type; the quoted text names the field in that error.
    target.mToolbarRv = Utils.findRequiredViewAsType(source, R.id.custom_toolbar, "field 'mToolbarRv'", RelativeLayout.class);
    target.mBackTv = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'mBackTv'", TextView.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleTv'", TextView.class);
    // tv_right is both a field and a click target, so the view is looked up once, cast for the
    // field, and kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'mRightTv' and method 'rightTvClick'");
    target.mRightTv = Utils.castView(view, R.id.tv_right, "field 'mRightTv'", TextView.class);
    rightTvView = view;
    // DebouncingOnClickListener drops clicks that come in quick succession before calling the
    // handler, so a double tap does not open the screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rightTvClick();
      }
    });
    target.mCoinTv = Utils.findRequiredViewAsType(source, R.id.tv_coin, "field 'mCoinTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_recharge, "field 'mRechargeTv' and method 'rechargeTvClick'");
    target.mRechargeTv = Utils.castView(view, R.id.tv_recharge, "field 'mRechargeTv'", TextView.class);
    rechargeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rechargeTvClick();
      }
    });
    target.mBannerLl = Utils.findRequiredViewAsType(source, R.id.ll_banner, "field 'mBannerLl'", LinearLayout.class);
    target.mBannerIv1 = Utils.findRequiredViewAsType(source, R.id.iv_banner1, "field 'mBannerIv1'", ImageView.class);
    target.mBannerIv2 = Utils.findRequiredViewAsType(source, R.id.iv_banner2, "field 'mBannerIv2'", ImageView.class);
    target.mGameRechargeCardRv = Utils.findRequiredViewAsType(source, R.id.rv_game_recharge_card, "field 'mGameRechargeCardRv'", RecyclerView.class);
    target.mGameGiftRv = Utils.findRequiredViewAsType(source, R.id.rv_game_gift, "field 'mGameGiftRv'", RecyclerView.class);
    // The search, more-cards and more-gifts views have no field; they are looked up only to attach
    // their click handlers.
    view = Utils.findRequiredView(source, R.id.tv_search_gift, "method 'searchGiftTvClick'");
    searchGiftTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchGiftTvClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_game_recharge_card_more, "method 'gameRechargeCardMoreClick'");
    gameRechargeCardMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gameRechargeCardMoreClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_game_gift_more, "method 'gameGiftMoreClick'");
    gameGiftMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gameGiftMoreClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MallFragment target = this.target;
    // A second call fails here because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are set to null so the fragment does not keep views alive after its view is gone.
    target.mToolbarRv = null;
    target.mBackTv = null;
    target.mTitleTv = null;
    target.mRightTv = null;
    target.mCoinTv = null;
    target.mRechargeTv = null;
    target.mBannerLl = null;
    target.mBannerIv1 = null;
    target.mBannerIv2 = null;
    target.mGameRechargeCardRv = null;
    target.mGameGiftRv = null;

    // Each listener reaches the fragment through target, so it is removed from its saved view
    // before that view reference is dropped.
    rightTvView.setOnClickListener(null);
    rightTvView = null;
    rechargeTvView.setOnClickListener(null);
    rechargeTvView = null;
    searchGiftTvView.setOnClickListener(null);
    searchGiftTvView = null;
    gameRechargeCardMoreView.setOnClickListener(null);
    gameRechargeCardMoreView = null;
    gameGiftMoreView.setOnClickListener(null);
    gameGiftMoreView = null;
  }
}
