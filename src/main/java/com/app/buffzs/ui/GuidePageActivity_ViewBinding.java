/*
 * Binds GuidePageActivity's pager, indicator row and start button, and routes clicks on the start
 * button to onStartExperience through a debouncing listener. unbind clears the three fields and
 * the listener, and a second call throws.
 */
package com.app.buffzs.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.buffzs.R;

public class GuidePageActivity_ViewBinding implements Unbinder {
  private GuidePageActivity target;

  private View startExperienceView;

  @UiThread
  public GuidePageActivity_ViewBinding(GuidePageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuidePageActivity_ViewBinding(final GuidePageActivity target, View source) {
    this.target = target;

    View view;
    target.mGuideVp = Utils.findRequiredViewAsType(source, R.id.vp_guide, "field 'mGuideVp'", ViewPager.class);
    target.mIndicatorLl = Utils.findRequiredViewAsType(source, R.id.ll_indicator, "field 'mIndicatorLl'", LinearLayout.class);
    // One view serves as both field and click target, so it is found once and then type-checked by
    // castView.
    view = Utils.findRequiredView(source, R.id.iv_start_experience, "field 'mStartExperienceIv' and method 'onStartExperience'");
    target.mStartExperienceIv = Utils.castView(view, R.id.iv_start_experience, "field 'mStartExperienceIv'", ImageView.class);
    startExperienceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStartExperience();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GuidePageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGuideVp = null;
    target.mIndicatorLl = null;
    target.mStartExperienceIv = null;

    startExperienceView.setOnClickListener(null);
    startExperienceView = null;
  }
}
