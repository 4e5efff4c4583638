/*
 * Drives the "mine" screen: each resume picks a logged-in or guest layout from whether a user id
 * is stored, then asks the presenter for profile data and for either the user's installed games or
 * random recommended games, which come back through the show* methods. A Handler created with the
 * fragment coordinates background work: one message starts a one-off thread that parses a region
 * file from assets into static lookup tables, another scans installed non-system apps and sends
 * their package names to the presenter. The scan thread posts REMOVE_UI back through the same
 * Handler to clear the game list before a new request. Taps on header views and on the generated
 * grid of menu buttons lead to other activities, sharing, logout or cache clearing.
 */
package com.app.buffzs.ui.mine;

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
import com.app.buffzs.ui.mine.activity.AboutActivity;
import com.app.buffzs.ui.mine.activity.CenterActivity;
import com.app.buffzs.ui.mine.activity.Fans_Focus_Activity;
import com.app.buffzs.ui.mine.activity.LoginActivity;
import com.app.buffzs.ui.mine.activity.PayActivity;
import com.app.buffzs.ui.mine.activity.PersonalActivity;
import com.app.buffzs.ui.mine.activity.SignInActivity;
import com.app.buffzs.ui.mine.activity.VoucherActivity;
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

/**
 * Implements MBLMListener so the button grid built in initData reports taps through callback,
 * keyed by icon resource id.
 */
public class MineFragment extends BaseFragment<MineFragmentPresenter> implements MineFragmentContract.Display, View.OnClickListener, MineButtonLineManager.MBLMListener {
	@BindView(R.id.iv_hb) ImageView iv_hb;
	@BindView(R.id.iv_quan) ImageView iv_quan;
	@BindView(R.id.manager) MineButtonLineManager manager;
	@BindView(R.id.tv_bb) TextView tv_bb;
	@BindView(R.id.tv_vouchersNumber) TextView tv_vouchersNumber;
	@BindView(R.id.tv_game_text) TextView tv_game_text;
	@BindView(R.id.bt_login) Button bt_login;
	@BindView(R.id.bt_game) Button bt_game;
	@BindView(R.id.no_login) RelativeLayout no_login;
	@BindView(R.id.is_login) RelativeLayout is_login;
	@BindView(R.id.ll_game) LinearLayout ll_game;
	@BindView(R.id.head) ImageView head;
	@BindView(R.id.tv_nikename) TextView tv_nikename;
	@BindView(R.id.tv_sign) TextView tv_sign;
	/**
	 * Looked up in initView and filled from three places: random games, the user's games, and
	 * MSG_APP_SHOW.
	 */
	private volatile LinearLayout ll_game_list;
	/**
	 * Message codes for mHandler's switch.
	 */
	private static final int MSG_REGION_DATA = 1;
	private static final int MSG_APP_DATA = 2;
	private static final int MSG_APP_SHOW = 3;
	private static final int REMOVE_UI = 4;
	/**
	 * Kept so repeated requests do not start a second region-parsing thread, and so the app scan's
	 * runnable can be reused.
	 */
	private Thread thread_region;
	private Thread thread_app;
	private Runnable appScan;
	/**
	 * firstAppInfos is the cached result of the last accepted scan and appInfos the newest one,
	 * both keyed by package name.
	 */
	private HashMap<String, AppInfo> firstAppInfos;
	private HashMap<String, AppInfo> appInfos;
	/**
	 * Thread_Is_Run is true while the scan runnable executes; firstTime stays true until the first
	 * scan finishes and is set back to true on logout.
	 */
	private boolean Thread_Is_Run = false, firstTime = true;
	private boolean isLogin;
	private RequestOptions mRequestOptions;

	@SuppressLint("HandlerLeak")
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case MSG_REGION_DATA:
					if (thread_region == null)//如果已创建就不再重新创建子线程了
					{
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
					// The scan is made once; later requests run it again on a new thread.
					if (thread_app == null)//如果已创建就不再重新创建子线程了
					{
						thread_app = new Thread(appScan = new Runnable() {
							@Override
							public void run() {
								// Set inside the runnable, which is what the else branch below
								// checks before starting another scan.
								Thread_Is_Run = true;
								// The first scan always counts as a change: the list is cleared
								// and every installed package name goes to the presenter as the
								// "name" parameter.
								if (firstTime) {
									//第一次调用时缓存本地应用信息
									firstAppInfos = getAppInfos();
									firstTime = false;
									// Clearing comes before the request because showMyGame only
									// appends rows.
									mHandler.sendEmptyMessage(REMOVE_UI);
									HashMap<String, Object> parmars = new HashMap<>();
									parmars.put("name", firstAppInfos.keySet());
									mPresenter.getMyGameData(parmars);
								} else {
									//新集合和缓存集合比较，有改变时全部重新添加数据
									appInfos = getAppInfos();
									// Same size means the key sets differ only if some cached
									// package is missing: for example cached {a,b} and new {a,c}
									// both have size 2, the loop finds b missing, refreshes and
									// returns; identical sets request nothing and keep the current
									// list.
									if (firstAppInfos.size() == appInfos.size()) {
										for (String key : firstAppInfos.keySet()) {
											if (!appInfos.containsKey(key)) {
												mHandler.sendEmptyMessage(REMOVE_UI);
												HashMap<String, Object> parmars = new HashMap<>();
												parmars.put("name", appInfos.keySet());
												mPresenter.getMyGameData(parmars);
												// The new scan becomes the cache so showMyGame looks
												// up labels and icons among the apps now installed.
												firstAppInfos = appInfos;
												// The early return skips the reset below, so the
												// flag is cleared here.
												Thread_Is_Run = false;
												return;
											}
										}
									} else {
										// A size change means something was installed or removed,
										// so the whole list is requested again.
										mHandler.sendEmptyMessage(REMOVE_UI);
										HashMap<String, Object> parmars = new HashMap<>();
										parmars.put("name", appInfos.keySet());
										mPresenter.getMyGameData(parmars);
										firstAppInfos = appInfos;
									}
								}
								Thread_Is_Run = false;
							}
						});
						thread_app.start();
					} else {
						/**
						 * 在开启一个线程之前，要判断这个线程是否已经处于运行状态
						 */
						if (Thread_Is_Run)
							return;//表示已经运行了，不再执行。
						else
							new Thread(appScan).start();
					}
					break;
				case MSG_APP_SHOW:
					// Adds one row for each app of the latest non-first scan, passing 0 as the id.
					for (AppInfo appinfo : appInfos.values()) {
						ll_game_list.addView(new GameView(getContext(), appinfo.getAppName(), appinfo.getDrawable(), appinfo.getPackageName(), 0));
					}
					break;
				case REMOVE_UI:
					ll_game_list.removeAllViews();
					break;
			}
		}
	};

	@Override
	protected void initView(View view) {
		// Looked up by hand rather than bound with the other views.
		ll_game_list = view.findViewById(R.id.ll_listView);
	}

	@Override
	protected void initPresenter() {
		mPresenter = new MineFragmentPresenter();
	}

	@Override
	protected int provideContentViewId() {
		return R.layout.fragment_mine1;
	}


	@Override
	protected void initData() {
		// Avatar images are cropped to a circle and fall back to the default head while loading
		// and on error.
		mRequestOptions = RequestOptions
				.bitmapTransform(new CircleCrop())
				.placeholder(R.mipmap.icon_default_head)
				.error(R.mipmap.icon_default_head);
		bt_login.setOnClickListener(this);
		head.setOnClickListener(this);
		iv_hb.setOnClickListener(this);
		iv_quan.setOnClickListener(this);
		bt_game.setOnClickListener(this);
		// Region parsing starts once the view is set up; the handler ignores later requests.
		mHandler.sendEmptyMessage(MSG_REGION_DATA);

		// The two arrays are parallel: index i in both describes one button, the text becomes its
		// key in manager.getALL_View() (later used to find "充值" and "退出"), and the icon id is what
		// callback switches on.
		int[] btn_icons = new int[]{R.mipmap.icon_pay, R.mipmap.icon_gift, R.mipmap.icon_minehome, R.mipmap.icon_friends, R.mipmap.icon_feedback, R.mipmap.icon_apkclean, R.mipmap.icon_share, R.mipmap.icon_remove, R.mipmap.icon_about, R.mipmap.icon_information, R.mipmap.icon_exit, R.mipmap.icon_sign_in};
		String[] btn_texts = new String[]{"充值", "礼包中心", "主页", "朋友圈", "意见反馈", "安装包清理", "分享", "清除缓存", "关于", "资讯中心", "退出", "签到"};
		MineButtonView[] mineButtonViews = new MineButtonView[btn_icons.length];
		for (int i = 0; i < mineButtonViews.length; i++) {
			mineButtonViews[i] = new MineButtonView(getContext(), btn_icons[i], btn_texts[i]);
			//将按钮添加进集合中
			manager.getALL_View().put(btn_texts[i], mineButtonViews[i]);
			// The share button gets a badge with no text, the red dot shape as background and a
			// 1x1 size request, so it shows as a plain dot.
			if (btn_texts[i].equals("分享")) {
				mineButtonViews[i].getTv_first_pay().setText("");
				mineButtonViews[i].getTv_first_pay().setVisibility(View.VISIBLE);
				mineButtonViews[i].getTv_first_pay().setBackgroundResource(R.drawable.shape_red_dot);
				mineButtonViews[i].getTv_first_pay().setHeight(1);
				mineButtonViews[i].getTv_first_pay().setWidth(1);
			}
		}
		// Passes this as the listener, so taps arrive in callback.
		manager.ShowView(getContext(), mineButtonViews, btn_icons, 4, this);
	}

	@Override
	public void showMineList(MineBean mineBean) {
		// On failure the previous values stay on screen.
		if (mineBean.isSuccess()) {
			tv_bb.setText(mineBean.getData().getBuffUser().getBuffB() + "");
			tv_vouchersNumber.setText(mineBean.getData().getVouchersNumber() + "");
			/**
			 * 根据状态设置首充标记是否可见
			 */
			MineButtonView mineButtonView = (MineButtonView) manager.getALL_View().get("充值");
			// The first-pay badge on "充值" is hidden when status is true and shown otherwise.
			if (mineBean.getData().isStatus()) {
				mineButtonView.getTv_first_pay().setVisibility(View.GONE);
			} else {
				mineButtonView.getTv_first_pay().setVisibility(View.VISIBLE);
			}
			tv_nikename.setText(mineBean.getData().getBuffUser().getUsername());
			tv_sign.setText(mineBean.getData().getBuffUser().getSignature());
			Glide.with(this).load(mineBean.getData().getBuffUser().getIcon()).apply(mRequestOptions).into(head);

			// Writes the user's phone and id as JSON into buff.txt under an sdk folder in the
			// app's external Downloads directory.
			JSONObject obj = new JSONObject();
			try {
				obj.put("phone", mineBean.getData().getBuffUser().getPhone());
				obj.put("uid", mineBean.getData().getBuffUser().getId());
				final String path = getContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) + "/sdk/";
				UserInfo userInfo = new UserInfo(path, "buff.txt");
				userInfo.saveUserInfo("", "", "", obj.toString());
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void showRandomGame(RandomGameBean randomGameBean) {
		// The empty-state block is hidden even when the request failed; on success the list is
		// rebuilt with one row per recommended game, using its icon, genre name and id.
		ll_game.setVisibility(View.GONE);
		if (randomGameBean.isSuccess()) {
			ArrayList<RandomGameBean.Data> datas = randomGameBean.getData();
			ll_game_list.removeAllViews();
			for (RandomGameBean.Data data : datas) {
				ll_game_list.addView(new GameView(getContext(), data.getName(), data.getIcon(), data.getGenresName(), data.getId()));
			}
		}
	}

	@Override
	public void showMyGame(MyGameBean myGameBean) {
		if (myGameBean.isSuccess()) {
			// An empty result or a failed request shows the empty-state block with bt_game.
			if (myGameBean.getData().size() == 0) {
				ll_game.setVisibility(View.VISIBLE);
			} else {
				ll_game.setVisibility(View.GONE);
				for (GameBean game : myGameBean.getData()) {
					// Each returned game is matched to a locally installed app by package name, so
					// the row shows the local label and icon together with the server's genre and
					// id.
					AppInfo appInfo = firstAppInfos.get(game.getPackageName());
					ll_game_list.addView(new GameView(getContext(), appInfo.getAppName(), appInfo.getDrawable(), game.getGenresName(), game.getId()));
				}
			}
		}
		else {
			ll_game.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onClick(View view) {
		// First pass: bt_game and bt_login act at once; the profile views send a guest to
		// LoginActivity and stop there.
		switch (view.getId()) {
			case R.id.bt_game:
				EventBus.getDefault().post(new GetHome());
				break;
			case R.id.bt_login:
				startActivity(new Intent(getActivity(), LoginActivity.class));
				break;
			case R.id.iv_hb:
			case R.id.head:
			case R.id.iv_quan:
			case R.id.ll_fans:
			case R.id.ll_focus:
				if (!isLogin) {
					startActivity(new Intent(getActivity(), LoginActivity.class));
					return;
				}
				break;
		}
		Intent intent;
		// Second pass opens the target for a logged-in user; bt_game and bt_login match nothing
		// here.
		switch (view.getId()) {
			case R.id.head:
				startActivity(new Intent(getActivity(), PersonalActivity.class));
				break;
			case R.id.iv_hb:
				startActivity(new Intent(getActivity(), PayActivity.class));
				break;
			case R.id.iv_quan:
				startActivity(new Intent(getActivity(), VoucherActivity.class));
				break;
			case R.id.ll_fans:
				intent = new Intent(getActivity(), Fans_Focus_Activity.class);
				intent.putExtra("title", "我的粉丝");
				// The first switch only lets these cases through when logged in, and onResume
				// treats a non-empty stored ID as logged in.
				intent.putExtra("id", Integer.parseInt(App.spu.get(SharedPreferencesUtil.ID)));
				startActivity(intent);
				break;
			case R.id.ll_focus:
				intent = new Intent(getActivity(), Fans_Focus_Activity.class);
				intent.putExtra("title", "我的关注");
				intent.putExtra("id", Integer.parseInt(App.spu.get(SharedPreferencesUtil.ID)));
				startActivity(intent);
				break;
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Login state comes only from whether a stored user ID is non-empty.
		if (!StringUtil.isEmpty(App.spu.get(SharedPreferencesUtil.ID))) {
			isLogin = true;
			no_login.setVisibility(View.GONE);
			is_login.setVisibility(View.VISIBLE);
			head.setVisibility(View.VISIBLE);
			HashMap<String, String> params = new HashMap<>();
			params.put("userId", App.spu.get(SharedPreferencesUtil.ID));
			mPresenter.getMineData(params);
			tv_game_text.setText("我的游戏");
			// Every resume while logged in asks for an app scan; the handler decides whether
			// anything changed.
			mHandler.sendEmptyMessage(MSG_APP_DATA);
			MineButtonView mineButtonView = (MineButtonView) manager.getALL_View().get("退出");
			mineButtonView.setEnabled(true);
			mineButtonView.setVisibility(View.VISIBLE);
		} else {
			// Guest state: the game list is cleared, the counters reset to 0, random games are
			// requested with no parameters, and the logout button is hidden and disabled.
			mHandler.sendEmptyMessage(REMOVE_UI);
			isLogin = false;
			no_login.setVisibility(View.VISIBLE);
			is_login.setVisibility(View.GONE);
			head.setVisibility(View.GONE);
			tv_game_text.setText("推荐游戏");
			tv_bb.setText("0");
			tv_vouchersNumber.setText("0");
			HashMap<String, String> params = new HashMap<>();
			mPresenter.getRandomGameData(params);
			MineButtonView mineButtonView = (MineButtonView) manager.getALL_View().get("退出");
			mineButtonView.setEnabled(false);
			mineButtonView.setVisibility(View.GONE);
		}
	}

	/**
	 * Static tables filled by initJsonData and shared by every instance: city maps each name to
	 * its id, citys maps the id as text back to the name, options1Items holds province names and
	 * options2Items their city lists.
	 */
	public static HashMap<String, Integer> city = new HashMap<>();
	public static HashMap<String, String> citys = new HashMap<>();
	public static ArrayList<String> options1Items = new ArrayList<>();
	public static ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
	private void initJsonData() {//解析数据

		String JsonData = new GetJsonDataUtil().getJson(getContext(),"buff_area.json");//获取assets目录下的json文件数据

		/**
		 * 添加省份数据
		 */
		ArrayList<String> items1 = new ArrayList<>();
		/**
		 * 添加城市数据
		 */
		ArrayList<ArrayList<String>> items2 = new ArrayList<>();
		HashMap<Integer, ArrayList<String>> hCity = new HashMap<>();
		Gson gson = new Gson();
		ProvinceBean bean = gson.fromJson(JsonData, ProvinceBean.class);
		ProvinceBean.Data data1;
		ArrayList<String> cities;
		// Every entry, of any level, is recorded in city and citys, and a later duplicate name
		// overwrites the earlier id in city.
		for (int i = 0; i < bean.getData().size(); i++) {
			data1 = bean.getData().get(i);
			city.put(data1.getName(), data1.getId());
			citys.put(data1.getId() + "", data1.getName());
			// Level 1 entries start a new city list under their id; other entries join their
			// parent's list only if the parent came earlier in the file, otherwise they are
			// dropped.
			if (data1.getLevel() == 1) {
				items1.add(data1.getName());
				cities = new ArrayList<>();
				hCity.put(data1.getId(), cities);
			} else {
				if (hCity.containsKey(data1.getPid())) {
					hCity.get(data1.getPid()).add(data1.getName());
				}
			}
		}
		// Provinces are looked up by ids 10, 11, 12 and so on, one per province: with three
		// provinces this reads ids 10 to 12, so options2Items pairs up with options1Items only
		// when level-1 ids run on from 10 in file order.
		for (int i = 10; i < hCity.size() + 10; i++) {
			items2.add(hCity.get(i));
		}
		// The finished lists replace the static references in one step rather than being filled in
		// place.
		options1Items = items1;
		options2Items = items2;
	}

	public HashMap<String, AppInfo> getAppInfos() {
		PackageManager packageManager = App.mContext.getPackageManager();
		// Label and icon are loaded for each non-system package on the calling thread, which is
		// the scan thread when called from mHandler.
		List<PackageInfo> installedPackages = packageManager.getInstalledPackages(PackageManager.GET_UNINSTALLED_PACKAGES);
		HashMap<String, AppInfo> appInfoMap = new HashMap<>();
		for (PackageInfo installedPackage : installedPackages) {
			//过滤系统自带应用，用flag做与运算值为0就可以把系统应用过滤掉
			if ((installedPackage.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
				String label = installedPackage.applicationInfo.loadLabel(packageManager).toString();
				String packageName = installedPackage.packageName;
				Drawable icon = installedPackage.applicationInfo.loadIcon(packageManager);
				// Keyed by package name, which is what is sent to the server and what showMyGame
				// looks up.
				appInfoMap.put(packageName, new AppInfo(label, packageName, icon));
			}
		}
		return appInfoMap;
	}

	@Override
	public void callback(int res) {
		// res is the icon id from initData; pay, gift, home and friends send a guest to
		// LoginActivity, the rest open for anyone.
		switch (res) {
			case R.mipmap.icon_pay:
				if (!isLogin) {
					startActivity(new Intent(getActivity(), LoginActivity.class));
					return;
				}
				startActivity(new Intent(getActivity(), PayActivity.class));
				break;
			case R.mipmap.icon_gift:
				if (!isLogin) {
					startActivity(new Intent(getActivity(), LoginActivity.class));
					return;
				}
				startActivity(new Intent(getActivity(), GiftCenterActivity.class));
				break;
			case R.mipmap.icon_minehome:
				if (!isLogin) {
					startActivity(new Intent(getActivity(), LoginActivity.class));
					return;
				}
				Intent homeIntent = new Intent(getActivity(), CenterActivity.class);
				// The user's home screen gets id, icon URL, nickname and signature from stored
				// preferences.
				homeIntent.putExtra("id", Integer.parseInt(App.spu.get(SharedPreferencesUtil.ID)));
				homeIntent.putExtra("iconUrl", App.spu.get(SharedPreferencesUtil.ICON));
				homeIntent.putExtra("nickname", App.spu.get(SharedPreferencesUtil.USERNAME));
				homeIntent.putExtra("signature", App.spu.get(SharedPreferencesUtil.SIGNATURE));
				startActivity(homeIntent);
				break;
			case R.mipmap.icon_friends:
				if (!isLogin) {
					startActivity(new Intent(getActivity(), LoginActivity.class));
					return;
				}
				startActivity(new Intent(getActivity(), FriendCircleActivity.class));
				break;
			case R.mipmap.icon_feedback:
				startActivity(new Intent(getActivity(), FeedbackActivity.class));
				break;
			case R.mipmap.icon_apkclean:
				startActivity(new Intent(getActivity(), CleanApkActivity.class));
				break;
			case R.mipmap.icon_share:
				// Passing null leaves the platform choice to the share screen.
				showShare(null);
				break;
			case R.mipmap.icon_information:
				startActivity(new Intent(getActivity(), InformationCenterActivity.class));
				break;
			case R.mipmap.icon_about:
				startActivity(new Intent(getActivity(), AboutActivity.class));
				break;
			case R.mipmap.icon_sign_in:
				startActivity(new Intent(getActivity(), SignInActivity.class));
				break;
			case R.mipmap.icon_exit:
				// On confirm the stored ID is deleted, with any exception ignored, firstTime is
				// reset so the next login caches a fresh scan, and onResume is called to redraw
				// the guest state.
				YesOrNoDialog.newInstance("注销登录", "退出账号即会回到游客状态，很多功能将无法使用（例如评论、客服消息），确定退出吗？", new YesOrNoDialog.OnYesOrNoClickListener() {
					@Override
					public void confirm() {
						Toast.makeText(getActivity(), "退出账号成功", Toast.LENGTH_SHORT).show();
						//删除本地ID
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
			case R.mipmap.icon_remove:
				String totalCacheSize;
				try {
					// If the size cannot be read, the dialog shows "0".
					totalCacheSize = DataCleanManager.getTotalCacheSize(getContext());
				} catch (Exception e) {
					Log.e("kk-缓存", "失败");
					totalCacheSize = "0";
				}
				YesOrNoDialog.newInstance("清除缓存", "当前使用缓存为" + totalCacheSize + "，确定清空？", new YesOrNoDialog.OnYesOrNoClickListener() {
					@Override
					public void confirm() {
						// The size shown in the dialog was read before clearing and is not
						// refreshed.
						DataCleanManager.clearAllCache(getContext());
					}

					@Override
					public void cancel() {
					}
				}).show(getActivity().getSupportFragmentManager(), "YesOrNoDialog");
				break;
		}
	}

	private void showShare(String platform) {
		OnekeyShare oks = new OnekeyShare();
		if (platform != null) {
			oks.setPlatform(platform);
		}

		// 分享标题
		oks.setTitle(getString(R.string.share_buff_title));
		// 分享链接
		String Url;
		// A logged-in user gets userId, phone, modulId, type=1 and the current time in
		// milliseconds appended as query parameters, without URL encoding; a guest shares the bare
		// URL.
		if (!StringUtil.isEmpty(App.spu.get(SharedPreferencesUtil.ID))) {
			String userId = App.spu.get(SharedPreferencesUtil.ID);
			String phone = App.spu.get(SharedPreferencesUtil.PHONE);
			String modulId = App.spu.get(SharedPreferencesUtil.MODUL_ID);
			String timestamp = String.valueOf(System.currentTimeMillis());
			Url = getString(R.string.buff_share_url) + "?userId=" + userId + "&phone=" + phone + "&modulId=" + modulId + "&type=1&timestamp=" + timestamp;
		} else {
			Url = getString(R.string.buff_share_url);
		}
		oks.setTitleUrl(Url); // 标题的超链接
		// text是分享文本
		oks.setText(getString(R.string.share_buff_content));
		oks.setUrl(Url);
		// The launcher icon is decoded and attached as the share image.
		Bitmap bitmap = BitmapFactory.decodeResource(this.getResources(), R.mipmap.ic_launcher);
		oks.setImageData(bitmap);

		// Shown with MobSDK's context rather than the fragment's.
		oks.show(MobSDK.getContext());
	}



}
