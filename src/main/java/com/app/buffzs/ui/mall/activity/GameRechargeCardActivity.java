/*
 * Lists game recharge cards page by page in a list that supports pull-to-refresh and load-more,
 * and has a search button that opens SearchGoodsActivity in recharge-card mode. initData sets up
 * the toolbar, the empty-state text and the list, then asks the presenter for page 1. The loading
 * listener changes mPage before each request. The response and failure callbacks read mPage to
 * decide whether to replace or append items, and whether to step the page back. The adapter is
 * given the mDatas list, which is only ever changed in place.
 */
package com.app.buffzs.ui.mall.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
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
import com.app.buffzs.bean.RechargeCardListBean;
import com.app.buffzs.ui.mall.adapter.RechargeCardAdapter;
import com.app.buffzs.ui.mall.presenter.GameRechargeCardContract;
import com.app.buffzs.ui.mall.presenter.GameRechargeCardPresenter;
import com.app.buffzs.utils.StatusBarUtil;
import com.jcodecraeer.xrecyclerview.ProgressStyle;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 游戏充值卡界面
 */

public class GameRechargeCardActivity extends BaseActivity<GameRechargeCardPresenter> implements GameRechargeCardContract.Display {

    @BindView(R.id.custom_toolbar)
    RelativeLayout mToolbarRl;
    @BindView(R.id.tv_title)
    TextView mTitleTv;
    @BindView(R.id.iv_default)
    ImageView mDefaultIv;
    @BindView(R.id.tv_describe)
    TextView mDescribeTv;
    @BindView(R.id.tv_right)
    TextView mRightTv;
    @BindView(R.id.layout_no_data)
    ConstraintLayout noDataLayout;
    @BindView(R.id.rv_home)
    XRecyclerView mHomeRv;
    /**
     * Page most recently requested, starting at 1. When it is 1, a response replaces the list
     * instead of appending to it.
     */
    private int mPage = 1;
    /**
     * Number of items asked for in each request.
     */
    private int mPageSize = 10;
    private RechargeCardAdapter mRechargeCardAdapter;
    /**
     * The same list instance is shared with the adapter. It is cleared and filled in place, then
     * notifyDataSetChanged is called.
     */
    private List<RechargeCardListBean.RechargeCardListBeanInfo.RechargeCardItemBean> mDatas = new ArrayList<>();

    @Override
    protected int setLayoutId() {
        return R.layout.activity_game_recharge_card;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new GameRechargeCardPresenter();
    }

    @Override
    protected void initData() {

        StatusBarUtil.setTransparentForWindow(this);
        StatusBarUtil.setPaddingTop(this, mToolbarRl);
        mToolbarRl.setBackgroundResource(R.drawable.shape_top_gradient);
        StatusBarUtil.setGradientColor(this, mToolbarRl);

        mTitleTv.setText(getString(R.string.recharge_card));
        mDescribeTv.setText(getString(R.string.there_no_game_recharge_card_here));
        mDefaultIv.setImageResource(R.mipmap.list_no_data_bg);

        // setCompoundDrawables uses the drawable's bounds, so they are set first, here to the
        // icon's minimum size.
        Drawable drawable = getResources().getDrawable(R.mipmap.icon_search);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        mRightTv.setCompoundDrawables(null, null, drawable, null);
        mRightTv.setVisibility(View.VISIBLE);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        // RECHARGE_CARD_TYPE selects how the shared adapter shows its rows.
        mRechargeCardAdapter = new RechargeCardAdapter(this, mDatas, RechargeCardAdapter.RECHARGE_CARD_TYPE);
        mHomeRv.setLayoutManager(layoutManager);
        mHomeRv.setAdapter(mRechargeCardAdapter);

        // Load-more starts out enabled. showGameRechargeCardData turns it off after the last page.
        mHomeRv.setLoadingMoreEnabled(true);
        mHomeRv.setRefreshProgressStyle(ProgressStyle.BallSpinFadeLoader);
        mHomeRv.setLoadingMoreProgressStyle(ProgressStyle.BallRotate);
        mHomeRv.setArrowImageView(R.mipmap.iconfont_downgrey);
        mHomeRv.getDefaultRefreshHeaderView().setRefreshTimeVisible(true);
        // A refresh resets to page 1; load-more raises the page before asking, and a failure
        // lowers it again.
        mHomeRv.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                mPage = 1;
                mPresenter.getGameRechargeCardData(mPage, mPageSize);
            }

            @Override
            public void onLoadMore() {
                ++mPage;
                mPresenter.getGameRechargeCardData(mPage, mPageSize);
            }
        });

        // The first load asks for page 1 with mPage still at its initial value.
        mPresenter.getGameRechargeCardData(mPage, mPageSize);

    }

    @Override
    public void showGameRechargeCardData(RechargeCardListBean rechargeCardListBean) {

        RechargeCardListBean.RechargeCardListBeanInfo data = rechargeCardListBean.getData();
        List<RechargeCardListBean.RechargeCardListBeanInfo.RechargeCardItemBean> list = data.getData();

        // Page 1 replaces the list and shows the empty-state layout only when it has no items.
        // Later pages append without touching the empty-state layout.
        if (mPage == 1) {
            mHomeRv.refreshComplete();
            mDatas.clear();
            mDatas.addAll(list);
            mRechargeCardAdapter.notifyDataSetChanged();
            if (mDatas.size() == 0) {
                noDataLayout.setVisibility(View.VISIBLE);
            } else {
                noDataLayout.setVisibility(View.GONE);
            }
        } else {
            mHomeRv.loadMoreComplete();
            mDatas.addAll(list);
            mRechargeCardAdapter.notifyDataSetChanged();
        }
        // With 2 total pages, receiving page 2 gives 2 >= 2 and turns load-more off. A later
        // refresh that reports more pages turns it back on.
        if (mPage >= data.getTotalPages()) {
            mHomeRv.setLoadingMoreEnabled(false);
        }else{
            mHomeRv.setLoadingMoreEnabled(true);
        }

    }

    /**
     * A failed page ends the list's loading; a failed next page is asked for again on the next
     * scroll.
     */
    @Override
    public void showFailure(String reason) {
        if (mPage == 1) {
            mHomeRv.refreshComplete();
        } else {
            mHomeRv.loadMoreComplete();
            // If loading page 2 fails, mPage goes back to 1, so the next scroll asks for page 2
            // again. A failed page 1 only ends the refresh.
            mPage--;
        }
    }

    @OnClick(R.id.tv_right)
    void rightClick() {
        Intent intent = new Intent(this, SearchGoodsActivity.class);
        // Tells the search screen to search recharge cards rather than gift bags.
        intent.putExtra("search_type", SearchGoodsActivity.SEARCH_RECHARGE_CARD);
        startActivity(intent);
    }

    @OnClick(R.id.tv_back)
    void backClick() {
        // Leaving here needs no confirmation.
        finish();
    }

}
