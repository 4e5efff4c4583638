/*
 * Runs the user profile screen. On each resume it checks for a stored user ID. With an ID it shows
 * the logged-in header, fetches profile data and starts a scan of installed packages whose names
 * drive the game request. Without one it shows the guest header and fetches random recommended
 * games. Presenter results return through showMineList, showRandomGame and showMyGame, which fill
 * the header and the game list. A main-thread Handler starts background work: one thread parses a
 * bundled area JSON into static province and city tables, and a reusable runnable rescans user
 * packages and re-requests games when the installed set changed. The action button grid is built
 * in initData, its taps arrive through callback, and header widgets use onClick.
 */
package com.app.buffzs.ui.audit;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.app.buffzs.App;
import com.app.buffzs.R;
import com.app.buffzs.base.BaseFragment;
import com.app.buffzs.bean.GameBean;
import com.app.buffzs.bean.MineBean;
import com.app.buffzs.bean.MyGameBean;
import com.app.buffzs.bean.Query.ProvinceBean;
import com.app.buffzs.bean.RandomGameBean;
import com.app.buffzs.bean.event.GetHome;
import com.app.buffzs.presenter.MineFragmentPresenter;
import com.app.buffzs.ui.find.activity.CleanApkActivity;
import com.app.buffzs.ui.find.activity.FeedbackActivity;
import com.app.buffzs.ui.find.activity.FriendCircleActivity;
import com.app.buffzs.ui.find.activity.GiftCenterActivity;
import com.app.buffzs.ui.find.activity.InformationCenterActivity;
import com.app.buffzs.ui.home.dialog.YesOrNoDialog;
import com.app.buffzs.ui.mine.GetJsonDataUtil;
import com.app.buffzs.ui.mine.MineFragmentContract;
import com.app.buffzs.ui.mine.activity.AboutActivity;
import com.app.buffzs.ui.mine.activity.CenterActivity;
import com.app.buffzs.ui.mine.activity.Fans_Focus_Activity;
import com.app.buffzs.ui.mine.activity.LoginActivity;
import com.app.buffzs.ui.mine.activity.PayActivity;
import com.app.buffzs.ui.mine.activity.PersonalActivity;
import com.app.buffzs.utils.DataCleanManager;
import com.app.buffzs.utils.SharedPreferencesUtil;
import com.app.buffzs.utils.StringUtil;
import com.app.buffzs.utils.UserInfo;
import com.app.buffzs.widget.AppInfo;
import com.app.buffzs.widget.GameView;
import com.app.buffzs.widget.MineButtonLineManager;
import com.app.buffzs.widget.MineButtonView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.mob.MobSDK;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class AuditMineFragment extends BaseFragment<MineFragmentPresenter> implements MineFragmentContract.Display, View.OnClickListener, MineButtonLineManager.MBLMListener {
    @BindView(R.id.tv_nikename)
    TextView tv_nikename;
    @BindView(R.id.tv_sign)
    TextView tv_sign;
    @BindView(R.id.head)
    ImageView head;
    @BindView(R.id.is_login)
    RelativeLayout is_login;
    @BindView(R.id.no_login)
    RelativeLayout no_login;
    @BindView(R.id.bt_login)
    Button bt_login;
    @BindView(R.id.manager)
    MineButtonLineManager manager;
    @BindView(R.id.iv_quan)
    ImageView iv_quan;
    @BindView(R.id.iv_hb)
    ImageView iv_hb;
    @BindView(R.id.rl_my_game)
    RelativeLayout myGameRl;
    @BindView(R.id.bt_game)
    Button bt_game;
    @BindView(R.id.tv_bb)
    TextView tv_bb;
    @BindView(R.id.tv_game_text)
    TextView tv_game_text;
    @BindView(R.id.ll_game)
    LinearLayout ll_game;

    /**
     * Holds the game rows. It is looked up by id in initView, and both the Handler and the
     * presenter callbacks clear or fill it.
     */
    private volatile LinearLayout ll_game_list;
    /**
     * Set in onResume from whether the stored user ID is non-empty. The gated cases in onClick and
     * callback send guests to LoginActivity instead of their target.
     */
    private boolean isLogin;
    private RequestOptions mRequestOptions;

    //用于解析省市区数据的线程
    private Thread thread_region;


    /**
     * These are the what codes for mHandler. MSG_REGION_DATA starts the one-time area parse,
     * MSG_APP_DATA starts or reruns the package scan, MSG_APP_SHOW adds a row per scanned app, and
     * REMOVE_UI clears the game list.
     */
    private static final int MSG_REGION_DATA = 1;
    private static final int MSG_APP_DATA = 2;
    private static final int MSG_APP_SHOW = 3;
    private static final int REMOVE_UI = 4;
    /**
     * True while the scan runnable is executing, and MSG_APP_DATA declines to launch another scan
     * while it is set. The worker thread writes it and the main thread reads it.
     */
    private boolean Thread_Is_Run = false;

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_mine1;
    }

    @Override
    protected void initView(View view) {
        ll_game_list = view.findViewById(R.id.ll_listView);
    }

    @Override
    protected void initPresenter() {
        mPresenter = new MineFragmentPresenter();
    }

    @Override
    protected void initData() {

        myGameRl.setVisibility(View.GONE);

        // Gives a circle-cropped avatar, with the default head icon shown both while loading and
        // on error. Both onResume and showMineList use these options.
        mRequestOptions = RequestOptions.bitmapTransform(new CircleCrop())
                .placeholder(R.mipmap.icon_default_head)
                .error(R.mipmap.icon_default_head);

        bt_login.setOnClickListener(this);
        head.setOnClickListener(this);
        iv_quan.setOnClickListener(this);
        iv_hb.setOnClickListener(this);
        bt_game.setOnClickListener(this);

        // Starts the area parse through the Handler. Because thread_region is created only while
        // it is null, the parse runs at most once per fragment instance.
        mHandler.sendEmptyMessage(MSG_REGION_DATA);

        // Icons and labels are parallel arrays, so ints[i] pairs with strings[i] and both must
        // keep the same length and order. The icon resource id is what callback later receives, so
        // each icon here needs a matching case there.
        int[] ints = {
                R.mipmap.icon_minehome,
                R.mipmap.icon_apkclean,
                R.mipmap.icon_remove,
                R.mipmap.icon_about
        };

        String[] strings = {
                "主页",
                "安装包清理",
                "清除缓存",
                "关于"
        };


        // Each button is stored in the manager's map under its label, which is how showMineList
        // finds a button by label. Looking up a label not created here returns null, and
        // showMineList checks for that.
        View[] views = new View[ints.length];
        for (int i = 0; i < views.length; i++) {
            views[i] = new MineButtonView(getContext(), ints[i], strings[i]);
            manager.getALL_View().put(strings[i], views[i]);
            if (strings[i].equals("分享")) {
                MineButtonView mineButtonView = (MineButtonView) views[i];
                mineButtonView.getTv_first_pay().setText("");
                mineButtonView.getTv_first_pay().setVisibility(View.VISIBLE);
                mineButtonView.getTv_first_pay().setBackgroundResource(R.drawable.shape_red_dot);
                mineButtonView.getTv_first_pay().setHeight(1);
                mineButtonView.getTv_first_pay().setWidth(1);
            }
        }
        // Passes this fragment as the listener, so button taps come back through callback with the
        // icon id.
        manager.ShowView(getContext(), views, ints, 4, this);
    }

    @Override
    public void showMineList(MineBean bean) {
        // Only a successful response updates the header. On failure, the values onResume loaded
        // from preferences stay on screen.
        if (bean.isSuccess()) {
            // Prefixing an empty string converts the balance to a String, so setText receives text
            // rather than a number.
            tv_bb.setText("" + bean.getData().getBuffUser().getBuffB());
            tv_nikename.setText(bean.getData().getBuffUser().getUsername());
            tv_sign.setText(bean.getData().getBuffUser().getSignature());
            Glide.with(this)
                    .load(bean.getData().getBuffUser().getIcon())
                    .apply(mRequestOptions)
                    .into(head);
            Log.e("kk", bean.getData().getBuffUser().getBuffB() + "   "
                    + bean.getData().getBuffUser().getUsername() + "   "
                    + bean.getData().getBuffUser().getSignature() + "   "
                    + bean.getData().getBuffUser().getIcon());
            //充值按钮
            MineButtonView mineButtonView = (MineButtonView) manager.getALL_View().get("充值");
            // A true status hides the first-pay badge and a false status shows it, but only when a
            // button under that label exists.
            if (bean.getData().isStatus()) {
                if (mineButtonView != null) {
                    mineButtonView.getTv_first_pay().setVisibility(View.GONE);
                }
            } else {
                if (mineButtonView != null) {
                    mineButtonView.getTv_first_pay().setVisibility(View.VISIBLE);
                }
            }
            // Writes the user's phone and id as a JSON object to buff.txt in the app's external
            // Downloads/sdk folder via UserInfo. The other three saveUserInfo arguments are passed
            // empty. Only the put calls can throw JSONException.
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("phone", bean.getData().getBuffUser().getPhone());
                jsonObject.put("uid", bean.getData().getBuffUser().getId());
                String path = getContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) + "/sdk/";
                UserInfo userInfo = new UserInfo(path, "buff.txt");
                userInfo.saveUserInfo("", "", "", jsonObject.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void showRandomGame(RandomGameBean bean) {
        // Hides the empty-state block on both success and failure. On success it clears the list
        // and adds one GameView per entry, using the server's name, icon, genre and id.
        ll_game.setVisibility(View.GONE);
        if (bean.isSuccess()) {
            ArrayList<RandomGameBean.Data> list = bean.getData();
            ll_game_list.removeAllViews();
            for (RandomGameBean.Data data : list) {
                ll_game_list.addView(new GameView(getContext(), data.getName(), data.getIcon(), data.getGenresName(), data.getId()));
            }
        }
    }

    @Override
    public void showMyGame(MyGameBean bean) {
        if (bean.isSuccess()) {
            // An empty list shows the empty-state block. Otherwise each returned package name is
            // looked up in firstAppInfos for the local label and icon, while genre and id come
            // from the response. Rows are appended here, and the scan posts REMOVE_UI before it
            // issues each request.
            if (bean.getData().size() == 0) {
                ll_game.setVisibility(View.VISIBLE);
            } else {
                ll_game.setVisibility(View.GONE);
                for (GameBean data : bean.getData()) {
                    AppInfo appInfo = firstAppInfos.get(data.getPackageName());
                    ll_game_list.addView(new GameView(getContext(), appInfo.getAppName(), appInfo.getDrawable(), data.getGenresName(),data.getId()));
                }
            }
        } else {
            // A failed request also shows the empty-state block.
            ll_game.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View view) {

        // In the gated cases, a guest is sent to LoginActivity and the method returns before the
        // target screen opens.
        switch (view.getId()) {
            case R.id.bt_login:
                startActivity(new Intent(getActivity(), LoginActivity.class));
                break;
            case R.id.head:
                if (!isLogin) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                    return;
                }
                startActivity(new Intent(getActivity(), PersonalActivity.class));
                break;
            case R.id.ll_fans:
                if (!isLogin) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                    return;
                }
                Intent intent = new Intent(getActivity(), Fans_Focus_Activity.class);
                intent.putExtra("title", "我的粉丝");
                // The stored user ID string is parsed to an int for the extra. It comes from
                // preferences, not from the last profile response.
                intent.putExtra("id", Integer.parseInt(App.spu.get(SharedPreferencesUtil.ID)));
                startActivity(intent);
                break;
            case R.id.ll_focus:
                if (!isLogin) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                    return;
                }
                Intent intent1 = new Intent(getActivity(), Fans_Focus_Activity.class);
                intent1.putExtra("title", "我的关注");
                intent1.putExtra("id", Integer.parseInt(App.spu.get(SharedPreferencesUtil.ID)));
                startActivity(intent1);
                break;
            case R.id.iv_quan:
                if (!isLogin) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                    return;
                }
                Toast.makeText(getContext(), "功能暂未开放，敬请期待 ", Toast.LENGTH_SHORT).show();
                break;
            case R.id.iv_hb:
                if (!isLogin) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                    return;
                }
                Toast.makeText(getContext(), "功能暂未开放，敬请期待", Toast.LENGTH_SHORT).show();
                break;
            case R.id.bt_game:
                // Posts a GetHome event on the default EventBus. This fragment only signals, and
                // whichever subscriber receives the event acts on it.
                EventBus.getDefault().post(new GetHome());
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Login state is derived afresh on every call from the stored ID. The logout dialog
        // deletes that ID and calls onResume directly, so the screen switches to the guest layout
        // at once.
        if (!StringUtil.isEmpty(App.spu.get(SharedPreferencesUtil.ID))) {
            isLogin = true;
            no_login.setVisibility(View.GONE);
            is_login.setVisibility(View.VISIBLE);
            head.setVisibility(View.VISIBLE);

            // Shows the cached name, signature and avatar immediately. showMineList overwrites
            // them when the profile request succeeds.
            tv_nikename.setText(App.spu.get(SharedPreferencesUtil.USERNAME));
            tv_sign.setText(App.spu.get(SharedPreferencesUtil.SIGNATURE));

            Glide.with(this)
                    .load(App.spu.get(SharedPreferencesUtil.ICON))
                    .apply(mRequestOptions)
                    .into(head);

            HashMap<String, String> params = new HashMap<>();
            params.put("userId", App.spu.get(SharedPreferencesUtil.ID));
            mPresenter.getMineData(params);

            tv_game_text.setText("我的游戏");

            // Starts the installed-package scan. The scan, not this method, requests the user's
            // games.
            mHandler.sendEmptyMessage(MSG_APP_DATA);

        } else {
            // Clearing goes through the Handler, so it runs after this method returns. Random
            // games are then requested with empty params.
            mHandler.sendEmptyMessage(REMOVE_UI);
            isLogin = false;
            no_login.setVisibility(View.VISIBLE);
            is_login.setVisibility(View.GONE);
            head.setVisibility(View.GONE);
            tv_game_text.setText("推荐游戏");

            HashMap<String, String> params = new HashMap<>();
            mPresenter.getRandomGameData(params);

        }

    }

    /**
     * Created with the no-argument constructor, so it uses the looper of the thread that creates
     * the fragment. Scan workers post REMOVE_UI here instead of touching views themselves.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {

                case MSG_REGION_DATA:
                    if (thread_region == null) {
                        thread_region = new Thread(new Runnable() {

                            @Override
                            public void run() {
                                initJsonData();
                            }

                        });
                        thread_region.start();
                    }
                    break;

                case MSG_APP_DATA:
                    // The first MSG_APP_DATA builds thread_app around appScan. Later messages run
                    // the same runnable on a fresh Thread, because a Thread that has finished
                    // cannot be started again.
                    if (thread_app == null) {
                        thread_app = new Thread(appScan = new Runnable() {

                            @Override
                            public void run() {
                                Thread_Is_Run = true;
                                // On the first scan it stores the snapshot, clears the list and
                                // requests games for every user package name.
                                if (firstTime) {
                                    firstAppInfos = getAppInfos();
                                    firstTime = false;
                                    mHandler.sendEmptyMessage(REMOVE_UI);
                                    HashMap params = new HashMap<>();
                                    // Puts the package-name key set itself under "name". The raw
                                    // HashMap type lets a Set be stored as the value.
                                    params.put("name", firstAppInfos.keySet());
                                    mPresenter.getMyGameData(params);
                                } else {
                                    appInfos = getAppInfos();
                                    // At equal sizes, a refresh happens when an old package is
                                    // missing from the new scan. For example, old {a,b} and new
                                    // {a,c}: a is found, b is not, so it refreshes. Any size
                                    // difference always refreshes, and an identical set changes
                                    // nothing.
                                    if (firstAppInfos.size() == appInfos.size()) {
                                        for (String packName : firstAppInfos.keySet()) {
                                            if (!appInfos.containsKey(packName)) {
                                                mHandler.sendEmptyMessage(REMOVE_UI);
                                                HashMap params = new HashMap<>();
                                                params.put("name", appInfos.keySet());
                                                mPresenter.getMyGameData(params);
                                                firstAppInfos = appInfos;
                                                Thread_Is_Run = false;
                                                // The early return skips the reset at the end, so
                                                // the flag is cleared here first.
                                                return;//结束方法
                                            }
                                        }
                                    } else {
                                        mHandler.sendEmptyMessage(REMOVE_UI);
                                        HashMap params = new HashMap<>();
                                        params.put("name", appInfos.keySet());
                                        mPresenter.getMyGameData(params);
                                        firstAppInfos = appInfos;
                                    }
                                }
                                Thread_Is_Run = false;
                            }
                        });
                        thread_app.start();
                    } else {
                        // While a scan is running the message is dropped, not queued, so that
                        // resume does not rescan.
                        if (Thread_Is_Run) {//如果上次线程获取数据未结束
                            return;//结束方法
                        }
                        new Thread(appScan).start();
                    }

                    break;

                case MSG_APP_SHOW:

                    // Adds a row per entry of the latest scan. It passes the package name where
                    // the other callers pass a genre, and 0 as the id.
                    for (AppInfo appInfo : appInfos.values()) {

                        ll_game_list.addView(new GameView(getContext(), appInfo.getAppName(), appInfo.getDrawable(), appInfo.getPackageName(), 0));

                    }

                    break;

                case REMOVE_UI:
                    ll_game_list.removeAllViews();
                    break;

                default:
                    break;
            }
        }
    };

    private Thread thread_app;
    private Runnable appScan;
    /**
     * Logout sets this back to true, so the next login repeats the full first scan and request.
     */
    private boolean firstTime = true;
    /**
     * Holds the snapshot from the scan that last triggered a request, keyed by package name.
     * showMyGame takes labels and icons from it.
     */
    private HashMap<String, AppInfo> firstAppInfos;
    /**
     * Holds the latest scan result. It becomes the new snapshot whenever a change is detected.
     */
    private HashMap<String, AppInfo> appInfos;

    //解析省市区数据
    private void initJsonData() {

        // Reads buff_area.json through GetJsonDataUtil, then maps it with Gson onto ProvinceBean.
        String city_list = new GetJsonDataUtil().getJson(getContext(), "buff_area.json");

        ArrayList<String> options1Items1 = new ArrayList<>();

        ArrayList<ArrayList<String>> options2Items1 = new ArrayList<>();

        //临时集合，用于保存二级地区数据
        HashMap<Integer, ArrayList<String>> map = new HashMap<>();

        //一级地区（省份）ID 从 10 开始连续编号
        ProvinceBean provinceBean = new Gson().fromJson(city_list, ProvinceBean.class);

        // Every entry goes into both lookup maps. Level-1 entries become provinces with an empty
        // city list. Other entries join their parent's list only if that parent was already seen,
        // so a city listed before its province is skipped.
        for (int i = 0; i < provinceBean.getData().size(); i++) {

            ProvinceBean.Data data = provinceBean.getData().get(i);

            city.put(data.getName(), data.getId());

            citys.put("" + data.getId(), data.getName());

            //一级地区添加省份
            if (data.getLevel() == 1) {

                options1Items1.add(data.getName());

                map.put(data.getId(), new ArrayList<String>());

            } else {

                //二级地区添加城市
                if (map.containsKey(data.getPid())) {
                    map.get(data.getPid()).add(data.getName());
                }
            }

        }

        //根据省份Id顺序存放城市
        for (int i = 10; i < map.size() + 10; i++) {
            options2Items1.add(map.get(i));
        }

        // Both lists are built in locals and assigned at the end, so the static lists are never
        // filled in place.
        options1Items = options1Items1;
        options2Items = options2Items1;

    }

    /**
     * These are static, so every instance shares them and other classes can read them. city maps
     * name to id, citys maps the id as text to the name, options1Items holds province names, and
     * options2Items holds the city list per province. Each parse adds to the two maps without
     * clearing them.
     */
    public static HashMap<String, Integer> city = new HashMap<>();
    public static HashMap<String, String> citys = new HashMap<>();
    public static ArrayList<String> options1Items = new ArrayList<>();
    public static ArrayList<ArrayList<String>> options2Items = new ArrayList<>();

    /**
     * Uses the application context's PackageManager and keeps only packages whose flags lack
     * FLAG_SYSTEM. It returns each package's label, name and icon keyed by package name. In this
     * class it is called only from the scan runnable.
     */
    public HashMap<String, AppInfo> getAppInfos() {
        PackageManager mPackageManager = App.mContext.getPackageManager();
        /*获取设备已经安装的包（包括已卸载但保留数据的）*/
        List<PackageInfo> pkgList = mPackageManager.getInstalledPackages(PackageManager.GET_UNINSTALLED_PACKAGES);
        HashMap<String, AppInfo> appInfos = new HashMap<>();

        for (PackageInfo pi : pkgList) {

            /*首先判断是否为用户app*/
            if ((pi.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                String name = pi.applicationInfo.loadLabel(mPackageManager).toString();
                String packageName = pi.packageName;
                Drawable d = pi.applicationInfo.loadIcon(mPackageManager);

                appInfos.put(packageName, new AppInfo(name, packageName, d));
            }
        }
        return appInfos;
    }

    @Override
    public void callback(int id) {
        // Receives the icon resource id of the tapped button, matching the ints array passed to
        // the manager. The gated entries redirect guests to LoginActivity.
        switch (id) {
            case R.mipmap.icon_gift:
                if (!isLogin) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                    return;
                }
                startActivity(new Intent(getActivity(), GiftCenterActivity.class));
                break;
            case R.mipmap.icon_information:
                startActivity(new Intent(getActivity(), InformationCenterActivity.class));
                break;
            case R.mipmap.icon_friends:
                if (!isLogin) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                    return;
                }
                startActivity(new Intent(getActivity(), FriendCircleActivity.class));
                break;
            case R.mipmap.icon_minehome:
                if (!isLogin) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                    return;
                }
                Intent intent = new Intent(getActivity(), CenterActivity.class);
                // All four extras come from preferences, with the ID parsed to an int.
                intent.putExtra("id", Integer.parseInt(App.spu.get(SharedPreferencesUtil.ID)));
                intent.putExtra("iconUrl", App.spu.get(SharedPreferencesUtil.ICON));
                intent.putExtra("nickname", App.spu.get(SharedPreferencesUtil.USERNAME));
                intent.putExtra("signature", App.spu.get(SharedPreferencesUtil.SIGNATURE));
                startActivity(intent);
                break;
            case R.mipmap.icon_pay:
                if (!isLogin) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                    return;
                }
                startActivity(new Intent(getActivity(), PayActivity.class));
                break;
            case R.mipmap.icon_share:
                showShare(null);
                break;
            case R.mipmap.icon_about:
                startActivity(new Intent(getActivity(), AboutActivity.class));
                break;
            case R.mipmap.icon_apkclean:
                startActivity(new Intent(getActivity(), CleanApkActivity.class));
                break;
            case R.mipmap.icon_feedback:
                startActivity(new Intent(getActivity(), FeedbackActivity.class));
                break;
            case R.mipmap.icon_remove:
                String cacheSize;
                // If computing the size throws, the dialog shows "0" instead.
                try {
                    cacheSize = DataCleanManager.getTotalCacheSize(getContext());
                } catch (Exception e) {
                    cacheSize = "0";
                    Log.e("kk-缓存", "失败");
                }
                YesOrNoDialog.newInstance("清除缓存", "当前使用缓存为" + cacheSize + "，确定清空？", new YesOrNoDialog.OnYesOrNoClickListener() {
                    @Override
                    public void confirm() {
                        // The cache is cleared only on confirm, and cancel leaves everything
                        // unchanged.
                        DataCleanManager.clearAllCache(getContext());
                    }

                    @Override
                    public void cancel() {

                    }
                }).show(getActivity().getSupportFragmentManager(), "YesOrNoDialog");

                break;
            case R.mipmap.icon_exit:

                YesOrNoDialog.newInstance("注销登录", "退出账号即会回到游客状态，很多功能将无法使用（例如评论、客服消息），确定退出吗？", new YesOrNoDialog.OnYesOrNoClickListener() {
                    @Override
                    public void confirm() {
                        Toast.makeText(getActivity(), "退出账号成功", Toast.LENGTH_SHORT).show();
                        // Only the stored ID is deleted, and any exception from that is swallowed.
                        // Since login state derives from the ID, the following onResume takes the
                        // guest path. Resetting firstTime makes the next login scan from scratch.
                        try {
                            App.spu.delete(SharedPreferencesUtil.ID);
                        } catch (Exception e) {

                        }
                        firstTime = true;
                        onResume();
                    }

                    @Override
                    public void cancel() {

                    }
                }).show(getActivity().getSupportFragmentManager(), "YesOrNoDialog");


                break;
            default:
                break;
        }
    }


    private void showShare(String platform) {
        OnekeyShare oks = new OnekeyShare();
        // A platform is set only when one is given. The share button passes null.
        if (platform != null) {
            oks.setPlatform(platform);
        }
        // title标题
        oks.setTitle(getString(R.string.share_buff_title));
        // titleUrl是标题的网络链接，登录后附带用户信息
        String share_url;
        // A logged-in user's URL carries userId, phone, modulId, type=1 and the current
        // millisecond timestamp as query parameters, concatenated as read from preferences. Guests
        // share the bare URL.
        if (!StringUtil.isEmpty(App.spu.get(SharedPreferencesUtil.ID))) {
            String userId = App.spu.get(SharedPreferencesUtil.ID);
            String phone = App.spu.get(SharedPreferencesUtil.PHONE);
            String modulId = App.spu.get(SharedPreferencesUtil.MODUL_ID);
            String timestamp = String.valueOf(System.currentTimeMillis());
            share_url = getString(R.string.buff_share_url)
                    + "?userId=" + userId
                    + "&phone=" + phone
                    + "&modulId=" + modulId
                    + "&type=1"
                    + "&timestamp=" + timestamp;
        } else {
            share_url = getString(R.string.buff_share_url);
        }
        oks.setTitleUrl(share_url);
        // text是分享文本
        oks.setText(getString(R.string.share_buff_content));
        // The same URL is used as both the title link and the content link.
        oks.setUrl(share_url);
        // Decodes the launcher icon as the image attached to the share.
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
        oks.setImageData(bitmap);

        // 启动分享GUI
        oks.show(MobSDK.getContext());
    }

}
