/*
 * Finds GameSearchActivity's toolbar, search box, hot-game and result lists and no-data view by id
 * in a source view and stores them in the activity's fields. It also connects the back and search
 * views to backClick and searchClick through debounced click listeners. unbind reverses all of
 * this once: it nulls each field, detaches both listeners and throws if called again.
 */
package com.app.buffzs.ui.home.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.buffzs.R;

/**
 * Binds GameSearchActivity's views and its back and search clicks, in ButterKnife's generated
 * form.
 */
public class GameSearchActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses it as the already-cleared flag.
   */
  private GameSearchActivity target;

  /**
   * Both clickable views are kept so unbind can detach their listeners.
   */
  private View backView;

  private View searchView;

  @UiThread
  public GameSearchActivity_ViewBinding(GameSearchActivity target) {
    // The decor view covers the whole window, so all ids are looked up in the full activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GameSearchActivity_ViewBinding(final GameSearchActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another class throws at once, with the field name in the message.
    target.mCustomToolbarLl = Utils.findRequiredViewAsType(source, R.id.custom_toolbar, "field 'mCustomToolbarLl'", LinearLayout.class);
    target.mSearchEt = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mSearchEt'", EditText.class);
    target.mHotGameLl = Utils.findRequiredViewAsType(source, R.id.ll_hot_game, "field 'mHotGameLl'", LinearLayout.class);
    target.mHotGameRv = Utils.findRequiredViewAsType(source, R.id.rv_hot_game, "field 'mHotGameRv'", RecyclerView.class);
    target.mSearchResultRv = Utils.findRequiredViewAsType(source, R.id.rv_search_result, "field 'mSearchResultRv'", RecyclerView.class);
    target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.layout_no_data, "field 'noDataLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'backClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backClick();
      }
    });
    // The same local is reused for the second clickable view, while searchView keeps its own
    // reference.
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'searchClick'");
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GameSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields are cleared, so any later call to unbind fails at the check above.
    this.target = null;

    target.mCustomToolbarLl = null;
    target.mSearchEt = null;
    target.mHotGameLl = null;
    target.mHotGameRv = null;
    target.mSearchResultRv = null;
    target.noDataLayout = null;

    // Detaching each listener drops its captured reference to the activity.
    backView.setOnClickListener(null);
    backView = null;
    searchView.setOnClickListener(null);
    searchView = null;
  }
}
