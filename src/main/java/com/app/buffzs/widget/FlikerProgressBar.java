package com.app.buffzs.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.app.buffzs.utils.DensityUtil;

import java.util.Locale;

/**
 * Download button with its progress: a rounded bar filled up to the progress (0 to 100) with the
 * text over it. While loading the text is "下载 xx%" ("继续 xx%" when stopped); at 100 the load is
 * finished and the bar shows the progress text the caller set (download, install, launch ...).
 */
public class FlikerProgressBar extends View {
    private static final int COLOR = 0xFFF7853C;

    private float mProgress;
    private boolean mFinish;
    private boolean mStop;
    private String mProgressText = "";
    private final Paint mBarPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();

    public FlikerProgressBar(Context context) {
        this(context, null);
    }

    public FlikerProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mBarPaint.setStrokeWidth(DensityUtil.dp2px(context, 1));
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(DensityUtil.dp2px(context, 15));
    }

    /** Progress in percent; 100 or more finishes the load. */
    public void setProgress(float progress) {
        // Only the top is clamped: 130 becomes 100. A negative value is kept and draws no fill.
        mProgress = Math.min(progress, 100f);
        // Finishing follows the progress alone, so a later value below 100 makes the bar
        // unfinished again.
        mFinish = mProgress >= 100f;
        invalidate();
    }

    public void setProgressText(String progressText) {
        mProgressText = progressText;
        invalidate();
    }

    public String getProgressText() {
        return mProgressText;
    }

    public boolean isFinish() {
        return mFinish;
    }

    public boolean isStop() {
        return mStop;
    }

    public void setStop(boolean stop) {
        mStop = stop;
        invalidate();
    }

    /** Switches between loading and stopped. */
    public void toggle() {
        setStop(!mStop);
    }

    /** Back to an empty, running, unfinished bar for a new load. */
    public void reset() {
        // The progress text is kept for when the next load finishes.
        mProgress = 0;
        mFinish = false;
        mStop = false;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height is 40 dp unless the parent asks for less or for an exact height.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(DensityUtil.dp2px(getContext(), 40), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The stroke is centred on the path, so an inset of half its width keeps the outline
        // inside the view. A 1 dp stroke at density 3 is 3 px, an inset of 1.5 px.
        float inset = mBarPaint.getStrokeWidth() / 2;
        mRect.set(inset, inset, getWidth() - inset, getHeight() - inset);
        // A radius of half the height makes both ends fully round.
        float radius = mRect.height() / 2;
        String text = mFinish ? mProgressText
                : String.format(Locale.getDefault(), "%s %.1f%%", mStop ? "继续" : "下载", mProgress);
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        // Ascent is negative and descent positive, so this centres the glyphs vertically in the
        // view.
        float baseline = getHeight() / 2f - (fm.ascent + fm.descent) / 2;

        // Outline and orange text are drawn over the full width first. The filled part is then
        // drawn on top, so the text turns white exactly where the fill ends.
        mBarPaint.setColor(COLOR);
        mBarPaint.setStyle(Paint.Style.STROKE);
        canvas.drawRoundRect(mRect, radius, radius, mBarPaint);
        mTextPaint.setColor(COLOR);
        canvas.drawText(text, getWidth() / 2f, baseline, mTextPaint);

        // The filled part, and the text over it in white.
        canvas.save();
        // The clip grows with the progress, e.g. a 200 px bar at 25 fills 50 px.
        canvas.clipRect(0, 0, getWidth() * mProgress / 100f, getHeight());
        mBarPaint.setStyle(Paint.Style.FILL);
        // Grey only while stopped before the end; a finished bar is always orange.
        mBarPaint.setColor(mStop && !mFinish ? Color.GRAY : COLOR);
        canvas.drawRoundRect(mRect, radius, radius, mBarPaint);
        mTextPaint.setColor(Color.WHITE);
        canvas.drawText(text, getWidth() / 2f, baseline, mTextPaint);
        canvas.restore();
    }
}
