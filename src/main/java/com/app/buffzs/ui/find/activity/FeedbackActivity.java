/*
 * Sets up the feedback screen in initData. The window's status bar is made transparent, the
 * toolbar is given its gradient and the suggestion_feedback title, and a single FeedbackView row
 * is added to the list container, with SubmitFeedbackActivity.class passed to that row.
 */
package com.app.buffzs.ui.find.activity;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.buffzs.R;
import com.app.buffzs.base.BaseActivity;
import com.app.buffzs.utils.StatusBarUtil;
import com.app.buffzs.widget.FeedbackView;

/**
 * 意见反馈: the kinds of feedback as FeedbackView rows, each opening its form. The only kind the
 * app submits is the general one (SubmitFeedbackActivity, feedbackType 1).
 */
public class FeedbackActivity extends BaseActivity {

    @BindView(R.id.custom_toolbar)
    RelativeLayout mToolbarRv;
    @BindView(R.id.tv_title)
    TextView mTitleTv;
    @BindView(R.id.ll_feedback_list)
    LinearLayout mFeedbackListLl;

    @OnClick(R.id.tv_back)
    void backClick() {
        finish();
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_feedback;
    }

    /**
     * Empty, because the screen sends no requests and needs no presenter.
     */
    @Override
    protected void initPresenter() {
    }

    @Override
    protected void initData() {
        // Order matters: the window goes transparent first, and only then does the toolbar get its
        // top padding and gradient.
        StatusBarUtil.setTransparentForWindow(this);
        StatusBarUtil.setPaddingTop(this, mToolbarRv);
        mToolbarRv.setBackgroundResource(R.drawable.shape_top_gradient);
        StatusBarUtil.setGradientColor(this, mToolbarRv);
        mTitleTv.setText(getString(R.string.suggestion_feedback));

        // The subtitle is a literal string rather than a resource. The final false is handed to
        // FeedbackView as is.
        mFeedbackListLl.addView(new FeedbackView(this, getString(R.string.general_feedback), "功能建议、使用问题",
                getResources().getDrawable(R.mipmap.icon_feedback), SubmitFeedbackActivity.class, false));
    }
}
