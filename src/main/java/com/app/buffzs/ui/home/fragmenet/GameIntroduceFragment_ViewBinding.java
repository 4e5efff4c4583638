/*
 * Connects GameIntroduceFragment's annotated fields to the views in its inflated layout and sends
 * taps on the total-comments text to onTotalCommentClick. The constructor looks up each id in
 * source and fails at once if a view is missing or has the wrong type. unbind undoes all of this
 * and may be called only once.
 */
package com.app.buffzs.ui.home.fragmenet;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.buffzs.R;
import com.ms.square.android.expandabletextview.ExpandableTextView;

public class GameIntroduceFragment_ViewBinding implements Unbinder {
  private GameIntroduceFragment target;

  /**
   * Keeps the total-comments view so that unbind can remove the click listener set on it.
   */
  private View view7f0903dd;

  @UiThread
  public GameIntroduceFragment_ViewBinding(final GameIntroduceFragment target, View source) {
    this.target = target;

    View view;
    target.mPluginIntroductionLl = Utils.findRequiredViewAsType(source, R.id.ll_plugin_introduction, "field 'mPluginIntroductionLl'", LinearLayout.class);
    target.mPluginIntroductionTv = Utils.findRequiredViewAsType(source, R.id.tv_plugin_introduction, "field 'mPluginIntroductionTv'", TextView.class);
    target.mGamePictureRv = Utils.findRequiredViewAsType(source, R.id.rv_game_picture, "field 'mGamePictureRv'", RecyclerView.class);
    target.mExpandTextView = Utils.findRequiredViewAsType(source, R.id.expand_text_view, "field 'mExpandTextView'", ExpandableTextView.class);
    target.mGameTagsLl = Utils.findRequiredViewAsType(source, R.id.ll_game_tags, "field 'mGameTagsLl'", LinearLayout.class);
    target.mGameTagsRv = Utils.findRequiredViewAsType(source, R.id.rv_game_tags, "field 'mGameTagsRv'", RecyclerView.class);
    target.mPlayersCommentsLl = Utils.findRequiredViewAsType(source, R.id.ll_players_comments, "field 'mPlayersCommentsLl'", LinearLayout.class);
    target.mPlayersCommentsRv = Utils.findRequiredViewAsType(source, R.id.rv_players_comments, "field 'mPlayersCommentsRv'", RecyclerView.class);
    target.mEveryonePlayingRv = Utils.findRequiredViewAsType(source, R.id.rv_everyone_playing, "field 'mEveryonePlayingRv'", RecyclerView.class);
    // Looked up once as a plain View, so the same instance both fills mTotalCommentsTv and gets
    // the click listener.
    view = Utils.findRequiredView(source, R.id.tv_total_comments, "field 'mTotalCommentsTv' and method 'onTotalCommentClick'");
    target.mTotalCommentsTv = Utils.castView(view, R.id.tv_total_comments, "field 'mTotalCommentsTv'", TextView.class);
    view7f0903dd = view;
    // DebouncingOnClickListener ignores taps that come in quick succession, so a fast double tap
    // reaches onTotalCommentClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTotalCommentClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GameIntroduceFragment target = this.target;
    // A second unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from holding on to a view tree that has been torn
    // down.
    target.mPluginIntroductionLl = null;
    target.mPluginIntroductionTv = null;
    target.mGamePictureRv = null;
    target.mExpandTextView = null;
    target.mGameTagsLl = null;
    target.mGameTagsRv = null;
    target.mPlayersCommentsLl = null;
    target.mPlayersCommentsRv = null;
    target.mEveryonePlayingRv = null;
    target.mTotalCommentsTv = null;

    view7f0903dd.setOnClickListener(null);
    view7f0903dd = null;
  }
}
