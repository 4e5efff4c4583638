/*
 * Binds CircleFriendsFragment's four toolbar views to its fields and routes clicks on the tv_right
 * view to rightClick; unbind clears the fields and detaches that listener. The constructor runs on
 * the UI thread with the inflated root, and unbind may be called only once.
 */
package com.app.buffzs.ui.audit;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.buffzs.R;

public class CircleFriendsFragment_ViewBinding implements Unbinder {
    private CircleFriendsFragment target;

    /**
     * Kept so unbind can remove the click listener from the same view that received it.
     */
    private View view2131297213;

    @UiThread
    public CircleFriendsFragment_ViewBinding(final CircleFriendsFragment target, View source) {
        this.target = target;

        View view;
        target.mFriendCircle_ToolbarRv = Utils.findRequiredViewAsType(source, R.id.custom_toolbar, "field 'mFriendCircle_ToolbarRv'", RelativeLayout.class);
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleTv'", TextView.class);
        // One lookup serves both the mCamera field and the click handler, so the same view is cast
        // and stored and then given the listener.
        view = Utils.findRequiredView(source, R.id.tv_right, "field 'mCamera' and method 'rightClick'");
        target.mCamera = Utils.castView(view, R.id.tv_right, "field 'mCamera'", TextView.class);
        view2131297213 = view;
        // The debouncing listener filters out rapid repeat clicks before they reach rightClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.rightClick();
            }
        });
        target.mBackTv = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'mBackTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CircleFriendsFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mFriendCircle_ToolbarRv = null;
        target.mTitleTv = null;
        target.mCamera = null;
        target.mBackTv = null;

        // Removing the listener drops its reference to the fragment before the view reference
        // itself is cleared.
        view2131297213.setOnClickListener(null);
        view2131297213 = null;
    }
}
