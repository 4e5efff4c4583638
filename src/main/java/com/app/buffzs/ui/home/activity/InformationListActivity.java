/*
 * Shows a paged, pull-to-refresh list of information articles for one game. initData reads the
 * game id and name from the intent, connects an XRecyclerView to an adapter that shares the mData
 * list, and requests page 1. Refresh resets mPage to 1 and load-more increments it; both then ask
 * the presenter for that page. showInformationList uses mPage to decide whether to replace or
 * append the rows, and turns load-more off once the last page is reached.
 */
package com.app.buffzs.ui.home.activity;

import android.content.Intent;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.buffzs.R;
import com.app.buffzs.base.BaseActivity;
import com.app.buffzs.bean.InformationBean;
import com.app.buffzs.bean.InformationCenterBean;
import com.app.buffzs.ui.home.adapter.InformationAdapter;
import com.app.buffzs.ui.home.presenter.InformationListContract;
import com.app.buffzs.ui.home.presenter.InformationListPresenter;
import com.app.buffzs.utils.StatusBarUtil;
import com.jcodecraeer.xrecyclerview.ProgressStyle;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class InformationListActivity extends BaseActivity<InformationListPresenter> implements InformationListContract.Display {
    /**
     * Intent extra keys for the game whose articles are listed and for the title text.
     */
    public static final String GAME_ID = "game_id";
    public static final String GAME_NAME = "game_name";

    @BindView(R.id.custom_toolbar)
    RelativeLayout mCustomToolbarRv;
    @BindView(R.id.tv_title)
    TextView mTitleTv;
    @BindView(R.id.rv_information)
    XRecyclerView mInformationRv;

    private int gameId;
    private String gameName;
    private InformationAdapter mInformationAdapter;
    /**
     * The page being requested; showInformationList reads it to choose between replace and append,
     * so it must match the request that produced the response.
     */
    private int mPage = 1;
    private int mPageSize = 10;
    /**
     * The adapter holds this same list, so it is changed in place and the adapter notified instead
     * of assigning a new list.
     */
    private List<InformationBean> mData = new ArrayList<>();

    @OnClick(R.id.tv_back)
    void backClick() {
        finish();
    }


    @Override
    protected void initPresenter() {

        mPresenter = new InformationListPresenter();

    }


    @Override
    protected void initData() {

        StatusBarUtil.setTransparentForWindow(this);
        StatusBarUtil.setPaddingTop(this, mCustomToolbarRv);
        mCustomToolbarRv.setBackgroundResource(R.drawable.shape_top_gradient);
        StatusBarUtil.setGradientColor(this, mCustomToolbarRv);

        Intent intent = getIntent();
        // Falls back to -1 when the extra is missing.
        gameId = intent.getIntExtra(GAME_ID, -1);
        gameName = intent.getStringExtra(GAME_NAME);
        mTitleTv.setText(gameName);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mInformationAdapter = new InformationAdapter(this, mData);
        mInformationRv.setLayoutManager(layoutManager);
        mInformationRv.setAdapter(mInformationAdapter );

        mInformationRv.setLoadingMoreEnabled(true);
        mInformationRv.setRefreshProgressStyle(ProgressStyle.BallSpinFadeLoader);
        mInformationRv.setLoadingMoreProgressStyle(ProgressStyle.BallRotate);
        mInformationRv.setArrowImageView(R.mipmap.iconfont_downgrey);
        mInformationRv.getDefaultRefreshHeaderView().setRefreshTimeVisible(true);
        mInformationRv.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // A refresh always restarts from the first page.
                mPage = 1;
                mPresenter.getInformationList(gameId,mPage,mPageSize);
            }

            @Override
            public void onLoadMore() {
                // The page number is advanced before the request, so the response is treated as an
                // append.
                mPage++;
                mPresenter.getInformationList(gameId,mPage,mPageSize);

            }
        });
        mPresenter.getInformationList(gameId,mPage,mPageSize);
    }

    @Override
    public void showInformationList(InformationCenterBean informationCenterBean) {
        List<InformationBean> data = informationCenterBean.getData().getData();
        // Page 1 covers both the first load and a refresh: the refresh indicator stops and the old
        // rows are replaced.
        if (mPage == 1){
            mInformationRv.refreshComplete();
            mData.clear();
            mData.addAll(data);
            mInformationAdapter.notifyDataSetChanged();
        }else {
            // Any later page ends the load-more indicator and appends its rows.
            mInformationRv.loadMoreComplete();
            mData.addAll(data);
            mInformationAdapter.notifyDataSetChanged();
        }
        // For example, with 3 total pages, load-more is turned off after page 3 arrives. A refresh
        // then turns it back on, because 1 < 3. With 0 or 1 total pages, load-more is off after
        // the first response.
        if (mPage >= informationCenterBean.getData().getTotalPages()){
            mInformationRv.setLoadingMoreEnabled(false);
        }else {
            mInformationRv.setLoadingMoreEnabled(true);
        }
    }

    @Override
    protected int setLayoutId() {
        // Layout containing the toolbar, title and article list bound above.
        return R.layout.activity_game_information;
    }
}
