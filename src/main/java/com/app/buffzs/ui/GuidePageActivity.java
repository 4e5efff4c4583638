/*
 * Shows a three-page image guide with a row of indicator dots and a start button that appears on
 * the last page. initData builds the dot row with addIndicator, sets a ViewPagerAdatper holding
 * one view per image, and updates the dots and the button while the pager scrolls. Tapping the
 * start button opens AuditActivity, saves the guide flag and the current version code to App.spu,
 * and finishes this screen.
 */
package com.app.buffzs.ui;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.buffzs.App;
import com.app.buffzs.R;
import com.app.buffzs.base.BaseActivity;
import com.app.buffzs.utils.DensityUtil;
import com.app.buffzs.utils.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GuidePageActivity extends BaseActivity {

    @BindView(R.id.vp_guide)
    ViewPager mGuideVp;

    @BindView(R.id.ll_indicator)
    LinearLayout mIndicatorLl;

    @BindView(R.id.iv_start_experience)
    ImageView mStartExperienceIv;

    /**
     * Drawable ids of the guide pages; its size sets both the dot count and the page count.
     */
    private List<Integer> imageList;

    @OnClick(R.id.iv_start_experience)
    void onStartExperience() {
        startActivity(new Intent(this, AuditActivity.class));

        Map<String, Object> map = new HashMap<>(); //保存是否是第一次打开app
        map.put(SharedPreferencesUtil.IS_GUIDE,true);
        // The long version code is narrowed to int before being stored under GUIDE_VERSION.
        int versionCode = (int) getAppVersionCode(this); //获取当前app的版本号
        map.put(SharedPreferencesUtil.GUIDE_VERSION, versionCode);
        App.spu.add(map);
        finish();
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    protected void initData() {
        imageList=new ArrayList<>();
        imageList.add(R.mipmap.guide1);
        imageList.add(R.mipmap.guide2);
        imageList.add(R.mipmap.guide3);
        // Called with the list size, so there is one dot per page.
        addIndicator(imageList.size());
        mGuideVp.setAdapter(new ViewPagerAdatper(this,imageList));
        mGuideVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
                // i is the page at the left edge during a scroll, so dragging from page 0 toward
                // page 1 keeps dot 0 lit until the swipe settles, while dragging back from page 2
                // lights dot 1 as soon as it moves. With three images, positions run 0 to 2, so
                // the modulo leaves i unchanged.
                for (int j = 0; j < mIndicatorLl.getChildCount(); j++) {
                    if (j == (i%imageList.size())) {
                        mIndicatorLl.getChildAt(j).setBackgroundResource(R.mipmap.light_dot);
                    } else {
                        mIndicatorLl.getChildAt(j).setBackgroundResource(R.mipmap.dark_dot);
                    }
                }
                // The button shows only while the last page (index 2) is the left page, and hides
                // as soon as the user drags back.
                if (i==(imageList.size()-1)) {
                    mStartExperienceIv.setVisibility(View.VISIBLE);
                } else {
                    mStartExperienceIv.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageSelected(int i) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_guide_page;
    }

    /**
     * 添加指示点
     * @param pointSize
     */
    private void addIndicator(int pointSize) {
        // Clearing first keeps repeated calls from stacking extra dots.
        mIndicatorLl.removeAllViews();
        for (int i = 0; i < pointSize; i++) {
            ImageView imagePoint = new ImageView(this);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            );
            // Every dot, the first included, gets a 10 dp left margin converted to pixels.
            layoutParams.setMargins(DensityUtil.dp2px(this,10),0,0,0);
            imagePoint.setLayoutParams(layoutParams);
            if (i==0) {
                imagePoint.setBackgroundResource(R.mipmap.light_dot);
            } else {
                imagePoint.setBackgroundResource(R.mipmap.dark_dot);
            }

            mIndicatorLl.addView(imagePoint);
        }
    }

    /**
     * 获取当前app versionCode
     * @param context
     * @return
     */
    public long getAppVersionCode(Context context) {
        long appVersionCode = 0;
        try {
            PackageInfo packageInfo = context.getApplicationContext()
                    .getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                appVersionCode = packageInfo.getLongVersionCode();
            } else {
                appVersionCode = packageInfo.versionCode;
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("", e.getMessage());
        }
        return appVersionCode;
    }

    /**
     * Inflates one view per image once in the constructor; pages are added to and removed from the
     * container but never rebuilt, so all three views stay in memory.
     */
    public class ViewPagerAdatper extends PagerAdapter {

        private List<View> mViewList;
        private LayoutInflater mLayoutInflater;
        private List<Integer> imageList;

        public ViewPagerAdatper( Context context,List<Integer> imageList) {
            this.imageList=imageList;
            mViewList = new ArrayList<>();
            mLayoutInflater = LayoutInflater.from(context);
            for (Integer id :imageList) {
                View view=mLayoutInflater.inflate(R.layout.guide_page_item, null);
                ImageView imageView = view.findViewById(R.id.iv_guide);
                imageView.setImageResource(id);
                mViewList.add(view);
            }

        }

        //取得当前的View数量，这里有多少个Tab，就返回多少
        @Override
        public int getCount() {
            // Counts the same list the views were built from, so every position has a matching
            // view.
            return imageList.size();
        }

        /*instantiateItem 表示获取 item 对应的布局*/
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The view itself is returned as the page key, which isViewFromObject then matches by
            // identity.
            container.addView(mViewList.get(position)); //添加到 container 中
            return mViewList.get(position); //返回对应的容器
        }

        /* destroyItem 清楚 item */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(mViewList.get(position));
        }

        @Override
        public boolean isViewFromObject( @NonNull View view,  @NonNull Object object) {
            //判断对象是否是一个View

            return view == object;

        }

    }
}
