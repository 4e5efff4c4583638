/*
 * Connects GiftCenterActivity's toolbar and title fields to their views by id. It sets a click
 * listener on the back view that calls backClick. unbind clears both fields and the listener and
 * throws if called a second time.
 */
package com.app.buffzs.ui.find.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.buffzs.R;

public class GiftCenterActivity_ViewBinding implements Unbinder {
    private GiftCenterActivity target;
    private View backClickView;

    @UiThread
    public GiftCenterActivity_ViewBinding(GiftCenterActivity target) {
        // Uses the window's decor view as the root, so the layout must already be set, or the
        // required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GiftCenterActivity_ViewBinding(final GiftCenterActivity target, View source) {
        this.target = target;

        View view;
        target.mGiftCenter_ToolbarRv = Utils.findRequiredViewAsType(source, R.id.custom_toolbar, "field 'mGiftCenter_ToolbarRv'", RelativeLayout.class);
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_back, "method 'backClick'");
        backClickView = view;
        // The debouncing listener suppresses rapid repeat taps, so backClick runs once per quick
        // double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.backClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        GiftCenterActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mGiftCenter_ToolbarRv = null;
        target.mTitleTv = null;

        backClickView.setOnClickListener(null);
        backClickView = null;
    }
}
