/*
 * Lists the games of one module page by page, with pull-to-refresh and load-more handled by an
 * XRecyclerView. The module id and title come from the intent. Each request goes through the
 * presenter with the current page and page size, and showModuleGame receives each page, replacing
 * the list for page 1 and appending otherwise. A no-data view replaces the list when nothing is
 * loaded, and EventBus install and uninstall events redraw the rows while registered from initData
 * to onDestroy.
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
import com.app.buffzs.bean.GameBean;
import com.app.buffzs.bean.GameOpenBean;
import com.app.buffzs.bean.event.InstallEvent;
import com.app.buffzs.bean.event.UninstallEvent;
import com.app.buffzs.ui.home.adapter.SearchGameAdapter;
import com.app.buffzs.ui.home.presenter.ModuleGameContract;
import com.app.buffzs.ui.home.presenter.ModuleGamePresenter;
import com.app.buffzs.utils.StatusBarUtil;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * All games of one home module ("more" of a module), page by page, with their download buttons.
 */
public class ModuleGameActivity extends BaseActivity<ModuleGamePresenter> implements ModuleGameContract.Display {
    /**
     * Intent extra keys for the module id, read as an int, and the title shown in the toolbar.
     */
    public static final String MODULE_ID = "module_id";
    public static final String MODULE_NAME = "module_name";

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

    /**
     * Stays -1 when the intent has no module id, and that value is still sent to the presenter.
     */
    private int mModuleId;
    /**
     * Page of the latest request, counted from 1; showModuleGame reads it to choose between
     * replacing and appending, so it must match the page being delivered.
     */
    private int mPage = 1;
    private int mPageSize = 20;
    private List<GameBean> mDatas = new ArrayList<>();
    private SearchGameAdapter mSearchGameAdapter;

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
        mPresenter = new ModuleGamePresenter();
    }

    @Override
    protected void initData() {
        StatusBarUtil.setTransparentForWindow(this);
        StatusBarUtil.setPaddingTop(this, mCustomToolbarRv);
        mCustomToolbarRv.setBackgroundResource(R.drawable.shape_top_gradient);
        StatusBarUtil.setGradientColor(this, mCustomToolbarRv);
        EventBus.getDefault().register(this);

        mModuleId = getIntent().getIntExtra(MODULE_ID, -1);
        mTitleTv.setText(getIntent().getStringExtra(MODULE_NAME));
        mDescribeTv.setText(getString(R.string.there_no_game_here_yet));
        mDefaultIv.setImageResource(R.mipmap.list_no_data_bg);

        mSearchGameAdapter = new SearchGameAdapter(this, mDatas);
        mSearchGameAdapter.setType(SearchGameAdapter.TYPE_NORMAL);
        mGameListRv.setLayoutManager(new LinearLayoutManager(this));
        mGameListRv.setAdapter(mSearchGameAdapter);
        // Enabled for the first load; showModuleGame turns it off once the last page is reached.
        mGameListRv.setLoadingMoreEnabled(true);
        mGameListRv.setArrowImageView(R.mipmap.iconfont_downgrey);
        mGameListRv.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // A refresh restarts at page 1, so its response replaces the whole list.
                mPage = 1;
                mPresenter.getModuleGameList(mModuleId, mPage, mPageSize);
            }

            @Override
            public void onLoadMore() {
                // The page number advances before the request, so the response is handled as that
                // next page.
                mPage++;
                mPresenter.getModuleGameList(mModuleId, mPage, mPageSize);
            }
        });
        mPresenter.getModuleGameList(mModuleId, mPage, mPageSize);
    }

    @Override
    public void showModuleGame(GameOpenBean gameOpenBean) {
        GameOpenBean.GameOpenBeanInfo data = gameOpenBean.getData();
        // The first load also takes this branch, so refreshComplete runs for it too.
        if (mPage == 1) {
            mGameListRv.refreshComplete();
            mSearchGameAdapter.removeObserver();
            mDatas.clear();
        } else {
            mGameListRv.loadMoreComplete();
        }
        mDatas.addAll(data.getGameList());
        mSearchGameAdapter.notifyDataSetChanged();
        // The no-data view and the list are toggled together, so exactly one of them shows.
        noDataLayout.setVisibility(mDatas.isEmpty() ? View.VISIBLE : View.GONE);
        mGameListRv.setVisibility(mDatas.isEmpty() ? View.GONE : View.VISIBLE);
        // With totalPages 3, pages 1 and 2 leave load-more on; after page 3 arrives, 3 < 3 is
        // false and it is switched off.
        mGameListRv.setLoadingMoreEnabled(mPage < data.getTotalPages());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAppInstall(InstallEvent installEvent) {
        mSearchGameAdapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAppUninstall(UninstallEvent uninstallEvent) {
        mSearchGameAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Calls removeObserver on the adapter and ends the EventBus registration made in initData.
        mSearchGameAdapter.removeObserver();
        EventBus.getDefault().unregister(this);
    }
}
