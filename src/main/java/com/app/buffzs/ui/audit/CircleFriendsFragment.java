/*
 * Shows a two-page swipeable screen with a toolbar whose right-hand text view carries a camera
 * icon and opens PublishDynamicActivity. initView hides the back view, gives the triangle
 * indicator its two titles and attaches a pager whose adapter builds FriendCircleHotFragment for
 * page 0 and FocusFragment for page 1. initData then styles the toolbar for the status bar and
 * sets the title and icon. Both methods use the four @BindView fields, so they depend on binding
 * having filled them first.
 */
package com.app.buffzs.ui.audit;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.buffzs.R;
import com.app.buffzs.base.BaseFragment;
import com.app.buffzs.ui.find.activity.PublishDynamicActivity;
import com.app.buffzs.ui.find.fragment.FocusFragment;
import com.app.buffzs.ui.find.fragment.FriendCircleHotFragment;
import com.app.buffzs.utils.StatusBarUtil;
import com.app.buffzs.widget.ViewPagerTriangleIndicator;

import java.util.ArrayList;
import java.util.List;

public class CircleFriendsFragment extends BaseFragment {


    @BindView(R.id.tv_back)
    TextView mBackTv;

    @BindView(R.id.custom_toolbar)
    RelativeLayout mFriendCircle_ToolbarRv;

    @BindView(R.id.tv_title)
    TextView mTitleTv;

    @BindView(R.id.tv_right)
    TextView mCamera;

    /**
     * Found with findViewById in initView rather than bound, so the view binding class neither
     * sets nor clears these two fields.
     */
    private ViewPagerTriangleIndicator mViewPageTriangleIndicator;
    private ViewPager viewPager;


    @Override
    protected void initPresenter() {

    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_find_friendcircle;
    }



    /**
     * Wired up by the view binding class, which calls this from a debouncing click listener on
     * tv_right.
     */
    @OnClick(R.id.tv_right)
    void rightClick() {
        Intent intent = new Intent(getActivity(), PublishDynamicActivity.class);
        startActivity(intent);
    }

    @Override
    protected void initView(View rootView) {
        // The back control is hidden, so the toolbar shows only the title and the camera action.
        mBackTv.setVisibility(View.GONE);
        mViewPageTriangleIndicator = rootView.findViewById(R.id.mViewPagerTriangleIndicator);
        viewPager = rootView.findViewById(R.id.fragment_find_friendcircle);
        List<String> string = new ArrayList<>();
        string.add("热门");
        string.add("关注");
        // Title order must match page order: the first string labels page 0
        // (FriendCircleHotFragment) and the second labels page 1 (FocusFragment).
        mViewPageTriangleIndicator.setPageTitle(string);

        // The adapter uses this fragment's child manager, so the page fragments belong to this
        // fragment and follow its view lifecycle.
        viewPager.setAdapter(new FragmentStatePagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Every position other than 0 yields FocusFragment; with getCount at 2 that is
                // only position 1. A new instance is returned on each call because the state
                // adapter may drop a page and ask for it again.
                if (position == 0) {
                    return new FriendCircleHotFragment();
                } else {
                    return new FocusFragment();
                }
            }

            @Override
            public int getCount() {
                // Kept equal to the size of the title list; raising it alone would add pages with
                // no indicator title, all filled by getItem with more FocusFragment instances.
                return 2;
            }
        });

        // Linked only after setAdapter, so the pager handed to the indicator already has its two
        // pages.
        mViewPageTriangleIndicator.setViewPagerWithIndicator(viewPager);
    }

    @Override
    protected void initData() {
        StatusBarUtil.setTransparentForWindow(getActivity());
        StatusBarUtil.setPaddingTop(getActivity(), mFriendCircle_ToolbarRv);
        // The gradient drawable is applied to the toolbar before setGradientColor receives that
        // same toolbar.
        mFriendCircle_ToolbarRv.setBackgroundResource(R.drawable.shape_top_gradient);
        StatusBarUtil.setGradientColor(getActivity(), mFriendCircle_ToolbarRv);
        mTitleTv.setText(getString(R.string.friendcircle_title));

        Drawable camera = getResources().getDrawable(R.mipmap.camera);
        // setCompoundDrawables draws each drawable using its existing bounds, so they are set here
        // to the icon's minimum size; with empty bounds the icon would not be seen.
        camera.setBounds(0, 0, camera.getMinimumWidth(), camera.getMinimumHeight());
        // Only the right slot gets the icon; the null arguments leave the left, top and bottom
        // slots empty.
        mCamera.setCompoundDrawables(null, null, camera, null);
        mCamera.setVisibility(View.VISIBLE);
    }



}
