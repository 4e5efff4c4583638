/*
 * Shows the replies under one information item's comment as a paged, pull-to-refresh list, and
 * lets a logged-in user post a new reply. initData reads the item id from the intent, sets up the
 * list and asks the presenter for page 1. Results come back through the Display callbacks:
 * showCommentDetail replaces or appends rows depending on mPage, and replaySuccess handles a
 * finished post. mPage is the cursor shared by the loading listener and showCommentDetail, so it
 * must be set before each request is made.
 */
package com.app.buffzs.ui.home.activity;

import android.content.Intent;
import android.os.Handler;
import android.util.Log;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.buffzs.App;
import com.app.buffzs.R;
import com.app.buffzs.base.BaseActivity;
import com.app.buffzs.bean.CommentBo;
import com.app.buffzs.bean.CommentReplyBean;
import com.app.buffzs.bean.InformationCommentBean;
import com.app.buffzs.ui.home.adapter.CommentReplyAdapter;
import com.app.buffzs.ui.home.presenter.InformationCommentDetailContract;
import com.app.buffzs.ui.home.presenter.InformationCommentDetailPresenter;
import com.app.buffzs.ui.mine.activity.LoginActivity;
import com.app.buffzs.utils.KeyboardUtil;
import com.app.buffzs.utils.SharedPreferencesUtil;
import com.app.buffzs.utils.StatusBarUtil;
import com.app.buffzs.utils.StringUtil;
import com.jcodecraeer.xrecyclerview.ProgressStyle;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class InformationCommentDetailActivity extends BaseActivity<InformationCommentDetailPresenter> implements InformationCommentDetailContract.Display {
    private static final String TAG = InformationCommentDetailActivity.class.getSimpleName();
    /**
     * Intent extra key for the item id; initData falls back to -1 when it is absent.
     */
    public static final String INFORMATION_ID = "information_id";
    /**
     * Intent extra key; when true, the reply box gets the keyboard shortly after the screen opens.
     */
    public static final String IS_COMMENT_CLICK = "is_comment_click";
    @BindView(R.id.custom_toolbar)
    RelativeLayout mCustomToolbarRv;
    @BindView(R.id.tv_title)
    TextView mTitleTv;
    @BindView(R.id.rv_comment_reply)
    XRecyclerView mCommentReplyRv;
    @BindView(R.id.et_replay)
    EditText mReplayEt;
    private int mInformationId;
    /**
     * Rows shown in the list: a page 1 result replaces them, later pages append, and a posted
     * reply is inserted at the front.
     */
    private List<CommentBo> mDatas = new ArrayList<>();
    private CommentReplyAdapter commentReplyAdapter;
    /**
     * 1-based page cursor, written by the loading listener before each request and read by
     * showCommentDetail to choose between replacing and appending.
     */
    private int mPage = 1;
    private int mPageSize = 10;

    @OnClick(R.id.tv_send)
    void onSendClick() {
        String userId = App.spu.get(SharedPreferencesUtil.ID);
        if (StringUtil.isEmpty(userId)) {
            Intent intent = new Intent(this, LoginActivity.class);
            startActivity(intent);
            Toast.makeText(this, getString(R.string.need_login), Toast.LENGTH_SHORT).show();
            return;
        }
        String replay = mReplayEt.getText().toString();
        // Input that StringUtil reports empty is dropped with no message.
        if (StringUtil.isEmpty(replay)) {
            return;
        }
        mPresenter.saveReplay(mInformationId, replay, userId);
    }

    @OnClick(R.id.tv_back)
    void backClick() {
        // Closes the keyboard first if it is up, then finishes.
        if (KeyboardUtil.isSoftInputShow(this)) {
            KeyboardUtil.closeKeyboard(mReplayEt, this);
        }
        finish();
    }

    @Override
    protected void initPresenter() {
        mPresenter = new InformationCommentDetailPresenter();
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_comment_detail;
    }

    @Override
    protected void initData() {
        StatusBarUtil.setTransparentForWindow(this);
        StatusBarUtil.setPaddingTop(this, mCustomToolbarRv);
        mCustomToolbarRv.setBackgroundResource(R.drawable.shape_top_gradient);
        StatusBarUtil.setGradientColor(this, mCustomToolbarRv);
        // A missing extra gives -1, which is still passed to every request.
        mInformationId = getIntent().getIntExtra(INFORMATION_ID, -1);
        boolean isCommentClick = getIntent().getBooleanExtra(IS_COMMENT_CLICK, false);
        if (isCommentClick) {
            // Keyboard opening is posted to run 200 ms later rather than done directly here.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    KeyboardUtil.openKeyboard(mReplayEt, InformationCommentDetailActivity.this);
                }
            }, 200);
        }
        Log.d(TAG, "mInformationId:" + mInformationId);
        mTitleTv.setText(getString(R.string.comment_detail));
        mReplayEt.setHint(getString(R.string.write_comment));
        LinearLayoutManager comment_layoutManager =
                new LinearLayoutManager(InformationCommentDetailActivity.this);
        commentReplyAdapter = new CommentReplyAdapter(this, mDatas);
        mCommentReplyRv.setLayoutManager(comment_layoutManager);
        mCommentReplyRv.setAdapter(commentReplyAdapter);
        mCommentReplyRv.setLoadingMoreEnabled(true);
        mCommentReplyRv.setPullRefreshEnabled(true);
        mCommentReplyRv.setLoadingMoreProgressStyle(ProgressStyle.BallRotate);
        mCommentReplyRv.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts from page 1 so that showCommentDetail clears the old rows
                // instead of appending.
                mPage = 1;
                mPresenter.getCommentDetail(mInformationId, mPage, mPageSize);
            }

            @Override
            public void onLoadMore() {
                // Incremented before the request, so the answer for page 2 arrives with mPage
                // already 2 and is appended.
                mPage++;
                mPresenter.getCommentDetail(mInformationId, mPage, mPageSize);
            }
        });
        // Initial load; mPage is still 1 here because only the listener changes it.
        mPresenter.getCommentDetail(mInformationId, mPage, mPageSize);
    }

    @Override
    public void replaySuccess(CommentReplyBean commentReplyBean) {
        if (KeyboardUtil.isSoftInputShow(this)) {
            KeyboardUtil.closeKeyboard(mReplayEt, this);
        }
        mReplayEt.setText("");
        mReplayEt.clearFocus();
        Toast.makeText(this, getString(R.string.comment_success), Toast.LENGTH_SHORT).show();
        CommentBo commentBo = commentReplyBean.getData();
        mDatas.add(0, commentBo);
        commentReplyAdapter.notifyDataSetChanged();
    }

    @Override
    public void showCommentDetail(InformationCommentBean informationCommentBean) {
        InformationCommentBean.InformationCommentBeanInfo informationCommentBeanInfo =
                informationCommentBean.getData();
        List<CommentBo> commentBoList = informationCommentBeanInfo.getCommentList();
        // mPage 1 covers both the first load and pull-to-refresh, so it stops the refresh spinner;
        // any other page stops the load-more spinner.
        if (mPage == 1) {
            mCommentReplyRv.refreshComplete();
            mDatas.clear();
            mDatas.addAll(commentBoList);
            commentReplyAdapter.notifyDataSetChanged();
        } else {
            mCommentReplyRv.loadMoreComplete();
            mDatas.addAll(commentBoList);
            commentReplyAdapter.notifyDataSetChanged();
        }
        // Example: with totalPages 3, pages 1 and 2 leave load-more on and page 3 turns it off; a
        // totalPages of 0 turns it off already on page 1.
        if (mPage >= informationCommentBeanInfo.getTotalPages()) {
            mCommentReplyRv.setLoadingMoreEnabled(false);
        } else {
            mCommentReplyRv.setLoadingMoreEnabled(true);
        }
    }
}
