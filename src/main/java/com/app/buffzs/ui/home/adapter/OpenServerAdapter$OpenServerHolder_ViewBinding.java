/*
 * Links an OpenServerAdapter.OpenServerHolder to its row view by looking up the server-name and
 * open-date TextViews by id. unbind nulls both fields and the saved target, after which a repeat
 * call throws IllegalStateException.
 */
package com.app.buffzs.ui.home.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.buffzs.R;

public class OpenServerAdapter$OpenServerHolder_ViewBinding implements Unbinder {
  private OpenServerAdapter.OpenServerHolder target;

  @UiThread
  public OpenServerAdapter$OpenServerHolder_ViewBinding(OpenServerAdapter.OpenServerHolder target,
      View source) {
    this.target = target;

    target.serverNameTv = Utils.findRequiredViewAsType(source, R.id.tv_server_name, "field 'serverNameTv'", TextView.class);
    // Lookup fails immediately if tv_open_date is absent or is not a TextView.
    target.openDateTv = Utils.findRequiredViewAsType(source, R.id.tv_open_date, "field 'openDateTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OpenServerAdapter.OpenServerHolder target = this.target;
    // After the first unbind, target is null, so this check turns a double unbind into an explicit
    // error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.serverNameTv = null;
    target.openDateTv = null;
  }
}
