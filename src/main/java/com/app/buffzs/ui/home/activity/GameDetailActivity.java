/*
 * Shows one game and drives its download button. initData registers on EventBus, builds the three
 * tab fragments for the id from the intent, and requests the detail. showGameDetail fills the
 * header, builds an OkDownload task, sets the button from the stored status, and joins the game's
 * shared listener as an observer, creating the listener if none exists. On click, the button's
 * current text selects the action. Listener callbacks and install or uninstall events then rewrite
 * that text. onDestroy unregisters and stops observing, while the listener itself stays in the
 * map.
 */
package com.app.buffzs.ui.home.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.buffzs.App;
import com.app.buffzs.R;
import com.app.buffzs.base.BaseActivity;
import com.app.buffzs.bean.GameBean;
import com.app.buffzs.bean.GameDetailBean;
import com.app.buffzs.bean.LabelBean;
import com.app.buffzs.bean.TaskInfoEntity;
import com.app.buffzs.bean.TaskInfoEntityDao;
import com.app.buffzs.bean.event.InstallEvent;
import com.app.buffzs.bean.event.TaskStatusChangeEvent;
import com.app.buffzs.bean.event.UninstallEvent;
import com.app.buffzs.ui.adapter.GameLabelAdapter;
import com.app.buffzs.ui.home.HomeFragment;
import com.app.buffzs.ui.home.TaskDownloadListener;
import com.app.buffzs.ui.home.fragmenet.GameCommentFragment;
import com.app.buffzs.ui.home.fragmenet.GameDynamicFragment;
import com.app.buffzs.ui.home.fragmenet.GameIntroduceFragment;
import com.app.buffzs.ui.home.presenter.GameDetailContract;
import com.app.buffzs.ui.home.presenter.GameDetailPresenter;
import com.app.buffzs.utils.FileUtil;
import com.app.buffzs.utils.InstallUtil;
import com.app.buffzs.utils.NumberUtil;
import com.app.buffzs.utils.SharedPreferencesUtil;
import com.app.buffzs.utils.StatusBarUtil;
import com.app.buffzs.utils.StringUtil;
import com.app.buffzs.widget.FlikerProgressBar;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.flyco.tablayout.SlidingTabLayout;
import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.SpeedCalculator;
import com.liulishuo.okdownload.StatusUtil;
import com.liulishuo.okdownload.core.Util;
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo;
import com.liulishuo.okdownload.core.cause.EndCause;
import com.liulishuo.okdownload.core.listener.assist.Listener4SpeedAssistExtend;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * One game: header (icon, name, size, version, labels, score), the download button, and the
 * tabs introduction / comments / dynamic. The download button works as in
 * InformationDetailActivity, sharing the game's TaskDownloadListener through
 * HomeFragment.downloadListenerMap.
 */
public class GameDetailActivity extends BaseActivity<GameDetailPresenter> implements GameDetailContract.Display, TaskDownloadListener.Observer {
    public static final String GAME_ID = "gameId";
    /**
     * Index of the 评论 page in both mTitles and mFragments.
     */
    private static final int TAB_COMMENT = 1;

    @BindView(R.id.custom_toolbar)
    RelativeLayout mCustomToolbarRv;
    @BindView(R.id.tv_title)
    TextView mTitleTv;
    @BindView(R.id.slidingTabLayout)
    SlidingTabLayout mSlidingTabLayout;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    @BindView(R.id.iv_game_icon)
    ImageView mGameIconIv;
    @BindView(R.id.tv_game_name)
    TextView mGameNameTv;
    @BindView(R.id.iv_hot_icon)
    ImageView mhotIconIv;
    @BindView(R.id.tv_size)
    TextView mSizeTv;
    @BindView(R.id.tv_game_version)
    TextView mGameVersionTv;
    @BindView(R.id.rv_game_label)
    RecyclerView mGameLabelRv;
    @BindView(R.id.tv_game_score)
    TextView mGameScoreTv;
    @BindView(R.id.flikerbar)
    FlikerProgressBar flikerbar;

    /**
     * Titles in the same order as the fragments added in initData.
     */
    private final String[] mTitles = {"介绍", "评论", "动态"};
    private List<Fragment> mFragments = new ArrayList<>();
    private int mGameId;
    private String mGameName;
    /**
     * Null until showGameDetail runs; every download action depends on it.
     */
    private GameBean gameBean;
    /**
     * Built in showGameDetail; the install and uninstall handlers skip work while it is still
     * null.
     */
    private DownloadTask downloadTask;
    /**
     * Taken from HomeFragment.downloadListenerMap, so it can outlive this activity. This activity
     * is only one of its observers.
     */
    private TaskDownloadListener downloadListener;
    private TaskInfoEntityDao taskInfoEntityDao;

    @OnClick(R.id.tv_back)
    void backClick() {
        finish();
    }

    // The score is the players' rating; tapping it shows their comments.
    @OnClick(R.id.tv_game_score)
    void onGameScoreClick() {
        setToCommentTab();
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_game_detail;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new GameDetailPresenter();
    }

    @Override
    protected void initData() {
        StatusBarUtil.setTransparentForWindow(this);
        StatusBarUtil.setPaddingTop(this, mCustomToolbarRv);
        mCustomToolbarRv.setBackgroundResource(R.drawable.shape_top_gradient);
        StatusBarUtil.setGradientColor(this, mCustomToolbarRv);
        taskInfoEntityDao = ((App) getApplicationContext()).getDaoSession().getTaskInfoEntityDao();
        // Paired with unregister in onDestroy.
        EventBus.getDefault().register(this);

        mGameId = getIntent().getIntExtra(GAME_ID, -1);
        mFragments.add(GameIntroduceFragment.newInstance(mGameId));
        mFragments.add(GameCommentFragment.newInstance(mGameId));
        mFragments.add(GameDynamicFragment.newInstance(mGameId));
        // Keeps all three pages alive, so switching tabs does not recreate them.
        mViewPager.setOffscreenPageLimit(mFragments.size());
        mViewPager.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));
        mSlidingTabLayout.setViewPager(mViewPager, mTitles);

        mPresenter.getGameDetail(mGameId);
    }

    /**
     * Returns null until showGameDetail has run.
     */
    public String getmGameName() {
        return mGameName;
    }

    /**
     * Public, so code outside this class can switch to the comments page as well.
     */
    public void setToCommentTab() {
        mViewPager.setCurrentItem(TAB_COMMENT);
    }

    @Override
    public void showGameDetail(GameDetailBean bean) {
        gameBean = bean.getData().getGameBo();
        mGameName = gameBean.getName();
        mTitleTv.setText(mGameName);
        mGameNameTv.setText(mGameName);
        Glide.with(this).load(gameBean.getIcon())
                .apply(new RequestOptions().placeholder(R.mipmap.icon_img_default).error(R.mipmap.icon_img_default))
                .into(mGameIconIv);
        if (!StringUtil.isEmpty(gameBean.getIconUrl())) {
            Glide.with(this).load(gameBean.getIconUrl()).into(mhotIconIv);
        }
        // The size is shown as given with MB appended; for example, 120 becomes 120MB.
        mSizeTv.setText(gameBean.getSize() + "MB");
        mGameVersionTv.setText("版本：" + gameBean.getVersion());
        mGameScoreTv.setText(gameBean.getScore() + "分");
        List<LabelBean> labelList = gameBean.getLabelList();
        mGameLabelRv.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        // A null label list becomes an empty one, so the adapter never receives null.
        mGameLabelRv.setAdapter(new GameLabelAdapter(this, labelList == null ? new ArrayList<LabelBean>() : labelList));

        //下载
        downloadTask = new DownloadTask.Builder(gameBean.getDownloadUrl(), FileUtil.getParentFile(this))
                .setFilename(Util.md5(gameBean.getDownloadUrl()) + ".apk")
                .setMinIntervalMillisCallbackProcess(16)
                .setPassIfAlreadyCompleted(false)
                .build();
        // The task is built before initStatus, which reads its stored state. The file name, MD5 of
        // the URL plus .apk, must match the one the install branch of onFlikerbarClick opens.
        // setPassIfAlreadyCompleted(false) makes an enqueue download again even over a complete
        // file, and progress callbacks arrive at most every 16 ms.
        initStatus();
        // A listener already created elsewhere for this game is reused, so a download started on
        // another screen keeps reporting here.
        TaskDownloadListener motherListener = HomeFragment.downloadListenerMap.get(gameBean.getId());
        if (motherListener == null) {
            TaskInfoEntity taskInfoEntity = new TaskInfoEntity();
            taskInfoEntity.setGameId(gameBean.getId());
            taskInfoEntity.setGameName(gameBean.getName());
            taskInfoEntity.setIconUrl(gameBean.getIcon());
            taskInfoEntity.setPackageName(gameBean.getPackageName());
            taskInfoEntity.setGenresName(gameBean.getGenresName());
            taskInfoEntity.setDownloadUrl(gameBean.getDownloadUrl());
            // The new listener receives the task row's data and is stored in the map, so later
            // screens for the same game find it.
            motherListener = new TaskDownloadListener(taskInfoEntity, this);
            HomeFragment.downloadListenerMap.put(gameBean.getId(), motherListener);
        }
        downloadListener = motherListener;
        // Observing starts after initStatus, so callbacks update the button from the state it
        // already shows.
        downloadListener.addObserver(this);
        flikerbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onFlikerbarClick();
            }
        });
    }

    private void onFlikerbarClick() {
        // The text encodes the state: install, launch, a text starting with 下载《 for not yet
        // downloaded, or anything else for running or paused.
        String progressText = flikerbar.getProgressText();
        if (progressText.equals(getString(R.string.install))) {
            InstallUtil.install(this, new File(FileUtil.getParentFile(this), Util.md5(gameBean.getDownloadUrl()) + ".apk"));
        } else if (progressText.equals(getString(R.string.launch))) {
            Intent launchIntent = getPackageManager().getLaunchIntentForPackage(gameBean.getPackageName());
            // When there is no launch intent for the package, the tap does nothing.
            if (launchIntent != null) {
                startActivity(launchIntent);
            }
        } else if (progressText.startsWith("下载《")) {
            // Only http: and https: links are queued. Any other URL shows the link-error toast and
            // nothing starts.
            if (gameBean.getDownloadUrl().startsWith("http:") || gameBean.getDownloadUrl().startsWith("https:")) {
                flikerbar.reset();
                downloadTask.enqueue(downloadListener);
                // Tells the presenter about the download, passing the stored module id and the
                // game id.
                mPresenter.saveGameDown("2", App.spu.get(SharedPreferencesUtil.MODUL_ID), gameBean.getId());
            } else {
                Toast.makeText(this, getString(R.string.the_download_link_is_error), Toast.LENGTH_SHORT).show();
            }
        } else if (!flikerbar.isFinish()) {
            // 下载中或已暂停：暂停与继续切换
            flikerbar.toggle();
            // After toggle, isStop reports the new state. Stopped cancels the task; running
            // enqueues it again on the same listener, and OkDownload resumes from its breakpoint.
            if (flikerbar.isStop()) {
                downloadTask.cancel();
            } else {
                downloadTask.enqueue(downloadListener);
            }
        }
    }

    /**
     * Sets the button from OkDownload's stored status; an installed game shows "launch" and drops
     * its task row.
     */
    private void initStatus() {
        // OkDownload's stored state for this URL and file: COMPLETED, UNKNOWN when there is no
        // record, or pending, running or idle with a breakpoint.
        StatusUtil.Status status = StatusUtil.getStatus(downloadTask);
        Intent launchIntent = gameBean.getPackageName() == null ? null
                : getPackageManager().getLaunchIntentForPackage(gameBean.getPackageName());
        // An installed game shows launch only when there is no record or the file is complete. An
        // installed game with a partial download still falls to the last branch.
        if (launchIntent != null && (status == StatusUtil.Status.COMPLETED || status == StatusUtil.Status.UNKNOWN)) {
            flikerbar.setProgressText(getString(R.string.launch));
            flikerbar.setProgress(100);
            TaskInfoEntity taskInfoEntity = taskInfoEntityDao.queryBuilder().where(TaskInfoEntityDao.Properties.GameId.eq(gameBean.getId())).unique();
            if (taskInfoEntity != null) {
                taskInfoEntityDao.delete(taskInfoEntity);
                // Tells other screens that the task list changed after the row was deleted.
                EventBus.getDefault().post(new TaskStatusChangeEvent());
            }
        } else if (status == StatusUtil.Status.COMPLETED) {
            flikerbar.setProgressText(getString(R.string.install));
            flikerbar.setProgress(100);
        } else if (status == StatusUtil.Status.UNKNOWN) {
            flikerbar.setProgressText(getString(R.string.download) + "《" + gameBean.getName() + "》");
            flikerbar.setProgress(100);
        } else {
            BreakpointInfo info = StatusUtil.getCurrentInfo(downloadTask);
            if (info != null) {
                // For example, 30 MB stored of 120 MB puts the bar at 25.
                setProgress(info.getTotalOffset(), info.getTotalLength());
            }
            // 未在下载的断点任务显示为暂停，点击继续
            flikerbar.setStop(status == StatusUtil.Status.IDLE);
        }
    }

    private void setProgress(long offset, long total) {
        // The percentage of total; for example, offset 512 and total 2048 give 25.0, which passes
        // through NumberUtil.getDouble before being set.
        flikerbar.setProgress((float) NumberUtil.getDouble((float) offset / total * 100f));
    }

    @Override
    public void taskStart(DownloadTask task, TaskInfoEntity taskInfoEntity) {
        // Replaces the 下载《 text, so later taps take the pause and resume branch.
        flikerbar.setProgressText(getString(R.string.downloading));
    }

    @Override
    public void infoReady(DownloadTask task, BreakpointInfo info, boolean fromBreakpoint, Listener4SpeedAssistExtend.Listener4SpeedModel model) {
        // Sets the starting percentage, which is above zero when resuming from a breakpoint.
        setProgress(info.getTotalOffset(), info.getTotalLength());
    }

    @Override
    public void progress(DownloadTask task, long currentOffset, SpeedCalculator taskSpeed) {
        // The total length comes from the task's info, which OkDownload fills before it reports
        // progress.
        setProgress(currentOffset, task.getInfo().getTotalLength());
    }

    @Override
    public void taskEnd(DownloadTask task, EndCause cause, Exception realCause, SpeedCalculator taskSpeed, TaskInfoEntity taskInfoEntity) {
        if (cause == EndCause.COMPLETED) {
            flikerbar.setProgressText(getString(R.string.install));
            flikerbar.setProgress(100);
        } else if (cause == EndCause.CANCELED) {
            // The go_on text matches none of the other checks, so the next tap resumes.
            flikerbar.setProgressText(getString(R.string.go_on));
        } else if (cause == EndCause.SAME_TASK_BUSY) {
            // Only a toast is shown; the button text is left as it was.
            Toast.makeText(this, getString(R.string.the_same_task_is_being_download), Toast.LENGTH_SHORT).show();
        } else if (cause == EndCause.ERROR) {
            // The button returns to its 下载《name》 form, so the next tap re-checks the URL and
            // starts again.
            flikerbar.setProgressText(getString(R.string.download) + "《" + gameBean.getName() + "》");
            flikerbar.setProgress(100);
            Toast.makeText(this, getString(R.string.the_download_link_is_error), Toast.LENGTH_SHORT).show();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAppInstall(InstallEvent installEvent) {
        // The task exists only once the detail has loaded; events that arrive earlier are ignored.
        if (downloadTask != null) {
            initStatus();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAppUninstall(UninstallEvent uninstallEvent) {
        if (downloadTask != null) {
            initStatus();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only this activity stops observing; the listener stays in
        // HomeFragment.downloadListenerMap for other screens.
        EventBus.getDefault().unregister(this);
        if (downloadListener != null) {
            downloadListener.removeObserver(this);
        }
    }

    /**
     * Returns the instances created in initData rather than building new ones for each position.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {

        MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }
    }
}
