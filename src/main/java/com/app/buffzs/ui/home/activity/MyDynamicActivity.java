/*
 * Shows a paged, pull-to-refresh list of posts for either the signed-in user or another user,
 * chosen from the intent extras in initData. The XRecyclerView's refresh and load-more callbacks
 * only set mPage and call load, which asks the presenter for that page. The presenter answers
 * through showMyDynamic, which replaces or extends mData depending on mPage. mData is handed to
 * the adapter when it is built and is afterwards changed in place, so each change is followed by
 * notifyDataSetChanged.
 */
package com.app.buffzs.ui.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.buffzs.R;
import com.app.buffzs.base.BaseActivity;
import com.app.buffzs.bean.FriendCircleBean;
import com.app.buffzs.ui.home.adapter.FriendCircleDynamicAdapter;
import com.app.buffzs.ui.home.presenter.MyDynamicContract;
import com.app.buffzs.ui.home.presenter.MyDynamicPresenter;
import com.app.buffzs.utils.StatusBarUtil;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * The posts of one user, paged: "user_type" 1 the signed-in user's own (each can be deleted), 2
 * the user "user_id".
 */
public class MyDynamicActivity extends BaseActivity<MyDynamicPresenter> implements MyDynamicContract.Display {

    /**
     * Values of the "user_type" extra; any value other than TYPE_MINE is handled as another user's
     * posts, both for the title and for the request.
     */
    public static final int TYPE_MINE = 1;
    public static final int TYPE_OTHER = 2;

    @BindView(R.id.custom_toolbar)
    RelativeLayout mToolbarRv;
    @BindView(R.id.tv_title)
    TextView mTitleTv;
    @BindView(R.id.rv_home)
    XRecyclerView mDynamicRv;
    @BindView(R.id.layout_no_data)
    ConstraintLayout noDataLayout;
    @BindView(R.id.iv_default)
    ImageView mDefaultIv;
    @BindView(R.id.tv_describe)
    TextView mDescribeTv;

    /**
     * Read from "user_id", defaulting to 0; only used when mUserType is not TYPE_MINE.
     */
    private int mUserId;
    private int mUserType;
    private FriendCircleDynamicAdapter mFriendCircleDynamicAdapter;
    private List<FriendCircleBean.FriendCircleBeanInfo.FriendCircle> mData = new ArrayList<>();
    /**
     * Page to request next, starting at 1; showMyDynamic reads it to tell a first page from a
     * later one.
     */
    private int mPage = 1;
    private int mPageSize = 10;

    @OnClick(R.id.tv_back)
    void backClick() {
        finish();
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_my_dynamic;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new MyDynamicPresenter();
    }

    @Override
    protected void initData() {
        StatusBarUtil.setTransparentForWindow(this);
        StatusBarUtil.setPaddingTop(this, mToolbarRv);
        mToolbarRv.setBackgroundResource(R.drawable.shape_top_gradient);
        StatusBarUtil.setGradientColor(this, mToolbarRv);

        // With no "user_type" extra the screen shows the signed-in user's own posts.
        mUserId = getIntent().getIntExtra("user_id", 0);
        mUserType = getIntent().getIntExtra("user_type", TYPE_MINE);
        mTitleTv.setText(mUserType == TYPE_MINE ? "我的动态" : "TA的动态");
        mDescribeTv.setText(getString(R.string.there_no_dynamic_on_here));
        mDefaultIv.setImageResource(R.mipmap.list_no_data_bg);

        // Own posts get the delete button instead of follow.
        mFriendCircleDynamicAdapter = new FriendCircleDynamicAdapter(this, mData, mUserType == TYPE_MINE);
        mDynamicRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mDynamicRv.setAdapter(mFriendCircleDynamicAdapter);
        mDynamicRv.setLoadingMoreEnabled(true);
        mDynamicRv.setArrowImageView(R.mipmap.iconfont_downgrey);
        mDynamicRv.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                mPage = 1;
                load();
            }

            @Override
            public void onLoadMore() {
                // The page number is raised before the request, so showMyDynamic sees the page it
                // is appending.
                mPage++;
                load();
            }
        });
        // Loads page 1 at start, so the first list needs no refresh gesture.
        load();
    }

    private void load() {
        if (mUserType == TYPE_MINE) {
            mPresenter.getMyDynamic(mPage, mPageSize);
        } else {
            // The user id goes to the presenter as text, e.g. 42 becomes "42".
            mPresenter.getTaDynamic(mPage, mPageSize, "" + mUserId);
        }
    }

    @Override
    public void showMyDynamic(FriendCircleBean friendCircleBean) {
        List<FriendCircleBean.FriendCircleBeanInfo.FriendCircle> friendCircles = friendCircleBean.getData().getFriend();
        // Page 1 replaces the list and ends the refresh spinner; later pages append and end the
        // load-more footer. The empty view is only reconsidered on page 1, since appending cannot
        // make the list empty.
        if (mPage == 1) {
            mDynamicRv.refreshComplete();
            mData.clear();
            mData.addAll(friendCircles);
            // The adapter is reset only when the list is replaced, not when a page is appended.
            mFriendCircleDynamicAdapter.resetSparseBooleanArray();
            noDataLayout.setVisibility(mData.isEmpty() ? View.VISIBLE : View.GONE);
        } else {
            mDynamicRv.loadMoreComplete();
            mData.addAll(friendCircles);
        }
        mFriendCircleDynamicAdapter.notifyDataSetChanged();
        // Load-more stays enabled while pages remain: with getTotalPages 3, pages 1 and 2 keep it
        // on, and once page 3 arrives 3 < 3 is false and the footer stops asking for more.
        mDynamicRv.setLoadingMoreEnabled(mPage < friendCircleBean.getData().getTotalPages());
    }
}
