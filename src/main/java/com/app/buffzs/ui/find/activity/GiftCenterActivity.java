/*
 * Shows the gift center: a toolbar with a title over a two-tab ViewPager with a triangle
 * indicator. onCreate calls super and then initView, which sets the tab titles, attaches a pager
 * adapter that creates one fragment per tab, and links the indicator to the pager. initData styles
 * the status bar and toolbar and sets the title. Title order and adapter positions must stay in
 * step: position 0 is "最新" with NewestFragment, and position 1 is "存号箱" with NumBoxFragment.
 */
package com.app.buffzs.ui.find.activity;

import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.buffzs.R;
import com.app.buffzs.base.BaseActivity;
import com.app.buffzs.ui.find.fragment.NewestFragment;
import com.app.buffzs.ui.find.fragment.NumBoxFragment;
import com.app.buffzs.utils.StatusBarUtil;
import com.app.buffzs.widget.ViewPagerTriangleIndicator;

import java.util.ArrayList;
import java.util.List;

/**
 * Uses BaseActivity with no presenter type; initPresenter is left empty.
 */
public class GiftCenterActivity extends BaseActivity {

    @BindView(R.id.custom_toolbar)
    RelativeLayout mGiftCenter_ToolbarRv;
    @BindView(R.id.tv_title)
    TextView mTitleTv;

    private ViewPager mViewPager;
    private ViewPagerTriangleIndicator mViewPageTriangleIndicator;

    @OnClick(R.id.tv_back)
    void backClick() {
        finish();
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_gift_center;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    @Override
    protected void initPresenter() {}

    @Override
    protected void initData() {

        StatusBarUtil.setTransparentForWindow(this);
        StatusBarUtil.setPaddingTop(this, mGiftCenter_ToolbarRv);
        // The gradient background is set before setGradientColor is applied to the same toolbar.
        mGiftCenter_ToolbarRv.setBackgroundResource(R.drawable.shape_top_gradient);
        StatusBarUtil.setGradientColor(this, mGiftCenter_ToolbarRv);

        mTitleTv.setText(getString(R.string.gift_title));

    }

    protected void initView() {

        mViewPageTriangleIndicator = findViewById(R.id.mViewPagerTriangleIndicator);
        mViewPager = findViewById(R.id.gift_center_ViewPager);

        // The order must match getItem: index 0 is NewestFragment and index 1 is NumBoxFragment.
        List<String> pageTitle = new ArrayList<>();
        pageTitle.add("最新");
        pageTitle.add("存号箱");

        mViewPageTriangleIndicator.setPageTitle(pageTitle);
        MFragmentStatePagerAdapter mFragmentStatePagerAdapter = new MFragmentStatePagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(mFragmentStatePagerAdapter);
        // The indicator is linked after the adapter is set, so it works on a pager that already
        // has both pages.
        mViewPageTriangleIndicator.setViewPagerWithIndicator(mViewPager);

    }

    /**
     * FragmentStatePagerAdapter asks getItem only when a page needs a new fragment; every position
     * other than 0 gets a new NumBoxFragment.
     */
    class MFragmentStatePagerAdapter extends FragmentStatePagerAdapter {

        public MFragmentStatePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {

            if (position == 0) {
                return new NewestFragment();
            } else
                return new NumBoxFragment();
        }

        @Override
        public int getCount() {
            // Fixed at two pages to match the two titles.
            return 2;
        }
    }

}
