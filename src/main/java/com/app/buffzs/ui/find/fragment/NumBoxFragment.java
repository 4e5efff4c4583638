/*
 * Shows the signed-in user's gift list page by page, taking the user id from shared preferences
 * and sending it with each presenter request. Pull-to-refresh reloads from page 1 and load-more
 * asks for the next page. The presenter answers through showNumBox, which replaces or appends rows
 * according to the current page and disables load-more at the last page. The empty-state text and
 * image are set once in initView, so showNumBox only toggles its visibility.
 */
package com.app.buffzs.ui.find.fragment;

import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.app.buffzs.App;
import com.app.buffzs.R;
import com.app.buffzs.base.BaseFragment;
import com.app.buffzs.bean.GameGiftBean;
import com.app.buffzs.bean.GiftCenterSaveNumBoxBean;
import com.app.buffzs.presenter.GiftCenterNumBoxPresenter;
import com.app.buffzs.ui.adapter.NumBoxAdapter;
import com.app.buffzs.ui.find.GiftCenterNumBoxContract;
import com.app.buffzs.utils.SharedPreferencesUtil;
import com.jcodecraeer.xrecyclerview.ProgressStyle;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class NumBoxFragment extends BaseFragment<GiftCenterNumBoxPresenter> implements GiftCenterNumBoxContract.Display, View.OnClickListener {



    @BindView(R.id.rv_home)
    XRecyclerView mHomeRv;
    @BindView(R.id.layout_no_data)
    ConstraintLayout noDataLayout;
    @BindView(R.id.iv_default)
    ImageView mDefaultIv;
    @BindView(R.id.tv_describe)
    TextView mDescribeTv;

    private DisplayMetrics dm;
    private NumBoxAdapter mNumBoxAdapter;
    private List<GameGiftBean> mData = new ArrayList<>();
    /**
     * Read in initView and reused unchanged by every later request.
     */
    private String mUserId;
    /**
     * Page last requested; showNumBox reads it to decide whether to replace rows (page 1) or
     * append them.
     */
    private int mPage = 1;
    private int mPageSize = 10;

    @Override
    protected void initView(View root) {
        // Only one empty-state message exists in this screen, so it is set here once rather than
        // on each reply.
        mDescribeTv.setText(getString(R.string.noting_here_yet));
        mDefaultIv.setImageResource(R.mipmap.list_no_data_bg);
        mUserId = App.spu.get(SharedPreferencesUtil.ID);
        dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(),
                LinearLayoutManager.VERTICAL, false);
        mNumBoxAdapter = new NumBoxAdapter(getActivity(), mData);
        mHomeRv.setLayoutManager(layoutManager);
        mHomeRv.setAdapter(mNumBoxAdapter);
        mHomeRv.setLoadingMoreEnabled(true);
        mHomeRv.setRefreshProgressStyle(ProgressStyle.BallSpinFadeLoader);
        mHomeRv.setLoadingMoreProgressStyle(ProgressStyle.BallRotate);
        mHomeRv.setArrowImageView(R.mipmap.iconfont_downgrey);
        mHomeRv.getDefaultRefreshHeaderView().setRefreshTimeVisible(true);
        mHomeRv.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Resetting to 1 makes showNumBox clear mData instead of appending.
                mPage = 1;
                mPresenter.getNumBox(mUserId,mPage,mPageSize);
            }

            @Override
            public void onLoadMore() {
                mPage++;
                mPresenter.getNumBox(mUserId,mPage,mPageSize);
            }
        });
    }

    @Override
    public void onClick(View view) {
    }

    @Override
    protected void initPresenter() {
        mPresenter = new GiftCenterNumBoxPresenter();
    }

    @Override
    protected void initData() {
        // Sends the mUserId stored by initView; the field stays null until initView has run.
        mPresenter.getNumBox(mUserId,mPage,mPageSize);
    }

    /**
     * Example with totalPages 2: page 1 replaces mData, and page 2 appends and then disables
     * load-more because 2 >= 2. An empty first page shows the empty-state layout.
     */
    @Override
    public void showNumBox(GiftCenterSaveNumBoxBean giftCenterSaveNumBoxBean) {
        List<GameGiftBean> data = giftCenterSaveNumBoxBean.getData().getGameGiftList();
        if (mPage == 1) {
            mHomeRv.refreshComplete();
            mData.clear();
            mData.addAll(data);
            mNumBoxAdapter.notifyDataSetChanged();
            if(mData.size() > 0){
                noDataLayout.setVisibility(View.GONE);
            }else {
                noDataLayout.setVisibility(View.VISIBLE);
            }
        }else{
            // Appending leaves the empty-state layout as the first page set it.
            mHomeRv.loadMoreComplete();
            mData.addAll(data);
            mNumBoxAdapter.notifyDataSetChanged();
        }
        if (mPage >= giftCenterSaveNumBoxBean.getData().getTotalPages()){
            mHomeRv.setLoadingMoreEnabled(false);
        }else{
            mHomeRv.setLoadingMoreEnabled(true);
        }
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_giftcenter_numbox;
    }

}
