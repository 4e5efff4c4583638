/*
 * Hosts a two-page pager under a triangle tab indicator, with a camera button in the toolbar.
 * initData styles the toolbar and places the camera icon at the right of tv_right. It gives the
 * indicator its titles, sets a pager adapter that builds a FriendCircleHotFragment for page 0 and
 * a FocusFragment for every other page, and then links the indicator to the pager. The camera
 * opens PublishDynamicActivity and back finishes.
 */
package com.app.buffzs.ui.find.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.buffzs.R;
import com.app.buffzs.base.BaseActivity;
import com.app.buffzs.ui.find.fragment.FocusFragment;
import com.app.buffzs.ui.find.fragment.FriendCircleHotFragment;
import com.app.buffzs.utils.StatusBarUtil;
import com.app.buffzs.widget.ViewPagerTriangleIndicator;

import java.util.ArrayList;
import java.util.List;

/**
 * 朋友圈 as a screen of its own (from Find and Mine): the same two tabs as the audit build's
 * CircleFriendsFragment, "热门" at position 0 and "关注" at position 1, and the camera entry to
 * publish a post.
 */
public class FriendCircleActivity extends BaseActivity {

    @BindView(R.id.custom_toolbar)
    RelativeLayout mToolbarRv;
    @BindView(R.id.tv_title)
    TextView mTitleTv;
    @BindView(R.id.tv_right)
    TextView mCameraTv;
    @BindView(R.id.mViewPagerTriangleIndicator)
    ViewPagerTriangleIndicator mViewPagerTriangleIndicator;
    @BindView(R.id.fragment_find_friendcircle)
    ViewPager mViewPager;

    @OnClick(R.id.tv_back)
    void backClick() {
        finish();
    }

    @OnClick(R.id.tv_right)
    void rightClick() {
        // Starts the publish screen on top of this one, so this activity stays in the back stack
        // and reappears afterwards.
        startActivity(new Intent(this, PublishDynamicActivity.class));
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_find_friendcircle;
    }

    @Override
    protected void initPresenter() {
    }

    @Override
    protected void initData() {
        StatusBarUtil.setTransparentForWindow(this);
        StatusBarUtil.setPaddingTop(this, mToolbarRv);
        mToolbarRv.setBackgroundResource(R.drawable.shape_top_gradient);
        StatusBarUtil.setGradientColor(this, mToolbarRv);
        mTitleTv.setText(getString(R.string.friendcircle_title));

        Drawable camera = getResources().getDrawable(R.mipmap.camera);
        // setCompoundDrawables draws a drawable only within its bounds, so the bounds are set to
        // the icon's minimum size first. For example, a 48×48 icon gets (0, 0, 48, 48).
        camera.setBounds(0, 0, camera.getMinimumWidth(), camera.getMinimumHeight());
        mCameraTv.setCompoundDrawables(null, null, camera, null);

        List<String> titles = new ArrayList<>();
        titles.add("热门");
        titles.add("关注");
        // The title order must match getItem: index 0 is the hot page and index 1 the follow page.
        mViewPagerTriangleIndicator.setPageTitle(titles);
        // FragmentStatePagerAdapter may destroy off-screen pages and call getItem again, which is
        // why each call returns a new fragment.
        mViewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                if (position == 0) {
                    return new FriendCircleHotFragment();
                } else {
                    return new FocusFragment();
                }
            }

            @Override
            public int getCount() {
                // Fixed at two. A third title would also need its own case in getItem, because
                // every position other than 0 gets FocusFragment.
                return 2;
            }
        });
        // Linked after setAdapter, so the pager already has its two pages when the indicator
        // attaches.
        mViewPagerTriangleIndicator.setViewPagerWithIndicator(mViewPager);
    }
}
