/*
 * Shows the paged home or overseas game list, chosen by the MODULE_TYPE argument, under a banner
 * and top-module header, with a badge counting saved download tasks. The first load, refresh,
 * load-more and reload all send the same presenter request and share mPage. showHomeList and
 * showFailure read mPage to decide whether to replace or append rows and whether to undo a failed
 * page. onCreate registers for EventBus events and for package install and removal broadcasts, and
 * onDestroy releases both. Install and uninstall events become a TaskStatusChangeEvent, which
 * recounts the task table and redraws every cached game adapter.
 */
package com.app.buffzs.ui.home;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.buffzs.App;
import com.app.buffzs.R;
import com.app.buffzs.base.BaseFragment;
import com.app.buffzs.bean.DaoSession;
import com.app.buffzs.bean.HomeBean;
import com.app.buffzs.bean.TaskInfoEntity;
import com.app.buffzs.bean.TaskInfoEntityDao;
import com.app.buffzs.bean.event.InstallEvent;
import com.app.buffzs.bean.event.TaskStatusChangeEvent;
import com.app.buffzs.bean.event.UninstallEvent;
import com.app.buffzs.presenter.HomeFragmentPresenter;
import com.app.buffzs.receiver.InstallOrUninstallReceiver;
import com.app.buffzs.ui.WebViewActivity;
import com.app.buffzs.ui.adapter.HomeAdapter;
import com.app.buffzs.ui.adapter.HorizontalItemAdapter;
import com.app.buffzs.ui.adapter.ViewPagerAdapter;
import com.app.buffzs.ui.home.activity.DownloadManagerActivity;
import com.app.buffzs.ui.home.activity.GameDetailActivity;
import com.app.buffzs.ui.home.activity.GameOverseasActivity;
import com.app.buffzs.ui.home.activity.GameSearchActivity;
import com.app.buffzs.ui.home.activity.InformationDetailActivity;
import com.app.buffzs.ui.home.adapter.TopModuleAdapter;
import com.app.buffzs.ui.home.dialog.CheckGoogleKitDialog;
import com.app.buffzs.utils.DensityUtil;
import com.app.buffzs.utils.SharedPreferencesUtil;
import com.app.buffzs.utils.StatusBarUtil;
import com.app.buffzs.widget.DragPointView;
import com.jcodecraeer.xrecyclerview.ProgressStyle;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.liulishuo.okdownload.OkDownload;
import com.liulishuo.okdownload.core.dispatcher.DownloadDispatcher;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.greendao.query.Query;

public class HomeFragment extends BaseFragment<HomeFragmentPresenter> implements HomeFragmentContract.Display, View.OnClickListener {

    private static final String TAG = "HomeFragment";

    @BindView(R.id.rv_home)
    XRecyclerView mHomeRv;
    @BindView(R.id.iv_default)
    ImageView mDefaultIv;
    @BindView(R.id.tv_describe)
    TextView mDescribeTv;
    @BindView(R.id.tv_reload)
    TextView mReloadTv;
    @BindView(R.id.ll_toolbar)
    LinearLayout mToolbarLl;
    @BindView(R.id.tv_search)
    TextView mSearchTv;
    @BindView(R.id.tv_overseas_title)
    TextView mOverseasTitleTv;
    @BindView(R.id.iv_explain)
    ImageView mExplainIv;
    @BindView(R.id.rv_task)
    RelativeLayout taskRv;
    /**
     * Badge set only by updateTaskNum.
     */
    @BindView(R.id.task_num)
    DragPointView taskNumTv;

    // 数据为空布局
    @BindView(R.id.layout_no_data)
    ConstraintLayout noDataLayout;

    /**
     * The list handed to HomeAdapter in initView; showHomeList changes it in place and then
     * notifies mHomeAdapter.
     */
    private List<HomeBean.HomeBeanInfo.CentreModule.GameModule> mDatas = new ArrayList<>();
    private HomeAdapter mHomeAdapter;
    private RelativeLayout mGamesPluginRl;
    private LinearLayout mUnfoldLl;
    private DisplayMetrics dm;
    /**
     * 1-based page of the last request; onLoadMore raises it before sending, and showFailure
     * lowers it again if that request fails.
     */
    private int mPage = 1;
    /**
     * Number of items asked for in every getHomeData3 call.
     */
    private int mPageSize = 5;
    /**
     * Read from the arguments in onCreate; any value other than TYPE_HOME or TYPE_OVERSEAS makes
     * every load switch do nothing.
     */
    private int mModuleType;
    private IntentFilter mIntentFilter;
    private InstallOrUninstallReceiver mInstallOrUninstallReceiver;
    public static final String MODULE_TYPE = "module_type";
    public static final int TYPE_HOME = 1;
    public static final int TYPE_OVERSEAS = 2;
    private Banner mHomeBanner;
    private RecyclerView mTopModuleRv;
    /**
     * Static, so its contents are shared by all HomeFragment instances and outlive any one of
     * them.
     */
    public static Map<Integer, TaskDownloadListener> downloadListenerMap = new HashMap<>();
    private DaoSession daoSession;
    private TaskInfoEntityDao taskInfoEntityDao;

    @OnClick(R.id.rv_task)
    void taskRvClick(View view) {
        Intent intent = new Intent(getActivity(), DownloadManagerActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.tv_search)
    void searchClick() {
        Intent intent = new Intent(getActivity(), GameSearchActivity.class);
        startActivity(intent);
    }

    // 海外游戏需要谷歌套件：检测齐全后进入海外游戏
    @OnClick(R.id.tv_overseas_title)
    void overseasTitleClick() {
        // GameOverseasActivity is started only from the dialog's OnGoogleInstall callback, not
        // directly by this click.
        CheckGoogleKitDialog checkGoogleKitDialog = new CheckGoogleKitDialog();
        checkGoogleKitDialog.setOnGoogleInstall(new CheckGoogleKitDialog.OnGoogleInstall() {
            @Override
            public void onGoogleInstall() {
                startActivity(new Intent(getActivity(), GameOverseasActivity.class));
            }
        });
        checkGoogleKitDialog.show(getActivity().getSupportFragmentManager(), CheckGoogleKitDialog.TAG);
    }

    @OnClick(R.id.iv_explain)
    void explainClick() {
        WebViewActivity.openActivity(getActivity(), "http://api.gamebox.example/app/static/index.html", getString(R.string.gift_use_specification));
    }

    @OnClick(R.id.tv_reload)
    void reloadClick() {
        // Reload always restarts at page 1, so showHomeList replaces the list and rebuilds the
        // banner.
        mPage = 1;

        // Both cases send the same request with mModuleType itself, so the switch only filters out
        // unknown types.
        switch (mModuleType) {
            case TYPE_HOME:
                mPresenter.getHomeData3(mModuleType, 0, mPage, mPageSize);
                break;
            case TYPE_OVERSEAS:
                mPresenter.getHomeData3(mModuleType, 0, mPage, mPageSize);
                break;
            default:
                break;
        }
    }

    /**
     * 构造方法
     */
    public HomeFragment() {

    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_home;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 注册事件总线
        EventBus.getDefault().register(this);

        // 实例化应用安装卸载监听器
        mInstallOrUninstallReceiver = new InstallOrUninstallReceiver();

        // 实例化意图筛选器
        mIntentFilter = new IntentFilter();

        // 添加要监听的意图
        mIntentFilter.addAction(Intent.ACTION_PACKAGE_ADDED);
        mIntentFilter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        // The package scheme is needed because package broadcasts carry a package: data URI, and a
        // filter without this scheme would not match them.
        mIntentFilter.addDataScheme("package");

        // 注册应用安装卸载监听器
        getActivity().registerReceiver(mInstallOrUninstallReceiver, mIntentFilter);
        // The arguments must carry MODULE_TYPE; a missing key reads as 0, which matches neither
        // type, so no data would ever be requested.
        mModuleType = getArguments().getInt(MODULE_TYPE);
    }

    @Override
    protected void initPresenter() {
        mPresenter = new HomeFragmentPresenter();
    }

    @Override
    protected void initView(View view) {
        dm = new DisplayMetrics();
        //获取屏幕信息
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mHomeAdapter = new HomeAdapter(getActivity(), mDatas);
        mHomeRv.setLayoutManager(linearLayoutManager);
        mHomeRv.setAdapter(mHomeAdapter);
        // Load-more starts enabled; showHomeList turns it off once the last page has arrived.
        mHomeRv.setLoadingMoreEnabled(true);
        mHomeRv.setRefreshProgressStyle(ProgressStyle.BallSpinFadeLoader);
        mHomeRv.setLoadingMoreProgressStyle(ProgressStyle.BallRotate);
        mHomeRv.setArrowImageView(R.mipmap.iconfont_downgrey);
        mHomeRv.getDefaultRefreshHeaderView().setRefreshTimeVisible(true);//显示上次刷新时间

        mHomeRv.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Refresh resets to page 1 so that the response replaces the list instead of being
                // appended.
                mPage = 1;
                switch (mModuleType) {
                    case TYPE_HOME:
                        mPresenter.getHomeData3(mModuleType, 0, mPage, mPageSize);
                        break;
                    case TYPE_OVERSEAS:
                        mPresenter.getHomeData3(mModuleType, 0, mPage, mPageSize);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onLoadMore() {
                // The page is raised before the response arrives; showFailure rolls it back if
                // the request fails.
                mPage++;
                switch (mModuleType) {
                    case TYPE_HOME:
                        mPresenter.getHomeData3(mModuleType, 0, mPage, mPageSize);
                        break;
                    case TYPE_OVERSEAS:
                        mPresenter.getHomeData3(mModuleType, 0, mPage, mPageSize);
                        break;
                    default:
                        break;
                }
            }
        });

        // Inflated without a parent because XRecyclerView takes it as a header view below.
        View bannerHeader = LayoutInflater.from(getActivity()).inflate(R.layout.home_banner_header, null);
        mHomeBanner = bannerHeader.findViewById(R.id.home_banner);
        mTopModuleRv = bannerHeader.findViewById(R.id.rv_top_module);

        //将屏幕参数传入布局参数中并指定宽高
        //获取屏幕信息
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);

        // The banner height is 54% of the screen width, truncated: on a screen 1080 px wide it is
        // 583 px (1080 × 0.54 = 583.2).
        RelativeLayout.LayoutParams bannerLayoutParams = new RelativeLayout.LayoutParams(dm.widthPixels,
                (int) (dm.widthPixels * 0.54));

        bannerLayoutParams.setMargins(DensityUtil.dp2px(getActivity(), 10), 0, DensityUtil.dp2px(getActivity(), 10), 0);

        mHomeBanner.setLayoutParams(bannerLayoutParams);
        mHomeRv.addHeaderView(bannerHeader);

        // Fills the empty layout in advance with the load-failure text, image and reload button,
        // so showFailure only has to make noDataLayout visible.
        mDescribeTv.setText(getString(R.string.load_fail));
        mDefaultIv.setImageResource(R.mipmap.load_fail_bg);
        mReloadTv.setVisibility(View.VISIBLE);

        daoSession = ((App) getActivity().getApplicationContext()).getDaoSession();
        taskInfoEntityDao = daoSession.getTaskInfoEntityDao();

        // Counts every row in the task table; the badge keeps this number until a
        // TaskStatusChangeEvent counts again.
        Query<TaskInfoEntity> query = taskInfoEntityDao.queryBuilder().build();
        List<TaskInfoEntity> taskInfoEntityList = query.list();
        updateTaskNum(taskInfoEntityList.size());
    }

    /**
     * Hides the badge at 0, shows the exact count from 1 to 99 and shows " 99+" from 100 up; for
     * example, 150 tasks show as " 99+".
     */
    private void updateTaskNum(int taskNum) {
        // 更新任务数量
        if (taskNum == 0) {
            taskNumTv.setVisibility(View.GONE);
        } else if (taskNum > 0 && taskNum < 100) {
            taskNumTv.setVisibility(View.VISIBLE);
            taskNumTv.setText(String.valueOf(taskNum));
        } else {
            taskNumTv.setVisibility(View.VISIBLE);
            taskNumTv.setText(" 99+");
        }
    }

    @Override
    protected void initData() {
        // First load at page 1, with the same filtering of unknown types as reloadClick.
        switch (mModuleType) {
            case TYPE_HOME:
                mPresenter.getHomeData3(mModuleType, 0, mPage, mPageSize);
                break;
            case TYPE_OVERSEAS:
                mPresenter.getHomeData3(mModuleType, 0, mPage, mPageSize);
                break;
            default:
                break;
        }

        // 设置最大同时下载并发数量
        DownloadDispatcher.setMaxParallelRunningCount(2);
    }

    @SuppressLint("ResourceType")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        StatusBarUtil.setTransparentForWindow(getActivity());
        StatusBarUtil.setPaddingTop(getActivity(), mToolbarLl);
        mToolbarLl.setBackgroundResource(R.drawable.shape_top_gradient);
        StatusBarUtil.setGradientColor(getActivity(), mToolbarLl);

        // Home shows the search box; overseas shows its title instead, which opens the Google kit
        // check.
        switch (mModuleType) {
            case TYPE_HOME:
                mSearchTv.setVisibility(View.VISIBLE);
                mOverseasTitleTv.setVisibility(View.GONE);
                break;
            case TYPE_OVERSEAS:
                mSearchTv.setVisibility(View.GONE);
                mOverseasTitleTv.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void showHomeList(final HomeBean homeBean) {
        List<HomeBean.HomeBeanInfo.CentreModule.GameModule> centreModuleList = homeBean.getData().getCentreModule().getCentreModuleList();
        // mPage still holds the requested page, so page 1 means a first load, a refresh or a
        // reload, and any higher page means load-more.
        if (mPage == 1) {
            noDataLayout.setVisibility(View.GONE);
            mHomeRv.refreshComplete();

            // 先把数据清空
            mDatas.clear();
            mDatas.addAll(centreModuleList);
            // The adapter's cached ViewPagerAdapter and HorizontalItemAdapter maps are emptied
            // together with the data, so onTaskStatusChange stops refreshing adapters built for
            // the rows just removed.
            mHomeAdapter.getVpAdapterMap().clear();
            mHomeAdapter.getHorizontalItemAdapterMap().clear();
            mHomeAdapter.notifyDataSetChanged();

            // 设置Banner
            List<HomeBean.HomeBeanInfo.HomeBanner> topBanner = homeBean.getData().getTopBanner();
            List<String> urlBannerList = new ArrayList<>();

            // The banner gets only the image strings; topBanner itself is kept by the click
            // listener, so a clicked position maps back to its entry.
            for (HomeBean.HomeBeanInfo.HomeBanner homeBanner : topBanner) {
                urlBannerList.add(homeBanner.getImageUrl());
            }

            List<String> titles = new ArrayList<>();
            // One empty title per image keeps the title list the same length as the image list.
            for (int i = 0; i < urlBannerList.size(); i++) {
                titles.add("");
            }

            // Every first-page response sets a new listener, so clicks always index the latest
            // topBanner.
            mHomeBanner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                    HomeBean.HomeBeanInfo.HomeBanner homeBanner = topBanner.get(position);
                    int consultionId = homeBanner.getConsultionId();
                    int type = homeBanner.getType();
                    // consultionId is the game id for type 1, which also records the click through
                    // saveGameDown, and the information id for type 2; type 3 opens the banner URL
                    // in a web view, and any other type does nothing.
                    switch (type) {
                        case 1: // 跳转到游戏详情
                            Intent intent1 = new Intent(getActivity(), GameDetailActivity.class);
                            intent1.putExtra("gameId", consultionId);
                            getActivity().startActivity(intent1);
                            Log.d(TAG, "type:3 homeBanner.getId():" + homeBanner.getId() +
                                    " userId:" + App.spu.get(SharedPreferencesUtil.ID));

                            // 保存Banner点击数
                            mPresenter.saveGameDown("3", "0", App.spu.get(SharedPreferencesUtil.MODUL_ID), homeBanner.getId());
                            break;
                        case 2: // 跳转到资讯详情
                            Intent intent2 = new Intent(getActivity(), InformationDetailActivity.class);
                            intent2.putExtra("information_id", consultionId);
                            getActivity().startActivity(intent2);
                            break;
                        case 3: // 跳转到展示页面
                            WebViewActivity.openActivity(getActivity(), homeBanner.getUrl(), "");
                            break;
                    }
                }
            });

            // Banner样式
            mHomeBanner.setImages(urlBannerList)
                    .setBannerTitles(titles)
                    .setIndicatorGravity(BannerConfig.CENTER)
                    .setImageLoader(new GlideImageLoader(17))
                    .setDelayTime(3600)
                    .start();

            // 设置Top模块
            List<HomeBean.HomeBeanInfo.TopModule> topModuleList = homeBean.getData().getTopModule();
            // With a null or empty list, the top module row keeps whatever adapter an earlier
            // response gave it.
            if (topModuleList != null && topModuleList.size() > 0) {
                TopModuleAdapter topModuleAdapter = new TopModuleAdapter(getActivity(), topModuleList, mModuleType);
                // The span count equals the module count, so all modules share one row; for
                // example, 4 modules give 4 equal columns.
                GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), topModuleList.size());
                mTopModuleRv.setLayoutManager(gridLayoutManager);
                mTopModuleRv.setAdapter(topModuleAdapter);
            }


        } else {
            // Load-more pages are appended after the existing rows; the banner and top modules
            // stay as they were.
            mHomeRv.loadMoreComplete();
            mDatas.addAll(centreModuleList);
            mHomeAdapter.notifyDataSetChanged();
        }

        // For example, with totalPages 3, page 3 turns load-more off; a totalPages of 0 turns it
        // off on page 1 already.
        if (mPage >= homeBean.getData().getCentreModule().getTotalPages()) { // 如果当前页大于或等于总页数则设置为不可加载
            mHomeRv.setLoadingMoreEnabled(false);
        } else { // 否则就设置为可以加载
            mHomeRv.setLoadingMoreEnabled(true);
        }
    }

    @Override
    public void showFailure(String message) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();

        // A failed first page leaves the old rows in mDatas but shows noDataLayout over them,
        // whose reload button calls reloadClick.
        if (mPage == 1) {
            mHomeRv.refreshComplete();
            noDataLayout.setVisibility(View.VISIBLE);
        } else {
            mHomeRv.loadMoreComplete();
            // Undoes the increment from onLoadMore; for example, a failed request for page 3 sets
            // mPage back to 2, so the next load-more asks for page 3 again.
            mPage--;
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // Auto-play runs only while the fragment is started, and it relies on mHomeBanner having
        // been set in initView.
        mHomeBanner.startAutoPlay();
        Log.d(TAG, "onStart方法执行了");
    }

    @Override
    public void onStop() {
        super.onStop();

        mHomeBanner.stopAutoPlay();
        Log.d(TAG, "onStop方法执行了");
    }

    @Override
    public void onResume() {
        super.onResume();

        Log.d(TAG, "onResume方法执行了");
    }

    @Override
    public void onDestroy() {
        // Undoes onCreate: the EventBus and receiver unregistrations below pair with its
        // registrations. The cancel call stops every OkDownload task in the process, not only the
        // ones started from this list.
        super.onDestroy();

        // 清空所有任务
        OkDownload.with().downloadDispatcher().cancelAll();

        // 解绑事件总线
        EventBus.getDefault().unregister(this);

        // 解绑应用安装卸载监听器
        getActivity().unregisterReceiver(mInstallOrUninstallReceiver);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAppInstall(InstallEvent installEvent) {
        // Install and uninstall are both reduced to a TaskStatusChangeEvent, which this fragment
        // also subscribes to, so the badge and the buttons refresh through one path.
        EventBus.getDefault().post(new TaskStatusChangeEvent());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAppUninstall(UninstallEvent uninstallEvent) {
        EventBus.getDefault().post(new TaskStatusChangeEvent());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTaskStatusChange(TaskStatusChangeEvent taskStatusChangeEvent) {
        // 更新数量
        Query<TaskInfoEntity> query = taskInfoEntityDao.queryBuilder().build();
        List<TaskInfoEntity> taskInfoEntityList = query.list();
        updateTaskNum(taskInfoEntityList.size());

        // Each cached ViewPagerAdapter holds several RecyclerViews, and each one is notified so
        // its game buttons redraw with the new task state.
        for (Map.Entry<Integer, ViewPagerAdapter> viewPagerAdapterEntry : mHomeAdapter.getVpAdapterMap().entrySet()) {
            Integer vpIndex = viewPagerAdapterEntry.getKey();
            ViewPagerAdapter viewPagerAdapter = viewPagerAdapterEntry.getValue();

            List<RecyclerView> recyclerViewList = viewPagerAdapter.getRecyclerList();
            for (RecyclerView recyclerView : recyclerViewList) {
                // 刷新游戏的按钮状态
                recyclerView.getAdapter().notifyDataSetChanged();
            }
        }

        // The horizontal item adapters are refreshed directly; both maps hold only adapters
        // created since the last first-page response.
        for (Map.Entry<Integer, HorizontalItemAdapter> horizontalItemAdapterEntry : mHomeAdapter.getHorizontalItemAdapterMap().entrySet()) {
            Integer vpIndex = horizontalItemAdapterEntry.getKey();
            HorizontalItemAdapter horizontalItemAdapter = horizontalItemAdapterEntry.getValue();
            horizontalItemAdapter.notifyDataSetChanged();
        }
    }


    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.ll_unfold: // 展开游戏插件
                // The tag holds whether the plugin area is open and must be a Boolean before the
                // first click, since unboxing a missing tag throws.
                boolean isOpen = (boolean) mUnfoldLl.getTag();
                if (isOpen) {
                    mGamesPluginRl.setVisibility(View.GONE);
                } else {
                    mGamesPluginRl.setVisibility(View.VISIBLE);
                }
                // Stores the flipped state for the next click.
                mUnfoldLl.setTag(!isOpen);

                break;

            default:

                break;
        }
    }
}
