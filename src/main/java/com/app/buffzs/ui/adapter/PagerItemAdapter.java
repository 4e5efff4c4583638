/*
 * Shows one page of the home game list as rows, each tied to a shared download listener so
 * progress from the download library reaches whichever row currently shows that game. The
 * constructor keeps only this page's slice of the full list. onBindViewHolder fills a row, sets
 * its download button state from the task's stored status, and registers the row as observer of
 * that game's listener. These listeners are kept per game id in HomeFragment.downloadListenerMap,
 * across adapters. The button's current text serves as the row's state and decides what a tap
 * does: start, resume, pause, install or launch. removeObserver detaches the rows this adapter
 * tracked and empties its position map.
 */
package com.app.buffzs.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.buffzs.App;
import com.app.buffzs.R;
import com.app.buffzs.bean.CommonJson;
import com.app.buffzs.bean.HomeBean;
import com.app.buffzs.bean.LabelBean;
import com.app.buffzs.bean.TaskInfoEntity;
import com.app.buffzs.bean.TaskInfoEntityDao;
import com.app.buffzs.bean.event.TaskStatusChangeEvent;
import com.app.buffzs.model.http.HttpCallBack;
import com.app.buffzs.model.http.OkHttpHelper;
import com.app.buffzs.ui.home.HomeFragment;
import com.app.buffzs.ui.home.TaskDownloadListener;
import com.app.buffzs.ui.home.activity.GameDetailActivity;
import com.app.buffzs.utils.DensityUtil;
import com.app.buffzs.utils.FileUtil;
import com.app.buffzs.utils.InstallUtil;
import com.app.buffzs.utils.NumberUtil;
import com.app.buffzs.utils.SharedPreferencesUtil;
import com.app.buffzs.utils.StringUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.SpeedCalculator;
import com.liulishuo.okdownload.StatusUtil;
import com.liulishuo.okdownload.core.Util;
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo;
import com.liulishuo.okdownload.core.cause.EndCause;
import com.liulishuo.okdownload.core.listener.assist.Listener4SpeedAssistExtend;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class PagerItemAdapter extends RecyclerView.Adapter<PagerItemAdapter.ItemViewHolder> {

    private static final String TAG = PagerItemAdapter.class.getSimpleName();
    private LayoutInflater mInflater;
    private RequestOptions mRequestOptions;
    /**
     * Only the games of this page, copied in the constructor; adapter positions index into this
     * slice, not the full list.
     */
    private List<HomeBean.HomeBeanInfo.CentreModule.GameModule.GameBean> dataList;
    private Context mContext;
    private TaskInfoEntityDao taskInfoEntityDao;
    /**
     * Maps each adapter position to the holder last bound there. onBindViewHolder and
     * removeObserver use it to detach that holder from a game's listener.
     */
    private Map<Integer, ItemViewHolder> map = new HashMap<>();

    /**
     * Takes the whole game list but keeps only the window for pageIndex. The image options crop
     * icons, round their corners by 4 dp converted to pixels, and show the default icon while
     * loading and on error.
     */
    public PagerItemAdapter(Context context, List<HomeBean.HomeBeanInfo.CentreModule.GameModule.GameBean> dataList, int pageIndex) {
        this.mContext = context;
        mRequestOptions = RequestOptions.bitmapTransform(
                new MultiTransformation<>(new CenterCrop(),
                        new RoundedCorners(DensityUtil.dp2px(context, 4))))
                .placeholder(R.mipmap.icon_img_default)
                .error(R.mipmap.icon_img_default);

        this.dataList = new ArrayList<>();
        // 把数据捆绑成一页一页的数据
        int startIndex = pageIndex * HomeAdapter.item_recycler_num,
                endIndex = startIndex + HomeAdapter.item_recycler_num;
        // Both bounds are checked, so the last page may hold fewer items and a pageIndex past the
        // end gives an empty adapter. For example, with a page size of 3, pageIndex 2 takes
        // indices 6, 7 and 8, but a 7-game list yields only index 6.
        for (int i = startIndex; i < dataList.size() && i < endIndex; i++) {
            this.dataList.add(dataList.get(i));
        }
        // 对应关系 pagerAdapter 是按照 HomeAdapter.item_recycler_num 每页一个来划分子 recycler ，
        // pageIndex 是代表第 pageIndex 页 ，也可以说是第 pageIndex 个子 PagerItemAdapter

        mInflater = LayoutInflater.from(context);
        // DAO of stored download task records, used by initStatus to delete a game's record once
        // that game is found installed; the cast requires the application context to be App.
        taskInfoEntityDao = ((App) mContext.getApplicationContext()).getDaoSession().getTaskInfoEntityDao();
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_home_game, parent, false);
        // The context goes to the holder so its observer callbacks can read strings and show
        // toasts.
        ItemViewHolder itemViewHolder = new ItemViewHolder(view, this.mContext);

        return itemViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        HomeBean.HomeBeanInfo.CentreModule.GameModule.GameBean gameBean = dataList.get(position);
        // Snapshot of the game's fields for a new TaskDownloadListener below. It is used only if
        // no listener exists yet for this game id, so an existing listener keeps the entity it was
        // first built with.
        TaskInfoEntity taskInfoEntity = new TaskInfoEntity();
        taskInfoEntity.setGameId(gameBean.getId());
        taskInfoEntity.setGameName(gameBean.getName());
        taskInfoEntity.setIconUrl(gameBean.getIcon());
        taskInfoEntity.setPackageName(gameBean.getPackageName());
        taskInfoEntity.setGenresName(gameBean.getGenresName());
        taskInfoEntity.setDownloadUrl(gameBean.getDownloadUrl());

        holder.gameNameTv.setText(gameBean.getName());
        Glide.with(mContext).load(gameBean.getIcon()).apply(mRequestOptions).into(holder.gameIconIv);

        // The hot badge is loaded without the rounded icon options, so it keeps its own shape.
        String iconUrl = gameBean.getIconUrl();
        if (!StringUtil.isEmpty(iconUrl)) {
            Glide.with(mContext).load(iconUrl).into(holder.hotIconIv);
        } else {
            Glide.with(mContext).load("").into(holder.hotIconIv);
        }

        // 大小
        holder.sizeTv.setText(gameBean.getSize() + "MB");
        // 文本介绍
        holder.shortDescribeTv.setText(gameBean.getShortDescribe());

        // A new horizontal layout manager and label adapter are made on every bind. The labels are
        // copied into a new list, so a null label list shows as an empty row.
        LinearLayoutManager labelLayout = new LinearLayoutManager(this.mContext, LinearLayoutManager.HORIZONTAL, false);
        List<LabelBean> labelList = gameBean.getLabelList();
        List<LabelBean> list = new ArrayList<>();
        if (labelList != null) {
            list.addAll(labelList);
        }
        GameLabelAdapter adapter = new GameLabelAdapter(mContext, list);
        holder.labelRv.setLayoutManager(labelLayout);
        holder.labelRv.setAdapter(adapter);

        // A new task object is built on each bind, but its file name comes from the URL hash.
        // StatusUtil can therefore find the same stored state (partial or completed file) as any
        // earlier task for that URL.
        DownloadTask task = initTask(gameBean.getDownloadUrl());
        initStatus(task, holder, gameBean);

        // One listener per game id, shared across all adapters and binds. A download started from
        // one row keeps reporting after that row is recycled or the page is rebuilt.
        TaskDownloadListener downloadListener = HomeFragment.downloadListenerMap.get(gameBean.getId());
        if (downloadListener == null) {
            downloadListener = new TaskDownloadListener(taskInfoEntity, this.mContext);
            HomeFragment.downloadListenerMap.put(gameBean.getId(), downloadListener);
        }

        // 去掉所有的 ViewHolder 观察，在添加
        for (TaskDownloadListener value : HomeFragment.downloadListenerMap.values()) {
            // A recycled holder may still observe the listener of the game it showed before.
            // Removing it from every listener means it only gets callbacks for the game bound now.
            value.removeObserver(holder);
        }
        // 去掉前一个观察
        PagerItemAdapter.ItemViewHolder preViewHolder = map.get(position);
        if (preViewHolder != null) {
            downloadListener.removeObserver(preViewHolder);
        }

        // 添加观察
        downloadListener.addObserver(holder);
        // 重新入 map
        map.put(position, holder);

        // Effectively final copy so the click listener below can pass the shared listener to
        // enqueue.
        TaskDownloadListener finalDownloadListener = downloadListener;
        holder.itemLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PagerItemAdapter.this.mContext, GameDetailActivity.class);
                intent.putExtra("gameId", gameBean.getId());
                mContext.startActivity(intent);
            }
        });

        holder.downloadTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button label is the only click state. Its text is compared against the
                // localized strings, ignoring case, so each branch follows whatever initStatus, an
                // earlier click or an observer callback last set.
                String text = holder.downloadTv.getText().toString();
                if (text.equalsIgnoreCase(mContext.getString(R.string.download))) {
                    // Only http and https links are enqueued; any other link shows the link error
                    // toast and leaves the row as it was.
                    if (!gameBean.getDownloadUrl().startsWith("http:") && !gameBean.getDownloadUrl().startsWith("https:")) {
                        Toast.makeText(mContext, mContext.getString(R.string.the_download_link_is_error), Toast.LENGTH_SHORT).show();
                    } else {

                        // Enqueuing with the shared listener routes callbacks to every holder
                        // observing this game. The row switches to the waiting look at once,
                        // before the library reports the start.
                        task.enqueue(finalDownloadListener);
                        // 初始化进度
                        holder.sizeTv.setVisibility(View.GONE);
                        holder.shortDescribeTv.setText(gameBean.getGenresName() + "-" + mContext.getString(R.string.await));
                        holder.downloadProgressTv.setVisibility(View.VISIBLE);
                        holder.downloadProgressTv.setText("0%");
                        holder.downloadPr.setVisibility(View.VISIBLE);
                        holder.downloadTv.setText(R.string.await);

                        // 上报开始下载
                        Map<String, Object> map = new HashMap<>();
                        // The start is reported only for a fresh download, not on resume. Both
                        // callbacks are empty, so a failed report goes unnoticed.
                        map.put("type", HomeAdapter.SAVE_TYPE_GAME_DOWN);
                        map.put("modulId", App.spu.get(SharedPreferencesUtil.MODUL_ID));
                        map.put("gameId", gameBean.getId());

                        Log.d(TAG, "type:2 modulId:" + App.spu.get(SharedPreferencesUtil.MODUL_ID) + " gameId:" + gameBean.getId());

                        OkHttpHelper.post("/buffzs/game/saveGameDown", map, CommonJson.class, new HttpCallBack<CommonJson>() {

                            @Override
                            public void onSuccess(CommonJson obj) {
                            }

                            @Override
                            public void onFailure(String error) {
                            }
                        });

                    }
                } else if (text.equalsIgnoreCase(mContext.getString(R.string.go_on))) {
                    // Resume checks the link the same way and enqueues the same file name, but
                    // sends no report.
                    if (!gameBean.getDownloadUrl().startsWith("http:") && !gameBean.getDownloadUrl().startsWith("https:")) {
                        Toast.makeText(mContext, mContext.getString(R.string.the_download_link_is_error), Toast.LENGTH_SHORT).show();
                    } else {

                        task.enqueue(finalDownloadListener);
                        // 初始化进度
                        holder.sizeTv.setVisibility(View.GONE);
                        holder.shortDescribeTv.setText(gameBean.getGenresName() + "-" + mContext.getString(R.string.await));
                        holder.downloadProgressTv.setVisibility(View.VISIBLE);
                        holder.downloadProgressTv.setText("0%");
                        holder.downloadPr.setVisibility(View.VISIBLE);
                        holder.downloadTv.setText(R.string.await);
                    }
                } else if (text.equalsIgnoreCase(mContext.getString(R.string.pause)) ||
                        text.equalsIgnoreCase(mContext.getString(R.string.downloading)) ||
                        text.equalsIgnoreCase(mContext.getString(R.string.await))
                ) {

                    // After the cancel, the row shows the paused look with a go on button. The bar
                    // is redrawn from the task's breakpoint info, if any, so the paused row still
                    // shows how far it got.
                    task.cancel();

                    holder.shortDescribeTv.setText(gameBean.getGenresName() + "-" + mContext.getString(R.string.pause));
                    holder.downloadProgressTv.setVisibility(View.GONE);
                    holder.downloadPr.setVisibility(View.VISIBLE);
                    holder.downloadTv.setText(R.string.go_on);

                    BreakpointInfo info = StatusUtil.getCurrentInfo(task);
                    if (info != null) {
                        long totalLength = info.getTotalLength();
                        // 来计算当前 tv 进度的总进度
                        FileUtil.calcProgressToView(holder.downloadPr, info.getTotalOffset(), totalLength);
                    }

                } else if (text.equalsIgnoreCase(mContext.getString(R.string.install))) {
                    // Same file name and folder as in initTask, so this points at the file that
                    // task downloaded.
                    String fileName = Util.md5(gameBean.getDownloadUrl()) + ".apk";
                    File parentFile = FileUtil.getParentFile(mContext);
                    File file = new File(parentFile, fileName);
                    InstallUtil.install(mContext, file);
                } else if (text.equalsIgnoreCase(mContext.getString(R.string.launch))) {
                    PackageManager pm = mContext.getPackageManager();
                    // The launch intent is null when the package is not installed or has no
                    // launcher activity; the tap then does nothing.
                    Intent intent = pm.getLaunchIntentForPackage(gameBean.getPackageName());
                    if (intent != null)
                        mContext.startActivity(intent);
                }
            }
        });

    }

    /**
     * Sets the row's first look from the download library's stored status for the task. Observer
     * callbacks take over once the task reports progress.
     */
    private void initStatus(DownloadTask task, PagerItemAdapter.ItemViewHolder holder, HomeBean.HomeBeanInfo.CentreModule.GameModule.GameBean item) {
        StatusUtil.Status status = StatusUtil.getStatus(task);

        Log.d(TAG, "status:" + status);

        switch (status) {
            // No download state is known for this task, so the row shows either launch or
            // download, depending on whether the game is installed.
            case UNKNOWN: {

                PackageManager pm = mContext.getPackageManager();
                Intent intent = pm.getLaunchIntentForPackage(item.getPackageName());

                // For an installed game, the row shows launch, and the stored task record for this
                // game id is deleted. TaskStatusChangeEvent is posted only when a record was
                // actually removed. unique() expects at most one record per game id.
                if (item.getPackageName() != null && intent != null) {
                    // 安装过了
                    holder.downloadTv.setText(R.string.launch);
                    holder.sizeTv.setVisibility(View.VISIBLE);
                    holder.shortDescribeTv.setText(item.getShortDescribe());
                    holder.downloadProgressTv.setVisibility(View.GONE);
                    holder.downloadProgressTv.setText("100.0%");
                    holder.downloadPr.setVisibility(View.GONE);
                    holder.downloadPr.setProgress(holder.downloadPr.getMax());

                    TaskInfoEntity first = taskInfoEntityDao.queryBuilder().where(TaskInfoEntityDao.Properties.GameId.eq(item.getId())).unique();
                    if (first != null) {
                        taskInfoEntityDao.delete(first);
                        EventBus.getDefault().post(new TaskStatusChangeEvent());
                    }
                } else {
                    // Not installed and no download known: the row is reset to the download button
                    // with progress hidden.
                    holder.downloadProgressTv.setVisibility(View.GONE);
                    holder.downloadProgressTv.setText("0%");
                    holder.downloadPr.setVisibility(View.GONE);
                    holder.downloadTv.setText(R.string.download);
                }

                break;
            }

            case RUNNING: { // 正在下载
                holder.sizeTv.setVisibility(View.GONE);
                holder.downloadProgressTv.setVisibility(View.VISIBLE);
                holder.downloadPr.setVisibility(View.VISIBLE);
                holder.downloadTv.setText(R.string.pause);
                // FileUtil.calcProgressToView draws the saved offset against the total length on
                // the bar; with no breakpoint info the bar keeps its previous value.
                BreakpointInfo info = StatusUtil.getCurrentInfo(task);
                if (info != null) {
                    long totalLength = info.getTotalLength();
                    // 来计算当前 tv 进度的总进度
                    FileUtil.calcProgressToView(holder.downloadPr, info.getTotalOffset(), totalLength);
                }

                break;
            }

            // Queued but not yet running: the row shows the waiting text, with the bar drawn from
            // any saved offset.
            case PENDING: { // 等待下载
                holder.sizeTv.setVisibility(View.GONE);
                holder.shortDescribeTv.setText(item.getGenresName() + "-" + mContext.getString(R.string.await));
                holder.downloadProgressTv.setVisibility(View.GONE);
                holder.downloadPr.setVisibility(View.VISIBLE);
                holder.downloadTv.setText(R.string.await);

                BreakpointInfo info = StatusUtil.getCurrentInfo(task);
                if (info != null) {
                    long totalLength = info.getTotalLength();
                    // 来计算当前 tv 进度的总进度
                    FileUtil.calcProgressToView(holder.downloadPr, info.getTotalOffset(), totalLength);
                }
                break;
            }

            // IDLE is shown as paused, with a go on button. Tapping it goes through the resume
            // branch of the click handler.
            case IDLE: // 暂停
                holder.sizeTv.setVisibility(View.GONE);
                holder.shortDescribeTv.setText(item.getGenresName() + "-" + mContext.getString(R.string.pause));
                holder.downloadProgressTv.setVisibility(View.GONE);
                holder.downloadPr.setVisibility(View.VISIBLE);
                holder.downloadTv.setText(R.string.go_on);
                BreakpointInfo infoidle = StatusUtil.getCurrentInfo(task);
                if (infoidle != null) {
                    long totalLength = infoidle.getTotalLength();
                    // 来计算当前 tv 进度的总进度
                    FileUtil.calcProgressToView(holder.downloadPr, infoidle.getTotalOffset(), totalLength);
                }
                break;

            // A completed file first offers install. If the package is already installed, the row
            // switches to launch and the stored record is removed, as in UNKNOWN.
            case COMPLETED:
                holder.sizeTv.setVisibility(View.GONE);
                holder.shortDescribeTv.setText(item.getGenresName() + "-" + mContext.getString(R.string.download_completes));
                holder.downloadProgressTv.setVisibility(View.VISIBLE);
                holder.downloadProgressTv.setText("100.0%");
                holder.downloadPr.setVisibility(View.VISIBLE);
                holder.downloadPr.setProgress(holder.downloadPr.getMax());
                holder.downloadTv.setText(R.string.install);

                PackageManager pm = mContext.getPackageManager();
                Intent intent = pm.getLaunchIntentForPackage(item.getPackageName());
                if (item.getPackageName() != null && intent != null) {
                    // 安装过了
                    holder.downloadTv.setText(R.string.launch);
                    holder.sizeTv.setVisibility(View.VISIBLE);
                    holder.shortDescribeTv.setText(item.getShortDescribe());
                    holder.downloadProgressTv.setVisibility(View.GONE);
                    holder.downloadProgressTv.setText("100.0%");
                    holder.downloadPr.setVisibility(View.GONE);
                    holder.downloadPr.setProgress(holder.downloadPr.getMax());

                    TaskInfoEntity first = taskInfoEntityDao.queryBuilder().where(TaskInfoEntityDao.Properties.GameId.eq(item.getId())).unique();
                    if (first != null) {
                        taskInfoEntityDao.delete(first);
                        EventBus.getDefault().post(new TaskStatusChangeEvent());
                    }
                }

                break;
        }
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    private DownloadTask initTask(String url) {
        // The MD5 of the URL gives each URL one fixed file name in the folder from
        // FileUtil.getParentFile. The click handler rebuilds the same name to find the file for
        // install.
        String fileName = Util.md5(url) + ".apk";
        File parentFile = FileUtil.getParentFile(mContext);
        DownloadTask task = new DownloadTask.Builder(url, parentFile)
                .setFilename(fileName)
                // the minimal interval millisecond for callback progress
                .setMinIntervalMillisCallbackProcess(16)
                // ignore the same task has already completed in the past.
                .setPassIfAlreadyCompleted(false)
                .build();
        return task;
    }

    /**
     * For each position in this page, finds the holder mapped to it and detaches it from the
     * listener of the game at that position, then empties the map. Entries whose key is outside
     * the page are dropped without being detached.
     */
    public void removeObserver() {
        for (int i = 0; i < dataList.size(); i++) {
            for (Map.Entry<Integer, ItemViewHolder> integerItemViewHolderEntry : map.entrySet()) {
                int key = integerItemViewHolderEntry.getKey();
                if (key == i) {
                    PagerItemAdapter.ItemViewHolder value = integerItemViewHolderEntry.getValue();

                    HomeBean.HomeBeanInfo.CentreModule.GameModule.GameBean item = dataList.get(key);
                    TaskDownloadListener downloadListener = HomeFragment.downloadListenerMap.get(item.getId());
                    if (downloadListener != null)
                        downloadListener.removeObserver(value);
                    break;
                }
            }
        }
        map.clear();
    }

    /**
     * Row views plus the Observer callbacks of TaskDownloadListener. Callbacks write straight to
     * the views, so the holder shows the progress of whichever game's listener it currently
     * observes.
     */
    public static class ItemViewHolder extends RecyclerView.ViewHolder implements TaskDownloadListener.Observer {

        @BindView(R.id.iv_game_icon)
        public ImageView gameIconIv;

        @BindView(R.id.tv_game_name)
        public TextView gameNameTv;

        // 热门图表
        @BindView(R.id.iv_hot_icon)
        public ImageView hotIconIv;

        // 游戏大小
        @BindView(R.id.tv_size)
        public TextView sizeTv;

        // 游戏分类（MOBA - 0%）
        @BindView(R.id.tv_short_describe)
        public TextView shortDescribeTv;

        // 下载进度
        @BindView(R.id.tv_download_progress)
        public TextView downloadProgressTv;

        // 下载进度条
        @BindView(R.id.pb_download)
        public ProgressBar downloadPr;

        // 下载按钮
        @BindView(R.id.tv_download)
        public TextView downloadTv;

        @BindView(R.id.rv_label)
        public RecyclerView labelRv;

        @BindView(R.id.ll_item)
        public LinearLayout itemLl;

        /**
         * Human-readable form of totalLength, refreshed together with it in infoReady and
         * progress.
         */
        private String readableTotalLength;

        private long totalLength;

        /**
         * Used for strings and toasts in the callbacks.
         */
        private Context mContext;

        public ItemViewHolder(@NonNull View itemView, Context context) {
            super(itemView);
            this.mContext = context;
            // Fills the @BindView fields; no view may be touched before this runs.
            ButterKnife.bind(this, itemView);
        }

        /**
         * The download has started: the size is hidden, progress is shown, and the button reads
         * downloading, which a tap treats as pause.
         */
        @Override
        public void taskStart(DownloadTask task, TaskInfoEntity taskInfoEntity) {
            sizeTv.setVisibility(View.GONE);
            shortDescribeTv.setVisibility(View.VISIBLE);
            downloadProgressTv.setVisibility(View.VISIBLE);
            downloadPr.setVisibility(View.VISIBLE);
            downloadTv.setText(R.string.downloading);
        }

        @Override
        public void infoReady(DownloadTask task, @NonNull BreakpointInfo info, boolean fromBreakpoint,
                              @NonNull Listener4SpeedAssistExtend.Listener4SpeedModel model) {
            // The ratio is bytes done over total. For example, 50 MB of 200 MB gives 0.25, shown
            // as "25%" through NumberUtil.getDecimal, and the bar is set to 0.25 × max, which is
            // 25 for a max of 100.
            totalLength = info.getTotalLength();
            readableTotalLength = Util.humanReadableBytes(totalLength, true);
            float realProgress = (float) info.getTotalOffset() / totalLength;
            String decimal = NumberUtil.getDecimal(realProgress * 100) + "%";
            downloadProgressTv.setText(decimal);
            downloadPr.setProgress((int) (realProgress * downloadPr.getMax()));
        }

        @Override
        public void progress(DownloadTask task, long currentOffset, @NonNull SpeedCalculator taskSpeed) {

            // The total is read from the task info on every call rather than relying on infoReady.
            // A holder can start observing partway through a download and never see infoReady.
            totalLength = task.getInfo().getTotalLength();
            readableTotalLength = Util.humanReadableBytes(totalLength, true);
            final String progressStatus = Util.humanReadableBytes(currentOffset, true)
                    + "/" + readableTotalLength;
            // The short description is replaced by done/total with the speed in brackets while the
            // task runs.
            final String progressStatusWithSpeed = progressStatus + "(" + taskSpeed.speed() + ")";
            // The float cast keeps the fraction; long division would give 0 until the download
            // finished.
            float realProgress = (float) currentOffset / totalLength;
            sizeTv.setVisibility(View.GONE);
            shortDescribeTv.setText(progressStatusWithSpeed);
            downloadProgressTv.setText(NumberUtil.getDecimal(realProgress * 100) + "%");
            downloadPr.setProgress((int) (realProgress * downloadPr.getMax()));
        }

        @Override
        public void taskEnd(DownloadTask task, EndCause cause, @Nullable Exception realCause,
                            @NonNull SpeedCalculator taskSpeed, TaskInfoEntity taskInfoEntity) {

            // Only these four causes change the row; any other end cause leaves it as the last
            // callback set it.
            if (cause == EndCause.COMPLETED) {
                sizeTv.setVisibility(View.GONE);
                shortDescribeTv.setText(taskInfoEntity.getGenresName() + "-" + mContext.getString(R.string.download_completes));
                downloadTv.setText(R.string.install);
            } else if (cause == EndCause.CANCELED) {
                sizeTv.setVisibility(View.GONE);
                shortDescribeTv.setText(taskInfoEntity.getGenresName() + "-" + mContext.getString(R.string.pause));
                downloadTv.setText(R.string.go_on);
            } else if (cause == EndCause.SAME_TASK_BUSY) {
                sizeTv.setVisibility(View.VISIBLE);
                shortDescribeTv.setText(taskInfoEntity.getGenresName());
                downloadProgressTv.setVisibility(View.GONE);
                downloadProgressTv.setText("0%");
                downloadPr.setVisibility(View.GONE);
                downloadTv.setText(R.string.download);

                Toast.makeText(mContext, mContext.getString(R.string.the_same_task_is_being_download), Toast.LENGTH_SHORT).show();

            } else if (cause == EndCause.ERROR) {
                // On error, progress is hidden, the button goes back to download, and the link
                // error toast is shown. Size visibility and the short description are left as they
                // were.
                downloadProgressTv.setVisibility(View.GONE);
                downloadProgressTv.setText("0%");
                downloadPr.setVisibility(View.GONE);
                downloadTv.setText(R.string.download);

                Toast.makeText(mContext, mContext.getString(R.string.the_download_link_is_error), Toast.LENGTH_SHORT).show();
            }
        }

    }
}
