/*
 * Links a NewestHolder's five view fields to views found by id under source, and clears them again
 * in unbind. Each lookup throws an exception naming the field if the id is missing or the view has
 * another type. The field get is bound to the tv_get view.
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

public class NewestAdapter$NewestHolder_ViewBinding implements Unbinder {
  private NewestAdapter.NewestHolder target;

  @UiThread
  public NewestAdapter$NewestHolder_ViewBinding(NewestAdapter.NewestHolder target, View source) {
    this.target = target;

    target.game_icon = Utils.findRequiredViewAsType(source, R.id.game_icon, "field 'game_icon'", ImageView.class);
    target.greenhand_gift = Utils.findRequiredViewAsType(source, R.id.greenhand_gift, "field 'greenhand_gift'", TextView.class);
    target.game_name = Utils.findRequiredViewAsType(source, R.id.game_name, "field 'game_name'", TextView.class);
    target.context = Utils.findRequiredViewAsType(source, R.id.context, "field 'context'", TextView.class);
    target.get = Utils.findRequiredViewAsType(source, R.id.tv_get, "field 'get'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewestAdapter.NewestHolder target = this.target;
    // Because target is set to null just below, a second unbind reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.game_icon = null;
    target.greenhand_gift = null;
    target.game_name = null;
    target.context = null;
    target.get = null;
  }
}
