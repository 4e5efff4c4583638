/*
 * Shows the order center as two swipeable tabs, one for all orders and one for unpaid orders.
 * initData styles the toolbar, builds one OrderCenterFragment per tab title, puts the fragments in
 * a pager adapter, and links the sliding tab strip to the pager. The adapter reads both the titles
 * array and the fragment list by position, so the two must stay the same length and in the same
 * order.
 */
package com.app.buffzs.ui.mall.activity;

import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.buffzs.R;
import com.app.buffzs.base.BaseActivity;
import com.app.buffzs.ui.mall.fragmenet.OrderCenterFragment;
import com.app.buffzs.utils.StatusBarUtil;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单中心页面
 */
public class OrderCenterActivity extends BaseActivity {

    @BindView(R.id.custom_toolbar)
    RelativeLayout mCustomToolbarRv;
    @BindView(R.id.tv_title)
    TextView mTitleTv;
    @BindView(R.id.slidingTabLayout)
    SlidingTabLayout mSlidingTabLayout;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;

    /**标签*/
    private final String[] mTitles = {"全部", "待支付"};
    /**碎片容器*/
    private List<Fragment> mFragments = new ArrayList<>();
    /**适配器*/
    private MyPagerAdapter mAdapter;

    /**
     * This page has no presenter, so nothing is created here.
     */
    @Override
    protected void initPresenter() {

    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_order_center;
    }

    @Override
    protected void initData() {
        StatusBarUtil.setTransparentForWindow(this);
        StatusBarUtil.setPaddingTop(this, mCustomToolbarRv);
        mCustomToolbarRv.setBackgroundResource(R.drawable.shape_top_gradient);
        StatusBarUtil.setGradientColor(this, mCustomToolbarRv);
        mTitleTv.setText(getString(R.string.order_center));
        // Each position selects which order filter its fragment shows; a title with no matching
        // case adds no fragment, which leaves the two lists unequal.
        for (int i = 0; i < mTitles.length; i++) {
            switch (i) {
                case 0:
                    mFragments.add(OrderCenterFragment.newInstance(OrderCenterFragment.TYPE_ALL));
                    break;
                case 1:
                    mFragments.add(OrderCenterFragment.newInstance(OrderCenterFragment.TYPE_UNPAID));
                    break;
                default:
                    break;
            }
        }
        // The adapter is set before setViewPager because the tab strip builds its tabs from the
        // pager's adapter.
        mAdapter = new MyPagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(mAdapter);

        //tablayout与viewpage关联
        mSlidingTabLayout.setViewPager(mViewPager, mTitles);
    }

    @OnClick(R.id.tv_back)
    void backClick() {
        finish();
    }

    private class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // The page count comes from the fragment list, not from the titles.
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }
    }
}
