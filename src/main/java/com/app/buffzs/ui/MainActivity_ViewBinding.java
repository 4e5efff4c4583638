/*
 * Binds the six tab TextViews to MainActivity in ButterKnife's binding style, routes each click to
 * onTabClick and undoes it all in unbind.
 */
package com.app.buffzs.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.buffzs.R;

public class MainActivity_ViewBinding implements Unbinder {
  private static final int[] TAB_IDS = {R.id.tv_tab_home, R.id.tv_tab_overseas, R.id.tv_tab_find, R.id.tv_tab_qanda, R.id.tv_tab_mall, R.id.tv_tab_mine};

  private MainActivity target;

  /**
   * Kept so unbind can remove each listener after target is cleared.
   */
  private View[] tabViews = new View[TAB_IDS.length];

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    TextView[] tabs = new TextView[TAB_IDS.length];
    for (int i = 0; i < TAB_IDS.length; i++) {
      tabs[i] = Utils.findRequiredViewAsType(source, TAB_IDS[i], "method 'onTabClick' and field 'mTabTvs'", TextView.class);
      tabViews[i] = tabs[i];
      tabs[i].setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onTabClick(p0);
        }
      });
    }
    // Every entry was found by findRequiredViewAsType, so filtering nulls keeps all six in TAB_IDS
    // order.
    target.mTabTvs = Utils.listFilteringNull(tabs);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws here rather than touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabTvs = null;

    for (View view : tabViews) {
      view.setOnClickListener(null);
    }
    tabViews = null;
  }
}
