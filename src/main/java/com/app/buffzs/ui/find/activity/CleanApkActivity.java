/*
 * Finds APK files on external storage, lists them with their app details and deletes the ones the
 * user selects. initData builds the list and calls writeExternalTask, which starts scanThread once
 * write permission is held. The thread walks the storage tree depth-first, and getPackageInfo
 * turns each parsable .apk into a PackageBean in mScanPackages; the result is then copied into
 * mPackages on the UI thread, and updateView shows it. The submit button's text doubles as the
 * screen state and chooses between starting a scan, stopping it and deleting. The volatile exit
 * flag, set by the stop button and by onDestroy, cuts the walk short.
 */
package com.app.buffzs.ui.find.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.buffzs.R;
import com.app.buffzs.base.BaseActivity;
import com.app.buffzs.bean.PackageBean;
import com.app.buffzs.bean.event.GetHome;
import com.app.buffzs.ui.adapter.PackageCleanAdapter;
import com.app.buffzs.ui.home.dialog.YesOrNoDialog;
import com.app.buffzs.utils.DensityUtil;
import com.app.buffzs.utils.PackageUtil;
import com.app.buffzs.utils.StatusBarUtil;
import com.app.buffzs.widget.ItemDecorationPowerful;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class CleanApkActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {
    private static final String TAG = CleanApkActivity.class.getSimpleName();
    private static final int RC_WRITE_EXTERNAL_PERM = 101;

    @BindView(R.id.custom_toolbar)
    RelativeLayout mCustomToolbarRv;
    @BindView(R.id.tv_title)
    TextView mTitleTv;
    @BindView(R.id.tv_package_num)
    TextView mPackageNumTv;
    @BindView(R.id.tv_total_size)
    TextView mTotalSizeTv;
    @BindView(R.id.rv_package)
    RecyclerView mPackageRv;
    @BindView(R.id.iv_loading)
    ImageView mLoadingIv;
    @BindView(R.id.iv_total_select)
    ImageView mTotalSelectIv;
    @BindView(R.id.tv_submit)
    TextView mSubmitTv;
    @BindView(R.id.ll_loading)
    LinearLayout mLoadingLl;
    @BindView(R.id.ll_scan_top)
    LinearLayout mScanTopLl;
    @BindView(R.id.ll_has_no_package)
    LinearLayout hasNoPackageLl;
    @BindView(R.id.ll_package)
    LinearLayout packageLl;

    private Animation mAnimation;
    private boolean isTotalSelect = false;
    /**
     * This is the same list instance the adapter holds, so clearing and refilling it in place
     * keeps the adapter pointed at current data.
     */
    private List<PackageBean> mPackages = new ArrayList<>();
    private final List<PackageBean> mScanPackages = new ArrayList<>();
    private PackageCleanAdapter packageCleanAdapter;
    /**
     * Volatile, so a write from the UI thread is seen by the scan thread's check in listDirectory
     * without locking.
     */
    public volatile boolean exit = false;
    private Thread scanThread = new Thread(new Runnable() {
        @Override
        public void run() {
            // mScanPackages is cleared and filled on this background thread, and copied into
            // mPackages on the UI thread, where the adapter reads it.
            mScanPackages.clear();
            // The whole recursive walk runs on this thread, and nothing is published until it
            // returns, even when exit ends it early, so a stopped scan still shows what it found.
            listDirectory(Environment.getExternalStorageDirectory());
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mPackages.clear();
                    mPackages.addAll(mScanPackages);
                    CleanApkActivity.this.updateView();
                }
            });
        }

        // Depth-first walk: each subdirectory is fully scanned before the next entry in its
        // parent.
        private void listDirectory(File dir) {
            if (!dir.exists()) {
                System.out.println("目录不存在");
                return;
            }

            if (!dir.isDirectory()) {
                System.out.println("不是一个目录");
                return;
            }

            File[] files = dir.listFiles();
            // listFiles gives null when a directory cannot be read, so unreadable folders and
            // empty ones are skipped alike.
            if (files == null || files.length <= 0) {
                return;
            }
            for (File f : files) {
                // Returning only leaves this level, but each parent loop checks exit again on its
                // next entry, so the whole recursion unwinds one level per step.
                if (exit) {
                    return;
                }
                if (f.isDirectory()) {
                    listDirectory(f);
                } else {
                    String fileAbsolutePath = f.getAbsolutePath();
                    // The match is case-sensitive, so a file named GAME.APK is not picked up.
                    if (fileAbsolutePath.endsWith(".apk")) {
                        getPackageInfo(fileAbsolutePath);
                    }
                }
            }
        }
    });

    @OnClick(R.id.tv_go_home)
    void gotoHomeClick() {
        // finish only marks the activity to close, so the GetHome event on the next line is still
        // posted to any EventBus subscribers.
        finish();
        EventBus.getDefault().post(new GetHome());
    }

    @OnClick(R.id.iv_left_back)
    void backClick() {
        finish();
    }

    @OnClick(R.id.ll_total_select)
    void totalSelectClick() {
        // Flips the all-select state and applies it to every package; updateBottomView then
        // recomputes isTotalSelect from the items, so on an empty list it ends up true again.
        isTotalSelect = !isTotalSelect;
        for (int i = 0; i < mPackages.size(); i++) {
            mPackages.get(i).setSelected(isTotalSelect);
        }
        updateBottomView();
        packageCleanAdapter.notifyDataSetChanged();
    }

    @OnClick(R.id.tv_submit)
    void submitClick() {
        // The button text is the state: start_scan begins a scan, stop_scan raises the exit flag,
        // and the bare one_key_delete label means nothing is selected. Any other text is the
        // delete label with the count suffix from updateBottomView, such as one_key_delete
        // followed by （2个，释放 and a size, and it leads to deletion.
        String buttonText = mSubmitTv.getText().toString();
        if (buttonText.equals(getString(R.string.start_scan))) {
            writeExternalTask();
        } else if (buttonText.equals(getString(R.string.stop_scan))) {
            exit = true;
        } else if (buttonText.equals(getString(R.string.one_key_delete))) {
            Toast.makeText(this, getString(R.string.please_select_package_to_remove), Toast.LENGTH_SHORT).show();
        } else {
            // One selected package whose app is not installed is enough to ask for confirmation
            // first; if every selected package is installed, they are deleted at once.
            boolean hasUnInstalled = false;
            for (int i = 0; i < mPackages.size(); i++) {
                PackageBean packageBean = mPackages.get(i);
                boolean isSelect = packageBean.isSelected();
                boolean isInstalled = packageBean.isInstalled();
                if (isSelect && !isInstalled) {
                    hasUnInstalled = true;
                    break;
                }
            }
            if (hasUnInstalled) {
                YesOrNoDialog.OnYesOrNoClickListener onYesOrNoClickListener = new YesOrNoDialog.OnYesOrNoClickListener() {
                    @Override
                    public void confirm() {
                        deletePackage();
                    }

                    @Override
                    public void cancel() {
                    }
                };
                // deletePackage runs only from the dialog's confirm; cancel leaves the selection
                // and the files untouched.
                YesOrNoDialog yesOrNoDialog = YesOrNoDialog.newInstance(getString(R.string.delete_package), getString(R.string.delete_package_hint), onYesOrNoClickListener);
                yesOrNoDialog.show(getSupportFragmentManager(), "YesOrNoDialog");
            } else {
                deletePackage();
            }
        }
    }

    private void deletePackage() {
        // Every selected bean is removed from the list, even when its file was already gone or
        // delete returned false, and its size still counts toward the freed total.
        List<PackageBean> deleteData = new ArrayList<>();
        for (int i = 0; i < mPackages.size(); i++) {
            PackageBean packageBean = mPackages.get(i);
            boolean isSelect = packageBean.isSelected();
            if (isSelect) {
                File file = new File(packageBean.getFileAbsolutePath());
                if (file.exists() && file.isFile()) {
                    file.delete();
                }
                deleteData.add(packageBean);
            }
        }
        mPackages.removeAll(deleteData);
        packageCleanAdapter.notifyDataSetChanged();
        // The freed size is the sum of the removed beans' recorded sizes: two files of 10 MB and 5
        // MB give 10485760 + 5242880 = 15728640 bytes, which fileSizeByteToM then formats.
        long size = 0;
        for (PackageBean packageBean : deleteData) {
            size = size + packageBean.getSize();
        }
        Toast.makeText(this, "删除成功，已为您节省" + PackageUtil.fileSizeByteToM(size) + "空间", Toast.LENGTH_SHORT).show();
        // updateView re-selects every remaining package, so after a deletion all leftovers start
        // selected again, or the empty panel shows if none remain.
        updateView();
    }

    private void updateView() {
        // An empty result only swaps packageLl for hasNoPackageLl; the loading and top panels are
        // not touched on this path.
        if (mPackages.size() == 0) {
            packageLl.setVisibility(View.GONE);
            hasNoPackageLl.setVisibility(View.VISIBLE);
        } else {
            packageLl.setVisibility(View.VISIBLE);
            hasNoPackageLl.setVisibility(View.GONE);
            mLoadingLl.setVisibility(View.GONE);
            mScanTopLl.setVisibility(View.VISIBLE);
            if (mAnimation != null) {
                mAnimation.cancel();
            }
            for (PackageBean packageBean : mPackages) {
                packageBean.setSelected(true);
            }
            packageCleanAdapter.notifyDataSetChanged();
            mTotalSelectIv.setImageResource(R.mipmap.icon_package_selected);
            isTotalSelect = true;
            updateTopView();
            updateBottomView();
        }
    }

    private void updateTopView() {
        // The top line counts all packages and sums all their sizes, selected or not, while
        // updateBottomView covers only the selection.
        mPackageNumTv.setText(mPackages.size() + "");
        long totalSize = 0;
        for (int i = 0; i < mPackages.size(); i++) {
            PackageBean packageBean = mPackages.get(i);
            totalSize = totalSize + packageBean.getSize();
        }
        String sizeString = PackageUtil.fileSizeByteToM(totalSize);
        mTotalSizeTv.setText(sizeString);
    }

    private void updateBottomView() {
        long selectSize = 0;
        int selectNum = 0;
        for (int i = 0; i < mPackages.size(); i++) {
            PackageBean packageBean = mPackages.get(i);
            if (packageBean.isSelected()) {
                selectSize = selectSize + packageBean.getSize();
                selectNum = selectNum + 1;
            }
        }
        // An empty list also meets this test (0 == 0), so it shows the all-selected icon.
        if (selectNum == mPackages.size()) {
            mTotalSelectIv.setImageResource(R.mipmap.icon_package_selected);
            isTotalSelect = true;
        } else {
            mTotalSelectIv.setImageResource(R.mipmap.icon_package_unselect);
            isTotalSelect = false;
        }
        if (selectNum == 0) {
            mSubmitTv.setText(getString(R.string.one_key_delete));
        } else {
            String selectSizeString = PackageUtil.fileSizeByteToM(selectSize);
            // Example: three packages with two selected, of 4 MB and 6 MB, give the unselected
            // all-select icon and the label one_key_delete followed by （2个，释放, the formatted 10 MB
            // and a closing bracket.
            mSubmitTv.setText(getString(R.string.one_key_delete) + "（" + selectNum + "个，" + "释放" + selectSizeString + ")");
        }
    }

    /**
     * EasyPermissions calls this method again once RC_WRITE_EXTERNAL_PERM is granted, so the scan
     * starts after the user accepts, with no code needed in onPermissionsGranted.
     */
    @AfterPermissionGranted(RC_WRITE_EXTERNAL_PERM)
    public void writeExternalTask() {
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (hasWriteExternalStoragePermission()) {
            // The thread starts before the loading views are set, but its results come back
            // through runOnUiThread, so they are posted after these lines on the UI thread have
            // finished.
            scanThread.start();
            mLoadingLl.setVisibility(View.VISIBLE);
            mScanTopLl.setVisibility(View.GONE);
            mSubmitTv.setText(getString(R.string.stop_scan));
            mAnimation = AnimationUtils.loadAnimation(CleanApkActivity.this, R.anim.scan_loading);
            mLoadingIv.startAnimation(mAnimation);
        } else {
            EasyPermissions.requestPermissions(this, getString(R.string.rationale_read_sd),
                    RC_WRITE_EXTERNAL_PERM, perms);
        }
    }

    /**
     * Checks the external storage write permission.
     */
    private boolean hasWriteExternalStoragePermission() {
        return EasyPermissions.hasPermissions(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    protected void initData() {
        StatusBarUtil.setTransparentForWindow(this);
        StatusBarUtil.setPaddingTop(this, mCustomToolbarRv);
        mCustomToolbarRv.setBackgroundResource(R.drawable.shape_top_gradient);
        StatusBarUtil.setGradientColor(this, mCustomToolbarRv);
        mTitleTv.setText(getString(R.string.find_apk));
        // writeExternalTask at the end of this method overwrites this label when permission is
        // already held; otherwise it stays until the user taps to scan.
        mSubmitTv.setText(getString(R.string.start_scan));
        mLoadingLl.setVisibility(View.GONE);
        mScanTopLl.setVisibility(View.GONE);
        packageCleanAdapter = new PackageCleanAdapter(this, mPackages);
        mPackageRv.setLayoutManager(new LinearLayoutManager(this));
        mPackageRv.addItemDecoration(new ItemDecorationPowerful(RecyclerView.VERTICAL, getResources().getColor(R.color.color_F5F5F5), DensityUtil.dp2px(this, 10)));
        mPackageRv.setAdapter(packageCleanAdapter);
        // Each row selection change triggers updateBottomView, which rereads the isSelected flag
        // of every bean; the position and isSelect arguments go unused.
        packageCleanAdapter.setOnSelecteClick(new PackageCleanAdapter.OnSelecteClick() {
            @Override
            public void OnSelect(int position, boolean isSelect) {
                updateBottomView();
            }
        });
        writeExternalTask();
    }

    private void getPackageInfo(String fileAbsolutePath) {
        PackageManager packageManager = getPackageManager();
        // Runs on the scan thread; getPackageArchiveInfo returns null for files it cannot parse,
        // and those are only logged and left out.
        PackageInfo packageInfo = packageManager.getPackageArchiveInfo(fileAbsolutePath, PackageManager.GET_ACTIVITIES | PackageManager.GET_SERVICES);
        if (packageInfo != null) {
            String packageName = packageInfo.packageName;
            int versionCode = packageInfo.versionCode;
            String versionName = packageInfo.versionName;
            String label = PackageUtil.getAppSnippet(this, packageInfo.applicationInfo, new File(fileAbsolutePath)).label.toString();
            Drawable icon = PackageUtil.getAppSnippet(this, packageInfo.applicationInfo, new File(fileAbsolutePath)).icon;
            long size = new File(fileAbsolutePath).length();
            Log.d(TAG, "packageName=" + packageName + ", versionCode=" + versionCode + ", versionName=" + versionName + ", labe=" + label + ", size:" + size + " ,fileAbsolutePath:" + fileAbsolutePath);
            PackageBean packageBean = new PackageBean();
            packageBean.setPackageName(packageName);
            packageBean.setVersionCode(versionCode);
            packageBean.setVersionName(versionName);
            packageBean.setLabel(label);
            packageBean.setIcon(icon);
            packageBean.setSize(size);
            packageBean.setFileAbsolutePath(fileAbsolutePath);
            // A package counts as installed only when the system can give a launch intent for its
            // name, so an installed app without a launcher entry is marked not installed.
            Intent launchIntent = getPackageManager().getLaunchIntentForPackage(packageName);
            if (launchIntent != null) {
                packageBean.setInstalled(true);
            } else {
                packageBean.setInstalled(false);
            }
            mScanPackages.add(packageBean);
        } else {
            Log.d(TAG, "apk broken");
        }
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_clean_apk;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // EasyPermissions then calls onPermissionsGranted or onPermissionsDenied, and also any
        // matching @AfterPermissionGranted method.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Forward results to EasyPermissions
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // Only a permanent denial opens the app settings dialog; a plain denial leaves the screen
        // idle with the start label on the button.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this).build().show();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the storage walk at the scan thread's next exit check.
        exit = true;
        if (mAnimation != null) {
            mAnimation.cancel();
            mAnimation = null;
        }
    }
}
