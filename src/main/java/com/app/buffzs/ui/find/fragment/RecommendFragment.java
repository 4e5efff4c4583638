/*
 * Shows a paged, pull-to-refresh list of information items. The item type comes from the "type"
 * argument set by newInstance. initView wires the XRecyclerView, adapter and loading callbacks,
 * and initData reads the type and requests page 1 from the presenter. Results come back through
 * showInformation, which replaces or appends rows. mPage is state shared between the loading
 * callbacks, which set it before each request, and showInformation, which reads it to tell a fresh
 * load from a further page.
 */
package com.app.buffzs.ui.find.fragment;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.app.buffzs.R;
import com.app.buffzs.base.BaseFragment;
import com.app.buffzs.bean.InformationBean;
import com.app.buffzs.bean.InformationCenterBean;
import com.app.buffzs.presenter.InformationCenterPresenter;
import com.app.buffzs.ui.adapter.RecommendAdapter;
import com.app.buffzs.ui.find.InformationCenterContract;
import com.jcodecraeer.xrecyclerview.ProgressStyle;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class RecommendFragment extends BaseFragment<InformationCenterPresenter> implements InformationCenterContract.Display, View.OnClickListener {
    @BindView(R.id.rv_home)
    XRecyclerView mHomeRv;

    @BindView(R.id.layout_no_data)
    ConstraintLayout noDataLayout;
    @BindView(R.id.iv_default)
    ImageView mDefaultIv;
    @BindView(R.id.tv_describe)
    TextView mDescribeTv;

    /**
     * Backing rows for the list, handed to the adapter in initView; showInformation only clears or
     * appends to it, each time followed by notifyDataSetChanged.
     */
    private RecommendAdapter mRecommendAdapter;
    private List<InformationBean> mData = new ArrayList<>();
    private DisplayMetrics dm;
    /**
     * 1-based page of the latest request; showInformation treats 1 as a fresh load and anything
     * higher as a page to append.
     */
    private int mPage = 1;
    private int mPageSize = 10;
    /**
     * Type sent with every request; -1 when the fragment has no "type" argument.
     */
    private int mType;

    public static final int TYPE_RECOMMEND = 1;
    public static final int TYPE_ORIGINAL = 3;
    /**
     * Argument key written by newInstance and read back in initData.
     */
    public static final String TYPE = "type";

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_informationcenter_recommend;
    }

    @Override
    protected void initView(View root) {
        mDescribeTv.setText(getString(R.string.there_no_information_on_here));
        mDefaultIv.setImageResource(R.mipmap.list_no_data_bg);
        dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mRecommendAdapter = new RecommendAdapter(getActivity(), mData);
        mHomeRv.setLayoutManager(linearLayoutManager);
        mHomeRv.setAdapter(mRecommendAdapter);
        // Load-more starts enabled; showInformation turns it off once the last page has arrived.
        mHomeRv.setLoadingMoreEnabled(true);
        mHomeRv.setRefreshProgressStyle(ProgressStyle.BallSpinFadeLoader);
        mHomeRv.setLoadingMoreProgressStyle(ProgressStyle.BallRotate);
        mHomeRv.setArrowImageView(R.mipmap.iconfont_downgrey);
        mHomeRv.getDefaultRefreshHeaderView().setRefreshTimeVisible(true);
        mHomeRv.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts from page 1 so the response clears the current rows instead of
                // appending to them.
                mPage = 1;
                mPresenter.getInformation(mPage, mPageSize, mType);
            }

            @Override
            public void onLoadMore() {
                // The page is raised before the request so showInformation sees the new number
                // when the response arrives; with pages 1 and 2 shown, this asks for page 3.
                mPage++;
                mPresenter.getInformation(mPage, mPageSize, mType);
            }
        });
    }

    @Override
    protected void initPresenter() {
        mPresenter = new InformationCenterPresenter();
    }

    @Override
    protected void initData() {
        // getArguments() is null when the fragment was built without newInstance; that case and a
        // missing key both give -1. mType must be set before the request below uses it.
        mType = getArguments() == null ? -1 : getArguments().getInt(TYPE, -1);
        mPresenter.getInformation(mPage, mPageSize, mType);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void showInformation(InformationCenterBean informationCenterBean) {
        List<InformationBean> informations = informationCenterBean.getData().getData();
        // Page 1 replaces the list and closes the refresh header; later pages append and close the
        // load-more footer.
        if (mPage == 1) {
            mHomeRv.refreshComplete();
            mData.clear();
            mData.addAll(informations);
            mRecommendAdapter.notifyDataSetChanged();
            // The empty view appears only after a page-1 response with no items; an empty later
            // page leaves it as it was.
            if (mData.size() == 0) {
                noDataLayout.setVisibility(View.VISIBLE);
            } else {
                noDataLayout.setVisibility(View.GONE);
            }
        } else {
            mHomeRv.loadMoreComplete();
            mData.addAll(informations);
            mRecommendAdapter.notifyDataSetChanged();
        }
        // With 3 total pages, responses for pages 1 and 2 keep load-more on and page 3 turns it
        // off; an empty first page with 0 total pages also turns it off, since 1 >= 0.
        if (mPage >= informationCenterBean.getData().getTotalPages()) {
            mHomeRv.setLoadingMoreEnabled(false);
        } else {
            mHomeRv.setLoadingMoreEnabled(true);
        }
    }

    /**
     * Puts the type into the arguments bundle under TYPE, which is where initData reads it.
     */
    public static RecommendFragment newInstance(int type) {
        RecommendFragment recommendFragment = new RecommendFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(TYPE, type);
        recommendFragment.setArguments(bundle);
        return recommendFragment;
    }
}
