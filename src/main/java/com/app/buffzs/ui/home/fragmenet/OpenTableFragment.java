/*
 * Shows a paged list of game server openings of one type, today (1) or upcoming (2), taken from
 * the arguments. initView wires the XRecyclerView to a SearchGameAdapter over mDatas with refresh
 * and load-more listeners, and initData issues the first GameOpenPresenter request.
 * showGameOpenList merges each response into mDatas. While merging, it marks a row as sticky
 * whenever its opening minute differs from the previous row's, carrying that minute across pages
 * in currentTimestampMinute. From onCreate to onDestroy the fragment listens on EventBus and holds
 * a package add/remove receiver, redrawing rows on install events.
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
import com.app.buffzs.bean.ModuleBean;
import com.app.buffzs.bean.event.InstallEvent;
import com.app.buffzs.bean.event.UninstallEvent;
import com.app.buffzs.receiver.InstallOrUninstallReceiver;
import com.app.buffzs.ui.home.adapter.SearchGameAdapter;
import com.app.buffzs.ui.home.presenter.GameOpenContract;
import com.app.buffzs.ui.home.presenter.GameOpenPresenter;
import com.jcodecraeer.xrecyclerview.ProgressStyle;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 开服界面
 * 根据fragment种类内容
 * <p>
 * 根据gameOpenType 显示最新开服 或 近期开服
 */
public class OpenTableFragment extends BaseFragment<GameOpenPresenter> implements GameOpenContract.Display {

    /**
     * Bundle key written by newInstance and read by initData.
     */
    private static final String GAME_OPEN_TYPE = "game_open_type";

    /**
     * Values passed to the presenter as the list type.
     */
    public static final int GAME_OPEN_TODAY = 1;
    public static final int GAME_OPEN_AFTER = 2;

    private static final String TAG = OpenTableFragment.class.getSimpleName();

    //本页请求的第几次数据
    private int mPage = 1;

    //本页一共请求多少条数据
    private int mPageSize = 20;
    private int gameOpenType;
    /**
     * Opening minute (milliseconds / 60000) of the last row processed. It survives between
     * responses, so a new page that continues the same minute adds no extra header.
     */
    private long currentTimestampMinute;

    @BindView(R.id.rv_game_list)
    XRecyclerView mGameListRv;

    @BindView(R.id.layout_no_data)
    ConstraintLayout noDataLayout;

    @BindView(R.id.iv_default)
    ImageView mDefaultIv;

    @BindView(R.id.tv_describe)
    TextView mDescribeTv;

    private List<GameBean> mDatas = new ArrayList<>();

    private SearchGameAdapter mSearchGameAdapter;

    private IntentFilter mIntentFilter;

    private InstallOrUninstallReceiver mInstallOrUninstallReceiver;

    /**
     * The type goes through the argument Bundle so Android can restore it if the fragment is
     * recreated.
     */
    public static OpenTableFragment newInstance(int gameOpenType) {
        OpenTableFragment openTableFragment = new OpenTableFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(GAME_OPEN_TYPE, gameOpenType);
        openTableFragment.setArguments(bundle);
        return openTableFragment;
    }


    @Override
    protected void initView(View view) {
        //初始化recyclerView
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        mSearchGameAdapter = new SearchGameAdapter(getActivity(), mDatas);
        mSearchGameAdapter.setType(SearchGameAdapter.TYPE_OPEN_TABLE);
        mGameListRv.setLayoutManager(linearLayoutManager);
        mGameListRv.setAdapter(mSearchGameAdapter);
        mGameListRv.setLoadingMoreEnabled(true);
        mGameListRv.setRefreshProgressStyle(ProgressStyle.BallSpinFadeLoader);
        mGameListRv.setLoadingMoreProgressStyle(ProgressStyle.BallRotate);
        mGameListRv.setArrowImageView(R.mipmap.iconfont_downgrey);
        mGameListRv.getDefaultRefreshHeaderView().setRefreshTimeVisible(true);
        mGameListRv.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts at page 1, which makes showGameOpenList clear mDatas and
                // restart the sticky-header sequence from the first row.
                mPage = 1;
                mPresenter.getGameOpenList(mPage, mPageSize, gameOpenType);
            }

            @Override
            public void onLoadMore() {
                // mPage is bumped before the request; the response handler reads it to choose
                // between replacing and appending.
                mPage++;
                mPresenter.getGameOpenList(mPage, mPageSize, gameOpenType);
            }
        });
        mDescribeTv.setText(getString(R.string.there_no_game_here_yet));
        mDefaultIv.setImageResource(R.mipmap.list_no_data_bg);
    }

    @Override
    protected void initPresenter() {
        mPresenter = new GameOpenPresenter();
    }

    @Override
    protected void initData() {
        Bundle bundle = getArguments();
        // A missing argument yields -1, which matches neither case below.
        gameOpenType = bundle.getInt(GAME_OPEN_TYPE, -1);
        // For type 1 or 2 the switch sends a request, and the call after it sends another for the
        // same type and page; any other value gets only the final request.
        switch (gameOpenType) {
            //1 最新开服列表
            case GAME_OPEN_TODAY:
                mPresenter.getGameOpenList(mPage, mPageSize, GAME_OPEN_TODAY);
                break;
            //2 近期开服列表
            case GAME_OPEN_AFTER:
                mPresenter.getGameOpenList(mPage, mPageSize, GAME_OPEN_AFTER);
                break;
        }
        mPresenter.getGameOpenList(mPage, mPageSize, gameOpenType);
    }



    @Override
    public void showGameOpenBanner(ModuleBean moduleBean) {

    }

    @Override
    public void showGameOpenList(GameOpenBean gameOpenBean) {
        GameOpenBean.GameOpenBeanInfo gameOpenBeanInfo = gameOpenBean.getData();
        List<GameBean> gameBeans = gameOpenBeanInfo.getGameList();
        // On page 1 the first row sets the reference minute and is made sticky here, so the list
        // opens with a header even though the loop below finds that row's minute unchanged.
        if (mPage == 1) {
            if (gameBeans.size() > 0){
                GameBean firstGameBean = gameBeans.get(0);
                currentTimestampMinute = firstGameBean.getTimestamp() / 1000 / 60;
                firstGameBean.setShouldSticky(true);
                noDataLayout.setVisibility(View.GONE);
                mGameListRv.setVisibility(View.VISIBLE);
            }else{
                noDataLayout.setVisibility(View.VISIBLE);
                mGameListRv.setVisibility(View.GONE);
            }
            mGameListRv.refreshComplete();
            mSearchGameAdapter.removeObserver();
            // Clearing happens after the sticky flags above are set but before the append below,
            // so page 1 ends up holding only this response.
            mDatas.clear();
        } else {
            mGameListRv.loadMoreComplete();
        }
        // Example: rows at 60000, 90000 and 125000 ms give minutes 1, 1 and 2. With the first row
        // as reference, only the third gets a header, and the reference moves to 2 for the next
        // page.
        for (GameBean gameBean : gameBeans) {
            long timestampSecond = gameBean.getTimestamp() / 1000;
            long timestampMinute = timestampSecond / 60;
            Log.d(TAG,"timestampSecond:" + timestampSecond + " timestampMinute:" + timestampMinute);
            //开服时间（按分钟）与上一条不同时，该条显示吸顶头部
            if (currentTimestampMinute != timestampMinute) {
                gameBean.setShouldSticky(true);
                currentTimestampMinute = timestampMinute;
            }
        }
        // Rows are appended in server order, and the sticky marks above were computed against each
        // row's predecessor in that order.
        mDatas.addAll(gameBeans);
        mSearchGameAdapter.notifyDataSetChanged();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This registration is paired with unregistration in onDestroy.
        EventBus.getDefault().register(this);
        //注册安装卸载广播接收器
        mInstallOrUninstallReceiver = new InstallOrUninstallReceiver();
        mIntentFilter = new IntentFilter();
        mIntentFilter.addAction(Intent.ACTION_PACKAGE_ADDED);
        mIntentFilter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        // Package broadcasts carry a package: data URI, so the filter needs this scheme to match
        // them.
        mIntentFilter.addDataScheme("package");
        getActivity().registerReceiver(mInstallOrUninstallReceiver, mIntentFilter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The adapter is created in initView, so this relies on initView having run;
        // unregisterReceiver below throws if the receiver is not registered.
        mSearchGameAdapter.removeObserver();
        EventBus.getDefault().unregister(this);
        getActivity().unregisterReceiver(mInstallOrUninstallReceiver);
    }

    /**
     * 监听应用安装事件
     *
     * @param installEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAppInstall(InstallEvent installEvent) {
        // Redraws every row after an install; mDatas itself is unchanged.
        mSearchGameAdapter.notifyDataSetChanged();
    }

    /**
     * 监听应用卸载事件
     *
     * @param uninstallEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAppUninstall(UninstallEvent uninstallEvent) {
        // Same redraw after an uninstall; the list contents stay as they are.
        mSearchGameAdapter.notifyDataSetChanged();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_open_table;
    }
}
