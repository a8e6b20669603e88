package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.GridLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the month view of the com.haibin calendarview library, which the registry here
 * does not serve: a grid of one month's days (weeks from Sunday) in which the days given to
 * setSchemeDate are marked (activated, amber), paged a month at a time. Only the members this app
 * calls.
 */
public class CalendarView extends GridLayout {

    private final java.util.Calendar today = java.util.Calendar.getInstance();
    private int year = today.get(java.util.Calendar.YEAR);
    /** 1-based, as in the library. */
    private int month = today.get(java.util.Calendar.MONTH) + 1;
    private Map<String, Calendar> schemes = new HashMap<>();
    private OnMonthChangeListener onMonthChangeListener;

    /**
     * Unlike the library's CalendarView, which is built from view pagers and lets the user swipe
     * between months, this stub is a single GridLayout that changes month only through scrollToPre
     * and scrollToNext.
     */
    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setColumnCount(7);
        showMonth();
    }

    public int getCurYear() {
        return today.get(java.util.Calendar.YEAR);
    }

    public int getCurMonth() {
        return today.get(java.util.Calendar.MONTH) + 1;
    }

    /** Marks the days whose key (Calendar.toString()) is in the map. */
    public void setSchemeDate(Map<String, Calendar> schemes) {
        this.schemes = schemes;
        showMonth();
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        this.onMonthChangeListener = listener;
    }

    public void scrollToPre() {
        moveMonth(-1);
    }

    public void scrollToNext() {
        moveMonth(1);
    }

    /**
     * This stub sets no lower or upper limit on the month it moves to, unlike the library, which
     * stops at the edges of its configured year range.
     */
    private void moveMonth(int step) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, month - 1 + step, 1);
        year = c.get(java.util.Calendar.YEAR);
        month = c.get(java.util.Calendar.MONTH) + 1;
        showMonth();
        if (onMonthChangeListener != null) {
            onMonthChangeListener.onMonthChange(year, month);
        }
    }

    private void showMonth() {
        removeAllViews();
        for (String name : new String[]{"日", "一", "二", "三", "四", "五", "六"}) {
            addCell(name);
        }
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        int blanks = c.get(java.util.Calendar.DAY_OF_WEEK) - 1;
        for (int i = 0; i < blanks; i++) {
            addCell("");
        }
        int days = c.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
        for (int d = 1; d <= days; d++) {
            TextView cell = addCell(String.valueOf(d));
            Calendar day = new Calendar();
            day.setYear(year);
            day.setMonth(month);
            day.setDay(d);
            if (schemes.containsKey(day.toString())) {
                cell.setActivated(true);
                cell.setBackgroundColor(Color.parseColor("#FFC94D"));
            }
        }
    }

    private TextView addCell(String text) {
        TextView cell = new TextView(getContext());
        cell.setText(text);
        cell.setGravity(Gravity.CENTER);
        GridLayout.LayoutParams params = new GridLayout.LayoutParams(spec(UNDEFINED), spec(UNDEFINED, 1f));
        params.width = 0;
        params.height = (int) (40 * getResources().getDisplayMetrics().density);
        addView(cell, params);
        return cell;
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }
}
