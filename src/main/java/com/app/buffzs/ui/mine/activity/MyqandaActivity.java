/*
 * Shows a question-and-answer screen: a gradient toolbar with a white title under a transparent
 * status bar, and a three-tab pager with a triangle tab indicator. initData styles the toolbar
 * first and then calls initView. initView sets the three tab titles, attaches a pager adapter with
 * the same number of pages, and then links the indicator to the pager. Tabs 0 and 2 both show a
 * RecommendFragment, and tab 1 shows a StrategyFragment. The back view finishes the activity.
 */
package com.app.buffzs.ui.mine.activity;

import android.graphics.Color;
import android.view.View;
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

public class MyqandaActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Filled by MyqandaActivity_ViewBinding, together with tv_title.
     */
    @BindView(R.id.custom_toolbar)
    RelativeLayout mInformation_Center_ToolbarRv;
    @BindView(R.id.tv_title)
    TextView tv_title;
    private ViewPagerTriangleIndicator mViewPageTriangleIndicator;
    private ViewPager viewPager;

    @Override
    protected void initData() {
        StatusBarUtil.setTransparentForWindow(this);
        // Pads the toolbar by the status bar height, so its content sits below the transparent
        // status bar set on the line above.
        StatusBarUtil.setPaddingTop(this, mInformation_Center_ToolbarRv);
        mInformation_Center_ToolbarRv.setBackgroundResource(R.drawable.shape_top_gradient);
        StatusBarUtil.setGradientColor(this, mInformation_Center_ToolbarRv);
        tv_title.setText("我的问答");
        tv_title.setTextSize(18);
        tv_title.setTextColor(Color.WHITE);
        initView();
    }

    /**
     * The activity is a click listener but ignores every click here; back is handled by backClick
     * through the binding.
     */
    @Override
    public void onClick(View view) {
    }

    /**
     * These two views are looked up with findViewById here, not by the binding class, so they are
     * only set once initData has run.
     */
    private void initView() {
        //这里对应的是适配的指示器控件。
        mViewPageTriangleIndicator = findViewById(R.id.mViewPagerTriangleIndicator);
        viewPager = findViewById(R.id.information_ViewPager);
        // The titles are in pager order: position 0 is followed questions, 1 is my questions, 2 is
        // my answers.
        List<String> mList = new ArrayList<>();
        mList.add("关注问题");
        mList.add("我的问题");
        mList.add("我的回答");
        //标签和视图绑定设置
        mViewPageTriangleIndicator.setPageTitle(mList);
        //适配器绑定到viewPager控件上
        viewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            // Makes a new fragment for each position the adapter asks for; positions 0 and 2 share
            // the same fragment class.
            @Override
            public Fragment getItem(int position) {
                if (position == 0) {
                    return new RecommendFragment();
                } else if (position == 1) {
                    return new StrategyFragment();
                } else if (position == 2) {
                    return new RecommendFragment();
                }
                // Only reached for a position outside 0 to 2, which getCount keeps the pager from
                // asking for.
                return null;
            }

            @Override
            public int getCount() {
                // Must match the three titles in mList, or tabs and pages would no longer line up.
                return 3;
            }
        });
        // Called after setAdapter, so the pager the indicator follows already has its three pages.
        mViewPageTriangleIndicator.setViewPagerWithIndicator(viewPager);
        mViewPageTriangleIndicator.setPaintColor("#EDEDED");
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_my_qanda;
    }

    @Override
    protected void initPresenter() {

    }

    /**
     * Bound to the tv_back view by MyqandaActivity_ViewBinding through a debounced click listener.
     */
    @OnClick({R.id.tv_back})
    void backClick() {
        finish();
    }


}
