/*
 * Hosts the app's six tabs and the start-up work. initData registers for EventBus, shows the home
 * tab, asks MainPresenter for the newest version and, if the last successful post is over a minute
 * old, posts device identifiers. The presenter answers through UpdateDialog, which opens
 * UpdateDialogActivity when the server code is higher. Tab clicks and GetHome events both go
 * through selectTab, which hides every added fragment and then shows or adds the chosen one under
 * its tag. The position constants, TAGS and the bound tab views must stay in the same order,
 * because a tab's index in mTabTvs is its position.
 */
package com.app.buffzs.ui;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindViews;
import butterknife.OnClick;

import com.app.buffzs.App;
import com.app.buffzs.R;
import com.app.buffzs.base.BaseActivity;
import com.app.buffzs.bean.ModulIdBean;
import com.app.buffzs.bean.TestBean;
import com.app.buffzs.bean.VersionBean;
import com.app.buffzs.bean.event.GetHome;
import com.app.buffzs.model.http.HttpCallBack;
import com.app.buffzs.model.http.OkHttpHelper;
import com.app.buffzs.presenter.MainPresenter;
import com.app.buffzs.ui.find.fragment.FindFragment;
import com.app.buffzs.ui.home.HomeFragment;
import com.app.buffzs.ui.mall.MallFragment;
import com.app.buffzs.ui.mine.MineFragment;
import com.app.buffzs.ui.qanda.QandAFragment;
import com.app.buffzs.utils.MCPTool;
import com.app.buffzs.utils.MobileInfoUtil;
import com.app.buffzs.utils.SharedPreferencesUtil;
import com.app.buffzs.utils.StringUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The main tab host: a bottom tab bar over one fragment container, each tab's fragment created
 * once and found again by its tag. On start it checks for a new version and registers the device.
 */
public class MainActivity extends BaseActivity<MainPresenter> implements MainContract.Display {

    /**
     * Tab positions index TAGS, mTabTvs and createTab's cases alike; MINE_POSITION is also
     * createTab's default.
     */
    static final int HOME_POSITION = 0;
    static final int OVERSEAS_POSITION = 1;
    static final int FIND_POSITION = 2;
    static final int QANDA_POSITION = 3;
    static final int MALL_POSITION = 4;
    static final int MINE_POSITION = 5;

    /**
     * One fragment tag per position; the Home and Overseas tabs both hold a HomeFragment and need
     * distinct tags to stay separate instances.
     */
    private static final String[] TAGS = {"home", "overseas", "find", "qanda", "mall", "mine"};

    @BindViews({R.id.tv_tab_home, R.id.tv_tab_overseas, R.id.tv_tab_find, R.id.tv_tab_qanda, R.id.tv_tab_mall, R.id.tv_tab_mine})
    List<TextView> mTabTvs;

    /**
     * Time of the last back press that showed the exit toast; 0 means none yet, so the first press
     * never exits.
     */
    private long exitTime = 0;

    @OnClick({R.id.tv_tab_home, R.id.tv_tab_overseas, R.id.tv_tab_find, R.id.tv_tab_qanda, R.id.tv_tab_mall, R.id.tv_tab_mine})
    void onTabClick(View view) {
        // indexOf turns the tapped view into its position; for example, the fifth bound view,
        // tv_tab_mall, gives 4 (MALL_POSITION).
        selectTab(mTabTvs.indexOf(view));
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new MainPresenter();
    }

    @Override
    protected void initData() {
        // Registered first so GetHome events are received from the start; onDestroy unregisters.
        EventBus.getDefault().register(this);
        selectTab(HOME_POSITION);

        mPresenter.getVersion();

        // Device info is posted at most once a minute, as in AuditActivity.
        if (System.currentTimeMillis() - App.spu.getLong(SharedPreferencesUtil.POST_DEVICE_ID_TIME, 0) > 60 * 1000) {
            // The stored time is written only after a post succeeds with a module id, so a failed
            // post is retried on the next start; with the last success 30 seconds ago nothing is
            // sent, and after 61 seconds it is.
            postDeviceInfo();
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super, matching the register call in initData, so the destroyed
        // activity receives no more events.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetHome(GetHome event) {
        // Any GetHome event switches to the home tab on the main thread.
        selectTab(HOME_POSITION);
    }

    private void selectTab(int position) {
        for (int i = 0; i < mTabTvs.size(); i++) {
            // The selected tab gets color_F7853C, every other tab color_414141.
            mTabTvs.get(i).setTextColor(getResources().getColor(i == position ? R.color.color_F7853C : R.color.color_414141));
        }
        // Each tab's fragment is created once and then shown again, so HomeFragment (whose
        // onDestroy cancels every download) stays alive while other tabs are shown.
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        for (Fragment added : fm.getFragments()) {
            ft.hide(added);
        }
        // For example, the first tap on Mall finds no fragment tagged "mall" and adds a new
        // MallFragment; later taps find and show that same one.
        Fragment shown = fm.findFragmentByTag(TAGS[position]);
        if (shown == null) {
            ft.add(R.id.fragment_container, createTab(position), TAGS[position]);
        } else {
            ft.show(shown);
        }
        // commitAllowingStateLoss lets a switch that arrives after the state is saved go through
        // instead of throwing.
        ft.commitAllowingStateLoss();
    }

    /**
     * Builds a tab's fragment only when selectTab finds none with its tag.
     */
    private Fragment createTab(int position) {
        switch (position) {
            case HOME_POSITION:
                return homeFragment(HomeFragment.TYPE_HOME);
            case OVERSEAS_POSITION:
                return homeFragment(HomeFragment.TYPE_OVERSEAS);
            case FIND_POSITION:
                return new FindFragment();
            case QANDA_POSITION:
                return new QandAFragment();
            case MALL_POSITION:
                return new MallFragment();
            default:
                return new MineFragment();
        }
    }

    /**
     * Home and Overseas both use HomeFragment; only the MODULE_TYPE argument tells them apart.
     */
    private static Fragment homeFragment(int moduleType) {
        Bundle args = new Bundle();
        args.putInt(HomeFragment.MODULE_TYPE, moduleType);
        Fragment fragment = new HomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void UpdateDialog(VersionBean bean) {
        // isSuccess is checked first so getData is read only on a successful reply; installed 12
        // and server 13 opens the dialog, while equal codes do nothing.
        if (bean.isSuccess() && getAppVersionCode(this) < bean.getData().getCode()) {
            VersionBean.Data data = bean.getData();
            Intent intent = new Intent(this, UpdateDialogActivity.class);
            intent.putStringArrayListExtra("about", new ArrayList<>(data.getAboutList()));
            intent.putExtra("version", data.getVersion());
            intent.putExtra("downurl", data.getDownurl());
            intent.putExtra("updateIfForce", data.getUpdateIfForce());
            startActivity(intent);
        }
    }

    @Override
    public void testGetMyView(TestBean bean) {

    }

    /**
     * Version code of the installed app: getLongVersionCode from API 28 (P), the int versionCode
     * below that. It returns 0 if the package is not found, so any positive server code would then
     * prompt an update. SplashActivity also calls it.
     */
    static long getAppVersionCode(Context context) {
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? packageInfo.getLongVersionCode() : packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    private void postDeviceInfo() {
        // Form fields for the device post: serial, Wi-Fi MAC, Android id and a channel sign from
        // MCPTool.
        Map<String, Object> map = new HashMap<>();
        map.put("serial", Build.SERIAL);
        map.put("mac", MobileInfoUtil.getWifiMac());
        map.put("android", MobileInfoUtil.getAndroidId(this));
        map.put("sign", MCPTool.getChannelId(this, "", "8_8_1"));
        OkHttpHelper.post("/buffzs/user/saveMobile2", map, ModulIdBean.class, new HttpCallBack<ModulIdBean>() {
            @Override
            public void onSuccess(ModulIdBean result) {
                // An empty module id leaves both preferences untouched, so the one-minute check
                // lets the next start post again.
                if (!StringUtil.isEmpty(result.getData())) {
                    Map<String, Object> saved = new HashMap<>();
                    saved.put(SharedPreferencesUtil.MODUL_ID, result.getData());
                    saved.put(SharedPreferencesUtil.POST_DEVICE_ID_TIME, System.currentTimeMillis());
                    App.spu.add(saved);
                }
            }

            @Override
            public void onFailure(String msg) {

            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A second back press within 2 seconds leaves the app.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Presses 1.5 s apart exit; presses 2.5 s apart show the toast again and restart the
            // window.
            if (System.currentTimeMillis() - exitTime > 2000) {
                Toast.makeText(getApplicationContext(), getString(R.string.press_again_to_exit_the_program), Toast.LENGTH_SHORT).show();
                exitTime = System.currentTimeMillis();
                return true;
            }
            finish();
            // Returning true consumes the key, so the default back handling does not run as well.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
