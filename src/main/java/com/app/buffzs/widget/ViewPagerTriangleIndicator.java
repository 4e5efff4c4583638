/*
 * Draws a tab row itself instead of using child views. Titles come from setPageTitle. mPosition
 * and mOffset come from a listener that setViewPagerWithIndicator adds to the pager, and both the
 * highlighted title and the triangle's x position are worked out from them on each draw. Taps are
 * mapped back to a page of the same pager. Without setViewPagerWithIndicator, the triangle stays
 * under the first title and taps change no page.
 */
package com.app.buffzs.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.app.buffzs.utils.DensityUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Tab row for a ViewPager: the page titles side by side in equal cells, the current one bold and
 * opaque, and a small triangle under it that follows the paging. Tapping a title shows its page.
 */
public class ViewPagerTriangleIndicator extends View {
    private List<String> mTitles = new ArrayList<>();
    private ViewPager mViewPager;
    /**
     * The page the pager reports while scrolling, which is the left one of the two in view.
     */
    private int mPosition;
    /**
     * The fraction, from 0 to 1, scrolled past mPosition towards the next page.
     */
    private float mOffset;
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTrianglePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    private final int mTriangleWidth;
    private final int mTriangleHeight;

    public ViewPagerTriangleIndicator(Context context) {
        this(context, null);
    }

    public ViewPagerTriangleIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(DensityUtil.dp2px(context, 15));
        mTrianglePaint.setColor(Color.WHITE);
        mTriangleWidth = DensityUtil.dp2px(context, 12);
        mTriangleHeight = DensityUtil.dp2px(context, 6);
    }

    /** Titles in page order; their count must equal the pager's page count. */
    public void setPageTitle(List<String> titles) {
        // An empty list draws nothing and ignores taps.
        mTitles = titles;
        invalidate();
    }

    /** Colour of the triangle, e.g. "#EDEDED" to match the page below. */
    public void setPaintColor(String color) {
        // Color.parseColor throws IllegalArgumentException for text it cannot parse.
        mTrianglePaint.setColor(Color.parseColor(color));
        invalidate();
    }

    public void setViewPagerWithIndicator(ViewPager viewPager) {
        mViewPager = viewPager;
        mPosition = viewPager.getCurrentItem();
        mOffset = 0;
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                mPosition = position;
                mOffset = positionOffset;
                invalidate();
            }

            @Override
            public void onPageSelected(int position) {
                mPosition = position;
                // Clearing the offset makes a jump without smooth scrolling move the triangle at
                // once.
                mOffset = 0;
                invalidate();
            }
        });
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Two text sizes for the titles plus the triangle's height, e.g. a 30 px text size and a
        // 12 px triangle give 72 px.
        int height = (int) (mTextPaint.getTextSize() * 2) + mTriangleHeight;
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = mTitles.size();
        if (count == 0) return;
        float cell = (float) getWidth() / count;
        float textHeight = getHeight() - mTriangleHeight;
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        // Ascent is negative, so this centres the glyphs vertically in the band above the
        // triangle.
        float baseline = textHeight / 2 - (fm.ascent + fm.descent) / 2;
        // Rounding highlights the page that is more than half in view, e.g. position 1 with offset
        // 0.6 highlights title 2.
        int selected = Math.round(mPosition + mOffset);
        for (int i = 0; i < count; i++) {
            mTextPaint.setAlpha(i == selected ? 255 : 160);
            mTextPaint.setFakeBoldText(i == selected);
            canvas.drawText(mTitles.get(i), cell * (i + 0.5f), baseline, mTextPaint);
        }
        // Moves continuously with the swipe: 3 titles on 300 px give 100 px cells, and position 0
        // with offset 0.5 puts the centre at 100, between the first two titles.
        float center = cell * (mPosition + mOffset + 0.5f);
        mPath.reset();
        // The base lies on the bottom edge and the apex points up into the text band.
        mPath.moveTo(center - mTriangleWidth / 2f, getHeight());
        mPath.lineTo(center + mTriangleWidth / 2f, getHeight());
        mPath.lineTo(center, getHeight() - mTriangleHeight);
        mPath.close();
        canvas.drawPath(mPath, mTrianglePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && !mTitles.isEmpty()) {
            // Maps x to a cell, e.g. x 250 of 300 px with 3 titles gives (int) 2.5 = 2.
            int index = (int) (event.getX() / getWidth() * mTitles.size());
            if (mViewPager != null && index >= 0 && index < mTitles.size()) {
                mViewPager.setCurrentItem(index);
            }
            performClick();
        }
        // Returning true for ACTION_DOWN as well is what makes the later ACTION_UP reach this
        // view.
        return true;
    }
}
