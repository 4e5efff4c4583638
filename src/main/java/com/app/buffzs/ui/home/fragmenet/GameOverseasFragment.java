/*
 * Shows a paged list of games for one country. newInstance stores the country name and id in the
 * arguments. initData reads them, requests page 1 from GameOverSeasPresenter and wires the
 * XRecyclerView to a SearchGameAdapter over mDatas. Pull-to-refresh and load-more call the
 * presenter again with an updated mPage, and the presenter answers through showGameList, which
 * replaces or extends mDatas depending on mPage. Between onCreate and onDestroy the fragment is
 * registered with EventBus and holds a package add/remove broadcast receiver, and install or
 * uninstall events make the adapter redraw its rows.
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
import com.app.buffzs.ui.home.presenter.GameOverSeasPresenter;
import com.app.buffzs.ui.home.presenter.GameOverseasContract;
import com.jcodecraeer.xrecyclerview.ProgressStyle;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GameOverseasFragment extends BaseFragment<GameOverSeasPresenter> implements GameOverseasContract.Display {


    private static final String TAG = GameOverseasFragment.class.getSimpleName();
    /**
     * Argument keys shared by newInstance, which writes them, and initData, which reads them.
     */
    public static final String COUNTRY_NAME = "country_name";
    public static final String COUNTRY_ID = "country_id";
    private String countryName;
    private int countryId;
    @BindView(R.id.rv_game_list)
    XRecyclerView mGameListRv;
    @BindView(R.id.layout_no_data)
    ConstraintLayout noDataLayout;
    @BindView(R.id.iv_default)
    ImageView mDefaultIv;
    @BindView(R.id.tv_describe)
    TextView mDescribeTv;

    /**
     * Page number of the latest request; 1 means the list is being replaced, and higher values
     * mean rows are appended.
     */
    private int mPage = 1;
    private int mPageSize = 20;
    private SearchGameAdapter mSearchGameAdapter;
    /**
     * Backing list handed to the adapter by reference, so it is changed in place and followed by
     * notifyDataSetChanged rather than being replaced.
     */
    private List<GameBean> mDatas = new ArrayList<>();
    private IntentFilter mIntentFilter;
    private InstallOrUninstallReceiver mInstallOrUninstallReceiver;


    /**
     * Passing the country through the argument Bundle lets Android restore it if the fragment is
     * recreated; initData reads these arguments, so the fragment should be created here.
     */
    public static GameOverseasFragment newInstance(String countryName,int countryId) {
        GameOverseasFragment fragment = new GameOverseasFragment();
        Bundle bundle = new Bundle();
        bundle.putString(COUNTRY_NAME,countryName);
        bundle.putInt(COUNTRY_ID,countryId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView(View view) {
        mDescribeTv.setText(getString(R.string.there_no_game_here_yet));
        mDefaultIv.setImageResource(R.mipmap.list_no_data_bg);
    }

    @Override
    protected void initPresenter() {
        mPresenter = new GameOverSeasPresenter();
    }

    @Override
    protected void initData() {
        Bundle arguments = getArguments();
        countryName = arguments.getString(COUNTRY_NAME);
        countryId = arguments.getInt(COUNTRY_ID);
        // Page 1 is requested before the adapter is built; showGameList uses mSearchGameAdapter,
        // which is only assigned further down this method.
        mPresenter.getGameOverseas(mPage,mPageSize,countryId);
        //初始化recyclerView
        LinearLayoutManager linearLayoutManager =new LinearLayoutManager(getActivity());
        mSearchGameAdapter = new SearchGameAdapter(getActivity(),mDatas);
        mSearchGameAdapter.setType(SearchGameAdapter.TYPE_OVERSEAS_GAME);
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
                // Refresh restarts at page 1 so showGameList clears mDatas instead of appending to
                // it.
                mPage = 1;
                mPresenter.getGameOverseas(mPage,mPageSize,countryId);
            }

            @Override
            public void onLoadMore() {
                // mPage is advanced before the response arrives; showGameList reads it to decide
                // whether to append and whether more pages remain.
                mPage++;
                mPresenter.getGameOverseas(mPage,mPageSize,countryId);
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This registration is undone in onDestroy, and the two must stay paired.
        EventBus.getDefault().register(this);
        Log.d(TAG,countryName + "onCreate()");
        //注册安装卸载广播接收器
        mInstallOrUninstallReceiver = new InstallOrUninstallReceiver();
        mIntentFilter = new IntentFilter();
        mIntentFilter.addAction(Intent.ACTION_PACKAGE_ADDED);
        mIntentFilter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        // Package broadcasts carry a package: data URI, so without this scheme the filter would
        // match none of them.
        mIntentFilter.addDataScheme("package");
        getActivity().registerReceiver(mInstallOrUninstallReceiver,mIntentFilter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.d(TAG,countryName + "onDestroy()");
        // mSearchGameAdapter is created in initData, so this relies on initData having run for
        // this instance; unregisterReceiver below throws if the receiver is not registered.
        mSearchGameAdapter.removeObserver();
        EventBus.getDefault().unregister(this);
        getActivity().unregisterReceiver(mInstallOrUninstallReceiver);
    }

    @Override
    public void showGameList(GameOpenBean gameOpenBean) {
        GameOpenBean.GameOpenBeanInfo gameOpenBeanInfo = gameOpenBean.getData();
        List<GameBean> gameBeans = gameOpenBeanInfo.getGameList();
        // Page 1 replaces the whole list and chooses between the list and the empty-state layout;
        // later pages only append.
        if (mPage == 1) {
            mGameListRv.refreshComplete();
            mSearchGameAdapter.removeObserver();
            mDatas.clear();
            mDatas.addAll(gameBeans);
            mSearchGameAdapter.notifyDataSetChanged();
            if (mDatas.size() == 0){
                noDataLayout.setVisibility(View.VISIBLE);
                mGameListRv.setVisibility(View.GONE);
            }else{
                noDataLayout.setVisibility(View.GONE);
                mGameListRv.setVisibility(View.VISIBLE);
            }
        } else {
            mGameListRv.loadMoreComplete();
            mDatas.addAll(gameBeans);
            mSearchGameAdapter.notifyDataSetChanged();
        }
        // Load-more turns off once the page just shown reaches the total. For example, with
        // totalPages 3 it stays on after pages 1 and 2 and turns off after page 3; a total of 0
        // turns it off on page 1.
        if (mPage >= gameOpenBeanInfo.getTotalPages()) {
            mGameListRv.setLoadingMoreEnabled(false);
        } else {
            mGameListRv.setLoadingMoreEnabled(true);
        }
    }

    /**
     * 监听应用安装事件
     *
     * @param installEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAppInstall(InstallEvent installEvent) {
        // Redraws every row after an install so each game is rebound; mDatas itself is unchanged.
        mSearchGameAdapter.notifyDataSetChanged();
    }

    /**
     * 监听应用卸载事件
     *
     * @param uninstallEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAppUninstall(UninstallEvent uninstallEvent) {
        // Same redraw for an uninstall; the list contents stay as they are.
        mSearchGameAdapter.notifyDataSetChanged();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_game_overseas;
    }
}
