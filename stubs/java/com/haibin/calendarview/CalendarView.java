/*
 * Draws only the month that is current when the view is built, and rebuilds the whole grid on each
 * range, scheme or selection change; unlike the library, it cannot page to other months.
 */
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for haibin CalendarView (com.haibin:calendarview), which no registry serves: only the
 * members this app calls. Shows the current month as a week-per-row grid, each day with its scheme
 * text under it, and reports a tapped day to the listener: onCalendarSelect(day, true) inside the
 * range given to setRange, onCalendarOutOfRange outside it.
 */
public class CalendarView extends LinearLayout {

    /**
     * Colours are fixed here; the library reads its day and scheme colours from layout attributes,
     * which this stub ignores.
     */
    private static final int COLOR_PRIMARY = 0xFFFF6A3D;

    private final int mCurYear;
    private final int mCurMonth;
    private final int mCurDay;
    private int mMinDate;
    private int mMaxDate = Integer.MAX_VALUE;
    private Map<String, Calendar> mSchemeDates = new HashMap<>();
    private OnCalendarSelectListener mListener;
    private int mSelectedDay;
    private final LinearLayout mGrid;

    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        java.util.Calendar today = java.util.Calendar.getInstance();
        mCurYear = today.get(java.util.Calendar.YEAR);
        mCurMonth = today.get(java.util.Calendar.MONTH) + 1;
        mCurDay = today.get(java.util.Calendar.DAY_OF_MONTH);
        mSelectedDay = mCurDay;
        LinearLayout week = new LinearLayout(context);
        for (String name : new String[]{"日", "一", "二", "三", "四", "五", "六"}) {
            TextView cell = new TextView(context);
            cell.setText(name);
            cell.setGravity(Gravity.CENTER);
            week.addView(cell, new LayoutParams(0, dp(32), 1f));
        }
        addView(week);
        mGrid = new LinearLayout(context);
        mGrid.setOrientation(VERTICAL);
        addView(mGrid, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        showMonth();
    }

    public int getCurYear() {
        return mCurYear;
    }

    public int getCurMonth() {
        return mCurMonth;
    }

    public void setRange(int minYear, int minMonth, int minDay, int maxYear, int maxMonth, int maxDay) {
        mMinDate = (minYear * 100 + minMonth) * 100 + minDay;
        mMaxDate = (maxYear * 100 + maxMonth) * 100 + maxDay;
        showMonth();
    }

    public void setSchemeDate(Map<String, Calendar> schemeDates) {
        mSchemeDates = schemeDates;
        showMonth();
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        mListener = listener;
    }

    /** Rebuilds the grid of the current month: blank cells before the 1st, then one cell a day. */
    private void showMonth() {
        mGrid.removeAllViews();
        java.util.Calendar first = java.util.Calendar.getInstance();
        first.clear();
        first.set(mCurYear, mCurMonth - 1, 1);
        int blanks = first.get(java.util.Calendar.DAY_OF_WEEK) - java.util.Calendar.SUNDAY;
        int days = first.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
        LinearLayout row = null;
        for (int i = 0; i < blanks + days || i % 7 != 0; i++) {
            if (i % 7 == 0) {
                row = new LinearLayout(getContext());
                mGrid.addView(row);
            }
            TextView cell = new TextView(getContext());
            cell.setGravity(Gravity.CENTER);
            row.addView(cell, new LayoutParams(0, dp(48), 1f));
            int day = i - blanks + 1;
            if (day >= 1 && day <= days) {
                bindDay(cell, getCalendar(day));
            }
        }
    }

    private void bindDay(TextView cell, final Calendar calendar) {
        final int day = calendar.getDay();
        cell.setText(calendar.hasScheme() ? day + "\n" + calendar.getScheme() : String.valueOf(day));
        boolean inRange = isInRange(calendar);
        if (day == mSelectedDay) {
            cell.setBackgroundColor(COLOR_PRIMARY);
            cell.setTextColor(Color.WHITE);
        } else {
            cell.setTextColor(!inRange ? Color.LTGRAY : calendar.hasScheme() || day == mCurDay ? COLOR_PRIMARY : Color.DKGRAY);
        }
        cell.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isInRange(calendar)) {
                    if (mListener != null) {
                        mListener.onCalendarOutOfRange(calendar);
                    }
                    return;
                }
                mSelectedDay = day;
                showMonth();
                if (mListener != null) {
                    mListener.onCalendarSelect(calendar, true);
                }
            }
        });
    }

    /** The day of the current month, with the scheme text set for it, if any. */
    private Calendar getCalendar(int day) {
        Calendar calendar = new Calendar();
        calendar.setYear(mCurYear);
        calendar.setMonth(mCurMonth);
        calendar.setDay(day);
        Calendar scheme = mSchemeDates.get(calendar.toString());
        if (scheme != null) {
            calendar.setScheme(scheme.getScheme());
        }
        return calendar;
    }

    private boolean isInRange(Calendar calendar) {
        int date = Integer.parseInt(calendar.toString());
        return date >= mMinDate && date <= mMaxDate;
    }

    private int dp(int dp) {
        return (int) (dp * getResources().getDisplayMetrics().density);
    }
}
