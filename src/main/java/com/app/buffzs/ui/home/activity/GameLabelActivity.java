/*
 * Shows one tab per game label fetched by a LabelPresenter, each tab backed by a GameLabelFragment
 * for that label's name and id. initData reads the wanted label id from the intent, styles the
 * toolbar and requests the labels. showGameLabelList then builds titles and fragments, attaches
 * the pager adapter and links the tab strip. It finally selects the tab whose label id matches the
 * wanted one.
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
import com.app.buffzs.bean.GameLabelBean;
import com.app.buffzs.bean.LabelBean;
import com.app.buffzs.ui.home.fragmenet.GameLabelFragment;
import com.app.buffzs.ui.home.presenter.LabelContract;
import com.app.buffzs.ui.home.presenter.LabelPresenter;
import com.app.buffzs.utils.StatusBarUtil;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

public class GameLabelActivity extends BaseActivity<LabelPresenter> implements LabelContract.Display{

    private List<String> mTitleList = new ArrayList<>();
    private String[] mTitles;
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * Intent extra key for the label whose tab should be selected on arrival.
     */
    public final static String LABEL_ID = "label_id";
    @BindView(R.id.custom_toolbar)
    RelativeLayout mCustomToolbarRv;
    @BindView(R.id.tv_title)
    TextView mTitleTv;
    @BindView(R.id.slidingTab)
    SlidingTabLayout mSlidingTab;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;

    private int mLabelId;
    private MyPagerAdapter mAdapter;
    @OnClick(R.id.tv_back) void onBackClick(){
        finish();
    }

    @Override
    protected void initPresenter() {
        mPresenter = new LabelPresenter();
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_game_overseas;
    }

    @Override
    protected void initData() {
        // Defaults to -1 when the extra is absent; the later search then selects nothing unless
        // some label has id -1.
        mLabelId = getIntent().getIntExtra(LABEL_ID, -1);
        StatusBarUtil.setTransparentForWindow(this);
        StatusBarUtil.setPaddingTop(this, mCustomToolbarRv);
        mCustomToolbarRv.setBackgroundResource(R.drawable.shape_top_gradient);
        StatusBarUtil.setGradientColor(this, mCustomToolbarRv);
        mTitleTv.setText(getString(R.string.label_details));
        mPresenter.getGameLabel();
    }

    @Override
    public void showGameLabelList(GameLabelBean bean) {
        List<LabelBean> data = bean.getData();
        // A null or empty list leaves the pager without an adapter and the tab strip unlinked.
        if (data != null && data.size() > 0){
            for (LabelBean datum : data) {
            mTitleList.add(datum.getName());
            mFragments.add(GameLabelFragment.newInstance(datum.getName(), datum.getId()));
        }
            // mTitles is filled before the adapter exists, so getPageTitle never reads it while
            // null.
            mTitles = mTitleList.toArray(new String[mTitleList.size()]);
            mAdapter = new MyPagerAdapter(getSupportFragmentManager());
            mViewPager.setAdapter(mAdapter);

            // More than four titles turn equal tab widths off: five labels give
            // setTabSpaceEqual(false), four give true.
            if (mTitles.length > 4){
                mSlidingTab.setTabSpaceEqual(false);
            }else {
                mSlidingTab.setTabSpaceEqual(true);
            }
            mSlidingTab.setViewPager(mViewPager, mTitles);

            // Index i in data matches tab i, because titles and fragments were appended in the
            // same order; the first matching id wins.
            for (int i = 0; i < data.size(); i++) {
                if (data.get(i).getId() == mLabelId){
                    mSlidingTab.setCurrentTab(i);
                    break;
                }
            }
        }
    }

    /**
     * Pages are the prebuilt fragments in mFragments, titled from mTitles at the same index.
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
