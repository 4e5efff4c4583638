/*
 * Fills a horizontal list of games with an icon, a name, a genre and one action button. The
 * button's label both shows the download state and decides what a tap does: download, go_on,
 * downloading, install or launch. Each bind builds an okdownload task for the game's URL and
 * fetches or creates that game's TaskDownloadListener in the static
 * HomeFragment.downloadListenerMap. It then sets the label from the task's saved status and
 * registers the holder as an observer, so later download callbacks relabel the row. The
 * position-to-holder map lets later binds and removeObserver detach holders from those shared
 * listeners.
 */
package com.app.buffzs.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.buffzs.App;
import com.app.buffzs.R;
import com.app.buffzs.bean.CommonJson;
import com.app.buffzs.bean.HomeBean;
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
import com.app.buffzs.utils.SharedPreferencesUtil;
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
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class HorizontalItemAdapter extends RecyclerView.Adapter<HorizontalItemAdapter.HorizontalItemHolder> {

    private static final String TAG = HorizontalItemAdapter.class.getSimpleName();

    private Context mContext;

    /**
     * Game list held by reference. Adapter positions index straight into it, and removeObserver
     * uses the same positions to find each game's listener.
     */
    private List<HomeBean.HomeBeanInfo.CentreModule.GameModule.GameBean> mDatas;

    private LayoutInflater mInflater;

    /**
     * Shared Glide options: center-crop, then round the corners by 5 dp converted to pixels. The
     * default icon shows while loading and on failure.
     */
    private RequestOptions mRequestOptions;

    private TaskInfoEntityDao taskInfoEntityDao;
    /**
     * Holder last bound at each adapter position. onBindViewHolder reads it to detach the previous
     * occupant of a position, and removeObserver walks it before clearing it.
     */
    private Map<Integer, HorizontalItemHolder> map = new HashMap<>();

    public HorizontalItemAdapter(Context mContext, List<HomeBean.HomeBeanInfo.CentreModule.GameModule.GameBean> mDatas) {
        this.mContext = mContext;
        this.mDatas = mDatas;
        mInflater = LayoutInflater.from(mContext);

        mRequestOptions = RequestOptions.bitmapTransform(
                new MultiTransformation<>(
                        new CenterCrop(),
                        new RoundedCorners(DensityUtil.dp2px(mContext, 5))
                )

        ).placeholder(R.mipmap.icon_img_default)
                .error(R.mipmap.icon_img_default);

        // DAO for stored download task records, which initStatus uses to delete a game's record
        // once the game is installed. The context's application object must be App.
        taskInfoEntityDao = ((App) this.mContext.getApplicationContext()).getDaoSession().getTaskInfoEntityDao();
    }

    @NonNull
    @Override
    public HorizontalItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_horizontal_game, parent, false);
        return new HorizontalItemHolder(view, mContext);
    }

    @Override
    public void onBindViewHolder(@NonNull HorizontalItemHolder holder, int position) {
        final HomeBean.HomeBeanInfo.CentreModule.GameModule.GameBean gameBean = mDatas.get(position);
        // Snapshot of the game, passed to a new TaskDownloadListener. It is only used when no
        // listener exists yet for this game id.
        TaskInfoEntity taskInfoEntity = new TaskInfoEntity();
        taskInfoEntity.setGameId(gameBean.getId());
        taskInfoEntity.setGameName(gameBean.getName());
        taskInfoEntity.setIconUrl(gameBean.getIcon());
        taskInfoEntity.setPackageName(gameBean.getPackageName());
        taskInfoEntity.setGenresName(gameBean.getGenresName());
        taskInfoEntity.setDownloadUrl(gameBean.getDownloadUrl());

        Glide.with(mContext)
                .load(gameBean.getIcon())
                .apply(mRequestOptions)
                .into(holder.gameIconIv);

        holder.gameNameTv.setText(gameBean.getName());
        holder.genresTv.setText(gameBean.getGenresName());

        // A new task object is built on every bind from the URL alone. The same URL always gives
        // the same target file, so initStatus can see a download started on an earlier bind.
        DownloadTask downloadTask = initTask(gameBean.getDownloadUrl());
        // One listener per game id lives in HomeFragment's static map, so it outlives this bind
        // and this holder and keeps serving the same game.
        TaskDownloadListener downloadListener = HomeFragment.downloadListenerMap.get(gameBean.getId());
        if (downloadListener == null) {
            downloadListener = new TaskDownloadListener(taskInfoEntity, mContext);
            HomeFragment.downloadListenerMap.put(gameBean.getId(), downloadListener);
        }

        initStatus(downloadTask, holder, gameBean);

        // A recycled holder may still observe the listener of the game it showed before. Detaching
        // it from every listener stops that game's callbacks from relabeling this row.
        Collection<TaskDownloadListener> taskDownloadListeners = HomeFragment.downloadListenerMap.values();
        for (TaskDownloadListener taskDownloadListener : taskDownloadListeners) {
            taskDownloadListener.removeObserver(holder);
        }

        // The holder last bound to this position is taken off this game's listener, so the row's
        // previous holder no longer receives this game's callbacks.
        HorizontalItemHolder horizontalItemHolder = map.get(position);
        if (horizontalItemHolder != null) {
            downloadListener.removeObserver(horizontalItemHolder);
        }

        downloadListener.addObserver(holder);
        map.put(position, holder);

        //需要把downloadListener传过来
        TaskDownloadListener finalDownloadListener = downloadListener;
        holder.itemLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the game's detail screen with the id under the gameId extra.
                Intent intent = new Intent(mContext, GameDetailActivity.class);
                intent.putExtra("gameId", gameBean.getId());
                mContext.startActivity(intent);
            }
        });
        holder.downloadTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label text is the state. It is compared case-insensitively with each label
                // string to pick the action, and text matching none of them makes the tap do
                // nothing.
                String btnStatus = holder.downloadTv.getText().toString();
                if (btnStatus.equalsIgnoreCase(mContext.getString(R.string.download))) {//当文字显示为下载的时候
                    if (gameBean.getDownloadUrl().startsWith("http:") || gameBean.getDownloadUrl().startsWith("https:")) {//判断下载链接的合法性
                        // Enqueued with the game's shared listener, so the holder registered above
                        // receives the start and end callbacks.
                        downloadTask.enqueue(finalDownloadListener);
                        //下载一次上报一次
                        Map<String, Object> params = new HashMap<>();
                        // Only a fresh download is reported, with the stored module id and the
                        // game id; both reply callbacks ignore the result. Resuming from go_on
                        // below sends no report.
                        params.put("type", HomeAdapter.SAVE_TYPE_GAME_DOWN);
                        params.put("modulId", App.spu.get(SharedPreferencesUtil.MODUL_ID));
                        params.put("gameId", gameBean.getId());
                        Log.d(TAG, "type:2 modulId:" + App.spu.get(SharedPreferencesUtil.MODUL_ID)
                                + " gameId:" + gameBean.getId());
                        OkHttpHelper.post("/buffzs/game/saveGameDown", params, CommonJson.class, new HttpCallBack<CommonJson>() {
                            @Override
                            public void onSuccess(CommonJson result) {
                            }

                            @Override
                            public void onFailure(String error) {
                            }
                        });
                    } else {
                        Toast.makeText(mContext, mContext.getString(R.string.the_download_link_is_error), Toast.LENGTH_SHORT).show();
                    }
                } else if (btnStatus.equalsIgnoreCase(mContext.getString(R.string.go_on))) {
                    if (gameBean.getDownloadUrl().startsWith("http:") || gameBean.getDownloadUrl().startsWith("https:")) {
                        downloadTask.enqueue(finalDownloadListener);
                    } else {
                        Toast.makeText(mContext, mContext.getString(R.string.the_download_link_is_error), Toast.LENGTH_SHORT).show();
                    }
                } else if (btnStatus.equalsIgnoreCase(mContext.getString(R.string.downloading))) {
                    // Cancelling ends the task with CANCELED, which the holder's taskEnd turns
                    // into the go_on label.
                    downloadTask.cancel();
                } else if (btnStatus.equalsIgnoreCase(mContext.getString(R.string.install))) {
                    // Rebuilds the same path that initTask uses, the URL's md5 plus .apk in
                    // FileUtil's parent folder, so this points at the downloaded file.
                    File file = new File(FileUtil.getParentFile(mContext), Util.md5(gameBean.getDownloadUrl()) + ".apk");
                    InstallUtil.install(mContext, file);
                } else if (btnStatus.equalsIgnoreCase(mContext.getString(R.string.launch))) {
                    // A tap does nothing if the package has no launch intent at the time of the
                    // tap.
                    Intent newintent = mContext.getPackageManager().getLaunchIntentForPackage(gameBean.getPackageName());
                    if (newintent != null) {
                        mContext.startActivity(newintent);
                    }
                }
            }
        });
    }

    /**
     * Sets the label from okdownload's saved status before any callback arrives. Example: an APK
     * that is fully downloaded but not installed gives COMPLETED with no launch intent, so the
     * label is install. Once the game is installed, the same status gives launch.
     */
    private void initStatus(DownloadTask downloadTask, HorizontalItemHolder holder, HomeBean.HomeBeanInfo.CentreModule.GameModule.GameBean gameBean) {
        // 通过downloadTask获取taskInfo对象，然后通过taskInfo对象获取当前下载状态
        StatusUtil.Status status = StatusUtil.getStatus(downloadTask);
        Log.d(TAG, "status:" + status);
        switch (status) {
            case COMPLETED:
                holder.downloadTv.setText(R.string.install);
                Intent intent = mContext.getPackageManager().getLaunchIntentForPackage(gameBean.getPackageName());
                if (gameBean.getPackageName() != null && intent != null) {
                    holder.downloadTv.setText(R.string.launch);
                    //任务完成直接删除数据库里面等的数据
                    TaskInfoEntity entity = taskInfoEntityDao.queryBuilder().where(TaskInfoEntityDao.Properties.GameId.eq(gameBean.getId())).unique();
                    if (entity != null) {
                        taskInfoEntityDao.delete(entity);
                        EventBus.getDefault().post(new TaskStatusChangeEvent());
                    }
                }
                break;
            case RUNNING:
                holder.downloadTv.setText(R.string.downloading);
                break;
            case IDLE:
                // IDLE means okdownload knows the task but it is neither running nor completed, so
                // the label offers to resume it.
                holder.downloadTv.setText(R.string.go_on);
                break;
            case UNKNOWN:
                // UNKNOWN means there is no record of this task: an installed game shows launch,
                // otherwise download. This case falls into default, which only breaks, so statuses
                // not listed keep the current label.
                Intent intent2 = mContext.getPackageManager().getLaunchIntentForPackage(gameBean.getPackageName());
                if (intent2 != null) {
                    holder.downloadTv.setText(R.string.launch);
                } else
                    holder.downloadTv.setText(R.string.download);
            default:
                break;
        }
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    /**
     * Row views plus the observer callbacks that the game's shared TaskDownloadListener calls.
     * Only start and end change the label; infoReady and progress are empty, so the row shows no
     * progress.
     */
    class HorizontalItemHolder extends RecyclerView.ViewHolder implements TaskDownloadListener.Observer {

        @BindView(R.id.iv_game_icon)
        ImageView gameIconIv;
        @BindView(R.id.tv_game_name)
        TextView gameNameTv;
        @BindView(R.id.tv_genres)
        TextView genresTv;
        @BindView(R.id.tv_download)
        TextView downloadTv;
        @BindView(R.id.ll_item)
        LinearLayout itemLl;

        private Context mContext;

        public HorizontalItemHolder(@NonNull View itemView, Context mContext) {
            super(itemView);
            this.mContext = mContext;
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void taskStart(DownloadTask downloadTask, TaskInfoEntity bean) {
            downloadTv.setText(R.string.downloading);
        }

        @Override
        public void taskEnd(DownloadTask downloadTask, EndCause cause, Exception realCause, SpeedCalculator taskSpeed, TaskInfoEntity bean) {
            // Maps how the task ended to the next action. COMPLETED gives install, CANCELED gives
            // go_on, and ERROR returns to download with a toast. SAME_TASK_BUSY only shows a toast
            // and other causes change nothing.
            if (cause == EndCause.COMPLETED) {
                downloadTv.setText(R.string.install);
            } else if (cause == EndCause.CANCELED) {
                downloadTv.setText(R.string.go_on);
            } else if (cause == EndCause.SAME_TASK_BUSY) {
                Toast.makeText(mContext, mContext.getString(R.string.the_same_task_is_being_download), Toast.LENGTH_SHORT).show();
            } else if (cause == EndCause.ERROR) {
                downloadTv.setText(R.string.download);
                Toast.makeText(mContext, mContext.getString(R.string.the_download_link_is_error), Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void infoReady(DownloadTask downloadTask, @NonNull BreakpointInfo info, boolean fromBreakpoint, Listener4SpeedAssistExtend.Listener4SpeedModel model) {

        }

        @Override
        public void progress(DownloadTask downloadTask, long currentOffset, SpeedCalculator taskSpeed) {

        }
    }

    /**
     * Saves to the URL's md5 plus .apk in FileUtil's parent folder, so one URL always maps to one
     * file.
     */
    private DownloadTask initTask(String downloadUrl) {
        final String fileName = Util.md5(downloadUrl) + ".apk";
        File parentFile = FileUtil.getParentFile(mContext);
        DownloadTask.Builder builder = new DownloadTask.Builder(downloadUrl, parentFile)
                // 文件名称,默认的文件名称是网络链接的一个吧,注意后缀需要添加.apk方便安装
                .setFilename(fileName)
                // 进度条的回调频率(注意这个不能过高,否则会影响实际的下载速度)
                .setMinIntervalMillisCallbackProcess(16)
                // 默认已经完成下载的文件无需再次重新下载了,这里可以通过setPassIfAlreadyCompleted(false)来设置完成了也需要重新下载
                .setPassIfAlreadyCompleted(false);
        return builder.build();
    }

    /**
     * Detaches every recorded holder from its game's listener, then forgets them all; the static
     * listeners would otherwise keep holding and updating these holders. Positions at or past the
     * list size are skipped but still cleared. For example, keys 0, 1 and 5 with three games
     * detach only the holders at 0 and 1.
     */
    public void removeObserver() {
        for (int i = 0; i < mDatas.size(); i++) {

            for (Map.Entry<Integer, HorizontalItemHolder> entryMap : map.entrySet()) {
                Integer position = entryMap.getKey();
                // The Integer key is unboxed for the comparison. Keys are unique, so the break
                // leaves after the single match.
                if (position == i) {
                    HorizontalItemHolder observer = entryMap.getValue();
                    HomeBean.HomeBeanInfo.CentreModule.GameModule.GameBean gameBean = mDatas.get(position);
                    TaskDownloadListener taskDownloadListener = HomeFragment.downloadListenerMap.get(gameBean.getId());
                    if (taskDownloadListener != null) {
                        taskDownloadListener.removeObserver(observer);
                    }
                    break;
                }
            }
        }
        map.clear();
    }

}
