/* Small working replacement for CalendarView's (com.haibin) Calendar day, written from this app's callers. */
package com.haibin.calendarview;

import java.io.Serializable;

/**
 * One day: year, month (1-12) and day, with an optional mark colour.
 */
public class Calendar implements Serializable {

    private int year;
    private int month;
    private int day;
    private int schemeColor;

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public int getSchemeColor() {
        return schemeColor;
    }

    public void setSchemeColor(int schemeColor) {
        this.schemeColor = schemeColor;
    }

    /**
     * Local midnight of this day.
     */
    public long getTimeInMillis() {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, day);
        return c.getTimeInMillis();
    }

    /**
     * Days from the other day to this one, 0 for the same day.
     */
    public int differ(Calendar calendar) {
        if (calendar == null) {
            return Integer.MIN_VALUE;
        }
        return (int) Math.round((getTimeInMillis() - calendar.getTimeInMillis()) / 86400000d);
    }

    /**
     * yyyyMMdd, the key used by {@link CalendarView#setSchemeDate}.
     */
    @Override
    public String toString() {
        return year + (month < 10 ? "0" : "") + month + (day < 10 ? "0" : "") + day;
    }
}
