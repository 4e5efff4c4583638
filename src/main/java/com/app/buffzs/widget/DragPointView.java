package com.app.buffzs.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import com.app.buffzs.utils.DensityUtil;

/**
 * Red round badge with a white number, e.g. the count of download tasks; a longer text such as
 * "99+" stretches it to a pill.
 */
public class DragPointView extends TextView {

    public DragPointView(Context context) {
        this(context, null);
    }

    public DragPointView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Both minimum width and height are 16 dp, so a one-digit badge is a circle. At a density
        // of 3 that is 48 px, with 12 px padding on each side.
        int size = DensityUtil.dp2px(context, 16);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.RED);
        // Drawn at most half the height, so the ends are always round.
        background.setCornerRadius(size * 10);
        setBackground(background);
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        // The text size is in sp.
        setTextSize(10);
        setMinWidth(size);
        setMinHeight(size);
        setPadding(size / 4, 0, size / 4, 0);
    }
}
