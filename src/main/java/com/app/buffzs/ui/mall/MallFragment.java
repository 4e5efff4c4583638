/*
 * Shows the coin mall screen: the user's coin balance, up to two banners, a grid of game recharge
 * cards and a grid of gift bags. initView sets up the toolbar, adapters and banner size once. Each
 * onResume asks the presenter for mall data, and showMallData fills the balance, the banners and
 * the two lists behind the adapters. Login state is decided each time by checking that the stored
 * ID in App.spu is non-empty. Banner taps go through onClick to goToGameDetail, which opens a
 * game, an article or a web page depending on the banner's type.
 */
package com.app.buffzs.ui.mall;

import android.content.Intent;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.buffzs.App;
import com.app.buffzs.R;
import com.app.buffzs.base.BaseFragment;
import com.app.buffzs.bean.CommonJson;
import com.app.buffzs.bean.MallBean;
import com.app.buffzs.bean.RechargeCardBean;
import com.app.buffzs.model.http.HttpCallBack;
import com.app.buffzs.model.http.OkHttpHelper;
import com.app.buffzs.ui.WebViewActivity;
import com.app.buffzs.ui.adapter.HomeAdapter;
import com.app.buffzs.ui.home.activity.GameDetailActivity;
import com.app.buffzs.ui.home.activity.InformationDetailActivity;
import com.app.buffzs.ui.mall.activity.GameGiftBagActivity;
import com.app.buffzs.ui.mall.activity.GameRechargeCardActivity;
import com.app.buffzs.ui.mall.activity.OrderCenterActivity;
import com.app.buffzs.ui.mall.activity.SearchGoodsActivity;
import com.app.buffzs.ui.mall.adapter.GameGiftBagAdapter;
import com.app.buffzs.ui.mall.adapter.GameRechargeAdapter;
import com.app.buffzs.ui.mall.presenter.MallFragmentContract;
import com.app.buffzs.ui.mall.presenter.MallFragmentPresenter;
import com.app.buffzs.ui.mine.activity.LoginActivity;
import com.app.buffzs.ui.mine.activity.PayActivity;
import com.app.buffzs.utils.DensityUtil;
import com.app.buffzs.utils.SharedPreferencesUtil;
import com.app.buffzs.utils.StatusBarUtil;
import com.app.buffzs.utils.StringUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * B币商城Fragment
 */
public class MallFragment extends BaseFragment<MallFragmentPresenter> implements MallFragmentContract.Display, View.OnClickListener {

    private static final String TAG = "MallFragment";
    @BindView(R.id.custom_toolbar)
    RelativeLayout mToolbarRv;
    @BindView(R.id.tv_back)
    TextView mBackTv;
    @BindView(R.id.tv_title)
    TextView mTitleTv;
    @BindView(R.id.tv_right)
    TextView mRightTv;
    @BindView(R.id.tv_coin)
    TextView mCoinTv;
    @BindView(R.id.tv_recharge)
    TextView mRechargeTv;
    @BindView(R.id.ll_banner)
    LinearLayout mBannerLl;
    @BindView(R.id.iv_banner1)
    ImageView mBannerIv1;
    @BindView(R.id.iv_banner2)
    ImageView mBannerIv2;
    @BindView(R.id.rv_game_recharge_card)
    RecyclerView mGameRechargeCardRv;
    @BindView(R.id.rv_game_gift)
    RecyclerView mGameGiftRv;
    /**
     * Banners last shown in the first and second image slots; onClick reads them, and they are set
     * before the matching listener is registered.
     */
    private MallBean.MallBeanInfo.BannerBean bannerBean1;
    private MallBean.MallBeanInfo.BannerBean bannerBean2;
    private GameRechargeAdapter mGameRechargeAdapter;
    private GameGiftBagAdapter mGiftBagAdapter;
    /**
     * These lists are handed to the adapters in initView, and showMallData refills the same
     * instances instead of replacing them, so the adapters keep seeing current data.
     */
    private List<RechargeCardBean> mRechargeCardList = new ArrayList<>();
    private List<RechargeCardBean> mGiftBagList = new ArrayList<>();
    /**
     * Coin balance from the last mall response; it stays 0 until the first response arrives, and
     * onResume reuses it to refresh the text before new data comes back.
     */
    private int mBCoin;

    /**
     * 订单中心
     */
    @OnClick(R.id.tv_right)
    void rightTvClick() {
        // The order center opens only when a user ID is stored; otherwise the login screen opens
        // instead.
        if (!StringUtil.isEmpty(App.spu.get(SharedPreferencesUtil.ID))) {
            startActivity(new Intent(getActivity(), OrderCenterActivity.class));
        } else {
            startActivity(new Intent(getActivity(), LoginActivity.class));
        }
    }

    /**
     * 搜索礼包
     */
    @OnClick(R.id.tv_search_gift)
    void searchGiftTvClick() {
        Intent intent = new Intent(getActivity(), SearchGoodsActivity.class);
        intent.putExtra("search_type", SearchGoodsActivity.SEARCH_ALL);
        startActivity(intent);
    }

    /**
     * B币充值
     */
    @OnClick(R.id.tv_recharge)
    void rechargeTvClick() {
        // Recharging uses the same stored ID check as the order center and sends a logged-out user
        // to login.
        if (!StringUtil.isEmpty(App.spu.get(SharedPreferencesUtil.ID))) {
            startActivity(new Intent(getActivity(), PayActivity.class));
        } else {
            startActivity(new Intent(getActivity(), LoginActivity.class));
        }
    }

    /**
     * 更多游戏充值卡
     */
    @OnClick(R.id.tv_game_recharge_card_more)
    void gameRechargeCardMoreClick() {
        startActivity(new Intent(getActivity(), GameRechargeCardActivity.class));
    }

    /**
     * 游戏礼包更多
     */
    @OnClick(R.id.tv_game_gift_more)
    void gameGiftMoreClick() {
        startActivity(new Intent(getActivity(), GameGiftBagActivity.class));

    }

    /**
     * Glide options built once in initView and reused for both banners: center crop, 5 dp rounded
     * corners, and the default banner image as both placeholder and error image.
     */
    private RequestOptions mRequestOptions;

    @Override
    protected void initView(View view) {
        StatusBarUtil.setTransparentForWindow(getActivity());
        StatusBarUtil.setPaddingTop(getActivity(), mToolbarRv);
        mToolbarRv.setBackgroundResource(R.drawable.shape_top_gradient);
        StatusBarUtil.setGradientColor(getActivity(), mToolbarRv);
        // The back button is hidden, and the right toolbar text becomes the order center link that
        // rightTvClick handles.
        mBackTv.setVisibility(View.GONE);
        mTitleTv.setText(getString(R.string.b_coin_mall));
        mRightTv.setText(getString(R.string.order_center));
        // dp2px turns 5 dp into pixels for the current screen density, so the corner radius looks
        // the same across devices.
        mRequestOptions = RequestOptions.bitmapTransform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners(DensityUtil.dp2px(getActivity(), 5)))).placeholder(R.mipmap.home_banner_default).error(R.mipmap.home_banner_default);

        //游戏充值卡
        mGameRechargeAdapter = new GameRechargeAdapter(getActivity(), mRechargeCardList, true);
        // Both grids show three items per row.
        mGameRechargeCardRv.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        mGameRechargeCardRv.setAdapter(mGameRechargeAdapter);
        //游戏礼包
        mGiftBagAdapter = new GameGiftBagAdapter(getActivity(), mGiftBagList);
        mGameGiftRv.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        mGameGiftRv.setAdapter(mGiftBagAdapter);

        //Banner
        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // The banner row height is 26 percent of the screen width, cut to an int; for example, a
        // 1080 px wide screen gives 280 px (280.8 truncated).
        int bannerLayoutHeight = (int) (metrics.widthPixels * 0.26);
        LinearLayout.LayoutParams bannerLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, bannerLayoutHeight);
        // Margins are 15 dp left and right and 10 dp above, with none below. New LayoutParams are
        // set because the row height depends on the screen width, which is only known at runtime.
        bannerLayoutParams.setMargins(DensityUtil.dp2px(getActivity(), 15), DensityUtil.dp2px(getActivity(), 10), DensityUtil.dp2px(getActivity(), 15), 0);
        mBannerLl.setLayoutParams(bannerLayoutParams);


    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initPresenter() {
        // The presenter is created here and must exist before onResume calls getMallData.
        mPresenter = new MallFragmentPresenter();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_mall;
    }

    @Override
    public void showMallData(MallBean mallBean) {
        // The response is expected to carry a data object; the balance is stored whether or not
        // the user is logged in.
        MallBean.MallBeanInfo data = mallBean.getData();
        mBCoin = data.getUserBuffb();
        // When logged in, the balance shows at 30 sp and the button uses the recharge string; when
        // logged out, an 18 sp login prompt shows and the button uses the login string. onResume
        // repeats this same branch.
        if (!StringUtil.isEmpty(App.spu.get(SharedPreferencesUtil.ID))) {
            mCoinTv.setText(mBCoin + "");
            mCoinTv.setTextSize(30);
            mRechargeTv.setText(getString(R.string.recharge));
        } else {
            mCoinTv.setText(getString(R.string.login_to_view));
            mCoinTv.setTextSize(18);
            mRechargeTv.setText(getString(R.string.login));
        }

        List<MallBean.MallBeanInfo.BannerBean> bannerList = data.getBannerList();
        // With no banners, nothing in this block runs, so any banners and listeners set earlier
        // stay as they were.
        if (bannerList != null && bannerList.size() > 0) {
            // With exactly one banner, the second slot is made INVISIBLE rather than GONE, so it
            // still takes its space in the row.
            if (bannerList.size() == 1) {
                bannerBean1 = bannerList.get(0);
                mBannerIv1.setVisibility(View.VISIBLE);
                mBannerIv2.setVisibility(View.INVISIBLE);
                Glide.with(getActivity()).load(bannerBean1.getImageUrl()).apply(mRequestOptions).into(mBannerIv1);

                mBannerIv1.setOnClickListener(this);
            } else {
                bannerBean1 = bannerList.get(0);
                bannerBean2 = bannerList.get(1);
                mBannerIv1.setVisibility(View.VISIBLE);
                mBannerIv2.setVisibility(View.VISIBLE);
                Glide.with(getActivity()).load(bannerBean1.getImageUrl()).apply(mRequestOptions).into(mBannerIv1);
                Glide.with(getActivity()).load(bannerBean2.getImageUrl()).apply(mRequestOptions).into(mBannerIv2);

                mBannerIv1.setOnClickListener(this);
                mBannerIv2.setOnClickListener(this);
            }
        }

        // The lists are cleared and refilled in place, then each adapter is told to rebind
        // everything; both response lists must be non-null, since addAll does not accept null.
        mRechargeCardList.clear();
        mRechargeCardList.addAll(data.getRechargeCardList());
        mGameRechargeAdapter.notifyDataSetChanged();

        mGiftBagList.clear();
        mGiftBagList.addAll(data.getGiftBagList());
        mGiftBagAdapter.notifyDataSetChanged();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Mall data is requested again on every resume, so coming back from login, payment or the
        // order center refreshes the balance and the lists.
        mPresenter.getMallData();
        // The coin area is updated at once from the cached mBCoin, so a change in login state
        // shows before the new response arrives; the number itself updates only when showMallData
        // runs.
        if (!StringUtil.isEmpty(App.spu.get(SharedPreferencesUtil.ID))) {
            mCoinTv.setText(mBCoin + "");
            mCoinTv.setTextSize(30);
            mRechargeTv.setText(getString(R.string.recharge));
        } else {
            mCoinTv.setText(getString(R.string.login_to_view));
            mCoinTv.setTextSize(18);
            mRechargeTv.setText(getString(R.string.login));
        }
    }

    @Override
    public void onClick(View view) {
        // Only the two banner image views are registered with this listener, and only after
        // showMallData has set their banners; the null checks cover a tap that arrives without a
        // banner.
        switch (view.getId()) {
            case R.id.iv_banner1:
                if (bannerBean1 != null) {
                    goToGameDetail(bannerBean1);
                }
                break;
            case R.id.iv_banner2:
                if (bannerBean2 != null) {
                    goToGameDetail(bannerBean2);
                }
                break;
        }
    }

    /**
     * 跳转到游戏详情
     */
    private void goToGameDetail(MallBean.MallBeanInfo.BannerBean bannerBean) {
        // Type 1 opens a game, 2 an article and 3 a web page; any other type does nothing.
        int type = bannerBean.getType();
        switch (type) {
            //跳转游戏详情
            case 1:
                Intent mainIntent = new Intent(getActivity(), GameDetailActivity.class);
                // The detail screen gets getConsultionId as its game id, while the record posted
                // below sends getId.
                mainIntent.putExtra("gameId", bannerBean.getConsultionId());
                getActivity().startActivity(mainIntent);

                // After the game opens, the tap is recorded with a POST whose result is not used.
                Map<String, Object> params = new HashMap<>();
                params.put("type", HomeAdapter.SAVE_TYPE_MALL_BANNER);
                params.put("modulId", App.spu.get(SharedPreferencesUtil.MODUL_ID));
                params.put("gameId", bannerBean.getId());
                Log.d(TAG, "type:5" + " modulId:" + App.spu.get(SharedPreferencesUtil.MODUL_ID) + " gameId:" + bannerBean.getId());
                OkHttpHelper.post("/buffzs/game/saveGameDown", params, CommonJson.class, new HttpCallBack<CommonJson>() {
                    @Override
                    public void onSuccess(CommonJson commonJson) {

                    }

                    @Override
                    public void onFailure(String msg) {

                    }
                });

                break;
            //跳转新闻详情
            case 2:
                Intent intent1 = new Intent(getActivity(), InformationDetailActivity.class);
                intent1.putExtra("information_id", bannerBean.getConsultionId());
                getActivity().startActivity(intent1);
                break;
            //跳转第三方web页面
            case 3:
                // The web page opens with the banner's URL and an empty title.
                WebViewActivity.openActivity(getActivity(), bannerBean.getUrl(), "");
                break;
        }
    }


}
