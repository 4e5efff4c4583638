/*
 * Shows the saved game download tasks as RecyclerView rows and lets the user resume, pause,
 * install, launch or delete each one. For each row, onBindViewHolder builds an okdownload task for
 * the entry's URL and lets initStatus paint the row from that task's current status. It then
 * attaches the row's holder as an observer of the game's TaskDownloadListener, shared through
 * HomeFragment.downloadListenerMap, so progress callbacks update the row that shows that game. The
 * map field remembers which holder was last bound at each position so stale observers can be
 * detached, and removeObserver detaches them all.
 */
package com.app.buffzs.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.buffzs.App;
import com.app.buffzs.R;
import com.app.buffzs.bean.TaskInfoEntity;
import com.app.buffzs.bean.TaskInfoEntityDao;
import com.app.buffzs.bean.event.TaskStatusChangeEvent;
import com.app.buffzs.ui.home.HomeFragment;
import com.app.buffzs.ui.home.TaskDownloadListener;
import com.app.buffzs.ui.home.dialog.YesOrNoDialog;
import com.app.buffzs.utils.DensityUtil;
import com.app.buffzs.utils.FileUtil;
import com.app.buffzs.utils.InstallUtil;
import com.app.buffzs.utils.NumberUtil;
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

public class GameDownloadedAdapter extends RecyclerView.Adapter<GameDownloadedAdapter.GameDownloadedHolder> {
    private static final String TAG = GameDownloadedAdapter.class.getSimpleName();
    private Context mContext;
    private LayoutInflater mInflater;
    private List<TaskInfoEntity> mDatas;
    /**
     * Glide options built once for every row: center-crop plus 4 dp rounded corners, with the
     * default icon shown both while loading and on failure.
     */
    private RequestOptions mRequestOptions;

    /**
     * DAO taken from the application's session; only the delete confirmation uses it, to remove
     * the entry's record.
     */
    private TaskInfoEntityDao taskInfoEntityDao;
    /**
     * Maps a position to the holder last bound there; onBindViewHolder reads it when a position is
     * rebound, and removeObserver uses it to detach holders.
     */
    private Map<Integer, GameDownloadedHolder> map = new HashMap<>();

    public GameDownloadedAdapter(Context context, List<TaskInfoEntity> mDatas) {
        mContext = context;
        this.mDatas = mDatas;
        mInflater = LayoutInflater.from(context);
        MultiTransformation<Bitmap> bitmapTransformation = new MultiTransformation<>(new CenterCrop(), new RoundedCorners(DensityUtil.dp2px(context, 4)));
        mRequestOptions = RequestOptions.bitmapTransform(bitmapTransformation).placeholder(R.mipmap.icon_img_default).error(R.mipmap.icon_img_default);

        App app = (App) mContext.getApplicationContext();
        taskInfoEntityDao = app.getDaoSession().getTaskInfoEntityDao();
    }

    @NonNull
    @Override
    public GameDownloadedHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; parent is passed only so
        // its layout params apply.
        View view = mInflater.inflate(R.layout.item_game_downloaded, parent, false);
        return new GameDownloadedHolder(view, mContext);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull final GameDownloadedHolder holder, int position) {
        TaskInfoEntity taskInfoEntity = mDatas.get(position);
        final String iconUrl = taskInfoEntity.getIconUrl();
        String gameName = taskInfoEntity.getGameName();
        final int status = taskInfoEntity.getStatus();
        final String downloadUrl = taskInfoEntity.getDownloadUrl();
        final int gameId = taskInfoEntity.getGameId();
        final String packageName = taskInfoEntity.getPackageName();

        Glide.with(mContext).load(iconUrl).apply(mRequestOptions).into(holder.gameIconIv);
        holder.gameNameTv.setText(gameName);

        // A new task object is built on every bind, but it targets the same file name derived from
        // the URL, so StatusUtil can report the state of earlier downloads of that URL into that
        // file.
        final DownloadTask downloadTask = initTask(downloadUrl);

        // Paints the row from the task's present state, so it does not wait for a listener
        // callback to show anything.
        initStatus(downloadTask, holder, taskInfoEntity);

        // One listener per game id lives in HomeFragment's static map and outlives the rows; it is
        // created here the first time that game is bound.
        TaskDownloadListener downloadListener = HomeFragment.downloadListenerMap.get(gameId);
        if (downloadListener == null) {
            downloadListener = new TaskDownloadListener(taskInfoEntity, mContext);
            HomeFragment.downloadListenerMap.put(gameId, downloadListener);
        }

        //去掉之前已有的观察者
        for (TaskDownloadListener listener : HomeFragment.downloadListenerMap.values()) {
            // A recycled holder may still be registered with the listener of the game it showed
            // before; removing it from every listener keeps that listener from writing into this
            // row.
            listener.removeObserver(holder);
        }

        // Detaches whichever holder was last bound at this position from this game's listener
        // before the current holder is added and recorded.
        GameDownloadedHolder downloadedHolder = map.get(position);
        if (downloadedHolder != null) {
            downloadListener.removeObserver(downloadedHolder);
        }

        downloadListener.addObserver(holder);
        map.put(position, holder);

        final TaskDownloadListener finalDownloadListener = downloadListener;
        holder.downloadTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button's current text acts as the row's state. Each branch compares it with
                // a string resource and switches the text, so changing these strings, or the texts
                // set in initStatus and the holder callbacks, changes which action a tap takes.
                String content = holder.downloadTv.getText().toString();
                if (content.equalsIgnoreCase(mContext.getString(R.string.go_on))) {
                    // Only http and https URLs are enqueued; any other link gets a toast and the
                    // row stays paused. After enqueueing, the row shows the waiting state until
                    // the listener's taskStart callback switches it to downloading.
                    if (downloadUrl.startsWith("http:") || downloadUrl.startsWith("https:")) {
                        downloadTask.enqueue(finalDownloadListener);
                        holder.downloadStatusTv.setText(R.string.awaiting);
                        holder.downloadProgressTv.setVisibility(View.GONE);
                        holder.deleteIv.setVisibility(View.GONE);
                        holder.downloadTv.setText(R.string.await);
                    } else {
                        Toast.makeText(mContext, mContext.getString(R.string.the_download_link_is_error), Toast.LENGTH_SHORT).show();
                    }
                } else if (content.equalsIgnoreCase(mContext.getString(R.string.pause)) || content.equalsIgnoreCase(mContext.getString(R.string.await))) {
                    // Cancels a task that is running or still waiting; the bar is then redrawn
                    // from the saved offset and total length when okdownload holds a breakpoint.
                    downloadTask.cancel();
                    holder.downloadStatusTv.setText(R.string.download_pause);
                    holder.downloadProgressTv.setVisibility(View.GONE);
                    holder.deleteIv.setVisibility(View.VISIBLE);
                    holder.downloadTv.setText(R.string.go_on);

                    BreakpointInfo breakpointInfo = StatusUtil.getCurrentInfo(downloadTask);
                    if (breakpointInfo != null) {
                        FileUtil.calcProgressToView(holder.progressBar, breakpointInfo.getTotalOffset(), breakpointInfo.getTotalLength());
                    }
                } else if (content.equalsIgnoreCase(mContext.getString(R.string.install))) {
                    // Rebuilds the same path initTask downloads to: parent directory, then the MD5
                    // of the URL, then .apk.
                    File newFile = new File(FileUtil.getParentFile(mContext), Util.md5(downloadUrl) + ".apk");
                    InstallUtil.install(mContext, newFile);
                } else if (content.equalsIgnoreCase(mContext.getString(R.string.launch))) {
                    // getLaunchIntentForPackage returns null when the package is not installed or
                    // has no launcher activity, and then the tap does nothing.
                    Intent launchIntent = mContext.getPackageManager().getLaunchIntentForPackage(packageName);
                    if (launchIntent != null) {
                        mContext.startActivity(launchIntent);
                    }
                }
            }
        });

        holder.deleteIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                YesOrNoDialog.OnYesOrNoClickListener onYesOrNoClickListener = new YesOrNoDialog.OnYesOrNoClickListener() {
                    @Override
                    public void confirm() {
                        // Deletes the APK first, then the record with this game id. The event is
                        // posted only when a record was found, so subscribers learn that the task
                        // list changed.
                        File newFile = new File(FileUtil.getParentFile(mContext), Util.md5(downloadUrl) + ".apk");
                        FileUtil.deleteFile(newFile);
                        // unique() yields null when no record has this game id.
                        TaskInfoEntity unique = taskInfoEntityDao.queryBuilder().where(TaskInfoEntityDao.Properties.GameId.eq(gameId)).unique();
                        if (unique != null) {
                            taskInfoEntityDao.delete(unique);
                            EventBus.getDefault().post(new TaskStatusChangeEvent());
                        }
                    }

                    @Override
                    public void cancel() {

                    }
                };
                // The message depends on the status value captured at bind time: 2 and 1 choose
                // different hints, and any other value leaves the message empty.
                String msg = "";
                if (status == 2) {
                    msg = mContext.getString(R.string.hint_delete_download1);
                } else if (status == 1) {
                    msg = mContext.getString(R.string.hint_delete_download2);
                }

                YesOrNoDialog yesOrNoDialog = YesOrNoDialog.newInstance(mContext.getString(R.string.delete_download), msg,
                        onYesOrNoClickListener);
                // The dialog needs a FragmentActivity's fragment manager; with any other context
                // the tap shows nothing.
                if (mContext instanceof FragmentActivity) {
                    yesOrNoDialog.show(((FragmentActivity) mContext).getSupportFragmentManager(), "YesOrNoDialog");
                }
            }
        });
    }

    private void initStatus(DownloadTask task, GameDownloadedHolder holder, TaskInfoEntity taskInfoEntity) {
        // Maps okdownload's status for the task onto the row's status text, percent text, delete
        // icon and action button.
        StatusUtil.Status status = StatusUtil.getStatus(task);
        Log.d(TAG, "status:" + status);
        switch (status) {
            // A completed file offers install, or launch when the package already has a launch
            // intent, and the bar is filled to its max.
            case COMPLETED:
                holder.downloadStatusTv.setText(R.string.download_completes);
                holder.downloadProgressTv.setVisibility(View.VISIBLE);
                holder.downloadProgressTv.setText("100%");
                holder.downloadTv.setText(R.string.install);
                holder.progressBar.setProgress(holder.progressBar.getMax());

                //已安装时显示启动
                if (mContext.getPackageManager().getLaunchIntentForPackage(taskInfoEntity.getPackageName()) != null) {
                    holder.downloadTv.setText(R.string.launch);
                }
                break;
            // PENDING, RUNNING and IDLE all redraw the bar from the stored breakpoint when one
            // exists, so a rebound row keeps showing the progress reached so far.
            case PENDING:
                holder.downloadStatusTv.setText(R.string.awaiting);
                holder.downloadProgressTv.setVisibility(View.GONE);
                holder.deleteIv.setVisibility(View.GONE);
                holder.downloadTv.setText(R.string.await);

                BreakpointInfo breakpointInfo = StatusUtil.getCurrentInfo(task);
                if (breakpointInfo != null) {
                    FileUtil.calcProgressToView(holder.progressBar, breakpointInfo.getTotalOffset(), breakpointInfo.getTotalLength());
                }
                break;
            case RUNNING:
                holder.downloadStatusTv.setText(R.string.downloading);
                holder.downloadProgressTv.setVisibility(View.VISIBLE);
                holder.deleteIv.setVisibility(View.GONE);
                holder.downloadTv.setText(R.string.pause);

                BreakpointInfo breakpointInfo1 = StatusUtil.getCurrentInfo(task);
                if (breakpointInfo1 != null) {
                    FileUtil.calcProgressToView(holder.progressBar, breakpointInfo1.getTotalOffset(), breakpointInfo1.getTotalLength());
                }
                break;
            // IDLE is shown as paused, with delete visible and the button set to resume.
            case IDLE:
                holder.downloadStatusTv.setText(R.string.download_pause);
                holder.downloadProgressTv.setVisibility(View.GONE);
                holder.deleteIv.setVisibility(View.VISIBLE);
                holder.downloadTv.setText(R.string.go_on);

                BreakpointInfo breakpointInfo2 = StatusUtil.getCurrentInfo(task);
                if (breakpointInfo2 != null) {
                    FileUtil.calcProgressToView(holder.progressBar, breakpointInfo2.getTotalOffset(), breakpointInfo2.getTotalLength());
                }
                break;
            // UNKNOWN offers launch when the package is installed. Otherwise the row is reset to
            // paused at 0%, so a go_on tap starts the download.
            case UNKNOWN:
                Intent launchIntent = mContext.getPackageManager().getLaunchIntentForPackage(taskInfoEntity.getPackageName());
                if (launchIntent != null) {
                    holder.downloadTv.setText(R.string.launch);
                } else {
                    holder.downloadStatusTv.setText(R.string.download_pause);
                    holder.downloadProgressTv.setText("0%");
                    holder.progressBar.setProgress(0);
                    holder.deleteIv.setVisibility(View.VISIBLE);
                    holder.downloadTv.setText(R.string.go_on);
                }
                break;
        }
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    /**
     * Builds the okdownload task for a URL. The file is named by the MD5 of the URL plus .apk
     * inside FileUtil's parent directory, so a given URL always maps to the same file, and the
     * install and delete paths rebuild that path on their own.
     */
    private DownloadTask initTask(String url) {
        String fileName = Util.md5(url);
        fileName += ".apk";

        File parentFile = FileUtil.getParentFile(mContext);
        return new DownloadTask.Builder(url, parentFile)
                .setFilename(fileName)
                // the minimal interval millisecond for callback progress
                .setMinIntervalMillisCallbackProcess(16)
                // don't skip a task that has already completed in the past
                .setPassIfAlreadyCompleted(false)
                .build();
    }

    /**
     * Row holder that also acts as the observer TaskDownloadListener calls with download events.
     * Its callbacks rewrite the same views initStatus sets, keeping the button text among the
     * states the click handler checks.
     */
    static class GameDownloadedHolder extends RecyclerView.ViewHolder implements TaskDownloadListener.Observer {
        private Context mContext;
        @BindView(R.id.iv_game_icon)
        public ImageView gameIconIv;
        @BindView(R.id.tv_game_name)
        public TextView gameNameTv;
        @BindView(R.id.tv_download_status)
        public TextView downloadStatusTv;
        @BindView(R.id.tv_download_progress)
        public TextView downloadProgressTv;
        @BindView(R.id.iv_delete)
        public ImageView deleteIv;
        @BindView(R.id.tv_download)
        public TextView downloadTv;
        @BindView(R.id.pb_download)
        public ProgressBar progressBar;

        /**
         * Cached from the latest infoReady or progress call; progress recomputes both on every
         * callback.
         */
        private String readableTotalLength;
        private long totalLength;

        public GameDownloadedHolder(@NonNull View itemView, Context context) {
            super(itemView);
            mContext = context;
            ButterKnife.bind(this, itemView);
        }

        /**
         * Switches the row to the downloading state, so the next tap on the button pauses it.
         */
        @Override
        public void taskStart(DownloadTask task, TaskInfoEntity taskInfoEntity) {
            downloadStatusTv.setText(R.string.downloading);
            downloadProgressTv.setVisibility(View.VISIBLE);
            deleteIv.setVisibility(View.GONE);
            downloadTv.setText(R.string.pause);
        }

        /**
         * Shows progress from the breakpoint info before bytes arrive. For example, an offset of
         * 25 MB out of 100 MB gives 0.25; the text becomes NumberUtil.getDecimal(25.0) plus "%",
         * and a bar with max 100 gets 25.
         */
        @SuppressLint("SetTextI18n")
        @Override
        public void infoReady(DownloadTask task, @NonNull BreakpointInfo info, boolean fromBreakpoint, @NonNull Listener4SpeedAssistExtend.Listener4SpeedModel model) {
            totalLength = info.getTotalLength();
            readableTotalLength = Util.humanReadableBytes(totalLength, true);
            float progress = (float) info.getTotalOffset() / totalLength;
            downloadProgressTv.setText(NumberUtil.getDecimal(progress * 100) + "%");
            progressBar.setProgress((int) (progress * progressBar.getMax()));
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void progress(DownloadTask task, long currentOffset, SpeedCalculator taskSpeed) {
            // The status line shows downloaded bytes over total bytes in readable form, with the
            // speed in parentheses; the percent and bar are computed as in infoReady.
            totalLength = task.getInfo().getTotalLength();
            readableTotalLength = Util.humanReadableBytes(totalLength, true);
            String progressStatus = Util.humanReadableBytes(currentOffset, true) + "/" + readableTotalLength;
            String progressStatusWithSpeed = progressStatus + "(" + taskSpeed.speed() + ")";
            float progress = (float) currentOffset / totalLength;
            downloadStatusTv.setText(progressStatusWithSpeed);
            Log.d(TAG, "progressStatusWithSpeed:" + progressStatusWithSpeed);
            downloadProgressTv.setText(NumberUtil.getDecimal(progress * 100) + "%");
            progressBar.setProgress((int) (progress * progressBar.getMax()));
        }

        /**
         * Cancel and error both return the button to go_on with delete visible, and error also
         * resets the progress to 0% and shows a toast. A busy duplicate task hides the percent,
         * shows the download text and a toast.
         */
        @Override
        public void taskEnd(DownloadTask task, EndCause cause, @Nullable Exception realCause, SpeedCalculator taskSpeed, TaskInfoEntity taskInfoEntity) {
            if (cause == EndCause.COMPLETED) {

            } else if (cause == EndCause.CANCELED) {
                downloadStatusTv.setText(R.string.download_pause);
                deleteIv.setVisibility(View.VISIBLE);
                downloadTv.setText(R.string.go_on);
            } else if (cause == EndCause.SAME_TASK_BUSY) {
                downloadProgressTv.setVisibility(View.GONE);
                downloadProgressTv.setText("0%");
                downloadTv.setText(R.string.download);
                Toast.makeText(mContext, mContext.getString(R.string.the_same_task_is_being_download), Toast.LENGTH_SHORT).show();
            } else if (cause == EndCause.ERROR) {
                downloadStatusTv.setText(R.string.download_pause);
                downloadProgressTv.setText("0%");
                progressBar.setProgress(0);
                deleteIv.setVisibility(View.VISIBLE);
                downloadTv.setText(R.string.go_on);
                Toast.makeText(mContext, mContext.getString(R.string.the_download_link_is_error), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Detaches each holder recorded in map from the listener of the game at its position, then
     * empties map. It walks positions 0 to size-1 and scans the entries for a matching key, so
     * only keys that are current positions get detached. For example, with 3 items and keys 0, 1
     * and 5, the holder under 5 is cleared from map without being detached.
     */
    public void removeObserver() {
        Set<Map.Entry<Integer, GameDownloadedHolder>> entrySet = map.entrySet();
        for (int i = 0; i < mDatas.size(); i++) {
            for (Map.Entry<Integer, GameDownloadedHolder> entry : entrySet) {
                Integer key = entry.getKey();
                // The Integer key is unboxed for the comparison with i.
                if (key != i) {
                    continue;
                }
                GameDownloadedHolder value = entry.getValue();
                TaskInfoEntity taskInfoEntity = mDatas.get(key);
                TaskDownloadListener downloadListener = HomeFragment.downloadListenerMap.get(taskInfoEntity.getGameId());
                if (downloadListener != null) {
                    downloadListener.removeObserver(value);
                }
                // Keys are unique, so the scan for this position stops at its match.
                break;
            }
        }
        map.clear();
    }
}
