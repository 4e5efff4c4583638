/*
 * Starts an OkDownload task in onCreateView from the URL stored in the fragment arguments, and
 * feeds its callbacks into a progress bar, a size text and a percent text. When the task ends as
 * COMPLETED and the dialog is still attached, the file is passed to InstallUtil.install and the
 * dialog closes; an ERROR end only changes the size text. mTask is shared between onCreateView,
 * which creates it, and onDismiss, which cancels it, so closing by the cancel button also stops
 * the download.
 */
package com.app.buffzs.ui.home.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.buffzs.R;
import com.app.buffzs.utils.FileUtil;
import com.app.buffzs.utils.InstallUtil;
import com.app.buffzs.utils.NumberUtil;
import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.core.Util;
import com.liulishuo.okdownload.core.cause.EndCause;
import com.liulishuo.okdownload.core.cause.ResumeFailedCause;
import com.liulishuo.okdownload.core.listener.DownloadListener1;
import com.liulishuo.okdownload.core.listener.assist.Listener1Assist;

/**
 * Downloads an apk (the Google installer) as soon as it opens, the way UpdateDialogActivity does:
 * into FileUtil.getParentFile as md5(url).apk, with the progress shown, then opens the system
 * installer and closes. Closing it earlier cancels the download.
 */
public class DownloadApkDialog extends PanelDialog {
    /**
     * Argument key; the URL travels in the arguments, so a recreated dialog still has it.
     */
    private static final String DOWNURL = "downurl";

    private ProgressBar downloadPb;
    private TextView apkSizeTv;
    private TextView progressTv;
    private DownloadTask mTask;

    public static DownloadApkDialog newInstance(String downurl) {
        DownloadApkDialog dialog = new DownloadApkDialog();
        Bundle args = new Bundle();
        args.putString(DOWNURL, downurl);
        dialog.setArguments(args);
        return dialog;
    }

    /**
     * Only progress and taskEnd react; the start, retry and connect callbacks are left empty.
     */
    private final DownloadListener1 downloadListener = new DownloadListener1() {
        @Override
        public void taskStart(@NonNull DownloadTask task, @NonNull Listener1Assist.Listener1Model model) {
        }

        @Override
        public void retry(@NonNull DownloadTask task, @NonNull ResumeFailedCause cause) {
        }

        @Override
        public void connected(@NonNull DownloadTask task, int blockCount, long currentOffset, long totalLength) {
        }

        @Override
        public void progress(@NonNull DownloadTask task, long currentOffset, long totalLength) {
            // Fraction done: with 5 MB of 20 MB, currentProgress is 0.25, the percent text gets
            // getDecimal(25), and a bar whose max is 100 is set to 25.
            float currentProgress = currentOffset / (float) totalLength;
            apkSizeTv.setText(Util.humanReadableBytes(currentOffset, true) + "/" + Util.humanReadableBytes(totalLength, true));
            progressTv.setText(NumberUtil.getDecimal(currentProgress * 100) + "%");
            downloadPb.setProgress((int) (downloadPb.getMax() * currentProgress));
        }

        @Override
        public void taskEnd(@NonNull DownloadTask task, @NonNull EndCause cause, @Nullable Exception realCause, @NonNull Listener1Assist.Listener1Model model) {
            // Any other end cause, such as the cancel sent from onDismiss, leaves the views as
            // they are.
            if (cause == EndCause.COMPLETED) {
                apkSizeTv.setText(getString(R.string.download_completes));
                // Installs and closes only while the fragment is still attached, since getActivity
                // and dismiss both need the host activity.
                if (isAdded()) {
                    InstallUtil.install(getActivity(), task.getFile());
                    dismiss();
                }
            } else if (cause == EndCause.ERROR) {
                apkSizeTv.setText("下载失败");
            }
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Back presses and taps outside don't close it; the cancel button and a finished download
        // are the only ways out.
        setCancelable(false);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_download_apk, container, false);
        downloadPb = view.findViewById(R.id.pb_download);
        apkSizeTv = view.findViewById(R.id.tv_apksize);
        progressTv = view.findViewById(R.id.tv_progress);
        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        String downurl = getArguments().getString(DOWNURL);
        // Only http: and https: URLs start a download; anything else shows the link-error text and
        // leaves mTask null.
        if (downurl.startsWith("http:") || downurl.startsWith("https:")) {
            // The file name is the MD5 of the URL, so the same URL always writes to the same file;
            // setPassIfAlreadyCompleted(false) makes it download again even if that file was
            // finished before, and progress is reported at most every 16 ms.
            mTask = new DownloadTask.Builder(downurl, FileUtil.getParentFile(getActivity()))
                    .setFilename(Util.md5(downurl) + ".apk")
                    .setMinIntervalMillisCallbackProcess(16)
                    .setPassIfAlreadyCompleted(false)
                    .build();
            mTask.enqueue(downloadListener);
        } else {
            apkSizeTv.setText(getString(R.string.the_download_link_is_error));
        }
        return view;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // mTask is null when the URL was rejected.
        if (mTask != null) {
            mTask.cancel();
        }
    }
}
