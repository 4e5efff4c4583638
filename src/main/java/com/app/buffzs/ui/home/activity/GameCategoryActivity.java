/*
 * Lists the game modules under one top module in pages of five, reusing HomeFragmentPresenter and
 * HomeAdapter from the home page. initData reads the module type, top module id and title from the
 * intent and requests page 1. Pull-to-refresh resets mPage to 1, and load-more increments it.
 * showHomeList replaces or appends depending on mPage, shows the empty view when nothing is
 * listed, and turns load-more off on the last page. showFailure rolls mPage back so the failed
 * page is requested again.
 */
package com.app.buffzs.ui.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.buffzs.R;
import com.app.buffzs.base.BaseActivity;
import com.app.buffzs.bean.HomeBean;
import com.app.buffzs.presenter.HomeFragmentPresenter;
import com.app.buffzs.ui.adapter.HomeAdapter;
import com.app.buffzs.ui.home.HomeFragment;
import com.app.buffzs.ui.home.HomeFragmentContract;
import com.app.buffzs.utils.StatusBarUtil;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * One top module of the home page (a category such as role playing or a ranking): its modules
 * with their games, shown and paged as on the home page.
 */
public class GameCategoryActivity extends BaseActivity<HomeFragmentPresenter> implements HomeFragmentContract.Display {
    /**
     * Intent extra keys: the int id (read as -1 when missing) and the toolbar title.
     */
    public static final String TOP_MODULE_ID = "top_module_id";
    public static final String TOP_MODULE_NAME = "top_module_name";

    @BindView(R.id.custom_toolbar)
    RelativeLayout mCustomToolbarRv;
    @BindView(R.id.tv_title)
    TextView mTitleTv;
    @BindView(R.id.rv_game_list)
    XRecyclerView mGameListRv;
    @BindView(R.id.layout_no_data)
    ConstraintLayout noDataLayout;
    @BindView(R.id.iv_default)
    ImageView mDefaultIv;
    @BindView(R.id.tv_describe)
    TextView mDescribeTv;

    private int mModuleType;
    private int mTopModuleId;
    /**
     * Page of the latest request. The callbacks use it to decide whether to replace the list or
     * append to it.
     */
    private int mPage = 1;
    private int mPageSize = 5;
    private List<HomeBean.HomeBeanInfo.CentreModule.GameModule> mDatas = new ArrayList<>();
    private HomeAdapter mHomeAdapter;

    @OnClick(R.id.tv_back)
    void backClick() {
        finish();
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_module_game;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new HomeFragmentPresenter();
    }

    @Override
    protected void initData() {
        StatusBarUtil.setTransparentForWindow(this);
        StatusBarUtil.setPaddingTop(this, mCustomToolbarRv);
        mCustomToolbarRv.setBackgroundResource(R.drawable.shape_top_gradient);
        StatusBarUtil.setGradientColor(this, mCustomToolbarRv);

        // Falls back to HomeFragment.TYPE_HOME when the caller passes no type.
        mModuleType = getIntent().getIntExtra(HomeFragment.MODULE_TYPE, HomeFragment.TYPE_HOME);
        mTopModuleId = getIntent().getIntExtra(TOP_MODULE_ID, -1);
        mTitleTv.setText(getIntent().getStringExtra(TOP_MODULE_NAME));

        mHomeAdapter = new HomeAdapter(this, mDatas);
        mGameListRv.setLayoutManager(new LinearLayoutManager(this));
        mGameListRv.setAdapter(mHomeAdapter);
        mGameListRv.setLoadingMoreEnabled(true);
        mGameListRv.setArrowImageView(R.mipmap.iconfont_downgrey);
        mGameListRv.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                mPage = 1;
                mPresenter.getHomeData3(mModuleType, mTopModuleId, mPage, mPageSize);
            }

            @Override
            public void onLoadMore() {
                // Incremented before the request so that the response handler sees a page above 1
                // and appends.
                mPage++;
                mPresenter.getHomeData3(mModuleType, mTopModuleId, mPage, mPageSize);
            }
        });
        mPresenter.getHomeData3(mModuleType, mTopModuleId, mPage, mPageSize);
    }

    @Override
    public void showHomeList(HomeBean homeBean) {
        HomeBean.HomeBeanInfo.CentreModule centreModule = homeBean.getData().getCentreModule();
        if (mPage == 1) {
            mGameListRv.refreshComplete();
            // On page 1, the adapter's observers and its cached pager and horizontal-item adapter
            // maps are cleared along with the data, so nothing from the old list carries over.
            mHomeAdapter.removeObserver();
            mHomeAdapter.getVpAdapterMap().clear();
            mHomeAdapter.getHorizontalItemAdapterMap().clear();
            mDatas.clear();
        } else {
            mGameListRv.loadMoreComplete();
        }
        mDatas.addAll(centreModule.getCentreModuleList());
        mHomeAdapter.notifyDataSetChanged();
        // The empty text and image are set only here; the visibility line below hides the view
        // again once data is present.
        if (mDatas.isEmpty()) {
            mDescribeTv.setText(getString(R.string.there_no_game_here_yet));
            mDefaultIv.setImageResource(R.mipmap.list_no_data_bg);
        }
        noDataLayout.setVisibility(mDatas.isEmpty() ? View.VISIBLE : View.GONE);
        // Load-more stays on while pages remain. With 3 total pages, page 2 leaves it on and page
        // 3 turns it off.
        mGameListRv.setLoadingMoreEnabled(mPage < centreModule.getTotalPages());
    }

    @Override
    public void showFailure(String reason) {
        Toast.makeText(this, reason, Toast.LENGTH_SHORT).show();
        // A failed first page shows the load-fail image and text in the no-data view.
        if (mPage == 1) {
            mGameListRv.refreshComplete();
            mDescribeTv.setText(getString(R.string.load_fail));
            mDefaultIv.setImageResource(R.mipmap.load_fail_bg);
            noDataLayout.setVisibility(View.VISIBLE);
        } else {
            mGameListRv.loadMoreComplete();
            // Undoes the increment from onLoadMore. For example, if page 3 fails, mPage returns to
            // 2 and the next scroll asks for page 3 again.
            mPage--;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches the adapter's observers, as a page-1 reload also does.
        mHomeAdapter.removeObserver();
    }
}
