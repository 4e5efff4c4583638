/*
 * Binds GameDynamicFragment's eleven view fields from the inflated layout and wires two click
 * handlers. tv_total both fills mTotalTv and calls onTotalClick, while iv_close has no field and
 * only calls onCloseClick. The two clicked views are kept so unbind() can remove their listeners
 * as well as null the fields. Both listeners are ButterKnife DebouncingOnClickListener instances,
 * which ignore a click that arrives right after another.
 */
package com.app.buffzs.ui.home.fragmenet;

import android.view.View;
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
import com.haibin.calendarview.CalendarView;

public class GameDynamicFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind(), which makes a second unbind throw.
   */
  private GameDynamicFragment target;

  /**
   * Held only so unbind() can remove the listeners set on these views.
   */
  private View totalView;
  private View closeView;

  @UiThread
  public GameDynamicFragment_ViewBinding(final GameDynamicFragment target, View source) {
    this.target = target;

    // Reused for the two views that need both a lookup and a listener.
    View view;
    target.mCurrentDateTv = Utils.findRequiredViewAsType(source, R.id.tv_current_date, "field 'mCurrentDateTv'", TextView.class);
    target.mCalendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'mCalendarView'", CalendarView.class);
    target.mCalendarViewLl = Utils.findRequiredViewAsType(source, R.id.ll_calendarView, "field 'mCalendarViewLl'", LinearLayout.class);
    target.mOpenServerRl = Utils.findRequiredViewAsType(source, R.id.rl_open_server, "field 'mOpenServerRl'", RelativeLayout.class);
    target.openDateTv = Utils.findRequiredViewAsType(source, R.id.tv_open_date, "field 'openDateTv'", TextView.class);
    target.mOpenServerRv = Utils.findRequiredViewAsType(source, R.id.rv_open_server, "field 'mOpenServerRv'", RecyclerView.class);
    target.mInformationLl = Utils.findRequiredViewAsType(source, R.id.ll_information, "field 'mInformationLl'", LinearLayout.class);
    target.mGameGiftsLl = Utils.findRequiredViewAsType(source, R.id.ll_game_gifts, "field 'mGameGiftsLl'", LinearLayout.class);
    target.mInformationRv = Utils.findRequiredViewAsType(source, R.id.rv_information, "field 'mInformationRv'", RecyclerView.class);
    target.mGameGiftsRv = Utils.findRequiredViewAsType(source, R.id.rv_game_gifts, "field 'mGameGiftsRv'", RecyclerView.class);
    // Looked up untyped first because the same view also receives the listener, then cast to fill
    // the field; the message names both the field and the method for the error case.
    view = Utils.findRequiredView(source, R.id.tv_total, "field 'mTotalTv' and method 'onTotalClick'");
    target.mTotalTv = Utils.castView(view, R.id.tv_total, "field 'mTotalTv'", TextView.class);
    totalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls through the captured final target, which is why unbind() must remove this
        // listener.
        target.onTotalClick();
      }
    });
    // This view has no field, so only the handler method is named in the error message.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onCloseClick'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GameDynamicFragment target = this.target;
    // A repeated unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCurrentDateTv = null;
    target.mCalendarView = null;
    target.mCalendarViewLl = null;
    target.mOpenServerRl = null;
    target.openDateTv = null;
    target.mOpenServerRv = null;
    target.mInformationLl = null;
    target.mGameGiftsLl = null;
    target.mInformationRv = null;
    target.mGameGiftsRv = null;
    target.mTotalTv = null;

    // Removing the listeners drops the anonymous classes that still hold the fragment, so the
    // views no longer reach it after unbind.
    totalView.setOnClickListener(null);
    totalView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
