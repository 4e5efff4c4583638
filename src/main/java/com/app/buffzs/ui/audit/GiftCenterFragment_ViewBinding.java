/*
 * Fills GiftCenterFragment's three @BindView fields from the inflated root and clears them in
 * unbind; no listeners are attached, so unbind only resets the fields and marks the binding
 * cleared.
 */
package com.app.buffzs.ui.audit;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.buffzs.R;

public class GiftCenterFragment_ViewBinding implements Unbinder {
    private GiftCenterFragment target;

    @UiThread
    public GiftCenterFragment_ViewBinding(GiftCenterFragment target, View source) {
        this.target = target;

        // A missing id or wrong view class makes the lookup throw, naming the field from the
        // quoted text.
        target.mGiftCenter_ToolbarRv = Utils.findRequiredViewAsType(source, R.id.custom_toolbar, "field 'mGiftCenter_ToolbarRv'", RelativeLayout.class);
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleTv'", TextView.class);
        target.mBackTv = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'mBackTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GiftCenterFragment target = this.target;
        // Clearing twice throws, since the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mGiftCenter_ToolbarRv = null;
        target.mTitleTv = null;
        target.mBackTv = null;
    }
}
