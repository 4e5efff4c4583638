/*
 * Shows a two-page gift center screen. initView hides the back view, gives the triangle indicator
 * two titles and attaches a pager that builds NewestFragment for page 0 and NumBoxFragment for
 * page 1; initData styles the toolbar for the status bar and sets the gift title. Both methods use
 * the three @BindView fields and so rely on binding having filled them first.
 */
package com.app.buffzs.ui.audit;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.app.buffzs.R;
import com.app.buffzs.base.BaseFragment;
import com.app.buffzs.ui.find.fragment.NewestFragment;
import com.app.buffzs.ui.find.fragment.NumBoxFragment;
import com.app.buffzs.utils.StatusBarUtil;
import com.app.buffzs.widget.ViewPagerTriangleIndicator;

import java.util.ArrayList;
import java.util.List;

public class GiftCenterFragment extends BaseFragment {

    @BindView(R.id.tv_back)
    TextView mBackTv;

    @BindView(R.id.custom_toolbar)
    RelativeLayout mGiftCenter_ToolbarRv;

    @BindView(R.id.tv_title)
    TextView mTitleTv;

    /**
     * Found with findViewById rather than bound, so the binding class does not set or clear them.
     */
    private ViewPagerTriangleIndicator mViewPageTriangleIndicator;
    private ViewPager viewPager;


    @Override
    protected void initPresenter() {

    }

    @Override
    protected int provideContentViewId() {
        // The fragment inflates the activity_gift_center layout, which must hold the toolbar ids
        // bound above plus the indicator and gift_center_ViewPager.
        return R.layout.activity_gift_center;
    }


    @Override
    protected void initView(View view) {
        mBackTv.setVisibility(View.GONE);
        mViewPageTriangleIndicator = view.findViewById(R.id.mViewPagerTriangleIndicator);
        viewPager = view.findViewById(R.id.gift_center_ViewPager);
        List<String> string = new ArrayList<>();
        string.add("最新");
        string.add("存号箱");
        // The first title labels page 0 (NewestFragment), the second labels page 1
        // (NumBoxFragment).
        mViewPageTriangleIndicator.setPageTitle(string);

        // The adapter uses this fragment's child fragment manager, so the page fragments belong to
        // this fragment, not to the activity.
        viewPager.setAdapter(new FragmentStatePagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Any position but 0 returns NumBoxFragment; with two pages that is position 1
                // only.
                if (position == 0) {
                    return new NewestFragment();
                } else {
                    return new NumBoxFragment();
                }
            }

            @Override
            public int getCount() {
                // Matches the two titles set above; the count and the title list must change
                // together.
                return 2;
            }
        });

        mViewPageTriangleIndicator.setViewPagerWithIndicator(viewPager);
    }

    @Override
    protected void initData() {
        StatusBarUtil.setTransparentForWindow(getActivity());
        StatusBarUtil.setPaddingTop(getActivity(), mGiftCenter_ToolbarRv);
        // The gradient background is set before setGradientColor is handed the same toolbar, in
        // the same order as in CircleFriendsFragment.
        mGiftCenter_ToolbarRv.setBackgroundResource(R.drawable.shape_top_gradient);
        StatusBarUtil.setGradientColor(getActivity(), mGiftCenter_ToolbarRv);
        mTitleTv.setText(getString(R.string.gift_title));
    }


}
