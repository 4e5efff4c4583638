/*
 * Hosts a three-tab screen whose tabs swap fragments in one container, and on start also checks
 * for an app update and reports device details to a server. Tab clicks, the GetHome event and
 * initData all go through resetTabColor followed by changeSelectedTabState, which lights one tab
 * and calls replaceFragment with that tab's tag. initData runs its setup in order: a default user
 * id, EventBus registration, the first tab, mPresenter.getVersion(), then a throttled
 * postDeviceInfo. UpdateDialog handles a VersionBean result by comparing it with the installed
 * version code. Preferences in App.spu carry the user id, module id and last upload time between
 * launches.
 */
package com.app.buffzs.ui;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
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
import com.app.buffzs.ui.audit.AuditMineFragment;
import com.app.buffzs.ui.audit.CircleFriendsFragment;
import com.app.buffzs.ui.audit.GiftCenterFragment;
import com.app.buffzs.utils.MCPTool;
import com.app.buffzs.utils.MobileInfoUtil;
import com.app.buffzs.utils.SharedPreferencesUtil;
import com.app.buffzs.utils.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements MainContract.Display, whose UpdateDialog receives the version check result;
 * testGetMyView has an empty body.
 */
public class AuditActivity extends BaseActivity<MainPresenter> implements MainContract.Display {

    private static final String TAG = AuditActivity.class.getSimpleName();
    /**
     * Tab indexes understood by changeSelectedTabState; any other value matches no case and
     * changes nothing.
     */
    private static final int GIFT_CENTER_POSITION = 0;
    private static final int CIRCLE_FRIENDS_POSITION = 1;
    private static final int MINE_TAB_POSITION = 2;

    @BindView(R.id.iv_gift_center)
    ImageView mGiftCenterIv;
    @BindView(R.id.iv_circle_friends)
    ImageView mCircleFriendsIv;
    @BindView(R.id.iv_mine)
    ImageView mMineIv;

    @BindView(R.id.tv_gift_center)
    TextView mGiftCenterTv;
    @BindView(R.id.tv_circle_friends)
    TextView mCircleFriendsTv;
    @BindView(R.id.tv_mine)
    TextView mMineTv;

    /**
     * Fragment last handed to a transaction by replaceFragment, overwritten on every tab switch
     * whether it was found by tag or newly created.
     */
    protected  Fragment tempFragment;
    /**
     * Time in milliseconds of the last back press that showed the exit toast; starting at 0 makes
     * the first press always show it.
     */
    private long exitTime = 0;


    /**
     * Each tab handler first greys all three tabs, then highlights its own and shows its fragment,
     * so exactly one tab looks selected.
     */
    @OnClick(R.id.rl_gift_center)
    void onGiftCenterRlClick() {
        resetTabColor();
        changeSelectedTabState(GIFT_CENTER_POSITION);
    }

    @OnClick(R.id.rl_circle_friends)
    void onCircleFriendsRlClick() {
        resetTabColor();
        changeSelectedTabState(CIRCLE_FRIENDS_POSITION);
    }

    @OnClick(R.id.rl_mine)
    void onMineRlClick() {
        resetTabColor();
        changeSelectedTabState(MINE_TAB_POSITION);
    }

    @Override
    protected void initPresenter() {
        mPresenter= new MainPresenter();
    }

    @Override
    protected void initData() {
        /**
         * 添加用户id测试
         */
        // Stores a fixed user id of "7" only when none is saved, so a logged-in user keeps theirs.
        if (StringUtil.isEmpty(App.spu.get(SharedPreferencesUtil.ID))) {
            Map<String, Object> map = new HashMap<>();
            map.put(SharedPreferencesUtil.ID,"7");
            App.spu.add(map);
        }
        // Registered here and unregistered in onDestroy, so GetHome events reach onGetHome only
        // while this activity is alive.
        EventBus.getDefault().register(this);
        // Opens on the first tab exactly as a tap on it would.
        resetTabColor();
        changeSelectedTabState(GIFT_CENTER_POSITION);

        /**
         * 检测更新
         */
        mPresenter.getVersion();

        /**
         * 获取设备信息并上传服务器
         */
        long currentTimeMillis = System.currentTimeMillis();
        Log.d(TAG, "currentTimeMillis:" + currentTimeMillis);
        // Uploads only if more than 60 * 1000 = 60,000 ms have passed since the stored upload
        // time; with nothing stored the default 0 makes the gap huge, so a first launch always
        // uploads. Example: last upload at 1,000,000 and now 1,030,000 gives 30,000, so nothing is
        // sent.
        if (currentTimeMillis - App.spu.getLong(SharedPreferencesUtil.POST_DEVICE_ID_TIME,0) > 60 * 1000) {
            postDeviceInfo();
        }

    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_audit;
    }

    @Override
    protected void onDestroy() {
        // Unregisters before the base class tears down, matching the registration in initData.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /** The Mine tab's 去找游戏: back to the first tab. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetHome(GetHome event) {
        // Reuses the click handler so colours and fragment change exactly as on a tap.
        onGiftCenterRlClick();
    }

    @Override
    public void UpdateDialog(VersionBean mVersionBean) {
        // Nothing is shown unless the response reports success and the server code is above the
        // installed one: installed 12 with server 13 opens the dialog, 13 with 13 does not. If the
        // installed code cannot be read it is 0, so any positive server code asks for an update.
        if (mVersionBean.isSuccess()) {
            VersionBean.Data data = mVersionBean.getData();

                if (getAppVersionCode(this) < data.getCode()) {
                    Intent intent = new Intent(AuditActivity.this, UpdateDialogActivity.class);
                    // The cast needs getAboutList to return an ArrayList instance; any other List
                    // type throws ClassCastException here.
                    intent.putStringArrayListExtra("about", (ArrayList<String>) data.getAboutList());
                    intent.putExtra("version", data.getVersion());
                    intent.putExtra("downurl", data.getDownurl());

                    Log.e("kk", "下载地址--" + data.getDownurl());
                    intent.putExtra("updateIfForce", data.getUpdateIfForce());
                    startActivity(intent);
                }

        }
    }

    @Override
    public void testGetMyView(TestBean mTestBean) {

    }

    /**
     * Only marks the chosen tab and shows its fragment; it never clears the other tabs, which is
     * why every caller runs resetTabColor first. A new fragment is built on each call, but
     * replaceFragment discards it when one with the same tag already exists.
     */
    private void changeSelectedTabState(int position) {
        switch (position) {
            case GIFT_CENTER_POSITION:
                mGiftCenterIv.setImageResource(R.mipmap.tab_gift_center_select);
                mGiftCenterTv.setTextColor(getResources().getColor(R.color.color_F7853C));
                replaceFragment(R.id.fragment_container, "giftCenter",
                        new GiftCenterFragment());
                break;
            case CIRCLE_FRIENDS_POSITION:
                mCircleFriendsIv.setImageResource(R.mipmap.tab_circle_friends_select);
                mCircleFriendsTv.setTextColor(getResources().getColor(R.color.color_F7853C));
                replaceFragment(R.id.fragment_container, "circleFriends",
                        new CircleFriendsFragment());
                break;
            case MINE_TAB_POSITION:
                mMineIv.setImageResource(R.mipmap.tab_mine_select);
                mMineTv.setTextColor(getResources().getColor(R.color.color_F7853C));
                replaceFragment(R.id.fragment_container, "mine",
                        new AuditMineFragment());
                break;
        }
    }

    private void resetTabColor() {
        mGiftCenterIv.setImageResource(R.mipmap.tab_gift_center_unselect);
        mCircleFriendsIv.setImageResource(R.mipmap.tab_circle_friends_unselect);
        mMineIv.setImageResource(R.mipmap.tab_mine_unselect);
        mGiftCenterTv.setTextColor(getResources().getColor(R.color.color_414141));
        mCircleFriendsTv.setTextColor(getResources().getColor(R.color.color_414141));
        mMineTv.setTextColor(getResources().getColor(R.color.color_414141));
    }


    /**
     * Looks up a fragment by tag and reuses it, falling back to the passed fragment only when none
     * is found. Only a newly created fragment's transaction is added to the back stack; switching
     * to a tag that already exists replaces without a back-stack entry.
     */
    protected void replaceFragment(int resId, String tag, Fragment fragment) {
        boolean needAdd = false;
        tempFragment =  getSupportFragmentManager().findFragmentByTag(tag);
        if ( tempFragment == null) {
            needAdd = true;
            tempFragment =  fragment;
        }

        FragmentTransaction ft =  getSupportFragmentManager().beginTransaction();
        ft.replace(resId, tempFragment,tag);
        if (needAdd) {
            ft.addToBackStack(tag);
        }

        // Lets the switch go through even after the activity state has been saved, at the cost
        // that this change may be lost on a restore.
        ft.commitAllowingStateLoss();
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A back press that shows the toast is consumed; a second press within 2 seconds kills the
        // process. Example: a press at 10,000 ms stores exitTime; a press at 11,500 ms gives
        // 1,500, not over 2,000, so exit() returns false and the process is killed.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (exit()) {
                return true;
            }
            android.os.Process.killProcess(android.os.Process.myPid());
        }

        // Keys other than back get the default handling.
        return super.onKeyDown(keyCode, event);
    }

    private boolean exit() {
        // Strictly more than 2,000 ms since the last toast shows it again and restarts the window;
        // a gap of exactly 2,000 counts as the second press.
        if ((System.currentTimeMillis() - exitTime) > 2000) {
            Toast.makeText(getApplicationContext(),getString(R.string.press_again_to_exit_the_program), Toast.LENGTH_SHORT).show();
            exitTime = System.currentTimeMillis();
            return true;
        }
        return false;
    }

    /**
     * 获取当前app versionCode
     */
    public long getAppVersionCode(Context context) {
        long appVersionCode = 0;
        try {
            PackageInfo packageInfo = context.getApplicationContext()
                    .getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0);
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

    /**
     * Sends the device serial, Wi-Fi MAC, Android id and a value from MCPTool.getChannelId to the
     * server. onFailure does nothing, so the stored upload time stays unchanged and a later launch
     * sends again.
     */
    private void postDeviceInfo() {
        Map<String, Object> map = new HashMap<>();
        map.put("serial", Build.SERIAL);
        map.put("mac", MobileInfoUtil.getWifiMac());
        map.put("android", MobileInfoUtil.getAndroidId(this));

        String signNum = MCPTool.getChannelId(AuditActivity.this, "", "8_8_1");
        Log.d("sign", "sign:" + signNum);
        map.put("sign", signNum);
        OkHttpHelper.post("/buffzs/user/saveMobile2", map, ModulIdBean.class, new HttpCallBack<ModulIdBean>() {
            @Override
            public void onSuccess(ModulIdBean result) {
                Log.d("modelId", "modelId:" + result.getData());
                String moduleId = result.getData();
                // An empty module id is treated as no answer: neither the id nor the upload time
                // is saved, so the 60-second gate in initData stays open.
                if (!StringUtil.isEmpty(moduleId)) {
                    Map<String, Object> map = new HashMap<>();
                    map.put(SharedPreferencesUtil.MODUL_ID, result.getData());
                    App.spu.add(map);
                    Map<String, Object> map1 = new HashMap<>();
                    map1.put(SharedPreferencesUtil.POST_DEVICE_ID_TIME, System.currentTimeMillis());
                    App.spu.add(map1);
                }
            }

            @Override
            public void onFailure(String msg) {

            }
        });
    }

}
