/*
 * Shows the about screen: the app's version name, an update row, and links to the privacy policy
 * and user agreement pages. initData wires the clicks and asks MainPresenter for the latest
 * version. The answer reaches UpdateDialog, which compares the server's code with the installed
 * version code and, when the server's is higher, stores the update details in fields. onClick
 * reads those fields to open UpdateDialogActivity, so the update row does nothing until that
 * callback has marked an update available.
 */
package com.app.buffzs.ui.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.app.buffzs.R;
import com.app.buffzs.base.BaseActivity;
import com.app.buffzs.bean.TestBean;
import com.app.buffzs.bean.VersionBean;
import com.app.buffzs.presenter.MainPresenter;
import com.app.buffzs.ui.MainContract;
import com.app.buffzs.ui.UpdateDialogActivity;
import com.app.buffzs.ui.WebViewActivity;
import com.app.buffzs.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * @function 关于
 **/
public class AboutActivity extends BaseActivity<MainPresenter> implements View.OnClickListener, MainContract.Display {
    @BindView(R.id.tv_back)
    TextView tv_back;
    @BindView(R.id.custom_toolbar)
    RelativeLayout custom_toolbar;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.rl_update)
    RelativeLayout rl_update;
    @BindView(R.id.rl_user_privacy)
    RelativeLayout rl_user_privacy;
    @BindView(R.id.rl_user_agreement)
    RelativeLayout rl_user_agreement;
    @BindView(R.id.tv_find_update)//检测是否是最新版本
            TextView tv_find_update;
    @BindView(R.id.tv_version)
    TextView mVersionTv;
    /**
     * Set only by UpdateDialog when the server code is higher; the next four fields are filled at
     * the same time and are read only while this is true.
     */
    private boolean isUpdate;
    private List<String> aboutList;
    private String version;
    private String downurl;
    private int updateIfForce;


    @Override
    protected int setLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new MainPresenter();
    }

    @Override
    protected void initData() {
        StatusBarUtil.setTransparentForWindow(this);
        // The window is made transparent first, then the toolbar is padded and given a gradient so
        // its content sits below the status bar.
        StatusBarUtil.setPaddingTop(this, custom_toolbar);
        custom_toolbar.setBackgroundResource(R.drawable.shape_top_gradient);
        StatusBarUtil.setGradientColor(this, custom_toolbar);
        tv_title.setText("关于");
        tv_back.setOnClickListener(this);
        rl_update.setOnClickListener(this);
        rl_user_privacy.setOnClickListener(this);
        rl_user_agreement.setOnClickListener(this);
        // The result is delivered to UpdateDialog; until that call sets isUpdate, taps on the
        // update row are ignored.
        mPresenter.getVersion();

        // Uses versionName from the package manager, e.g. a versionName of 1.2.0 shows as V1.2.0.
        mVersionTv.setText("V" + getVersionName(this));

    }

    @Override
    public void onClick(View view) {
        // Ids are compared through the bound views instead of R.id constants, which picks the same
        // branch a switch on the layout ids would.
        if (view.getId() == tv_back.getId()) {
            finish();
        } else if (view.getId() == rl_update.getId()) {
            if (isUpdate) {
                Intent intent = new Intent(this, UpdateDialogActivity.class);
                // The extra is put as a string array list, so aboutList must be an ArrayList at
                // runtime for this cast to succeed.
                intent.putStringArrayListExtra("about", (ArrayList<String>) aboutList);
                intent.putExtra("version", version);
                intent.putExtra("downurl", downurl);
                // The force flag is passed on unchanged as an int extra.
                intent.putExtra("updateIfForce", updateIfForce);
                startActivity(intent);
            } else {
                // With no update known the tap is ignored; if the app is current, UpdateDialog has
                // already changed the row text.
                return;
            }
        } else if (view.getId() == rl_user_privacy.getId()) {
            WebViewActivity.openActivity(AboutActivity.this, "http://api.app.example/static/privacyPolicy.html", getString(R.string.privacy_policy));
        } else if (view.getId() == rl_user_agreement.getId()) {
            WebViewActivity.openActivity(AboutActivity.this, "http://api.app.example/static/tpl/userTreaty.html", getString(R.string.user_agreement));
        }
    }

    /**
     * Returns the installed version code, or 0 if the package lookup fails, so after a failed
     * lookup any positive server code counts as newer.
     */
    public long getAppVersionCode(Context context) {
        long appVersionCode = 0;
        try {
            PackageInfo packageInfo = context.getApplicationContext().getPackageManager().
                    getPackageInfo(context.getPackageName(), 0);
            // From API 28 the long version code is read; earlier releases only have the int
            // versionCode field.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {

                appVersionCode = packageInfo.getLongVersionCode();
            } else {
                appVersionCode = packageInfo.versionCode;
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("", e.getMessage());
        }
        return appVersionCode;
    }

    

    @Override
    public void UpdateDialog(VersionBean bean) {
        // An unsuccessful response leaves isUpdate false and the status text unchanged.
        if (bean.isSuccess()) {
            VersionBean.Data data = bean.getData();

            // Example: installed code 12 against server code 13 records the update; installed 13
            // against server 13 shows that the app is current.
            if (getAppVersionCode(this) < data.getCode()) {
                isUpdate = true;
                aboutList = data.getAboutList();
                version = data.getVersion();
                downurl = data.getDownurl();
                updateIfForce = data.getUpdateIfForce();
            } else {
                tv_find_update.setText("已经是最新版本");
            }
        }
    }

    @Override
    public void testGetMyView(TestBean bean) {

    }

    /**
     * Static so it works with any Context; returns null when the package lookup fails, after
     * printing the stack trace.
     */
    public static String getVersionName(Context context) {
        PackageManager packageManager = context.getPackageManager();
        PackageInfo packageInfo;
        String versionName = null;
        try {
            packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            versionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }
}
