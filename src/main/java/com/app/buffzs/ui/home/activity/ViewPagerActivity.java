/*
 * Full-screen image viewer that reads a list of image URLs and a starting index from the launching
 * Intent and shows each URL as a zoomable PhotoView page in a ViewPager. initData styles the
 * toolbar, loads the extras, installs the adapter, jumps to the starting page and registers a
 * listener that rewrites the "current/total" counter in the title whenever a page is selected. The
 * adapter and the counter both read mImgUrls, so the page count and the counter's total come from
 * the same list. Tapping the back view or any image closes the viewer.
 */
package com.app.buffzs.ui.home.activity;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.buffzs.R;
import com.app.buffzs.base.BaseActivity;
import com.app.buffzs.utils.StatusBarUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.photoview.PhotoView;

import java.util.ArrayList;

public class ViewPagerActivity extends BaseActivity {

    /**
     * Intent extra key for the zero-based index of the image to show first.
     */
    public static final String IMAGE_POSITION = "image_position";

    /**
     * Intent extra key for the ArrayList<String> of image URLs; the list order is the page order.
     */
    public static final String IMAGE_URLS = "image_urls";

    @BindView(R.id.custom_toolbar)
    RelativeLayout mCustomToolbarRv;

    @BindView(R.id.tv_title)
    TextView mTitleTv;

    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    /**
     * URLs read from the Intent, shared by the adapter's page count and the title counter.
     */
    private ArrayList<String> mImgUrls;

    /**
     * Starting page index taken from the Intent.
     */
    private int position;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_view_pager;
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    protected void initData() {
        StatusBarUtil.setTransparentForWindow(this);
        StatusBarUtil.setPaddingTop(this, mCustomToolbarRv);
        mCustomToolbarRv.setBackgroundResource(R.drawable.shape_top_gradient);
        StatusBarUtil.setGradientColor(this, mCustomToolbarRv);
        Intent intent = getIntent();
        mImgUrls = intent.getStringArrayListExtra(IMAGE_URLS);
        // A missing extra gives 0, so the viewer then opens on the first image.
        position = intent.getIntExtra(IMAGE_POSITION, 0);
        mViewPager = findViewById(R.id.view_pager);
        mViewPager.setAdapter(new SamplePagerAdapter());
        // Runs after setAdapter so the pager already has pages to move to.
        mViewPager.setCurrentItem(position);
        // The counter is one-based: starting index 2 with 5 URLs shows "3/5". The listener is
        // registered afterwards, so the first page is not reported to it and its text has to be
        // set here.
        mTitleTv.setText(position + 1 + "/" + mImgUrls.size());
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Same one-based format as the initial text, applied each time a new page becomes
                // selected.
                mTitleTv.setText(position + 1 + "/" + mImgUrls.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @OnClick(R.id.tv_back)
    void backClick() {
        finish();
    }

    /**
     * Creates one PhotoView per URL on demand; ViewPager asks for pages near the current one and
     * hands pages it drops back to destroyItem.
     */
    class SamplePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mImgUrls.size();
        }

        @Override
        public View instantiateItem(ViewGroup container, final int position) {
            // A fresh PhotoView is built for each page and Glide loads the URL into it with a
            // cross-fade.
            PhotoView photoView = new PhotoView(container.getContext());
            RequestOptions options = new RequestOptions();
            Glide.with(ViewPagerActivity.this).load(mImgUrls.get(position))
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(photoView);
            // ViewPager expects instantiateItem to add the page view to the container itself.
            container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            // A tap on the image closes the viewer, the same as the back view.
            photoView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            // The key object returned is the view itself, which is why isViewFromObject compares
            // by identity.
            return photoView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the same view that instantiateItem added for this key.
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

    }
}
