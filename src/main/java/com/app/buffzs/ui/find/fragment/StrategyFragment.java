/*
 * Shows a paged, pull-to-refresh list of information items through InformationAdapter and
 * StrategyPresenter, always requesting type 2. initView sets up the list and its refresh and
 * load-more callbacks, and initData asks for page 1. showInformation receives each response. mPage
 * links the callbacks and showInformation: it is set before every request and decides whether the
 * response replaces or extends the rows.
 */
package com.app.buffzs.ui.find.fragment;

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
import com.app.buffzs.presenter.StrategyPresenter;
import com.app.buffzs.ui.find.InformationCenterContract;
import com.app.buffzs.ui.home.adapter.InformationAdapter;
import com.bumptech.glide.request.RequestOptions;
import com.jcodecraeer.xrecyclerview.ProgressStyle;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 攻略fragment
 */
public class StrategyFragment extends BaseFragment<StrategyPresenter> implements InformationCenterContract.Display,
        View.OnClickListener {
    @BindView(R.id.rv_home)
    XRecyclerView mHomeRv;

    @BindView(R.id.layout_no_data)
    ConstraintLayout noDataLayout;
    @BindView(R.id.iv_default)
    ImageView mDefaultIv;
    @BindView(R.id.tv_describe)
    TextView mDescribeTv;

    private RequestOptions mRequestOptions;
    private InformationAdapter informationAdapter;
    /**
     * Backing rows given to InformationAdapter in initView; changes here are followed by
     * notifyDataSetChanged.
     */
    private List<InformationBean> mData = new ArrayList<>();
    private DisplayMetrics dm;
    /**
     * 1-based page of the latest request; 1 means a fresh load, higher values mean a page to
     * append.
     */
    private int mPage = 1;
    private int mPageSize = 10;

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_original;
    }

    @Override
    protected void initView(View root) {
        mDescribeTv.setText(getString(R.string.there_no_information_on_here));
        mDefaultIv.setImageResource(R.mipmap.list_no_data_bg);
        dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        informationAdapter = new InformationAdapter(getActivity(), mData);
        mHomeRv.setLayoutManager(linearLayoutManager);
        mHomeRv.setAdapter(informationAdapter);
        // Load-more starts enabled; showInformation disables it once the last page is shown.
        mHomeRv.setLoadingMoreEnabled(true);
        mHomeRv.setRefreshProgressStyle(ProgressStyle.BallSpinFadeLoader);
        mHomeRv.setLoadingMoreProgressStyle(ProgressStyle.BallRotate);
        mHomeRv.setArrowImageView(R.mipmap.iconfont_downgrey);
        mHomeRv.getDefaultRefreshHeaderView().setRefreshTimeVisible(true);
        mHomeRv.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Back to page 1 so the response replaces the rows rather than adding to them.
                mPage = 1;
                mPresenter.getInformation(mPage, mPageSize, 2);
            }

            @Override
            public void onLoadMore() {
                // Raised before the request, so the response is handled as the page just asked
                // for, e.g. page 2 after the first load.
                mPage++;
                mPresenter.getInformation(mPage, mPageSize, 2);
            }
        });
    }

    @Override
    protected void initPresenter() {
        mPresenter = new StrategyPresenter();
    }

    @Override
    protected void initData() {
        // No argument is read here; the first request is page 1 with the same fixed type the
        // callbacks use.
        mPresenter.getInformation(mPage, mPageSize, 2);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void showInformation(InformationCenterBean informationCenterBean) {
        List<InformationBean> informations = informationCenterBean.getData().getData();
        // Page 1 closes the refresh header and replaces the rows; any other page closes the
        // load-more footer and appends.
        if (mPage == 1) {
            mHomeRv.refreshComplete();
            mData.clear();
            mData.addAll(informations);
            informationAdapter.notifyDataSetChanged();
            // The empty view is shown only when page 1 brings no items.
            if (mData.size() == 0) {
                noDataLayout.setVisibility(View.VISIBLE);
            } else {
                noDataLayout.setVisibility(View.GONE);
            }
        } else {
            mHomeRv.loadMoreComplete();
            mData.addAll(informations);
            informationAdapter.notifyDataSetChanged();
        }
        // With 4 total pages, load-more stays on through page 3 and turns off when page 4 arrives;
        // 0 total pages also turns it off after page 1.
        if (mPage >= informationCenterBean.getData().getTotalPages()) {
            mHomeRv.setLoadingMoreEnabled(false);
        } else {
            mHomeRv.setLoadingMoreEnabled(true);
        }
    }
}
