/*
 * Looks up the four views of a recommendation row by id in the given view tree and stores them in
 * the holder's fields, then clears those fields again on unbind. The constructor must run before
 * unbind, and unbind works only once per binding because the target reference is dropped on the
 * first call.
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

public class RecommendAdapter$RecommendHolder_ViewBinding implements Unbinder {
  private RecommendAdapter.RecommendHolder target;

  @UiThread
  public RecommendAdapter$RecommendHolder_ViewBinding(RecommendAdapter.RecommendHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent or the view is not of
    // the requested type, so a layout missing any of these ids cannot be bound.
    target.gameIconIv = Utils.findRequiredViewAsType(source, R.id.iv_game_icon, "field 'gameIconIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleTv'", TextView.class);
    target.readingNumTv = Utils.findRequiredViewAsType(source, R.id.tv_reading_num, "field 'readingNumTv'", TextView.class);
    target.tagTv = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tagTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendAdapter.RecommendHolder target = this.target;
    // A second unbind call ends here, since the first call already set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gameIconIv = null;
    target.titleTv = null;
    target.readingNumTv = null;
    target.tagTv = null;
  }
}
