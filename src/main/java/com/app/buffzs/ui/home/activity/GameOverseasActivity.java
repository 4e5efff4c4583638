/*
 * Shows overseas games as one tab per country returned by an OverSeasCountryPresenter, each tab
 * holding a GameOverseasFragment for that country's name and id. initData styles the toolbar and
 * requests the country list. showOverseasCountryList then builds titles and fragments in the same
 * order, sets the pager adapter and links the tab strip.
 */
package com.app.buffzs.ui.home.activity;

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
import com.app.buffzs.bean.OverseasCountryBean;
import com.app.buffzs.ui.home.fragmenet.GameOverseasFragment;
import com.app.buffzs.ui.home.presenter.OverSeasCountryPresenter;
import com.app.buffzs.ui.home.presenter.OverseasCountryContract;
import com.app.buffzs.utils.StatusBarUtil;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

public class GameOverseasActivity extends BaseActivity<OverSeasCountryPresenter> implements OverseasCountryContract.Display {
    private List<String> mList = new ArrayList<>();
    private String[] mTitles;
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    @BindView(R.id.custom_toolbar)
    RelativeLayout mCustomToolbarRv;
    @BindView(R.id.tv_title)
    TextView mTitleTv;
    @BindView(R.id.slidingTab)
    SlidingTabLayout mSlidingTab;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;

    private MyPagerAdapter mAdapter;
    @OnClick(R.id.tv_back) void onBackClick(){
        finish();
    }

    @Override
    protected void initPresenter() {
        mPresenter = new OverSeasCountryPresenter();
    }

    @Override
    protected int setLayoutId() {
        // Shares its layout with GameLabelActivity; that layout supplies the slidingTab and
        // viewPager ids bound here.
        return R.layout.activity_game_overseas;
    }

    @Override
    protected void initData() {
        StatusBarUtil.setTransparentForWindow(this);
        StatusBarUtil.setPaddingTop(this, mCustomToolbarRv);
        mCustomToolbarRv.setBackgroundResource(R.drawable.shape_top_gradient);
        StatusBarUtil.setGradientColor(this, mCustomToolbarRv);
        mTitleTv.setText(getString(R.string.overseas_game));
        mPresenter.getOverseasCountry();
    }

    @Override
    public void showOverseasCountryList(OverseasCountryBean bean) {
        List<OverseasCountryBean.OverseasCountry> data = bean.getData();
        // Null or empty data leaves the pager without an adapter and the tabs unlinked.
        if (data != null && data.size() > 0){
            for (OverseasCountryBean.OverseasCountry datum : data) {
                mList.add(datum.getCountry());
                mFragments.add(GameOverseasFragment.newInstance(datum.getCountry(), datum.getId()));
            }
            // Titles are set before the adapter is created, so getPageTitle never sees a null
            // array.
            mTitles = mList.toArray(new String[mList.size()]);
            mAdapter = new MyPagerAdapter(getSupportFragmentManager());
            mViewPager.setAdapter(mAdapter);

            // Up to four countries share the width equally; five or more turn equal spacing off,
            // e.g. 5 titles pass false.
            if (mTitles.length > 4){
                mSlidingTab.setTabSpaceEqual(false);
            }else {
                mSlidingTab.setTabSpaceEqual(true);
            }
            mSlidingTab.setViewPager(mViewPager, mTitles);
        }
    }

    /**
     * Index n yields the fragment and title of the n-th country in the received list.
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
