/*
 * Shows a paged, pull-to-refresh list of friend-circle posts for followed users, with a no-data
 * layout when the list is empty. Requests go through the presenter's getFocusFriendCircle with
 * mPage and mPageSize. They start each time the fragment becomes visible to the user and on
 * XRecyclerView refresh or load-more. showFocusFriendCircle receives each result, replacing the
 * list on page 1 and appending otherwise, and keeps load-more on only while pages remain. Between
 * onCreate and onDestroy the fragment is subscribed on EventBus, and a FocusSuccessEvent updates
 * the follow sign of the matching post.
 */
package com.app.buffzs.ui.find.fragment;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.app.buffzs.R;
import com.app.buffzs.base.BaseFragment;
import com.app.buffzs.bean.FriendCircleBean;
import com.app.buffzs.bean.event.FocusSuccessEvent;
import com.app.buffzs.presenter.FriendCirclePresenter;
import com.app.buffzs.ui.find.FriendCircleContract;
import com.app.buffzs.ui.home.adapter.FriendCircleDynamicAdapter;
import com.jcodecraeer.xrecyclerview.ProgressStyle;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 关注
 */
public class FocusFragment extends BaseFragment<FriendCirclePresenter> implements FriendCircleContract.Display, View.OnClickListener {
    @BindView(R.id.rv_home)
    XRecyclerView mHomeRv;
    /*
     *没有数据时显示
     */
    @BindView(R.id.layout_no_data)
    ConstraintLayout noDataLayout;
    @BindView(R.id.iv_default)
    ImageView mDefaultIv;
    @BindView(R.id.tv_describe)
    TextView mDescribeTv;
    private DisplayMetrics dm;
    private FriendCircleDynamicAdapter mFriendCircleDynamicAdapter;
    /**
     * Post list handed to the adapter in initView; showFocusFriendCircle and onFocusSuccess change
     * it and then call notifyDataSetChanged.
     */
    private List<FriendCircleBean.FriendCircleBeanInfo.FriendCircle> mData = new ArrayList<>();
    /**
     * 1-based page number of the latest request; showFocusFriendCircle reads it to choose between
     * replacing and appending the list.
     */
    private int mPage = 1;
    private int mPageSize = 10;

    @Override
    protected void initView(View view) {
        mDescribeTv.setText(getString(R.string.there_no_dynamic_on_here));
        mDefaultIv.setImageResource(R.mipmap.list_no_data_bg);
        dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);

        mFriendCircleDynamicAdapter = new FriendCircleDynamicAdapter(getActivity(), mData, false);
        mHomeRv.setLayoutManager(linearLayoutManager);
        mHomeRv.setAdapter(mFriendCircleDynamicAdapter);
        mHomeRv.setLoadingMoreEnabled(true);
        mHomeRv.setRefreshProgressStyle(ProgressStyle.BallSpinFadeLoader);
        mHomeRv.setLoadingMoreProgressStyle(ProgressStyle.BallRotate);
        mHomeRv.setArrowImageView(R.mipmap.iconfont_downgrey);
        mHomeRv.getDefaultRefreshHeaderView().setRefreshTimeVisible(true);
        // Refresh goes back to page 1, while load-more increments before requesting; for example,
        // after page 2 has loaded, load-more asks for page 3 with 10 items.
        mHomeRv.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                mPage = 1;
                mPresenter.getFocusFriendCircle(mPage, mPageSize);
            }

            @Override
            public void onLoadMore() {
                mPage++;
                mPresenter.getFocusFriendCircle(mPage, mPageSize);
            }

        });
    }

    @Override
    protected void initPresenter() {
        this.mPresenter = new FriendCirclePresenter();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_focus_on;
    }

    /**
     * Left empty; the first load comes from setUserVisibleHint.
     */
    @Override
    protected void initData() {

    }

    @Override
    public void showFriendCircleData(FriendCircleBean bean) {

    }

    @Override
    public void showFocusFriendCircle(FriendCircleBean bean) {
        FriendCircleBean.FriendCircleBeanInfo beanInfo = bean.getData();
        List<FriendCircleBean.FriendCircleBeanInfo.FriendCircle> friendCircles = beanInfo.getFriend();
        // Page 1 ends the refresh animation, replaces all posts, resets the adapter's sparse
        // boolean array, and shows the no-data layout only when the new list is empty.
        if (mPage == 1) {
            mHomeRv.refreshComplete();
            mData.clear();
            mData.addAll(friendCircles);
            mFriendCircleDynamicAdapter.resetSparseBooleanArray();
            mFriendCircleDynamicAdapter.notifyDataSetChanged();
            if (mData.size() == 0) {
                noDataLayout.setVisibility(View.VISIBLE);
            } else {
                noDataLayout.setVisibility(View.GONE);
            }
        } else {
            // Later pages end the load-more animation and append to the existing posts.
            mHomeRv.loadMoreComplete();
            mData.addAll(friendCircles);
            mFriendCircleDynamicAdapter.notifyDataSetChanged();
        }
        // Load-more is disabled once mPage reaches totalPages; for example, totalPages 3 turns it
        // off after page 3, and totalPages 0 turns it off at page 1.
        if (mPage >= bean.getData().getTotalPages()) {
            mHomeRv.setLoadingMoreEnabled(false);
        } else {
            mHomeRv.setLoadingMoreEnabled(true);
        }

    }

    /**
     * Runs on the main thread. It takes the first post whose getId equals the event id, sets its
     * sign to the event's focus status and refreshes the list. When no post matches, nothing
     * changes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFocusSuccess(FocusSuccessEvent focusSuccessEvent) {
        int FocusUserId = focusSuccessEvent.getId();
        for (FriendCircleBean.FriendCircleBeanInfo.FriendCircle friendCircle : mData) {
            int userId = friendCircle.getId();
            if (FocusUserId == userId) {
                int focusStatus = focusSuccessEvent.getFocusStatus();
                friendCircle.setSign(focusStatus);
                mFriendCircleDynamicAdapter.notifyDataSetChanged();
                break;
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers in onCreate and unregisters in onDestroy, so events are received for the
        // fragment's whole lifetime.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each time the fragment becomes visible, it resets to page 1 and reloads, replacing
        // whatever was shown.
        if (isVisibleToUser) {
            mPage = 1;
            mPresenter.getFocusFriendCircle(mPage, mPageSize);
        }
    }

    @Override
    public void onClick(View view) {
    }

}
