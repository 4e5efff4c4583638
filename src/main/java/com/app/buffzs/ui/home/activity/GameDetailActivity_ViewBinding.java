/*
 * Connects a GameDetailActivity to the views of its layout and later releases them. The
 * constructor finds each view by resource id and stores it in the matching activity field. It also
 * attaches click listeners that call onGameScoreClick and backClick. unbind may run once; it nulls
 * those fields again and detaches both listeners.
 */
package com.app.buffzs.ui.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.buffzs.R;
import com.app.buffzs.widget.FlikerProgressBar;
import com.flyco.tablayout.SlidingTabLayout;

public class GameDetailActivity_ViewBinding implements Unbinder {
  private GameDetailActivity target;

  /**
   * Kept only so unbind can remove the click listener from the score view.
   */
  private View gameScoreView;

  /**
   * The back button has no activity field, so this reference is the only handle for detaching its
   * listener.
   */
  private View backView;

  @UiThread
  public GameDetailActivity_ViewBinding(GameDetailActivity target) {
    // Uses the window's decor view as the search root, so each id below is looked up across the
    // activity's whole view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GameDetailActivity_ViewBinding(final GameDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view is not of the given class; the
    // quoted text names the field in that error.
    target.mCustomToolbarRv = Utils.findRequiredViewAsType(source, R.id.custom_toolbar, "field 'mCustomToolbarRv'", RelativeLayout.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleTv'", TextView.class);
    target.mSlidingTabLayout = Utils.findRequiredViewAsType(source, R.id.slidingTabLayout, "field 'mSlidingTabLayout'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    target.mGameIconIv = Utils.findRequiredViewAsType(source, R.id.iv_game_icon, "field 'mGameIconIv'", ImageView.class);
    target.mGameNameTv = Utils.findRequiredViewAsType(source, R.id.tv_game_name, "field 'mGameNameTv'", TextView.class);
    target.mhotIconIv = Utils.findRequiredViewAsType(source, R.id.iv_hot_icon, "field 'mhotIconIv'", ImageView.class);
    target.mSizeTv = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'mSizeTv'", TextView.class);
    target.mGameVersionTv = Utils.findRequiredViewAsType(source, R.id.tv_game_version, "field 'mGameVersionTv'", TextView.class);
    target.mGameLabelRv = Utils.findRequiredViewAsType(source, R.id.rv_game_label, "field 'mGameLabelRv'", RecyclerView.class);
    // The score view is both a field and a click target, so it is found once as a plain View, cast
    // for the field, and reused for the listener.
    view = Utils.findRequiredView(source, R.id.tv_game_score, "field 'mGameScoreTv' and method 'onGameScoreClick'");
    target.mGameScoreTv = Utils.castView(view, R.id.tv_game_score, "field 'mGameScoreTv'", TextView.class);
    gameScoreView = view;
    // Debouncing listener, so a rapid double tap triggers onGameScoreClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGameScoreClick();
      }
    });
    target.flikerbar = Utils.findRequiredViewAsType(source, R.id.flikerbar, "field 'flikerbar'", FlikerProgressBar.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'backClick'");
    backView = view;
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
    GameDetailActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCustomToolbarRv = null;
    target.mTitleTv = null;
    target.mSlidingTabLayout = null;
    target.mViewPager = null;
    target.mGameIconIv = null;
    target.mGameNameTv = null;
    target.mhotIconIv = null;
    target.mSizeTv = null;
    target.mGameVersionTv = null;
    target.mGameLabelRv = null;
    target.mGameScoreTv = null;
    target.flikerbar = null;

    // Removing the listeners drops the anonymous classes' hold on the activity, so taps no longer
    // reach it.
    gameScoreView.setOnClickListener(null);
    gameScoreView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
