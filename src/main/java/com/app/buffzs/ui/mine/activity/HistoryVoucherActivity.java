/*
 * Shows a screen of two swipeable tabs of VoucherFragment pages, the first built with
 * POSITION_USED and the second with POSITION_INVALID. initData styles the toolbar and fills
 * mFragments in title order. It then gives a FragmentPagerAdapter to the ViewPager and links the
 * SlidingTabLayout to that pager with the same titles. mTitles and mFragments are matched by
 * index, so tab labels and pages line up only while both keep the same order and length.
 */
package com.app.buffzs.ui.mine.activity;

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
import com.app.buffzs.ui.mine.fragmenet.VoucherFragment;
import com.app.buffzs.utils.StatusBarUtil;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

public class HistoryVoucherActivity extends BaseActivity {


    @BindView(R.id.custom_toolbar)
    RelativeLayout mCustomToolbarRv;
    @BindView(R.id.tv_title)
    TextView mTitleTv;

    @BindView(R.id.slidingTabLayout)
    SlidingTabLayout mSlidingTabLayout;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;

    /**
     * Tab labels, indexed the same as mFragments; getPageTitle and the tab layout both read from
     * this array.
     */
    private final String[] mTitles = {
            "已使用", "已失效"
    };
    private MyPagerAdapter mAdapter;

    /**
     * Filled once in initData; the adapter reads its page count and pages straight from this list.
     */
    private List<Fragment> mFragments = new ArrayList<>();


    /**
     * Nothing to set up here; this screen makes no presenter calls.
     */
    @Override
    protected void initPresenter() {

    }

    @Override
    protected void initData() {
        // The toolbar is padded by the status bar height so its contents are not drawn under the
        // now transparent status bar, and only then is the gradient applied.
        StatusBarUtil.setTransparentForWindow(this);
        StatusBarUtil.setPaddingTop(this, mCustomToolbarRv);
        mCustomToolbarRv.setBackgroundResource(R.drawable.shape_top_gradient);
        StatusBarUtil.setGradientColor(this, mCustomToolbarRv);
        mTitleTv.setText(getString(R.string.history_voucher));

        // Each title index is mapped to its fragment type; an index with no case would add no
        // page, leaving getCount below mTitles.length.
        for (int i = 0; i < mTitles.length; i++) {
            switch (i) {
                case 0:
                    mFragments.add(VoucherFragment.newInstance(VoucherFragment.POSITION_USED));
                    break;
                case 1:
                    mFragments.add(VoucherFragment.newInstance(VoucherFragment.POSITION_INVALID));
                    break;
            }
        }

        // The adapter is attached first so the pager already has pages when the tab layout below
        // binds to it.
        mAdapter = new MyPagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(mAdapter);

        mSlidingTabLayout.setViewPager(mViewPager, mTitles);
    }

    @OnClick(R.id.tv_back)
    void backClick() {
        finish();
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_history_voucher;
    }

    /**
     * FragmentPagerAdapter keeps the fragments it has created in the fragment manager, so getItem
     * is asked for each position only when no fragment is held for it yet.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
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
