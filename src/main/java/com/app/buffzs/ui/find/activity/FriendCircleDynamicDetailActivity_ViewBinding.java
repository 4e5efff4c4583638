/*
 * Connects FriendCircleDynamicDetailActivity's annotated fields and click methods to its views.
 * The constructor looks up the toolbar, title, comment list and reply box by id and stores them in
 * the activity's fields. It also attaches click listeners on the send and back views that call
 * onSendClick and backClick. unbind undoes all of this and may be called only once.
 */
package com.app.buffzs.ui.find.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.buffzs.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class FriendCircleDynamicDetailActivity_ViewBinding implements Unbinder{

    private FriendCircleDynamicDetailActivity target;
    private View sendClickView;
    private View backClickView;

    @UiThread
    public FriendCircleDynamicDetailActivity_ViewBinding(FriendCircleDynamicDetailActivity target) {
        // Uses the window's decor view as the root, so the layout must already be set;
        // Utils.findRequiredView throws when an id is missing.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FriendCircleDynamicDetailActivity_ViewBinding(final FriendCircleDynamicDetailActivity target, View source) {
        this.target = target;

        target.mCustomToolbarRv = Utils.findRequiredViewAsType(source, R.id.custom_toolbar, "field 'mCustomToolbarRv'", RelativeLayout.class);
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleTv'", TextView.class);
        target.mCommentReplyRv = Utils.findRequiredViewAsType(source, R.id.rv_comment_reply, "field 'mCommentReplyRv'", XRecyclerView.class);
        target.mReplayEt = Utils.findRequiredViewAsType(source, R.id.et_replay, "field 'mReplayEt'", EditText.class);

        View view = Utils.findRequiredView(source, R.id.tv_send, "method 'onSendClick'");
        sendClickView = view;
        // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap on send
        // calls onSendClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSendClick();
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_back, "method 'backClick'");
        backClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.backClick();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        FriendCircleDynamicDetailActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mCustomToolbarRv = null;
        target.mTitleTv = null;
        target.mCommentReplyRv = null;
        target.mReplayEt = null;

        sendClickView.setOnClickListener(null);
        sendClickView = null;
        backClickView.setOnClickListener(null);
        backClickView = null;
    }
}
