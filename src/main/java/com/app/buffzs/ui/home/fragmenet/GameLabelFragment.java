/*
 * Lists the games for one label, twenty per page, in a pull-to-refresh XRecyclerView that loads
 * more pages as the user scrolls. initData reads the label that newInstance stored in the
 * arguments, asks GameLabelPresenter for page 1 and sets up the list. The showGameList callback
 * then either replaces the list or appends to it, switches the empty-state view on or off, and
 * disables load-more after the last page. Between onCreate and onDestroy the fragment also holds a
 * package install/removal receiver and an EventBus subscription; install and uninstall events
 * redraw the list.
 */
package com.app.buffzs.ui.home.fragmenet;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.app.buffzs.R;
import com.app.buffzs.base.BaseFragment;
import com.app.buffzs.bean.GameBean;
import com.app.buffzs.bean.GameOpenBean;
import com.app.buffzs.bean.event.InstallEvent;
import com.app.buffzs.bean.event.UninstallEvent;
import com.app.buffzs.receiver.InstallOrUninstallReceiver;
import com.app.buffzs.ui.home.adapter.SearchGameAdapter;
import com.app.buffzs.ui.home.presenter.GameLabelContract;
import com.app.buffzs.ui.home.presenter.GameLabelPresenter;
import com.jcodecraeer.xrecyclerview.ProgressStyle;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GameLabelFragment extends BaseFragment<GameLabelPresenter> implements GameLabelContract.Display {

    private static final String TAG = "GameLabelFragment";
    public static final String LABEL_NAME = "label_name";
    public static final String LABEL_ID = "label_id";

    @BindView(R.id.rv_game_list)
    XRecyclerView mGameListRv;
    @BindView(R.id.layout_no_data)
    ConstraintLayout noDataLayout;
    @BindView(R.id.iv_default)
    ImageView mDefaultIv;
    @BindView(R.id.tv_describe)
    TextView mDescribeTv;

    /**
     * Page most recently requested; showGameList treats 1 as replace the list and any other value
     * as append.
     */
    private int mPage = 1;
    private int mPageSize = 20;
    private int labelId;
    private String labelName;
    /**
     * Backing list handed to mSearchGameAdapter, so it is cleared and refilled in place rather
     * than replaced.
     */
    private List<GameBean> mDatas = new ArrayList<>();
    private SearchGameAdapter mSearchGameAdapter;

    private IntentFilter mIntentFilter;
    private InstallOrUninstallReceiver mInstallOrUninstallReceiver;

    @Override
    protected void initView(View view) {
        mDescribeTv.setText(getString(R.string.there_no_game_here_yet));
        mDefaultIv.setImageResource(R.mipmap.list_no_data_bg);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_game_overseas;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new GameLabelPresenter();
    }

    public static GameLabelFragment newInstance(String labelName, int labelId) {
        GameLabelFragment fragment = new GameLabelFragment();
        Bundle bundle = new Bundle();
        bundle.putString(LABEL_NAME, labelName);
        bundle.putInt(LABEL_ID, labelId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        Log.d(TAG, labelName + "onCreate()");
        // 动态注册广播接收者,监听应用安装和卸载
        mInstallOrUninstallReceiver = new InstallOrUninstallReceiver();
        mIntentFilter = new IntentFilter();
        mIntentFilter.addAction(Intent.ACTION_PACKAGE_ADDED);
        mIntentFilter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        // Package broadcasts carry a package: URI, so without this data scheme the filter would
        // match none of them.
        mIntentFilter.addDataScheme("package");
        // Registered on the activity, so onDestroy must unregister it from that same activity.
        getActivity().registerReceiver(mInstallOrUninstallReceiver, mIntentFilter);
    }

    @Override
    protected void initData() {
        Bundle arguments = getArguments();
        labelName = arguments.getString(LABEL_NAME);
        labelId = arguments.getInt(LABEL_ID);

        mPresenter.getGameForLabel(mPage, mPageSize, labelId);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mSearchGameAdapter = new SearchGameAdapter(getActivity(), mDatas);
        mSearchGameAdapter.setType(SearchGameAdapter.TYPE_NORMAL);
        mGameListRv.setLayoutManager(layoutManager);
        mGameListRv.setAdapter(mSearchGameAdapter);
        mGameListRv.setLoadingMoreEnabled(true);
        mGameListRv.setRefreshProgressStyle(ProgressStyle.BallSpinFadeLoader);
        mGameListRv.setLoadingMoreProgressStyle(ProgressStyle.BallRotate);
        mGameListRv.setArrowImageView(R.mipmap.iconfont_downgrey);
        mGameListRv.getDefaultRefreshHeaderView().setRefreshTimeVisible(true);
        mGameListRv.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // A refresh starts over at page 1, which makes showGameList replace the list
                // instead of appending to it.
                mPage = 1;
                mPresenter.getGameForLabel(mPage, mPageSize, labelId);
            }

            @Override
            public void onLoadMore() {
                // mPage is raised before the request so that showGameList sees the page it is
                // answering. For example, after page 1 a load-more asks for page 2 and the results
                // are appended.
                mPage++;
                mPresenter.getGameForLabel(mPage, mPageSize, labelId);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.d(TAG, labelName + "onDestroy()");
        mSearchGameAdapter.removeObserver();
        EventBus.getDefault().unregister(this);
        getActivity().unregisterReceiver(mInstallOrUninstallReceiver);
    }

    @Override
    public void showGameList(GameOpenBean gameOpenBean) {
        GameOpenBean.GameOpenBeanInfo data = gameOpenBean.getData();
        List<GameBean> gameList = data.getGameList();

        // Page 1 stops the refresh spinner, replaces the data and shows the empty view if nothing
        // came back. Later pages stop the load-more spinner and append.
        if (mPage == 1) {
            mGameListRv.refreshComplete();
            mSearchGameAdapter.removeObserver();
            mDatas.clear();
            mDatas.addAll(gameList);
            mSearchGameAdapter.notifyDataSetChanged();
            if (mDatas.size() == 0) {
                noDataLayout.setVisibility(View.VISIBLE);
                mGameListRv.setVisibility(View.GONE);
            } else {
                noDataLayout.setVisibility(View.GONE);
                mGameListRv.setVisibility(View.VISIBLE);
            }
        } else {
            mGameListRv.loadMoreComplete();
            mDatas.addAll(gameList);
            mSearchGameAdapter.notifyDataSetChanged();
        }

        // With totalPages 3, pages 1 and 2 leave load-more on and page 3 turns it off; a total of
        // 0 turns it off already on page 1.
        if (mPage >= data.getTotalPages()) {
            mGameListRv.setLoadingMoreEnabled(false);
        } else {
            mGameListRv.setLoadingMoreEnabled(true);
        }
    }

    /**
     * Install and uninstall events both redraw every row without reloading any data.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAppInstall(InstallEvent installEvent) {
        mSearchGameAdapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAppUninstall(UninstallEvent uninstallEvent) {
        mSearchGameAdapter.notifyDataSetChanged();
    }

}
