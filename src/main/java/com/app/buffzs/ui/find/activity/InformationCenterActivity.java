/*
 * Shows a three-page swipeable list of information content under a gradient toolbar, with a
 * triangle indicator that shows the page titles. onCreate calls initView right after
 * super.onCreate. initView looks up the pager and the indicator, attaches a fragment adapter and
 * links the two, while initData only styles the toolbar and sets the title. The title list in
 * initView and the page order in getItem must stay in the same order.
 */
package com.app.buffzs.ui.find.activity;

import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.buffzs.R;
import com.app.buffzs.base.BaseActivity;
import com.app.buffzs.ui.find.fragment.RecommendFragment;
import com.app.buffzs.ui.find.fragment.StrategyFragment;
import com.app.buffzs.utils.StatusBarUtil;
import com.app.buffzs.widget.ViewPagerTriangleIndicator;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>资讯中心<p/>
 */
public class InformationCenterActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView mTitleTv;
    @BindView(R.id.custom_toolbar)
    RelativeLayout mInformation_Center_ToolbarRv;
    /**
     * Found with findViewById in initView rather than bound by annotation, so it stays null until
     * initView has run.
     */
    private ViewPagerTriangleIndicator mViewPageTriangleIndicator;
    private ViewPager viewPager;

    @OnClick(R.id.tv_back)
    void backClick() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate because findViewById inside initView needs the content view to
        // be set already.
        initView();

    }

    @Override
    protected void initData() {
        StatusBarUtil.setTransparentForWindow(this);
        StatusBarUtil.setPaddingTop(this, mInformation_Center_ToolbarRv);
        mInformation_Center_ToolbarRv.setBackgroundResource(R.drawable.shape_top_gradient);
        StatusBarUtil.setGradientColor(this, mInformation_Center_ToolbarRv);
        mTitleTv.setText(getString(R.string.information_center_title));
    }

    protected void initView() {
        mViewPageTriangleIndicator = findViewById(R.id.mViewPagerTriangleIndicator);
        viewPager = findViewById(R.id.information_ViewPager);

        // Index i of this list labels page i of the adapter below: 0 is recommend, 1 is strategy
        // and 2 is original.
        List<String> mTitles = new ArrayList<>();
        mTitles.add("推荐");
        mTitles.add("攻略");
        mTitles.add("原创");
        mViewPageTriangleIndicator.setPageTitle(mTitles);
        viewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int i) {
                // Pages 0 and 2 both use RecommendFragment and differ only by the type constant
                // passed to newInstance.
                if (i == 0) {
                    return RecommendFragment.newInstance(RecommendFragment.TYPE_RECOMMEND);
                } else if (i == 1) {
                    return new StrategyFragment();
                } else if (i == 2) {
                    return RecommendFragment.newInstance(RecommendFragment.TYPE_ORIGINAL);
                }
                // The pager asks only for positions below getCount, which is 3, so this line is
                // not reached.
                return null;
            }

            @Override
            public int getCount() {
                return 3;
            }
        });
        // Called after setAdapter, so the pager already has its pages when the indicator is linked
        // to it.
        mViewPageTriangleIndicator.setViewPagerWithIndicator(viewPager);
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_information_center;
    }

}
