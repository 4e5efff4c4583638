/*
 * Shows an app-update dialog whose version notes, APK link and force flag arrive as intent extras
 * read in initData, then downloads and installs the APK when the user confirms. onClick checks
 * that the link starts with http: or https: and enqueues an okdownload task built by initTask,
 * which names the file by the MD5 of the URL. The shared downloadListener then hides the buttons
 * and notes, shows a progress area, and updates the percentage, size and speed as bytes arrive.
 * When the download completes, taskEnd rebuilds the same file name from downurl and hands the file
 * to InstallUtil; on an error it brings the buttons back and shows a toast. The back key is
 * swallowed, so the only finish() call is behind the cancel button.
 */
package com.app.buffzs.ui;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.app.buffzs.R;
import com.app.buffzs.base.BaseActivity;
import com.app.buffzs.ui.adapter.UpdateContentAdapter;
import com.app.buffzs.utils.FileUtil;
import com.app.buffzs.utils.InstallUtil;
import com.app.buffzs.utils.NumberUtil;
import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.SpeedCalculator;
import com.liulishuo.okdownload.core.Util;
import com.liulishuo.okdownload.core.breakpoint.BlockInfo;
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo;
import com.liulishuo.okdownload.core.cause.EndCause;
import com.liulishuo.okdownload.core.listener.DownloadListener4WithSpeed;
import com.liulishuo.okdownload.core.listener.assist.Listener4SpeedAssistExtend;

import java.io.File;
import java.util.List;
import java.util.Map;

public class UpdateDialogActivity extends BaseActivity implements View.OnClickListener{

    @BindView(R.id.bt_yes_update)
    Button yes_update;
    @BindView(R.id.bt_no_update)
    Button no_update;
    @BindView(R.id.v_line)
    View v_line;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.rv_update_content)
    RecyclerView updateContentRv;
    @BindView(R.id.pb_download)
    ProgressBar downloadPr;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.ll_button_bg)
    LinearLayout ll_button_bg;
    @BindView(R.id.ll_myprogressba_bg)
    LinearLayout ll_myprogressba_bg;
    @BindView(R.id.tv_apksize)
    TextView tv_apksize;
    @BindView(R.id.tv_progress)
    TextView tv_progress;

    /**
     * APK link from the intent, set in initData and read both in onClick to build the task and in
     * taskEnd to find the finished file, so both places see the same value.
     */
    private String downurl;
    /**
     * Size in bytes reported by the download, refreshed in infoReady and progress; it is the
     * divisor of every progress fraction.
     */
    private long totalLength;
    private String readableTotalLength;

    /**
     * Receives the callbacks of the task enqueued in onClick; only taskStart, infoReady, progress
     * and taskEnd act, and the connection and block hooks are left empty.
     */
    private DownloadListener4WithSpeed downloadListener = new DownloadListener4WithSpeed() {

        @Override
        public void taskStart(@NonNull DownloadTask task) {
            // Hiding the button row takes the confirm button away while the task runs, and the
            // progress area takes the place of the notes list.
            ll_button_bg.setVisibility(View.GONE);
            updateContentRv.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
            ll_myprogressba_bg.setVisibility(View.VISIBLE);
            tv_title.setText("正在下载最新版本");
        }

        @Override
        public void connectStart(@NonNull DownloadTask task, int blockIndex, @NonNull Map<String, List<String>> requestHeaderFields) {

        }

        @Override
        public void connectEnd(@NonNull DownloadTask task, int blockIndex, int responseCode, @NonNull Map<String, List<String>> responseHeaderFields) {

        }

        @Override
        public void infoReady(@NonNull DownloadTask task, @NonNull BreakpointInfo info, boolean fromBreakpoint, @NonNull Listener4SpeedAssistExtend.Listener4SpeedModel model) {
            // Runs once the length is known, also when resuming from a breakpoint; getTotalOffset
            // then holds the bytes already on disk, so the bar starts where the earlier attempt
            // stopped, e.g. 5 MB of 20 MB gives 0.25.
            totalLength = info.getTotalLength();
            readableTotalLength = Util.humanReadableBytes(totalLength, true);

            float currentProgress = info.getTotalOffset() / (float) totalLength;
            tv_progress.setText(NumberUtil.getDecimal(currentProgress * 100)+"%");
            // Progress is scaled to the bar's own maximum: with a max of 100 and a fraction of
            // 0.25 this sets 25.
            downloadPr.setProgress((int) (downloadPr.getMax()*currentProgress));

        }

        @Override
        public void progressBlock(@NonNull DownloadTask task, int blockIndex, long currentBlockOffset, @NonNull SpeedCalculator blockSpeed) {

        }

        @Override
        public void progress(@NonNull DownloadTask task, long currentOffset, @NonNull SpeedCalculator taskSpeed) {
            // The length is read again from the task info on every tick rather than relying on the
            // value set in infoReady.
            BreakpointInfo info = task.getInfo();
            totalLength = info.getTotalLength();
            readableTotalLength = Util.humanReadableBytes(totalLength, true);

            String readableOffset = Util.humanReadableBytes(currentOffset, true);
            String progressStatus = readableOffset + "/" + readableTotalLength;
            // Speed text comes straight from the speed calculator and is appended in parentheses
            // after the done/total sizes.
            String speed = "("+taskSpeed.speed()+")";

            String status = progressStatus + speed;
            float currentProgress = currentOffset / (float) totalLength;
            tv_apksize.setText(status);
            tv_progress.setText(NumberUtil.getDecimal(currentProgress * 100)+"%");
            downloadPr.setProgress((int) (downloadPr.getMax()*currentProgress));

        }

        @Override
        public void blockEnd(@NonNull DownloadTask task, int blockIndex, BlockInfo info, @NonNull SpeedCalculator blockSpeed) {

        }

        @Override
        public void taskEnd(@NonNull DownloadTask task, @NonNull EndCause cause, @Nullable Exception realCause, @NonNull SpeedCalculator taskSpeed) {
            // The install target is rebuilt from downurl with the same directory and MD5-based
            // name that initTask used; if the two ever differ, install is pointed at a file that
            // was never written.
            if (cause == EndCause.COMPLETED) {
                tv_apksize.setText(getString(R.string.download_completes));
                String apkName = Util.md5(downurl)+".apk";
                File parentFile = new File(FileUtil.getParentFile(UpdateDialogActivity.this), apkName);
                InstallUtil.install(UpdateDialogActivity.this, parentFile);
            } else if (cause == EndCause.CANCELED || cause == EndCause.SAME_TASK_BUSY) {

            } else if (cause == EndCause.ERROR) {
                // The progress area and button row swap back, so the user can press confirm again
                // and enqueue a fresh task.
                ll_myprogressba_bg.setVisibility(View.GONE);
                ll_button_bg.setVisibility(View.VISIBLE);
                Toast.makeText(UpdateDialogActivity.this, "下载失败，请重试", Toast.LENGTH_SHORT).show();
            }
        }
    };

    @Override
    protected int setLayoutId() {
        return R.layout.activity_update_dialog;
    }

    @Override
    protected void initPresenter() {
    }

    @Override
    protected void initData() {

        yes_update.setOnClickListener(this);
        no_update.setOnClickListener(this);

        Intent intent = getIntent();
        // 升级的版本
        String version = intent.getStringExtra("version");
        // 升级内容
        List<String> about = intent.getStringArrayListExtra("about");
        // apk下载链接
        downurl = intent.getStringExtra("downurl");
        // 是否强制升级
        int updateIfForce = intent.getIntExtra("updateIfForce",1);


        // The notes list is filled only when at least one line was sent; otherwise the
        // RecyclerView keeps the visibility set in the layout.
        if (about != null && about.size() > 0){
            updateContentRv.setVisibility(View.VISIBLE);
            UpdateContentAdapter adapter = new UpdateContentAdapter(this,about);
            updateContentRv.setLayoutManager(new LinearLayoutManager(this));
            updateContentRv.setAdapter(adapter);
        }

        if (updateIfForce == 1){
            no_update.setVisibility(View.GONE);
        }

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == yes_update.getId()) {
            // Only links with an http: or https: prefix start a download; anything else shows an
            // error toast and leaves the dialog as it is.
            if (downurl.startsWith("http:") || downurl.startsWith("https:") ){
                DownloadTask downloadTask = initTask(downurl);
                downloadTask.enqueue(downloadListener);
            }else {
                Toast.makeText(this, getString(R.string.the_download_link_is_error), Toast.LENGTH_SHORT).show();
            }
        } else if (v.getId() == no_update.getId()) {
            finish();
        }

    }

    /**
     * Saves into FileUtil.getParentFile under the MD5 of the URL plus .apk, so the same link
     * always maps to the same file. Progress callbacks come at most every 16 ms, and a file that
     * is already complete is downloaded again rather than skipped.
     */
    private DownloadTask initTask(String url) {
        String apkName = Util.md5(url)+".apk";
        File parentFile = FileUtil.getParentFile(UpdateDialogActivity.this);
        DownloadTask.Builder builder = new DownloadTask.Builder(url, parentFile)
                .setFilename(apkName)
                .setMinIntervalMillisCallbackProcess(16)
                .setPassIfAlreadyCompleted(false);

        DownloadTask task = builder.build();

        return task;

    }



    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Consuming BACK here keeps it from reaching the activity, so the back key cannot dismiss
        // the dialog, either before or during a download.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.dispatchKeyEvent(event);
    }
}
