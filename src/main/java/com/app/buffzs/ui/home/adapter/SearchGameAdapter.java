/*
 * Shows a list of games as rows, each with an icon, name, size, labels and one action button whose
 * text decides what a tap does: start, resume, pause, install or launch. For each row,
 * onBindViewHolder builds a download task for the game's URL and lets initStatus paint the row
 * from that task's current state. It then registers the row holder as an observer on a per-game
 * download listener kept in HomeFragment's shared static map, so later progress callbacks repaint
 * the holder. The adapter records which holder it last bound at each position; rebinding and
 * removeObserver use that record to detach holders. The row type only changes the open-date and
 * rank views.
 */
package com.app.buffzs.ui.home.adapter;

import android.content.Context;
import android.content.Intent;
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.buffzs.App;
import com.app.buffzs.R;
import com.app.buffzs.bean.CommonJson;
import com.app.buffzs.bean.GameBean;
import com.app.buffzs.bean.LabelBean;
import com.app.buffzs.bean.TaskInfoEntity;
import com.app.buffzs.bean.TaskInfoEntityDao;
import com.app.buffzs.bean.event.TaskStatusChangeEvent;
import com.app.buffzs.model.http.HttpCallBack;
import com.app.buffzs.model.http.OkHttpHelper;
import com.app.buffzs.ui.adapter.GameLabelAdapter;
import com.app.buffzs.ui.adapter.HomeAdapter;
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
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class SearchGameAdapter extends RecyclerView.Adapter<SearchGameAdapter.ItemViewHolder> {

    /**
     * Values for mType, set through setType. They affect only the open-date block, the rank text
     * and the icon margin.
     */
    public static final int TYPE_NORMAL = 1;    //正常游戏列表
    public static final int TYPE_OPEN_TABLE = 2;    //开服表列表
    public static final int TYPE_OVERSEAS_GAME = 3; //海外游戏
    private Context mContext;
    private List<GameBean> mGameBeanList;

    /**
     * Glide options for the main game icon: center-crop with 4dp rounded corners, and the default
     * image both while loading and on failure.
     */
    private RequestOptions mRequestOptions;
    private LayoutInflater mInflater;
    /**
     * Stored download-task records. initStatus deletes a game's record once the game's package is
     * found installed.
     */
    private TaskInfoEntityDao taskInfoEntityDao;

    private static final String TAG = SearchGameAdapter.class.getSimpleName();

    /**
     * Maps each position to the holder last bound there. The next bind at that position removes
     * the old holder from its listener, and removeObserver walks this map and then clears it.
     */
    private Map<Integer, ItemViewHolder> map = new HashMap<>();
    /**
     * Read on every bind, so a change made through setType shows only after the rows bind again.
     */
    private int mType = TYPE_NORMAL;



    public SearchGameAdapter(Context context, List<GameBean> gameBeanList) {
        mContext = context;
        mRequestOptions = RequestOptions.bitmapTransform(new MultiTransformation(new CenterCrop(),
                new RoundedCorners(DensityUtil.dp2px(context, 4))))
                .placeholder(R.mipmap.icon_img_default)
                .error(R.mipmap.icon_img_default);
        mGameBeanList = gameBeanList;
        mInflater = LayoutInflater.from(mContext);
        // Requires the application context to be App, whose shared DaoSession supplies the DAO.
        taskInfoEntityDao = ((App) mContext.getApplicationContext()).getDaoSession().getTaskInfoEntityDao();
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every view type uses the same row layout; viewType is not used.
        View itemView = mInflater.inflate(R.layout.item_download_game, parent, false);
        return new ItemViewHolder(itemView, mContext);
    }

    @Override
    public void onBindViewHolder(@NonNull final ItemViewHolder holder, int position) {
        final GameBean gameBean = mGameBeanList.get(position);
        // A fresh snapshot of the game's fields. It is passed only when a new listener has to be
        // created for this game.
        final TaskInfoEntity taskInfoEntity = new TaskInfoEntity();
        taskInfoEntity.setGameId(gameBean.getId());
        taskInfoEntity.setGameName(gameBean.getName());
        taskInfoEntity.setIconUrl(gameBean.getIcon());
        taskInfoEntity.setPackageName(gameBean.getPackageName());
        taskInfoEntity.setGenresName(gameBean.getGenresName());
        taskInfoEntity.setDownloadUrl(gameBean.getDownloadUrl());
        holder.gameNameTv.setText(gameBean.getName());
        Glide.with(mContext).load(gameBean.getIcon()).apply(mRequestOptions).into(holder.gameIconIv);
        // getIconUrl feeds the small badge image, which is separate from getIcon used for the main
        // icon.
        String iconUrl = gameBean.getIconUrl();
        if (!StringUtil.isEmpty(iconUrl)) {
            Glide.with(mContext).load(iconUrl).into(holder.hotIconIv);
        } else {
            // Loading an empty model still starts a new request on this view. That replaces
            // whatever badge a recycled row was showing.
            Glide.with(mContext).load("").into(holder.hotIconIv);
        }

        holder.sizeTv.setText(gameBean.getSize() + "MB");
        holder.shortDescribeTv.setText(gameBean.getShortDescribe());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        List<LabelBean> labelList = gameBean.getLabelList();
        // Copying into a new list means a null label list gives an empty label row instead of a
        // null list for the label adapter.
        List<LabelBean> labelBeanList = new ArrayList<>();
        if (labelList != null) {
            labelBeanList.addAll(labelList);
        }
        final GameLabelAdapter gameLabelAdapter = new GameLabelAdapter(mContext, labelBeanList);
        holder.labelRv.setLayoutManager(linearLayoutManager);
        holder.labelRv.setAdapter(gameLabelAdapter);

        // The task's file name comes from the URL's MD5, so the same URL always maps to the same
        // file. That lets StatusUtil report a download that was started during an earlier bind.
        final DownloadTask task = initTask(gameBean.getDownloadUrl());
        initStatus(task, holder, gameBean);

        // Listeners are shared per game id through HomeFragment's static map. Reusing an existing
        // listener keeps a running download's callbacks flowing to whichever holder is observing
        // now.
        TaskDownloadListener downloadListener = HomeFragment.downloadListenerMap.get(gameBean.getId());
        if (downloadListener == null) {
            downloadListener = new TaskDownloadListener(taskInfoEntity, mContext);
            HomeFragment.downloadListenerMap.put(gameBean.getId(), downloadListener);
        }
        // A recycled holder may still be observing another game's listener. Removing it from every
        // listener stops that game's progress from painting this row.
        for (TaskDownloadListener value : HomeFragment.downloadListenerMap.values()) {
            value.removeObserver(holder);
        }

        // Also detach the holder that was bound at this position before, then record the current
        // holder for this position.
        ItemViewHolder itemViewHolder = map.get(position);
        if (itemViewHolder != null) {
            downloadListener.removeObserver(itemViewHolder);
        }
        downloadListener.addObserver(holder);
        map.put(position, holder);

        // A final copy so the click listener below can capture it.
        final TaskDownloadListener finalDownloadListener = downloadListener;

        holder.itemLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, GameDetailActivity.class);
                intent.putExtra("gameId", gameBean.getId());
                mContext.startActivity(intent);
            }
        });
        holder.downloadTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The action is chosen by the button's current text, which initStatus, this
                // listener and the observer callbacks keep matched to the task state. For example,
                // "pause" or "await" cancels the task, and "go_on" enqueues it again.
                String btnTxt = holder.downloadTv.getText().toString();
                if (btnTxt.equalsIgnoreCase(mContext.getString(R.string.download))) {
                    // Only URLs starting with http: or https: are enqueued; any other URL shows an
                    // error toast and nothing starts.
                    if (!gameBean.getDownloadUrl().startsWith("http:") && !gameBean.getDownloadUrl().startsWith("https:")) {
                        Toast.makeText(mContext, mContext.getString(R.string.the_download_link_is_error), Toast.LENGTH_SHORT).show();
                    } else {
                        // The UI switches to the waiting state right away; taskStart later turns
                        // the button into pause.
                        task.enqueue(finalDownloadListener);
                        holder.sizeTv.setVisibility(View.GONE);
                        holder.shortDescribeTv.setText(gameBean.getGenresName() + "-" + mContext.getString(R.string.await));
                        holder.downloadProgressTv.setVisibility(View.VISIBLE);
                        holder.downloadProgressTv.setText("0%");
                        holder.downloadPr.setVisibility(View.VISIBLE);
                        holder.downloadTv.setText(R.string.await);

                        // Reports the download start to the server with the type, the module id
                        // from preferences and the game id. Both the success and failure callbacks
                        // ignore the result.
                        Map<String, Object> map = new HashMap<>();
                        map.put("type", HomeAdapter.SAVE_TYPE_GAME_DOWN);//2-游戏下载
                        map.put("modulId", App.spu.get(SharedPreferencesUtil.MODUL_ID));
                        map.put("gameId", gameBean.getId());
                        Log.d(TAG, "type:2 modulId:" + App.spu.get(SharedPreferencesUtil.MODUL_ID) + " gameId:" + gameBean.getId());
                        OkHttpHelper.post("/buffzs/game/saveGameDown", map, CommonJson.class, new HttpCallBack<CommonJson>() {
                            @Override
                            public void onSuccess(CommonJson obj) {

                            }

                            @Override
                            public void onFailure(String msg) {

                            }
                        });
                    }
                } else if (btnTxt.equalsIgnoreCase(mContext.getString(R.string.go_on))) {
                    // Resuming takes the same path as a first download but sends no server report.
                    if (!gameBean.getDownloadUrl().startsWith("http:") && !gameBean.getDownloadUrl().startsWith("https:")) {
                        Toast.makeText(mContext, mContext.getString(R.string.the_download_link_is_error), Toast.LENGTH_SHORT).show();
                    } else {
                        task.enqueue(finalDownloadListener);
                        holder.sizeTv.setVisibility(View.GONE);
                        holder.shortDescribeTv.setText(gameBean.getGenresName() + "-" + mContext.getString(R.string.await));
                        holder.downloadProgressTv.setVisibility(View.VISIBLE);
                        holder.downloadProgressTv.setText("0%");
                        holder.downloadPr.setVisibility(View.VISIBLE);
                        holder.downloadTv.setText(R.string.await);
                    }
                } else if (btnTxt.equalsIgnoreCase(mContext.getString(R.string.pause)) || btnTxt.equalsIgnoreCase(mContext.getString(R.string.await))) {
                    // taskEnd also has a CANCELED branch that sets the same texts. Here the bar is
                    // redrawn from the saved breakpoint offset so it shows the partial progress.
                    task.cancel();
                    holder.shortDescribeTv.setText(gameBean.getGenresName() + "-" + mContext.getString(R.string.pause));
                    holder.downloadProgressTv.setVisibility(View.GONE);
                    holder.downloadPr.setVisibility(View.VISIBLE);
                    holder.downloadTv.setText(R.string.go_on);
                    BreakpointInfo info = StatusUtil.getCurrentInfo(task);
                    if (info != null) {
                        FileUtil.calcProgressToView(holder.downloadPr, info.getTotalOffset(), info.getTotalLength());
                    }
                } else if (btnTxt.equalsIgnoreCase(mContext.getString(R.string.install))) {
                    // Rebuilds the path initTask uses: the URL's MD5 plus .apk, inside FileUtil's
                    // parent directory.
                    File file = new File(FileUtil.getParentFile(mContext), Util.md5(gameBean.getDownloadUrl()) + ".apk");
                    InstallUtil.install(mContext, file);
                } else if (btnTxt.equalsIgnoreCase(mContext.getString(R.string.launch))) {
                    // getLaunchIntentForPackage returns null when the package is not installed or
                    // has no launcher activity; in that case the tap does nothing.
                    Intent intent = mContext.getPackageManager().getLaunchIntentForPackage(gameBean.getPackageName());
                    if (intent != null) {
                        mContext.startActivity(intent);
                    }
                }
            }
        });
        // Each case sets both openDateLl and sortTv because a recycled holder may keep what
        // another row type showed.
        switch (mType) {
            case TYPE_NORMAL:
                holder.openDateLl.setVisibility(View.GONE);
                holder.sortTv.setVisibility(View.GONE);
                break;
            case TYPE_OPEN_TABLE:
                holder.openDateLl.setVisibility(View.VISIBLE);
                holder.sortTv.setVisibility(View.GONE);
                // Date reads the timestamp as milliseconds since the epoch.
                Date date = new Date(gameBean.getTimestamp());
                SimpleDateFormat sdf = new SimpleDateFormat("yyy-MM-dd HH:mm");
                holder.openDateTv.setText(sdf.format(date));
                // Replaces the icon's layout params with wrap-content size and a 30dp left margin.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                params.setMargins(DensityUtil.dp2px(mContext, 30), 0, 0, 0);
                holder.gameIconIv.setLayoutParams(params);
                break;
            case TYPE_OVERSEAS_GAME:
                holder.openDateLl.setVisibility(View.GONE);
                holder.sortTv.setVisibility(View.VISIBLE);
                // The rank is 1-based: position 0 shows "1".
                holder.sortTv.setText("" + (position + 1));
                break;
            default:
                break;
        }
    }


    @Override
    public int getItemCount() {
        return mGameBeanList.size();
    }


    /**
     * Paints a row from the task state that StatusUtil reports, before any listener callback
     * arrives. RUNNING shows pause, PENDING shows await, IDLE (a stopped partial download) shows
     * go_on, and COMPLETED shows install, or launch if the package is installed. UNKNOWN shows
     * launch or download. Whenever the game's package is found installed, its stored task record
     * is deleted and a TaskStatusChangeEvent is posted.
     */
    private void initStatus(DownloadTask task, ItemViewHolder viewHolder, GameBean gameBean) {
        StatusUtil.Status status = StatusUtil.getStatus(task);
        Log.d(TAG, "status:" + status);
        switch (status) {
            case PENDING:
                //等待中
                viewHolder.sizeTv.setVisibility(View.GONE);
                viewHolder.shortDescribeTv.setText(gameBean.getGenresName() + "-" + mContext.getString(R.string.await));
                viewHolder.downloadProgressTv.setVisibility(View.GONE);
                viewHolder.downloadPr.setVisibility(View.VISIBLE);
                viewHolder.downloadTv.setText(R.string.await);

                // Null when no breakpoint is stored for the task; the bar then keeps whatever
                // value it had.
                BreakpointInfo pendingInfo = StatusUtil.getCurrentInfo(task);
                if (pendingInfo != null) {
                    FileUtil.calcProgressToView(viewHolder.downloadPr, pendingInfo.getTotalOffset(), pendingInfo.getTotalLength());
                }
                break;
            case RUNNING:
                //下载中
                viewHolder.sizeTv.setVisibility(View.GONE);
                viewHolder.downloadProgressTv.setVisibility(View.VISIBLE);
                viewHolder.downloadPr.setVisibility(View.VISIBLE);
                viewHolder.downloadTv.setText(R.string.pause);

                BreakpointInfo runningInfo = StatusUtil.getCurrentInfo(task);
                if (runningInfo != null) {
                    FileUtil.calcProgressToView(viewHolder.downloadPr, runningInfo.getTotalOffset(), runningInfo.getTotalLength());
                }
                break;
            case COMPLETED:
                //下载完成
                viewHolder.sizeTv.setVisibility(View.GONE);
                viewHolder.shortDescribeTv.setText(gameBean.getGenresName() + "-" + mContext.getString(R.string.download_completes));
                viewHolder.downloadProgressTv.setVisibility(View.VISIBLE);
                viewHolder.downloadProgressTv.setText("100.0%");
                viewHolder.downloadPr.setVisibility(View.VISIBLE);
                viewHolder.downloadPr.setProgress(viewHolder.downloadPr.getMax());
                viewHolder.downloadTv.setText(R.string.install);
                // If the package is already installed, the launch state replaces the install state
                // set just above.
                Intent intent = mContext.getPackageManager().getLaunchIntentForPackage(gameBean.getPackageName());
                if (gameBean.getPackageName() != null && intent != null) {
                    viewHolder.sizeTv.setVisibility(View.VISIBLE);
                    viewHolder.sizeTv.setText(gameBean.getSize() + "MB");
                    viewHolder.shortDescribeTv.setText(gameBean.getShortDescribe());
                    viewHolder.downloadProgressTv.setVisibility(View.GONE);
                    viewHolder.downloadProgressTv.setText("100.0%");
                    viewHolder.downloadPr.setVisibility(View.GONE);
                    viewHolder.downloadPr.setProgress(viewHolder.downloadPr.getMax());
                    viewHolder.downloadTv.setText(R.string.launch);

                    // unique() expects at most one record per game id. Deleting it and posting the
                    // event lets subscribers refresh their task lists.
                    TaskInfoEntity unique = taskInfoEntityDao.queryBuilder().where(TaskInfoEntityDao.Properties.GameId.eq(gameBean.getId())).unique();
                    if (unique != null) {
                        taskInfoEntityDao.delete(unique);
                        EventBus.getDefault().post(new TaskStatusChangeEvent());
                    }

                }
                break;
            case IDLE:
                //下载暂停
                viewHolder.sizeTv.setVisibility(View.GONE);
                viewHolder.shortDescribeTv.setText(gameBean.getGenresName() + "-" + mContext.getString(R.string.pause));
                viewHolder.downloadProgressTv.setVisibility(View.GONE);
                viewHolder.downloadPr.setVisibility(View.VISIBLE);
                viewHolder.downloadTv.setText(R.string.go_on);

                BreakpointInfo idleInfo = StatusUtil.getCurrentInfo(task);
                if (idleInfo != null) {
                    FileUtil.calcProgressToView(viewHolder.downloadPr, idleInfo.getTotalOffset(), idleInfo.getTotalLength());
                }
                break;
            case UNKNOWN:
                //默认
                Intent intent1 = mContext.getPackageManager().getLaunchIntentForPackage(gameBean.getPackageName());
                // An installed package gives the launch state even without any download record.
                if (gameBean.getPackageName() != null && intent1 != null) {
                    viewHolder.sizeTv.setVisibility(View.VISIBLE);
                    viewHolder.sizeTv.setText(gameBean.getSize() + "MB");
                    viewHolder.shortDescribeTv.setText(gameBean.getShortDescribe());
                    viewHolder.downloadProgressTv.setVisibility(View.GONE);
                    viewHolder.downloadProgressTv.setText("100.0%");
                    viewHolder.downloadPr.setVisibility(View.GONE);
                    viewHolder.downloadPr.setProgress(viewHolder.downloadPr.getMax());
                    viewHolder.downloadTv.setText(R.string.launch);

                    TaskInfoEntity unique = taskInfoEntityDao.queryBuilder().where(TaskInfoEntityDao.Properties.GameId.eq(gameBean.getId())).unique();
                    if (unique != null) {
                        taskInfoEntityDao.delete(unique);
                        EventBus.getDefault().post(new TaskStatusChangeEvent());
                    }


                } else {
                    // Neither installed nor known to the downloader: progress views are hidden and
                    // the button offers download.
                    viewHolder.downloadProgressTv.setVisibility(View.GONE);
                    viewHolder.downloadProgressTv.setText("0%");
                    viewHolder.downloadPr.setVisibility(View.GONE);
                    viewHolder.downloadTv.setText(R.string.download);

                }
                break;
            default:
                break;
        }
    }


    /**
     * Row holder that also acts as a download observer. TaskDownloadListener calls these methods
     * as the task starts, gets its size, progresses and ends, and each call repaints this row.
     */
    public static class ItemViewHolder extends RecyclerView.ViewHolder implements TaskDownloadListener.Observer {

        private Context mContext;
        /**
         * The total size in bytes and its readable form, refreshed by infoReady and by each
         * progress call.
         */
        private String readableTotalLength;
        private long totalLength;

        @BindView(R.id.tv_sort)
        TextView sortTv;
        @BindView(R.id.iv_game_icon)
        public ImageView gameIconIv;
        @BindView(R.id.tv_game_name)
        public TextView gameNameTv;
        @BindView(R.id.iv_hot_icon)
        public ImageView hotIconIv;
        @BindView(R.id.tv_size)
        public TextView sizeTv;
        @BindView(R.id.tv_short_describe)
        public TextView shortDescribeTv;
        @BindView(R.id.tv_download_progress)
        public TextView downloadProgressTv;
        @BindView(R.id.pb_download)
        public ProgressBar downloadPr;
        @BindView(R.id.tv_download)
        public TextView downloadTv;
        @BindView(R.id.rv_label)
        public RecyclerView labelRv;
        @BindView(R.id.ll_item)
        public LinearLayout itemLl;
        @BindView(R.id.ll_open_date)
        LinearLayout openDateLl;
        @BindView(R.id.tv_open_date)
        TextView openDateTv;


        public ItemViewHolder(@NonNull View itemView, Context context) {
            super(itemView);
            mContext = context;
            // Fills the annotated view fields; they are null until this runs.
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void taskStart(DownloadTask task, TaskInfoEntity taskInfoEntity) {
            this.sizeTv.setVisibility(View.GONE);
            this.shortDescribeTv.setVisibility(View.VISIBLE);
            this.downloadProgressTv.setVisibility(View.VISIBLE);
            this.downloadPr.setVisibility(View.VISIBLE);
            this.downloadTv.setText(R.string.pause);
        }

        @Override
        public void infoReady(DownloadTask task, BreakpointInfo info, boolean fromBreakpoint, Listener4SpeedAssistExtend.Listener4SpeedModel model) {
            // Percent is offset divided by total. For example, 25 MB of 100 MB gives 0.25: the
            // text shows 25 through NumberUtil and the bar is set to a quarter of its max.
            totalLength = info.getTotalLength();
            readableTotalLength = Util.humanReadableBytes(totalLength, true);

            float percent = (float) info.getTotalOffset() / totalLength;
            downloadProgressTv.setText(NumberUtil.getDecimal(percent * 100) + "%");
            this.downloadPr.setProgress((int) (percent * downloadPr.getMax()));
        }

        @Override
        public void progress(DownloadTask task, long currentOffset, SpeedCalculator taskSpeed) {
            // The total is read again from the task's info on each tick instead of relying on the
            // value infoReady stored.
            totalLength = task.getInfo().getTotalLength();
            readableTotalLength = Util.humanReadableBytes(totalLength, true);

            String progressStatus = Util.humanReadableBytes(currentOffset, true) + "/" + readableTotalLength;
            // The description becomes the downloaded size, a slash, the total size, and then the
            // speed in parentheses.
            String text = progressStatus + "(" + taskSpeed.speed() + ")";
            float percent = (float) currentOffset / totalLength;

            this.sizeTv.setVisibility(View.GONE);
            shortDescribeTv.setText(text);
            downloadProgressTv.setText(NumberUtil.getDecimal(percent * 100) + "%");
            downloadPr.setProgress((int) (percent * downloadPr.getMax()));
        }

        @Override
        public void taskEnd(DownloadTask task, EndCause cause, Exception realCause, SpeedCalculator taskSpeed, TaskInfoEntity realTaskInfoEntity) {
            // COMPLETED and CANCELED update only texts, so the progress views keep their last
            // values. End causes not listed here leave the row unchanged.
            if (cause == EndCause.COMPLETED) {
                sizeTv.setVisibility(View.GONE);
                shortDescribeTv.setText(realTaskInfoEntity.getGenresName() + "-" + mContext.getString(R.string.download_completes));
                downloadTv.setText(R.string.install);
            } else if (cause == EndCause.CANCELED) {
                sizeTv.setVisibility(View.GONE);
                shortDescribeTv.setText(realTaskInfoEntity.getGenresName() + "-" + mContext.getString(R.string.pause));
                downloadTv.setText(R.string.go_on);
            } else if (cause == EndCause.SAME_TASK_BUSY) {
                // A duplicate task resets the row to the download state and tells the user.
                this.sizeTv.setVisibility(View.VISIBLE);
                this.shortDescribeTv.setText(realTaskInfoEntity.getGenresName());
                this.downloadProgressTv.setVisibility(View.GONE);
                this.downloadProgressTv.setText("0%");
                this.downloadPr.setVisibility(View.GONE);
                this.downloadTv.setText(R.string.download);
                Toast.makeText(mContext, mContext.getString(R.string.the_same_task_is_being_download), Toast.LENGTH_SHORT).show();
            } else if (cause == EndCause.ERROR) {
                this.downloadProgressTv.setVisibility(View.GONE);
                this.downloadProgressTv.setText("0%");
                this.downloadPr.setVisibility(View.GONE);
                this.downloadTv.setText(R.string.download);
                Toast.makeText(mContext, mContext.getString(R.string.the_download_link_is_error), Toast.LENGTH_SHORT).show();
            }
        }
    }


    public int getType() {
        return mType;
    }

    public void setType(int type) {
        this.mType = type;
    }

    /**
     * Files go under FileUtil's parent directory, named by the URL's MD5 plus .apk. Progress
     * callbacks come at most every 16 ms, and passIfAlreadyCompleted false makes an
     * already-finished file download again when enqueued instead of being skipped.
     */
    private DownloadTask initTask(String url) {
        String filename = Util.md5(url) + ".apk";
        File parentFile = FileUtil.getParentFile(mContext);
        return new DownloadTask.Builder(url, parentFile)
                .setFilename(filename)
                .setMinIntervalMillisCallbackProcess(16)
                .setPassIfAlreadyCompleted(false)
                .build();
    }


    /**
     * For each tracked position that is still inside the list, looks up the game's listener and
     * removes the holder from it, then clears the position map. For example, with tracked
     * positions 0 and 5 and a list of 3 games, only the holder at 0 is detached, but both entries
     * are cleared.
     */
    public void removeObserver() {
        for (int i = 0; i < mGameBeanList.size(); i++) {
            for (Map.Entry<Integer, ItemViewHolder> entry : map.entrySet()) {
                Integer key = entry.getKey();
                if (key == i) {
                    ItemViewHolder viewHolder = entry.getValue();
                    GameBean gameBean = mGameBeanList.get(key);
                    TaskDownloadListener downloadListener = HomeFragment.downloadListenerMap.get(gameBean.getId());
                    if (downloadListener != null) {
                        downloadListener.removeObserver(viewHolder);
                    }
                    break;
                }
            }
        }
        map.clear();
    }
}
