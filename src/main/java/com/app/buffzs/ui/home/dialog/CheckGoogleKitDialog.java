/*
 * A dialog that scans the installed packages for three Google package names and then offers the
 * next step. onViewCreated binds the views and starts a background task. onPreExecute shows a
 * scanning state with a stop action and doInBackground collects package names. onPostExecute then
 * either reports success through OnGoogleInstall and closes, or offers to launch the installer if
 * its package is present and otherwise to download it. The action view's text acts as the dialog's
 * state: onActionClick compares it with string resources to cancel, fetch a download link or
 * launch the installer.
 */
package com.app.buffzs.ui.home.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.buffzs.R;
import com.app.buffzs.bean.VersionBean;
import com.app.buffzs.model.http.HttpCallBack;
import com.app.buffzs.model.http.OkHttpHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CheckGoogleKitDialog extends DialogFragment {
    public static final String TAG = "CheckGoogleKitDialog";
    @BindView(R.id.iv_icon)
    ImageView iconIv;
    @BindView(R.id.pb_loading)
    ProgressBar loadingPb;
    @BindView(R.id.tv_prom)
    TextView promTv;
    @BindView(R.id.tv_action)
    TextView actionTv;
    /**
     * Called only when all three packages are found; may be left null.
     */
    private OnGoogleInstall mOnGoogleInstall;
    /**
     * Created in onViewCreated; the stop branch of onActionClick and onDismiss both use it.
     */
    private CheckGoogleKitTask mCheckGoogleKitTask;

    @OnClick(R.id.tv_action)
    void onActionClick() {
        // The text the task wrote decides the branch, so these comparisons must use the same
        // resources the task sets. A text matching none of the three, such as the one set on
        // success, does nothing.
        String action = actionTv.getText().toString();
        if (action.equalsIgnoreCase(getString(R.string.stop_scan))) {
            // cancel(true) interrupts the worker if it is running, and AsyncTask then skips
            // onPostExecute, so the closed dialog's views are not updated.
            mCheckGoogleKitTask.cancel(true);
            dismiss();
            return;
        }
        if (action.equalsIgnoreCase(getString(R.string.download_google_installer))) {
            // Asks the plugin version endpoint, with no query parameters, for the installer's
            // download link. The dialog stays open until the reply, then hands the link to
            // DownloadApkDialog and closes. A failure is ignored and leaves the dialog as it was,
            // so the user can tap again.
            OkHttpHelper.get("/buffzs/version/plugin", new HashMap<>(), VersionBean.class, new HttpCallBack<VersionBean>() {
                @Override
                public void onSuccess(VersionBean versionBean) {
                    // Closed before the reply came: there is no activity to show the download on.
                    if (!isAdded()) {
                        return;
                    }
                    DownloadApkDialog.newInstance(versionBean.getData().getDownurl()).show(getActivity().getSupportFragmentManager(), "DownloadApkDialog");
                    dismiss();
                }

                @Override
                public void onFailure(String message) {

                }
            });
            return;
        }
        if (action.equalsIgnoreCase(getString(R.string.launch_google_installer))) {
            // getLaunchIntentForPackage gives null when the package has no launcher entry; then
            // nothing starts, but the dialog still closes.
            Intent intent = getActivity().getPackageManager().getLaunchIntentForPackage(getString(R.string.google_install));
            if (intent != null) {
                startActivity(intent);
            }
            dismiss();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            Window window = dialog.getWindow();
            // Width is three quarters of the screen, e.g. 1080 px gives 810 px; height wraps the
            // content. This is set in onStart, once the dialog's window exists.
            window.setLayout((int) (dm.widthPixels * 0.75), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, android.R.style.Theme_Holo_Light_Dialog_MinWidth);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A transparent window background lets only the layout's own background show.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = inflater.inflate(R.layout.dialog_check_google_kit, container, false);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        // Started after binding because onPreExecute writes to the bound views; the activity
        // serves as the Context for the package query.
        mCheckGoogleKitTask = new CheckGoogleKitTask(getActivity());
        mCheckGoogleKitTask.execute();
    }

    /**
     * Runs on the worker thread. If the package manager returns null, the list is empty, so the
     * check fails and the installer is offered.
     */
    private List<String> getPackNames(Context context) {
        PackageManager pm = context.getPackageManager();
        // 收集所有已安装应用的包名
        List<PackageInfo> packInfos = pm.getInstalledPackages(0);
        List<String> packageNames = new ArrayList<>();
        if (packInfos != null) {
            for (int i = 0; i < packInfos.size(); i++) {
                String packName = packInfos.get(i).packageName;
                packInfos.get(i).applicationInfo.loadLabel(context.getPackageManager()).toString();
                packageNames.add(packName);
            }
        }
        return packageNames;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Runs on every dismissal, whether the scan is still running or already done; cancelling a
        // finished task has no effect.
        mCheckGoogleKitTask.cancel(true);
    }

    /**
     * Non-static so its callbacks can reach the dialog's views and getString. onPreExecute and
     * onPostExecute run on the main thread, doInBackground on a worker.
     */
    private class CheckGoogleKitTask extends AsyncTask<Void, Void, List<String>> {
        private Context context;

        public CheckGoogleKitTask(Context context) {
            this.context = context;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            iconIv.setImageResource(R.mipmap.dialog_scan);
            loadingPb.setVisibility(View.VISIBLE);
            promTv.setText(R.string.scan_your_phone_for_google_kit);
            actionTv.setText(R.string.stop_scan);
        }

        @Override
        protected List<String> doInBackground(Void... voids) {
            return getPackNames(context);
        }

        @Override
        protected void onPostExecute(List<String> packageNames) {
            super.onPostExecute(packageNames);
            iconIv.setImageResource(R.mipmap.icon_google_kit);
            loadingPb.setVisibility(View.GONE);
            // All three names must be present, each matched exactly against its string resource.
            if (packageNames.contains(getString(R.string.google_gsf)) && packageNames.contains(getString(R.string.google_gms)) && packageNames.contains(getString(R.string.google_vending))) {
                promTv.setText("谷歌套件已齐全");
                actionTv.setText("进入下载海外游戏");
                if (null != mOnGoogleInstall) {
                    mOnGoogleInstall.onGoogleInstall();
                }
                // Closes right after the callback, so the success texts set above show only
                // briefly, if at all.
                dismiss();
            } else {
                promTv.setText(getString(R.string.please_download_the_google_installer));
                // Whether the installer's own package is present decides between launching and
                // downloading it, matching two of the branches in onActionClick.
                if (packageNames.contains(getString(R.string.google_install))) {
                    actionTv.setText(getString(R.string.launch_google_installer));
                } else {
                    actionTv.setText(getString(R.string.download_google_installer));
                }
            }
        }
    }

    public interface OnGoogleInstall {
        void onGoogleInstall();
    }

    /**
     * Read when the scan finishes, so it takes effect only if set before then.
     */
    public void setOnGoogleInstall(OnGoogleInstall onGoogleInstall) {
        this.mOnGoogleInstall = onGoogleInstall;
    }
}
