/*
 * Shows a paged, pull-to-refresh list of friend-circle posts under an image carousel header, with
 * a presenter calling back into showFriendCircleData. initView builds the list and the header,
 * initData asks for page 1, and the list's refresh and load-more listeners ask for later pages.
 * The callback replaces the list when mPage is 1 and appends otherwise, so mPage must be set
 * before each request. EventBus events, delivered on the main thread between onCreate and
 * onDestroy, update one item's follow state or reload from page 1, while carousel auto-play
 * follows onStart and onStop.
 */
package com.app.buffzs.ui.find.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.app.buffzs.R;
import com.app.buffzs.base.BaseFragment;
import com.app.buffzs.bean.FriendCircleBean;
import com.app.buffzs.bean.event.DynamicAddOrDeleteEvent;
import com.app.buffzs.bean.event.FocusSuccessEvent;
import com.app.buffzs.presenter.FriendCirclePresenter;
import com.app.buffzs.ui.WebViewActivity;
import com.app.buffzs.ui.find.FriendCircleContract;
import com.app.buffzs.ui.home.GlideImageLoader;
import com.app.buffzs.ui.home.activity.GameDetailActivity;
import com.app.buffzs.ui.home.activity.InformationDetailActivity;
import com.app.buffzs.ui.home.adapter.FriendCircleDynamicAdapter;
import com.app.buffzs.utils.DensityUtil;
import com.app.buffzs.widget.ItemDecorationPowerful;
import com.jcodecraeer.xrecyclerview.ProgressStyle;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FriendCircleHotFragment extends BaseFragment<FriendCirclePresenter> implements FriendCircleContract.Display, View.OnClickListener {

    private static final String TAG = FriendCircleHotFragment.class.getSimpleName();

    @BindView(R.id.rv_home)
    XRecyclerView mHomeRv;
    @BindView(R.id.layout_no_data) ConstraintLayout noDataLayout;

    @BindView(R.id.iv_default) ImageView mDefaultIv;
    @BindView(R.id.tv_describe) TextView mDescribeTv;

    private FriendCircleDynamicAdapter mFriendCircleDynamicAdapter;
    /**
     * Passed to the adapter in initView; each change to it here is followed by
     * notifyDataSetChanged so the list redraws.
     */
    private List<FriendCircleBean.FriendCircleBeanInfo.FriendCircle> mData = new ArrayList<>();

    private DisplayMetrics dm;
    /**
     * 1-based page of the latest request; showFriendCircleData reads it to choose between
     * replacing and appending.
     */
    private int mPage = 1;
    private int mPageSize = 10;
    private Banner mFriendcircleBanner;
    private View friendcircleHeadView;

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_friendcircle_hot;
    }

    @Override
    protected void initView(View view) {

        // The empty-state text and image are set once here; only the visibility of noDataLayout
        // changes later.
        mDescribeTv.setText(getString(R.string.there_no_dynamic_on_here));
        mDefaultIv.setImageResource(R.mipmap.list_no_data_bg);

        // 获取手机屏幕分辨率
        dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);

        LinearLayoutManager mHomeRvLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mFriendCircleDynamicAdapter = new FriendCircleDynamicAdapter(getActivity(), mData, false);
        // Draws a 1dp divider in a light grey between rows.
        mHomeRv.addItemDecoration(new ItemDecorationPowerful(LinearLayoutManager.VERTICAL, getResources().getColor(R.color.color_F5F5F5), DensityUtil.dp2px(getActivity(), 1)));
        mHomeRv.setLayoutManager(mHomeRvLayoutManager);
        mHomeRv.setAdapter(mFriendCircleDynamicAdapter);

        // Load-more starts enabled; showFriendCircleData turns it off once the last page has been
        // reached.
        mHomeRv.setLoadingMoreEnabled(true);
        mHomeRv.setRefreshProgressStyle(ProgressStyle.BallSpinFadeLoader);
        mHomeRv.setLoadingMoreProgressStyle(ProgressStyle.BallRotate);
        mHomeRv.setArrowImageView(R.mipmap.iconfont_downgrey);
        mHomeRv.getDefaultRefreshHeaderView().setRefreshTimeVisible(true);

        mHomeRv.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Resetting to 1 sends the response through the replace branch, which also
                // rebuilds the carousel.
                mPage = 1;
                mPresenter.getFriendCircleData(mPage, mPageSize);
            }

            @Override
            public void onLoadMore() {
                // Incremented before the request so that the callback, seeing a page above 1,
                // appends rather than replaces.
                mPage++;
                mPresenter.getFriendCircleData(mPage, mPageSize);
            }
        });

        // 获取轮播图头部布局view
        friendcircleHeadView = LayoutInflater.from(getActivity()).inflate(R.layout.friendcircle_banner, null);
        mFriendcircleBanner = friendcircleHeadView.findViewById(R.id.banner);
        DisplayMetrics dm2 = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm2);
        // Height is 54% of the screen width, e.g. 1080 px wide gives (int)(583.2) = 583 px tall.
        RelativeLayout.LayoutParams linearParams = new RelativeLayout.LayoutParams(dm2.widthPixels, (int)(dm2.widthPixels* 0.54)); //创建一个RelativeLayout.LayoutParams对象，通过它我们可以设置各类参数
        // Adds a 10dp margin on every side of the banner.
        linearParams.setMargins(DensityUtil.dp2px(getActivity(), 10),DensityUtil.dp2px(getActivity(), 10), DensityUtil.dp2px(getActivity(), 10), DensityUtil.dp2px(getActivity(), 10));
        mFriendcircleBanner.setLayoutParams(linearParams);//将创建的RelativeLayout.LayoutParams对象布局参数实例应用到轮播图中
        mHomeRv.addHeaderView(friendcircleHeadView);
        // The banner stays GONE until showFriendCircleData shows it along with a non-empty first
        // page.
        mFriendcircleBanner.setVisibility(View.GONE);
    }

    @Override
    protected void initPresenter() {
        mPresenter = new FriendCirclePresenter();
    }

    @Override
    protected void initData() {
        mPresenter.getFriendCircleData(mPage, mPageSize);
    }

    @Override
    public void showFocusFriendCircle(FriendCircleBean friendCircleBean) {

    }

    @Override
    public void showFriendCircleData(final FriendCircleBean friendCircleBean) {

        final List<FriendCircleBean.FriendCircleBeanInfo.FriendCircle> friend = friendCircleBean.getData().getFriend();
        // Only the first page carries the carousel data and resets the list.
        if (mPage == 1) {
            final List<FriendCircleBean.FriendCircleBeanInfo.FriendCircleBanner> bannerData = friendCircleBean.getData().getTopBanner();
            List<String> imageUrls = new ArrayList<>();
            for (FriendCircleBean.FriendCircleBeanInfo.FriendCircleBanner data : bannerData) {
                imageUrls.add(data.getImageUrl());
            }
            // Adds one empty title per image so the title list matches the image list in length.
            List<String> bannerTitles = new ArrayList<>();
            for (int i = 0; i < imageUrls.size(); i++) {
                bannerTitles.add("");
            }

            mFriendcircleBanner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                    // The position indexes bannerData from the same response that supplied the
                    // images, so each click maps to its own banner.
                    FriendCircleBean.FriendCircleBeanInfo.FriendCircleBanner friendCircleBanner = bannerData.get(position);
                    int consultionId = friendCircleBanner.getConsultionId();
                    // Type 1 opens a game, 2 an information article, 3 a web page; any other type
                    // does nothing on click.
                    switch (friendCircleBanner.getType()) {
                        case 1:
                            Intent intent4 = new Intent(getActivity(), GameDetailActivity.class);
                            intent4.putExtra("gameId", consultionId);
                            getActivity().startActivity(intent4);
                            break;
                        case 2:
                            Intent intent5 = new Intent(getActivity(), InformationDetailActivity.class);
                            intent5.putExtra("information_id", consultionId);
                            getActivity().startActivity(intent5);
                            break;
                        case 3:
                            // 跳到webview界面
                            WebViewActivity.openActivity(getActivity(), friendCircleBanner.getUrl(), "");
                            break;
                    }
                }
            });

            mFriendcircleBanner.setImages(imageUrls)
                    .setBannerTitles(bannerTitles)
                    .setIndicatorGravity(BannerConfig.CENTER)
                    .setImageLoader(new GlideImageLoader(10))
                    .setDelayTime(3600)
                    .start();

            // Stops the pull-to-refresh indicator that onRefresh started.
            mHomeRv.refreshComplete();
            mData.clear();
            mData.addAll(friend);
            // Resets the adapter's sparse boolean array before the old items are replaced; the
            // append branch leaves it as it is.
            mFriendCircleDynamicAdapter.resetSparseBooleanArray();
            mFriendCircleDynamicAdapter.notifyDataSetChanged();

            // An empty first page hides the whole header and shows the empty-state layout instead.
            if (mData.size() == 0) {
                noDataLayout.setVisibility(View.VISIBLE);
                friendcircleHeadView.setVisibility(View.GONE); // 如果列表为空就不显示头部视图
            } else {
                noDataLayout.setVisibility(View.GONE);
                friendcircleHeadView.setVisibility(View.VISIBLE); // 显示头部视图
                mFriendcircleBanner.setVisibility(View.VISIBLE);
            }
        } else {
            // Ends the load-more indicator and adds the new page after the items already shown.
            mHomeRv.loadMoreComplete();
            mData.addAll(friend);
            mFriendCircleDynamicAdapter.notifyDataSetChanged();
        }
        // With totalPages 3, loading page 3 turns load-more off, and a refresh back to page 1
        // turns it on again.
        if (mPage >= friendCircleBean.getData().getTotalPages()) {
            mHomeRv.setLoadingMoreEnabled(false);
        }else{
            mHomeRv.setLoadingMoreEnabled(true);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFocusSuccess(FocusSuccessEvent focusSuccessEvent) {
        int focusedId = focusSuccessEvent.getId();
        // Only the first post whose id matches is updated, after which the loop stops.
        for (FriendCircleBean.FriendCircleBeanInfo.FriendCircle circle : mData) {
            if (circle.getId() == focusedId) {
                circle.setSign(focusSuccessEvent.getFocusStatus());
                mFriendCircleDynamicAdapter.notifyDataSetChanged();
                break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDynamicChange(DynamicAddOrDeleteEvent dynamicAddOrDeleteEvent){
        // Any added or deleted post triggers a full reload from page 1, which replaces the list
        // and the carousel.
        mPage = 1;
        mPresenter.getFriendCircleData(mPage, mPageSize);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so the subscriber methods get events for
        // the fragment's whole life.
        EventBus.getDefault().register(this);
        Log.d(TAG, "onCreate方法执行了");
    }

    @Override
    public void onStart() {
        super.onStart();
        // Carousel auto-play runs only while the fragment is started and is stopped again in
        // onStop.
        mFriendcircleBanner.startAutoPlay();
        Log.d(TAG, "onStart方法执行了");
    }

    @Override
    public void onStop() {
        super.onStop();
        mFriendcircleBanner.stopAutoPlay();
        Log.d(TAG, "onStop方法执行了");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        Log.d(TAG, "onDestroy方法执行了");
    }
}
