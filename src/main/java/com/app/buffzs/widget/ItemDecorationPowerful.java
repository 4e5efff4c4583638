/*
 * Reserves a gap after each list item in getItemOffsets, then paints a rectangle of mSize into
 * that gap in onDraw. The rectangle spans the list's width or height inside its padding.
 */
package com.app.buffzs.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Divider of one colour and size (px) between the items of a list: below each item for
 * RecyclerView.VERTICAL, to the right of each item for RecyclerView.HORIZONTAL. The last item gets none.
 */
public class ItemDecorationPowerful extends RecyclerView.ItemDecoration {
    private final int mOrientation;
    private final int mSize;
    private final Paint mPaint = new Paint();

    public ItemDecorationPowerful(int orientation, int color, int size) {
        mOrientation = orientation;
        mSize = size;
        mPaint.setColor(color);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Compared with the adapter's item count rather than the attached children, so only the
        // real last item loses its gap, even when it is scrolled out of view.
        if (parent.getChildAdapterPosition(view) == state.getItemCount() - 1) {
            outRect.set(0, 0, 0, 0);
        } else if (mOrientation == RecyclerView.VERTICAL) {
            outRect.set(0, 0, 0, mSize);
        } else {
            outRect.set(0, 0, mSize, 0);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Only attached children get a divider; the gaps of items off screen are never painted.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (parent.getChildAdapterPosition(child) == state.getItemCount() - 1) continue;
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (mOrientation == RecyclerView.VERTICAL) {
                // Starts below the child's bottom margin and adds the translation so the divider
                // moves with an animating item, e.g. bottom 200, margin 4 and size 2 paint 204 to
                // 206.
                float top = child.getBottom() + params.bottomMargin + child.getTranslationY();
                c.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + mSize, mPaint);
            } else {
                // Same rule sideways: right edge plus right margin plus translation gives the left
                // edge of the divider.
                float left = child.getRight() + params.rightMargin + child.getTranslationX();
                c.drawRect(left, parent.getPaddingTop(), left + mSize, parent.getHeight() - parent.getPaddingBottom(), mPaint);
            }
        }
    }
}
