package com.haibin.calendarview;

/**
 * Stand-in for the day type of the com.haibin calendarview library (not served by the registry
 * here): one date, month 1-based; toString() is its key in CalendarView.setSchemeDate.
 */
public class Calendar {
    private int year;
    private int month;
    private int day;

    public void setYear(int year) {
        this.year = year;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public void setDay(int day) {
        this.day = day;
    }

    /** yyyyMMdd, e.g. 20240305. */
    @Override
    public String toString() {
        return year + (month < 10 ? "0" : "") + month + (day < 10 ? "0" : "") + day;
    }
}
