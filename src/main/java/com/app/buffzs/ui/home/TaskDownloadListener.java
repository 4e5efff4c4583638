/*
 * Watches one okdownload task for a single game, fans its start, info, progress and end callbacks
 * out to registered observers, and mirrors the task state into the greenDAO TaskInfoEntity table.
 * On start the game's row is inserted or updated with status 2, and on a COMPLETED end with status
 * 1. Each of these changes posts a TaskStatusChangeEvent. After completion it locates the
 * downloaded APK and starts installation. Connection and per-block callbacks are only logged.
 */
package com.app.buffzs.ui.home;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.buffzs.App;
import com.app.buffzs.bean.TaskInfoEntity;
import com.app.buffzs.bean.TaskInfoEntityDao;
import com.app.buffzs.bean.event.TaskStatusChangeEvent;
import com.app.buffzs.utils.FileUtil;
import com.app.buffzs.utils.InstallUtil;
import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.SpeedCalculator;
import com.liulishuo.okdownload.core.Util;
import com.liulishuo.okdownload.core.breakpoint.BlockInfo;
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo;
import com.liulishuo.okdownload.core.cause.EndCause;
import com.liulishuo.okdownload.core.listener.DownloadListener4WithSpeed;
import com.liulishuo.okdownload.core.listener.assist.Listener4SpeedAssistExtend;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class TaskDownloadListener extends DownloadListener4WithSpeed {

    private static final String TAG = TaskDownloadListener.class.getSimpleName();

    private Context mContext;

    /**
     * Observers are called in registration order on the thread that delivers each okdownload
     * callback.
     */
    @NonNull
    private List<Observer> observers = new ArrayList<>();
    /**
     * The entity passed in supplies the game id used as the lookup key and the fields copied into
     * a new row; it is never written to the database itself.
     */
    private TaskInfoEntity taskInfoEntity;
    private TaskInfoEntityDao taskInfoEntityDao;

    public TaskDownloadListener(TaskInfoEntity taskInfoEntity,Context mContext) {
        this.taskInfoEntity = taskInfoEntity;
        this.mContext = mContext;
        // Casting the application context requires the app's Application class to be App;
        // otherwise the constructor throws ClassCastException.
        taskInfoEntityDao = ((App)mContext.getApplicationContext()).getDaoSession().getTaskInfoEntityDao();
    }

    public void addObserver(Observer observer) {
        // Null is rejected with an exception; adding the same observer twice is ignored, so it is
        // notified once per callback.
        if (observer == null) throw new RuntimeException();
        if (!observers.contains(observer)) observers.add(observer);
    }

    public void removeObserver(Observer observer) {
        if (observer == null) throw new RuntimeException();
        // Removing an observer that was never added does nothing.
        if (observers.contains(observer)) observers.remove(observer);
    }

    public interface Observer {
        void taskStart(DownloadTask task,TaskInfoEntity taskInfoEntity);

        void infoReady(DownloadTask task, @NonNull BreakpointInfo info,
                       boolean fromBreakpoint, @NonNull Listener4SpeedAssistExtend.Listener4SpeedModel model);

        void progress(DownloadTask task, long currentOffset,SpeedCalculator taskSpeed);

        void taskEnd(DownloadTask task, EndCause cause, Exception realCause, SpeedCalculator taskSpeed,TaskInfoEntity taskInfoEntity);
    }

    @Override
    public void taskStart(@NonNull DownloadTask task) {
        Log.d(TAG,"taskStart:"+task);
        // Observers hear about the start before the database row is written.
        for (Observer observer:observers){
            observer.taskStart(task,taskInfoEntity);
        }
        // unique() returns null when no row has this game id, and relies on there being at most
        // one row per game id.
        TaskInfoEntity storedEntity = taskInfoEntityDao.queryBuilder()
                .where(TaskInfoEntityDao.Properties.GameId.eq(taskInfoEntity.getGameId())).unique();
        Log.d(TAG,"storedEntity:"+storedEntity);
        // Example: the first download of a game inserts a fresh row with status 2; a retry of the
        // same game only flips the existing row's status back to 2, keeping its stored icon, name
        // and URL.
        if(storedEntity == null){
            TaskInfoEntity newEntity = new TaskInfoEntity();
            newEntity.setGameId(taskInfoEntity.getGameId());
            newEntity.setIconUrl(taskInfoEntity.getIconUrl());
            newEntity.setGameName(taskInfoEntity.getGameName());
            newEntity.setDownloadUrl(taskInfoEntity.getDownloadUrl());
            newEntity.setGenresName(taskInfoEntity.getGenresName());
            newEntity.setPackageName(taskInfoEntity.getPackageName());
            newEntity.setStatus(2); //1是完成，2是下载中
            taskInfoEntityDao.insert(newEntity);
        }else{
            storedEntity.setStatus(2); //1是完成，2是下载中
            taskInfoEntityDao.update(storedEntity);
        }
        EventBus.getDefault().post(new TaskStatusChangeEvent());
    }

    @Override
    public void connectStart(@NonNull DownloadTask task, int blockIndex, @NonNull Map<String, List<String>> requestHeaderFields) {
        Log.d(TAG,"connectStart:"+task);
    }

    @Override
    public void connectEnd(@NonNull DownloadTask task, int blockIndex, int responseCode, @NonNull Map<String, List<String>> responseHeaderFields) {
        Log.d(TAG,"connectEnd:"+task);
    }

    @Override
    public void infoReady(@NonNull DownloadTask task, @NonNull BreakpointInfo info, boolean fromBreakpoint, @NonNull Listener4SpeedAssistExtend.Listener4SpeedModel model) {
        Log.d(TAG,"infoReady:"+task);
        // fromBreakpoint tells observers whether okdownload is resuming from stored breakpoint
        // info.
        for (Observer observer:observers){
            observer.infoReady(task,info,fromBreakpoint,model);
        }
    }

    @Override
    public void progressBlock(@NonNull DownloadTask task, int blockIndex, long currentBlockOffset, @NonNull SpeedCalculator blockSpeed) {
        Log.d(TAG,"progressBlock:"+task);
    }

    @Override
    public void progress(@NonNull DownloadTask task, long currentOffset, @NonNull SpeedCalculator taskSpeed) {
        Log.d(TAG,"progress:"+task);
        for (Observer observer:observers){
            observer.progress(task,currentOffset,taskSpeed);
        }
    }

    @Override
    public void blockEnd(@NonNull DownloadTask task, int blockIndex, BlockInfo info, @NonNull SpeedCalculator blockSpeed) {
        Log.d(TAG,"blockEnd:"+task);
    }

    @Override
    public void taskEnd(@NonNull DownloadTask task, @NonNull EndCause cause, @Nullable Exception realCause, @NonNull SpeedCalculator taskSpeed) {
        Log.d(TAG,"taskEnd:"+task);
        for (Observer observer:observers){
            observer.taskEnd(task,cause,realCause,taskSpeed,taskInfoEntity);
        }
        // Only a COMPLETED end updates the database or installs; an error, cancel or other cause
        // leaves the row at status 2 from taskStart.
        if(cause == EndCause.COMPLETED) {
            TaskInfoEntity storedEntity = taskInfoEntityDao.queryBuilder()
                    .where(TaskInfoEntityDao.Properties.GameId.eq(taskInfoEntity.getGameId())).unique();
            if(storedEntity == null){
                TaskInfoEntity newEntity = new TaskInfoEntity();
                newEntity.setGameId(taskInfoEntity.getGameId());
                newEntity.setIconUrl(taskInfoEntity.getIconUrl());
                newEntity.setGameName(taskInfoEntity.getGameName());
                newEntity.setDownloadUrl(taskInfoEntity.getDownloadUrl());
                newEntity.setGenresName(taskInfoEntity.getGenresName());
                newEntity.setPackageName(taskInfoEntity.getPackageName());
                newEntity.setStatus(1);
                taskInfoEntityDao.insert(newEntity);
            }else{
                storedEntity.setStatus(1);
                taskInfoEntityDao.update(storedEntity);
            }
            EventBus.getDefault().post(new TaskStatusChangeEvent());
            // The path is rebuilt as the MD5 of the download URL plus .apk inside
            // FileUtil.getParentFile, so installation only finds the file if the task saved it
            // under that same name.
            File downFile = new File(FileUtil.getParentFile(mContext), Util.md5(taskInfoEntity.getDownloadUrl()) + ".apk");
            //安装游戏
            InstallUtil.install(mContext,downFile);
        }
    }
}
