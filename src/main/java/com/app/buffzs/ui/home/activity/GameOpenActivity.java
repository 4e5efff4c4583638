/*
 * Shows the server-opening schedule as two fixed tabs, each an OpenTableFragment, above an image
 * banner. initData styles the toolbar, reads the module id and name from the intent, builds both
 * fragments and links pager and tabs. It then asks the GameOpenPresenter for banner data.
 * showGameOpenBanner fills the banner and sends each click to a game, information or web page.
 * onStart and onStop switch the banner's auto-play on and off.
 */
package com.app.buffzs.ui.home.activity;

import android.content.Intent;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.buffzs.App;
import com.app.buffzs.R;
import com.app.buffzs.base.BaseActivity;
import com.app.buffzs.bean.GameOpenBean;
import com.app.buffzs.bean.ModuleBean;
import com.app.buffzs.ui.WebViewActivity;
import com.app.buffzs.ui.home.GlideImageLoader;
import com.app.buffzs.ui.home.fragmenet.OpenTableFragment;
import com.app.buffzs.ui.home.presenter.GameOpenContract;
import com.app.buffzs.ui.home.presenter.GameOpenPresenter;
import com.app.buffzs.utils.SharedPreferencesUtil;
import com.app.buffzs.utils.StatusBarUtil;
import com.flyco.tablayout.SlidingTabLayout;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

public class GameOpenActivity extends BaseActivity<GameOpenPresenter> implements GameOpenContract.Display {
    @BindView(R.id.custom_toolbar)
    RelativeLayout mCustomToolbarRv;
    @BindView(R.id.tv_title)
    TextView mTitleTv;
    @BindView(R.id.slidingTabLayout)
    SlidingTabLayout mSlidingTabLayout;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    @BindView(R.id.banner)
    Banner mBanner;
    /**
     * Tab titles; their order must match the fragment order built in initData, because the adapter
     * reads both by the same index.
     */
    private final String[] mTitles = {
            "今日开服"
            , "后续开服"
    };
    private List<Fragment> mFragments = new ArrayList<>();
    private MyPagerAdapter mAdapter;
    private int moduleId;
    private String moduleName;
    public static final String TAG = "GameOpenActivity";
    /**
     * Intent extra keys for the module id and name; the id is passed on when a game banner is
     * clicked.
     */
    public static final String TOP_MODULE_ID = "top_module_id";
    public static final String TOP_MODULE_NAME = "top_module_name";

    @OnClick(R.id.tv_back) void backClick(){
        finish();
    }
    @Override
    protected void initPresenter() {
        mPresenter = new GameOpenPresenter();
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_game_open;
    }

    @Override
    protected void initData() {
        StatusBarUtil.setTransparentForWindow(this);
        StatusBarUtil.setPaddingTop(this, mCustomToolbarRv);
        mCustomToolbarRv.setBackgroundResource(R.drawable.shape_top_gradient);
        StatusBarUtil.setGradientColor(this, mCustomToolbarRv);
        Intent intent = getIntent();
        // A missing id defaults to -1, which is then sent as "-1" with game banner clicks.
        moduleId = intent.getIntExtra(TOP_MODULE_ID, -1);
        moduleName = intent.getStringExtra(TOP_MODULE_NAME);
        mTitleTv.setText(getString(R.string.open_service_table));
        // Index 0 gets the today list and index 1 the later list, keeping the fragments aligned
        // with mTitles.
        for (int i = 0; i < mTitles.length; i++) {
            switch (i){
                case 0:
                    mFragments.add(OpenTableFragment.newInstance(OpenTableFragment.GAME_OPEN_TODAY));
                    break;
                case 1:
                    mFragments.add(OpenTableFragment.newInstance(OpenTableFragment.GAME_OPEN_AFTER));
                    break;
            }
        }
        mAdapter = new MyPagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(mAdapter);
        // The tab strip is linked only after the pager has its adapter, using the fixed titles.
        mSlidingTabLayout.setViewPager(mViewPager, mTitles);

        // Banner data arrives later through showGameOpenBanner.
        mPresenter.getGameOpenBanner();
    }

    @Override
    public void showGameOpenList(GameOpenBean bean) {

    }

    @Override
    public void showGameOpenBanner(ModuleBean bean) {

        // A missing list leaves the banner untouched; the list is captured by the click
        // listener, so positions refer to this list.
        final List<ModuleBean.ModuleBanner> data = bean.getData();
        if (data == null) {
            return;
        }
        // Image URLs keep the order of data, so banner position n refers to data.get(n) in the
        // click listener.
        List<String> images = new ArrayList<>();
        for (ModuleBean.ModuleBanner datum : data) {
            images.add(datum.getImageUrl());
        }

        // One empty title per image keeps titles and images the same length; three images give
        // three "" entries.
        final List<String> titles = new ArrayList<>();
        for (int i = 0; i < images.size(); i++) {
            titles.add("");
        }

        mBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                ModuleBean.ModuleBanner moduleBanner = data.get(position);
                int consultionId = moduleBanner.getConsultionId();
                // Type picks the destination: 1 opens GameDetailActivity with the id as gameId, 2
                // opens InformationDetailActivity with it as information_id, 3 opens the banner
                // url in WebViewActivity; any other type does nothing.
                int type = moduleBanner.getType();
                switch (type) {
                    case 1:
                        Intent intent1 = new Intent(GameOpenActivity.this, GameDetailActivity.class);
                        intent1.putExtra("gameId", consultionId);
                        startActivity(intent1);
                        // Only game banners are reported to the presenter, with this screen's
                        // module id, the module id stored in shared preferences and the banner's
                        // own id.
                        mPresenter.saveGameDown("3", moduleId+"", App.spu.get(SharedPreferencesUtil.MODUL_ID), moduleBanner.getId());
                        break;
                    case 2:
                        Intent intent = new Intent(GameOpenActivity.this, InformationDetailActivity.class);
                        intent.putExtra("information_id", consultionId);
                        startActivity(intent);
                        break;
                    case 3:
                        WebViewActivity.openActivity(GameOpenActivity.this, moduleBanner.getUrl(), "");
                        break;
                }
            }
        });

        // Pages change every 3600 ms with a centred indicator; start() applies these settings and
        // shows the images.
        mBanner.setImages(images)
                .setBannerTitles(titles)
                .setIndicatorGravity(BannerConfig.CENTER)
                .setImageLoader(new GlideImageLoader(10f))
                .setDelayTime(3600)
                .start();
    }
    /**
     * Auto-play runs only while the screen is visible: it starts here and stops in onStop.
     */
    @Override
    protected void onStart() {
        super.onStart();
        //开始轮播
        mBanner.startAutoPlay();
    }
    @Override
    protected void onStop() {
        super.onStop();
        //结束轮播
        mBanner.stopAutoPlay();
    }
    /**
     * Pages are the two fragments from initData, titled from mTitles at the same index.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {
        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }

        @Override public Fragment getItem(int position) {
            return mFragments.get(position);
        }
    }
}
