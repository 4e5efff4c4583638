/*
 * A View that draws a horizontal progress bar with rounded ends. It paints a grey track across the
 * whole view, then a filled part whose width is a fraction of the view. Start values come from the
 * android:max and android:progress attributes. The int setProgress stores a count, and the double
 * one stores a rate. In onDraw, a positive rate takes precedence over progress/max.
 */
package com.app.buffzs.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.app.buffzs.R;

public class MyProgressBar extends View{

    private Paint mPaint = null;
    private int max = 100;
    private int progress = 0;
    /**
     * setProgress ignores values of 0 or less, so once rate is positive it cannot go back to 0
     * through this class.
     */
    private double rate = 0;
    private int type = 1;
    private int NORMAL_TYPE = 1;
    private int ALERT_TYPE = 2;

    public MyProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        TypedArray typedArray = context.obtainStyledAttributes(attrs,R.styleable.MyProgressBar);
        this.max = typedArray.getInteger(R.styleable.MyProgressBar_android_max,100);
        this.progress = typedArray.getInteger(R.styleable.MyProgressBar_android_progress,0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Point startPoint = new Point(0,0);
        Point endPoint = new Point(getWidth(),getHeight());
        if(rate > 0){
            drawProgressBar(canvas,startPoint,endPoint,rate);
        }else{
            // For example, progress 30 with max 100 gives 0.3. With max 0, the double division
            // gives Infinity or NaN rather than throwing.
            drawProgressBar(canvas,startPoint,endPoint,progress/(double)max);
        }

    }
    public void setProgress(int progress){
        // Values of 0 or less are ignored, so this cannot lower progress to 0.
        if(progress > 0 ){
            this.progress = progress;
            invalidate();
        }
    }

    public void setProgress(double progressRate){
        if(progressRate > 0 ){
            this.rate = progressRate;
            invalidate();
        }
    }


    private void drawProgressBar(Canvas canvas,Point startPoint,Point endPoint,double progressRate){
        mPaint.setAntiAlias(true);//抗锯齿设置
        mPaint.setColor(Color.parseColor("#d4d3d3"));//定义了画笔的颜色
        mPaint.setStyle(Paint.Style.FILL);//定义了画笔的风格，这里是填充风格
        mPaint.setFlags(Paint.ANTI_ALIAS_FLAG);//定义了画笔的类型
        mPaint.setStrokeWidth(1); //线的宽度设置
        RectF rectF = new RectF(startPoint.x,startPoint.y,endPoint.x,endPoint.y);
        // Both the track and the fill use 50 px corner radii.
        canvas.drawRoundRect(rectF,50,50,mPaint);
        if(type == ALERT_TYPE){
            if(progressRate >= 0.7) {
                mPaint.setColor(Color.parseColor("#26A8F3"));
            }else if(progressRate >= 0.4){
                mPaint.setColor(Color.parseColor("#26A8F3"));
            }else  {
                mPaint.setColor(Color.RED);
                // Below 0.4, a rate under 0.1 but above 0 is raised to 0.1, and any other rate
                // becomes 0. For example, 0.05 becomes 0.1, while 0.25 becomes 0.
                progressRate = (progressRate < 0.1 && progressRate != 0) ? 0.1 : 0;
            }
        }else{
            mPaint.setColor(Color.parseColor("#26A8F3"));
        }
        if(progress > 0 || progressRate > 0){
            mPaint.setStyle(Paint.Style.FILL);
            // The fill is inset 1 px inside the track. For width 200 and rate 0.3, it spans x = 1
            // to 59.
            rectF = new RectF(startPoint.x+1,startPoint.y+1, (int) (endPoint.x *progressRate)-1,endPoint.y-1);
            canvas.drawRoundRect(rectF,50,50,mPaint);
        }
    }
}
