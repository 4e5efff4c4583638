/*
 * Copies the views of the pager row (title, ViewPager, indicator strip, banner, divider and "more"
 * link) from the root view into the holder's fields, and nulls them again on unbind. The
 * constructor is marked for the UI thread, and unbind works once, then throws.
 */
package com.app.buffzs.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.buffzs.R;

public class HomeAdapter$PagerHolder_ViewBinding implements Unbinder {
  private HomeAdapter.PagerHolder target;

  @UiThread
  public HomeAdapter$PagerHolder_ViewBinding(HomeAdapter.PagerHolder target, View source) {
    this.target = target;

    // Each lookup fails at once with the quoted field name if the id is absent or the view has the
    // wrong class, so a bound holder never has a null field.
    target.moduleNameTv = Utils.findRequiredViewAsType(source, R.id.tv_module_name, "field 'moduleNameTv'", TextView.class);
    target.gameVp = Utils.findRequiredViewAsType(source, R.id.vp_game, "field 'gameVp'", ViewPager.class);
    target.indicatorLl = Utils.findRequiredViewAsType(source, R.id.ll_indicator, "field 'indicatorLl'", LinearLayout.class);
    target.bannerIv = Utils.findRequiredViewAsType(source, R.id.iv_banner, "field 'bannerIv'", ImageView.class);
    target.lineView = Utils.findRequiredView(source, R.id.view_line, "field 'lineView'");
    target.moreLl = Utils.findRequiredViewAsType(source, R.id.ll_more, "field 'moreLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeAdapter.PagerHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before the fields are reset, so after this call the binding no longer
    // holds the holder and any further unbind throws.
    this.target = null;

    target.moduleNameTv = null;
    target.gameVp = null;
    target.indicatorLl = null;
    target.bannerIv = null;
    target.lineView = null;
    target.moreLl = null;
  }
}
