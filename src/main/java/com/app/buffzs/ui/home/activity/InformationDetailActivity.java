/*
 * Shows one information article: its web page in a WebView, a list of related articles, its latest
 * comments, a toolbar title picked from the article's tag, and a progress-bar button that
 * downloads, installs or launches the game attached to the article. initData reads the article id
 * from the intent and asks the presenter for details. The presenter answers through
 * showInformationDetail, which builds the okdownload task, sets the button's starting state from
 * that task's status, and registers this activity as an observer of a TaskDownloadListener. That
 * listener is shared through the static HomeFragment.downloadListenerMap, keyed by game id. The
 * listener's callbacks (taskStart, infoReady, progress, taskEnd) keep the button in step, and
 * onDestroy removes the observer again.
 */
package com.app.buffzs.ui.home.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.buffzs.App;
import com.app.buffzs.R;
import com.app.buffzs.base.BaseActivity;
import com.app.buffzs.bean.CommentBo;
import com.app.buffzs.bean.GameBean;
import com.app.buffzs.bean.InformationBean;
import com.app.buffzs.bean.InformationDetailBean;
import com.app.buffzs.bean.TaskInfoEntity;
import com.app.buffzs.bean.TaskInfoEntityDao;
import com.app.buffzs.bean.event.TaskStatusChangeEvent;
import com.app.buffzs.ui.home.HomeFragment;
import com.app.buffzs.ui.home.TaskDownloadListener;
import com.app.buffzs.ui.home.adapter.CommentReplyAdapter;
import com.app.buffzs.ui.home.adapter.InformationAdapter;
import com.app.buffzs.ui.home.presenter.InformationDetailContract;
import com.app.buffzs.ui.home.presenter.InformationDetailPresenter;
import com.app.buffzs.utils.FileUtil;
import com.app.buffzs.utils.InstallUtil;
import com.app.buffzs.utils.NumberUtil;
import com.app.buffzs.utils.SharedPreferencesUtil;
import com.app.buffzs.utils.StatusBarUtil;
import com.app.buffzs.widget.FlikerProgressBar;
import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.SpeedCalculator;
import com.liulishuo.okdownload.StatusUtil;
import com.liulishuo.okdownload.core.Util;
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo;
import com.liulishuo.okdownload.core.cause.EndCause;
import com.liulishuo.okdownload.core.listener.assist.Listener4SpeedAssistExtend;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class InformationDetailActivity extends BaseActivity<InformationDetailPresenter> implements InformationDetailContract.Display, TaskDownloadListener.Observer {
    /**
     * Intent extra key for the article id; this activity also passes it on to
     * InformationCommentDetailActivity under the same key.
     */
    public static final String INFORMATION_ID = "information_id";
    private static final String TAG = "InformationDetailActivity";

    /**
     * Holds -1 when the intent carries no id; it is sent to the presenter and to both
     * comment-screen intents.
     */
    private int informationId;
    @BindView(R.id.custom_toolbar)
    RelativeLayout mCustomToolbarRv;
    @BindView(R.id.tv_title)
    TextView mTitleTv;
    @BindView(R.id.webView)
    WebView mWebView;
    @BindView(R.id.ll_information)
    LinearLayout mInformationLl;
    @BindView(R.id.rv_information)
    RecyclerView mInformationRv;
    @BindView(R.id.ll_players_comments)
    LinearLayout mPlayersCommentsLl;
    @BindView(R.id.rv_players_comments)
    RecyclerView mPlayersCommentsRv;
    @BindView(R.id.tv_more_comment)
    TextView mMoreCommentTv;
    @BindView(R.id.flikerbar)
    FlikerProgressBar flikerbar;

    /**
     * Overwritten by infoReady and by every progress callback, which reads it back from the task's
     * info.
     */
    private long totalLength;
    private String readableTotalLength;
    /**
     * Set only once showInformationDetail runs, either to the listener already in the shared map
     * or to a new one; it stays null if details never arrive, which is why onDestroy checks it.
     */
    private TaskDownloadListener downloadListener;
    /**
     * Set in showInformationDetail and read later by the click handler and taskEnd.
     */
    private GameBean gameBean;
    /**
     * Used by initStatus to delete the stored task record of a game that is already installed.
     */
    private TaskInfoEntityDao taskInfoEntityDao;

    @OnClick(R.id.tv_back)
    void backClick() {
        finish();
    }

    @Override
    protected void initPresenter() {
        mPresenter = new InformationDetailPresenter();
    }

    @Override
    protected void initData() {
        StatusBarUtil.setTransparentForWindow(this);
        StatusBarUtil.setPaddingTop(this, mCustomToolbarRv);
        mCustomToolbarRv.setBackgroundResource(R.drawable.shape_top_gradient);
        StatusBarUtil.setGradientColor(this, mCustomToolbarRv);

        // Falls back to -1 when the extra is missing.
        informationId = getIntent().getIntExtra(INFORMATION_ID, -1);
        mPresenter.getInformationDetail(informationId);

        // This DAO must be set before showInformationDetail reaches initStatus, which queries it
        // in the COMPLETED and UNKNOWN cases.
        taskInfoEntityDao = ((App) getApplicationContext()).getDaoSession().getTaskInfoEntityDao();
    }

    @Override
    public void showInformationDetail(InformationDetailBean bean) {
        InformationDetailBean.InformationDetailBeanInfo data = bean.getData();
        //加载页面
        mWebView.loadUrl(data.getConsultionBo().getUrl());


        //加载顶部推荐
        List<InformationBean> buffConsultionList = data.getBuffConsultionList();
        // The related-articles block is hidden when the list is null or empty and shown with a
        // fresh adapter otherwise.
        if (buffConsultionList == null || buffConsultionList.size() == 0) {
            mInformationLl.setVisibility(View.GONE);
        } else {
            mInformationLl.setVisibility(View.VISIBLE);
            mInformationRv.setLayoutManager(new LinearLayoutManager(this));
            InformationAdapter informationAdapter = new InformationAdapter(this, buffConsultionList);
            mInformationRv.setAdapter(informationAdapter);
        }

        //加载最新评论
        InformationBean consultionBo = data.getConsultionBo();
        List<CommentBo> comment = consultionBo.getComment();
        // As with the related articles, the comments block is shown only when there is at least
        // one comment.
        if (comment == null || comment.size() == 0) {
            mPlayersCommentsLl.setVisibility(View.GONE);
        } else {
            mPlayersCommentsLl.setVisibility(View.VISIBLE);
            mPlayersCommentsRv.setLayoutManager(new LinearLayoutManager(this));
            CommentReplyAdapter commentReplyAdapter = new CommentReplyAdapter(this, comment);
            mPlayersCommentsRv.setAdapter(commentReplyAdapter);
            // Appends the total comment count in parentheses; for example, a count of 12 gives the
            // label followed by "(12)".
            mMoreCommentTv.setText(getString(R.string.see_more_great_reviews) + "(" + consultionBo.getCommentNumber() + ")");
        }

        //页面顶部标题栏
        int tag = consultionBo.getTag();
        // Tags 1 to 5 each pick a title string; any other tag leaves the title as the layout sets
        // it.
        switch (tag) {
            case 1:
                mTitleTv.setText(getString(R.string.ad));
                break;
            case 2:
                mTitleTv.setText(getString(R.string.news));
                break;
            case 3:
                mTitleTv.setText(getString(R.string.green_hand));
                break;
            case 4:
                mTitleTv.setText(getString(R.string.high_order));
                break;
            case 5:
                mTitleTv.setText(getString(R.string.evaluating));
                break;
        }

        gameBean = data.getBuffGame();
        //下载
        final DownloadTask downloadTask = initTask(gameBean.getDownloadUrl());
        initStatus(downloadTask, flikerbar, gameBean);
        // 创建任务信息，复用已有的或注册新的下载监听
        TaskInfoEntity taskInfoEntity = new TaskInfoEntity();
        taskInfoEntity.setGameId(gameBean.getId());
        taskInfoEntity.setGameName(gameBean.getName());
        taskInfoEntity.setIconUrl(gameBean.getIcon());
        taskInfoEntity.setPackageName(gameBean.getPackageName());
        taskInfoEntity.setGenresName(gameBean.getGenresName());
        taskInfoEntity.setDownloadUrl(gameBean.getDownloadUrl());
        // The shared map lets a download that was started from another screen keep reporting
        // progress to this one.
        TaskDownloadListener motherListener = HomeFragment.downloadListenerMap.get(gameBean.getId());
        if (motherListener == null) {
            downloadListener = new TaskDownloadListener(taskInfoEntity, this);
            HomeFragment.downloadListenerMap.put(gameBean.getId(), downloadListener);
        } else {
            downloadListener = motherListener;
        }
        // The observer is added in both branches; onDestroy removes it, so the shared listener
        // does not keep calling a destroyed activity.
        downloadListener.addObserver(this);

        // The action depends on the button's current text: install, launch, start a fresh
        // download, or pause and resume.
        flikerbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String progressText = flikerbar.getProgressText();
                Log.d(TAG, "progressText:" + progressText);
                Log.d(TAG, "progressText.startsWith(\"安装《\"):" + progressText.startsWith("安装《"));
                Log.d(TAG, "gameBean.getDownloadUrl():" + gameBean.getDownloadUrl());
                // Rebuilds the same path that initTask uses (parent dir plus MD5 of the URL plus
                // ".apk") to find the finished APK.
                if (progressText.equalsIgnoreCase(getString(R.string.install))) {
                    File parentFile = FileUtil.getParentFile(InformationDetailActivity.this);
                    File file = new File(parentFile, Util.md5(gameBean.getDownloadUrl()) + ".apk");
                    InstallUtil.install(InformationDetailActivity.this, file);
                } else if (progressText.equalsIgnoreCase(getString(R.string.launch))) {
                    // Returns null when the package is not installed; in that case the click does
                    // nothing.
                    Intent launchIntentForPackage = getPackageManager().getLaunchIntentForPackage(gameBean.getPackageName());
                    if (launchIntentForPackage != null)
                        startActivity(launchIntentForPackage);
                } else if (progressText.startsWith("下载《")) {
                    // Only http and https links are enqueued; any other link only shows an error
                    // toast.
                    if (gameBean.getDownloadUrl().startsWith("http:") || gameBean.getDownloadUrl().startsWith("https:")) {
                        flikerbar.reset();
                        if (flikerbar.isStop()) {
                            downloadTask.cancel();
                        } else {
                            downloadTask.enqueue(downloadListener);
                            // The download is reported to the presenter only on this fresh-start
                            // path, not when a paused download is resumed below.
                            mPresenter.saveGameDown("2", App.spu.get(SharedPreferencesUtil.MODUL_ID), gameBean.getId());
                        }

                    } else {
                        Toast.makeText(InformationDetailActivity.this, getString(R.string.the_download_link_is_error), Toast.LENGTH_SHORT).show();
                    }

                } else {
                    // Covers the in-progress and continue labels: toggle flips the bar's stop
                    // flag, a stopped bar cancels the task, and otherwise the task is enqueued
                    // again with the same listener. Nothing happens once the bar is finished.
                    if (!flikerbar.isFinish()) {
                        flikerbar.toggle();
                        if (flikerbar.isStop()) {
                            downloadTask.cancel();
                        } else {
                            downloadTask.enqueue(downloadListener);
                        }
                    }


                }

            }
        });
    }

    /**
     * Sets the button's initial text and progress from okdownload's view of the task, before any
     * callback arrives.
     */
    private void initStatus(DownloadTask task, FlikerProgressBar flikerbar, GameBean gameBean) {
        final StatusUtil.Status status = StatusUtil.getStatus(task);
        Log.d(TAG, "status:" + status);
        switch (status) {
            // A finished file shows install at first, then switches to launch if the package is
            // already installed. In that case the stored task record is deleted and a
            // TaskStatusChangeEvent is posted so subscribers can refresh.
            case COMPLETED:
                flikerbar.setProgressText(getString(R.string.install));
                flikerbar.setProgress(100);
                Intent launchIntentForPackage = getPackageManager().getLaunchIntentForPackage(gameBean.getPackageName());
                if (gameBean.getPackageName() != null && launchIntentForPackage != null) {
                    flikerbar.setProgressText(getString(R.string.launch));
                    flikerbar.setProgress(100);

                    TaskInfoEntity taskInfoEntity =  taskInfoEntityDao.queryBuilder().where(TaskInfoEntityDao.Properties.GameId.eq(gameBean.getId())).unique();
                    if (taskInfoEntity != null){
                        taskInfoEntityDao.delete(taskInfoEntity);
                        EventBus.getDefault().post(new TaskStatusChangeEvent());
                    }
                }
                break;
            // Breakpoint info means a partial download. Progress is offset / total * 100; for
            // example, 25 MB of 100 MB gives 25. The bar is marked stopped so that the first click
            // goes through toggle and resumes the download.
            case IDLE:
                BreakpointInfo currentInfo = StatusUtil.getCurrentInfo(task);
                if (currentInfo != null) {
                    float progress = (float) currentInfo.getTotalOffset() / (float) currentInfo.getTotalLength() * 100f;
                    flikerbar.setProgress((float) NumberUtil.getDouble(progress));
                    flikerbar.setStop(true);

                }

                break;

            case RUNNING:

                // A running task only gets its current percentage; the callbacks take over from
                // there.
                BreakpointInfo currentInfo1 = StatusUtil.getCurrentInfo(task);
                if (currentInfo1 != null) {
                    float progress = (float) currentInfo1.getTotalOffset() / (float) currentInfo1.getTotalLength() * 100f;
                    flikerbar.setProgress((float) NumberUtil.getDouble(progress));
                }
                break;
            // okdownload has no record of the task. If the package is not installed, the button
            // offers "download《name》"; otherwise it offers launch and drops the stored task
            // record, as in the COMPLETED case.
            case UNKNOWN:
                Intent launchIntentForPackage1 = getPackageManager().getLaunchIntentForPackage(gameBean.getPackageName());
                if (gameBean.getPackageName() == null || launchIntentForPackage1 == null) {
                    flikerbar.setProgressText(getString(R.string.download) + "《" + gameBean.getName() + "》");
                    flikerbar.setProgress(100);
                } else {
                    flikerbar.setProgressText(getString(R.string.launch));
                    flikerbar.setProgress(100);
                    TaskInfoEntity taskInfoEntity =  taskInfoEntityDao.queryBuilder().where(TaskInfoEntityDao.Properties.GameId.eq(gameBean.getId())).unique();
                    if (taskInfoEntity != null){
                        taskInfoEntityDao.delete(taskInfoEntity);
                        EventBus.getDefault().post(new TaskStatusChangeEvent());
                    }
                }
                break;
            case PENDING:
                // A pending task shows any partial progress, computed the same way as in IDLE.
                BreakpointInfo currentInfo2 = StatusUtil.getCurrentInfo(task);
                if (currentInfo2 != null) {
                    float progress = (float) currentInfo2.getTotalOffset() / (float) currentInfo2.getTotalLength() * 100f;
                    flikerbar.setProgress((float) NumberUtil.getDouble(progress));
                }
                break;

        }

    }

    /**
     * Builds the task that saves the file into FileUtil.getParentFile as the MD5 of the URL plus
     * ".apk". Because setPassIfAlreadyCompleted is false, enqueuing a finished task downloads it
     * again.
     */
    private DownloadTask initTask(String url) {
        String md5Name = Util.md5(url);
        String fileName = md5Name + ".apk";


        //设置下载地址，以及文件存储路径和文件名
        final DownloadTask task = new DownloadTask.Builder(url, FileUtil.getParentFile(this))
                .setFilename(fileName)
                // the minimal interval millisecond for callback progress
                .setMinIntervalMillisCallbackProcess(16)
                // do re-download even if the file has already existed.
                .setPassIfAlreadyCompleted(false)
                .build();

        return task;
    }

    @Override
    public void taskStart(DownloadTask task, TaskInfoEntity taskInfoEntity) {

        // Switching to the downloading label sends later clicks to the pause/resume branch.
        flikerbar.setProgressText(getString(R.string.downloading));

    }

    @Override
    public void infoReady(DownloadTask task, BreakpointInfo info, boolean fromBreakpoint, Listener4SpeedAssistExtend.Listener4SpeedModel model) {

        // The readable size is computed here, but the bar shows only the percentage.
        totalLength = info.getTotalLength();
        readableTotalLength = Util.humanReadableBytes(totalLength, true);

        // The fraction is scaled to a percentage before NumberUtil.getDouble; for example,
        // 30,000,000 of 120,000,000 bytes gives 0.25, then 25.
        float progress = (float) info.getTotalOffset() / totalLength;
        flikerbar.setProgress((float) NumberUtil.getDouble(progress * 100));
    }

    @Override
    public void progress(DownloadTask task, long currentOffset, SpeedCalculator taskSpeed) {

        // The total is read from the task's own info on each call, so it stays correct even if
        // infoReady set it for another task.
        totalLength = task.getInfo().getTotalLength();
        float progress = (float) currentOffset / totalLength;
        flikerbar.setProgress((float) NumberUtil.getDouble(progress * 100));

    }

    @Override
    public void taskEnd(DownloadTask task, EndCause cause, Exception realCause, SpeedCalculator taskSpeed, TaskInfoEntity taskInfoEntity) {

        // Each end cause chooses the label that decides the next click: install after success,
        // continue after cancel, and "download《name》" after an error so the task can be started
        // fresh. Any other cause leaves the label unchanged.
        if (cause == EndCause.COMPLETED) { //下载成功
            flikerbar.setProgressText(getString(R.string.install));
            flikerbar.setProgress(100);
        } else if (cause == EndCause.CANCELED) { //取消
            flikerbar.setProgressText(getString(R.string.go_on));
        } else if (cause == EndCause.SAME_TASK_BUSY) { //相同的任务在下载
            flikerbar.setProgressText(getString(R.string.download));
            flikerbar.setProgress(100);
            Toast.makeText(this, getString(R.string.the_same_task_is_being_download), Toast.LENGTH_SHORT).show();
        } else if (cause == EndCause.ERROR) { //下载错误
            flikerbar.setProgressText(getString(R.string.download) + "《" + gameBean.getName() + "》");
            flikerbar.setProgress(100);
            Toast.makeText(this, getString(R.string.the_download_link_is_error), Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The listener is null if the details never arrived.
        if (downloadListener != null)
            downloadListener.removeObserver(this);
    }

    /**
     * Opens the comment screen for this article.
     */
    @OnClick(R.id.tv_more_comment)
    void onMoreCommentClick() {
        Intent intent = new Intent(this, InformationCommentDetailActivity.class);
        intent.putExtra(INFORMATION_ID, informationId);
        startActivity(intent);
    }
    @OnClick(R.id.tv_comment)
    void onCommentClick() {
        Intent intent = new Intent(this, InformationCommentDetailActivity.class);
        intent.putExtra(INFORMATION_ID, informationId);
        // Same screen as "more comments", with an extra flag set to true.
        intent.putExtra("is_comment_click",true);
        startActivity(intent);
    }

    @Override
    protected int setLayoutId() {
        // Layout whose views the bindings attach to the fields above.
        return R.layout.activity_information_detail;
    }


}
