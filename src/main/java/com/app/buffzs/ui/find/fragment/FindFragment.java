/*
 * Builds the discovery tab: a toolbar drawn under a transparent status bar, a set of entries that
 * open other screens, and an image banner filled from presenter data. initData asks the
 * FindFragmentPresenter for banner data, and the presenter answers through showFindBanner, which
 * turns the returned items into image URLs and configures and starts the banner. Two entries,
 * friend circle and gift center, first check for a stored user ID and send the user to login when
 * it is empty; the others open directly. onStart and onStop resume and pause the banner's
 * auto-scrolling to match the fragment's visibility.
 */
package com.app.buffzs.ui.find.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.app.buffzs.App;
import com.app.buffzs.R;
import com.app.buffzs.base.BaseFragment;
import com.app.buffzs.bean.FindBannerBean;
import com.app.buffzs.presenter.FindFragmentPresenter;
import com.app.buffzs.ui.WebViewActivity;
import com.app.buffzs.ui.find.FindFragmentContract;
import com.app.buffzs.ui.find.activity.CleanApkActivity;
import com.app.buffzs.ui.find.activity.FeedbackActivity;
import com.app.buffzs.ui.find.activity.FriendCircleActivity;
import com.app.buffzs.ui.find.activity.GiftCenterActivity;
import com.app.buffzs.ui.find.activity.InformationCenterActivity;
import com.app.buffzs.ui.find.activity.ShareBuffActivity;
import com.app.buffzs.ui.home.GlideImageLoader;
import com.app.buffzs.ui.home.activity.GameDetailActivity;
import com.app.buffzs.ui.home.activity.InformationDetailActivity;
import com.app.buffzs.ui.mine.activity.LoginActivity;
import com.app.buffzs.utils.DensityUtil;
import com.app.buffzs.utils.SharedPreferencesUtil;
import com.app.buffzs.utils.StatusBarUtil;
import com.app.buffzs.utils.StringUtil;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 发现
 */
public class FindFragment extends BaseFragment<FindFragmentPresenter> implements FindFragmentContract.Display {
    /**
     * Log tag for the lifecycle messages written in onStart and onStop.
     */
    private static final String TAG = "FindFragment";
    @BindView(R.id.custom_toolbar)
    RelativeLayout mFindToolbarRv;
    @BindView(R.id.tv_title)
    TextView mTitleTv;
    @BindView(R.id.tv_back)
    TextView mBack;
    @BindView(R.id.banner)
    Banner mBanner;
    /**
     * Glide request options built in initView: center-crop the image, then round its corners by
     * 10dp, and show the default banner drawable while loading and on error.
     */
    private RequestOptions mRequestOptions;

    /**
     * Styles the bound toolbar once the view exists. Because the window is made transparent first,
     * the toolbar needs top padding equal to the status bar height so its content does not sit
     * under the status bar.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        /**
         * 设置透明状态栏
         */
        StatusBarUtil.setTransparentForWindow(getActivity());

        /**
         * 为自定义toobar设置高度，与状态栏同高
         */
        StatusBarUtil.setPaddingTop(getActivity(), mFindToolbarRv);
        // The gradient shape is applied as the background before StatusBarUtil.setGradientColor is
        // called on the same view.
        mFindToolbarRv.setBackgroundResource(R.drawable.shape_top_gradient);
        StatusBarUtil.setGradientColor(getActivity(), mFindToolbarRv);

        /**
         * 设置title
         */
        mTitleTv.setText(getString(R.string.find_title));

        /**
         * 隐藏返回控件
         */
        mBack.setVisibility(View.GONE);

    }

    /**
     * Prepares the banner image options and attaches one click listener to each of six entry
     * views; the 10dp corner radius is converted to pixels for the current screen with
     * DensityUtil.
     */
    @Override
    protected void initView(View view) {
        // banner 圆角
        mRequestOptions = RequestOptions.bitmapTransform(new MultiTransformation<>(
                new CenterCrop(), new RoundedCorners(DensityUtil.dp2px(getActivity(), 10))))
                .placeholder(R.mipmap.home_banner_default)
                .error(R.mipmap.home_banner_default);

        // The friend circle screen needs a logged-in user; this listener is set only on find_game,
        // so its switch only ever takes the find_game branch.
        view.findViewById(R.id.find_game).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.find_game:
                        // An empty user ID in the App.spu preferences means no one is logged in,
                        // so the login screen is opened and a short toast explains why.
                        if (StringUtil.isEmpty(App.spu.get(SharedPreferencesUtil.ID))) {
                            Intent intent = new Intent(getActivity(), LoginActivity.class);
                            startActivity(intent);
                            Toast.makeText(getActivity(), getString(R.string.need_login), Toast.LENGTH_SHORT).show();
                        } else {
                            Intent intent = new Intent(getActivity(), FriendCircleActivity.class);
                            startActivity(intent);
                        }
                        break;
                    default:
                        break;
                }
            }
        });

        // The information center opens with no login check.
        view.findViewById(R.id.find_information).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), InformationCenterActivity.class);
                startActivity(intent);
            }
        });

        // Same login gate as the friend circle entry: an empty stored ID leads to the login screen
        // and a toast, otherwise the gift center opens.
        view.findViewById(R.id.find_gift).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.find_gift:
                        if (StringUtil.isEmpty(App.spu.get(SharedPreferencesUtil.ID))) {
                            Intent intent = new Intent(getActivity(), LoginActivity.class);
                            startActivity(intent);
                            Toast.makeText(getActivity(), getString(R.string.need_login), Toast.LENGTH_SHORT).show();
                        } else {
                            Intent intent = new Intent(getActivity(), GiftCenterActivity.class);
                            startActivity(intent);
                        }
                        break;
                    default:
                        break;
                }
            }
        });

        // Feedback, APK cleaning and sharing all open their screens with no login check.
        view.findViewById(R.id.ll_suggestion_feedback).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), FeedbackActivity.class);
                startActivity(intent);
            }
        });

        view.findViewById(R.id.ll_apk_clean).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), CleanApkActivity.class);
                startActivity(intent);
            }
        });
        view.findViewById(R.id.ll_share_buff).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), ShareBuffActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * Creates the presenter that initData and the banner flow call, so mPresenter must be set
     * before initData runs.
     */
    @Override
    protected void initPresenter() {
        this.mPresenter = new FindFragmentPresenter();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_find;
    }

    /**
     * Starts the banner request; the result arrives later in showFindBanner.
     */
    @Override
    protected void initData() {
        mPresenter.getFindBannerData();
    }

    /**
     * Returns early and leaves the banner as it was when the item list is null. Otherwise it
     * builds a URL list in the same order as data, so a clicked banner position indexes the
     * matching ModuleBanner. The banner then switches pages every 3600 ms, and its images are
     * drawn with GlideImageLoader(10).
     */
    @Override
    public void showFindBanner(FindBannerBean bean) {
        final List<FindBannerBean.ModuleBanner> data = bean.getData();
        if (data == null) {
            return;
        }
        final List<String> bannerUrls = new ArrayList<>();
        for (FindBannerBean.ModuleBanner moduleBanner : data) {
            bannerUrls.add(moduleBanner.getImageUrl());
        }

        // One empty title is added per image so the two lists have equal length; for example, 3
        // items give 3 URLs and 3 "" titles.
        final List<String> bannerTitles = new ArrayList<>();
        for (int i = 0; i < bannerUrls.size(); i++) {
            bannerTitles.add("");
        }

        // The listener keeps a reference to data and uses the clicked position as an index into
        // it.
        mBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                FindBannerBean.ModuleBanner moduleBanner = data.get(position);
                int consultionId = moduleBanner.getConsultionId();
                int type = moduleBanner.getType();
                // Type 1 opens game detail with consultionId as "gameId", type 2 opens information
                // detail with it as "information_id", and type 3 opens the item's URL in a web
                // view with an empty title. Any other type does nothing.
                switch (type) {
                    case 1:
                        Intent mIntent = new Intent(getActivity(), GameDetailActivity.class);
                        mIntent.putExtra("gameId", consultionId);
                        getActivity().startActivity(mIntent);
                        break;
                    case 2:
                        Intent mInformation = new Intent(getActivity(), InformationDetailActivity.class);
                        mInformation.putExtra("information_id", consultionId);
                        getActivity().startActivity(mInformation);
                        break;
                    case 3:
                        String url = moduleBanner.getUrl();
                        WebViewActivity.openActivity(getActivity(), url, "");
                        break;
                    default:
                        break;
                }
            }
        });
        //设置图片加载器
        mBanner.setImages(bannerUrls)
                .setBannerTitles(bannerTitles)
                .setIndicatorGravity(BannerConfig.CENTER)
                .setImageLoader(new GlideImageLoader(10))
                .setDelayTime(3600)
                //banner设置方法全部调用完毕时最后调用
                .start();
    }

    /**
     * Resumes banner auto-play each time the fragment becomes started.
     */
    @Override
    public void onStart() {
        super.onStart();
        mBanner.startAutoPlay();
        Log.d(TAG, "onStart方法执行了");
    }

    /**
     * Pauses auto-play when the fragment is stopped, so the banner does not keep scrolling while
     * it is out of view.
     */
    @Override
    public void onStop() {
        super.onStop();
        mBanner.stopAutoPlay();
        Log.d(TAG, "onStop方法执行了");
    }
}
