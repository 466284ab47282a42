/*
 * Date helpers built on SimpleDateFormat and Calendar. All of them use the device's default time
 * zone, and they take either epoch milliseconds or, in getTimeString, epoch seconds.
 */
package com.fenmetia.onlinept.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * describe: 日期时间工具（格式化、年月日、倒计时）
 */
public class DateUtil {

    private DateUtil() {
    }

    /**
     * 按 pattern 格式化日期，如 "yyyy-MM-dd HH:mm:ss"、"yyyy年MM月dd日"
     */
    public static String date2String(Date date, String pattern) {
        // A new formatter is built on every call, so no SimpleDateFormat instance is shared
        // between threads. Locale.CHINA fixes the month and day names.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /**
     * 同 date2String，用于以时间命名文件
     */
    public static String getDateString(Date date, String pattern) {
        return date2String(date, pattern);
    }

    /**
     * @param seconds 秒级时间戳（调用处把毫秒除以 1000）
     */
    public static String getTimeString(long seconds, String pattern) {
        // Converts seconds to the milliseconds Date expects. Passing milliseconds here would
        // produce a date far in the future.
        return date2String(new Date(seconds * 1000L), pattern);
    }

    /**
     * 秒数转成 "mm:ss"，满一小时为 "HH:mm:ss"；负数按 0
     */
    public static String getStandardTime(long seconds) {
        // Negative durations are clamped to zero.
        if (seconds < 0) {
            seconds = 0;
        }
        // For 3725 seconds: hour 1, minute 2, second 5, giving "01:02:05". For 125 seconds the
        // result is "02:05".
        long hour = seconds / 3600;
        long minute = seconds % 3600 / 60;
        long second = seconds % 60;
        String time = time2Opt((int) minute) + ":" + time2Opt((int) second);
        // The hour part is included only from one hour upward. 100 hours or more shows three hour
        // digits.
        return hour > 0 ? time2Opt((int) hour) + ":" + time : time;
    }

    /**
     * 补足两位，如 5 -> "05"
     */
    public static String time2Opt(int time) {
        // Pads only values 0 to 9. Negative numbers and numbers of 10 or more are returned as they
        // are.
        return time < 10 && time >= 0 ? "0" + time : String.valueOf(time);
    }

    /**
     * 毫秒时间戳截到当天 0 点（毫秒）
     */
    public static long timeStampTransform(long millis) {
        // Truncates to local midnight, so the result depends on the device time zone.
        Calendar calendar = getCalendar(millis);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    public static int getYear(long millis) {
        return getCalendar(millis).get(Calendar.YEAR);
    }

    /**
     * @return 月份，1-12
     */
    public static int getMonth(long millis) {
        // Calendar.MONTH counts from zero, hence the +1.
        return getCalendar(millis).get(Calendar.MONTH) + 1;
    }

    public static int getDayOfMonth(long millis) {
        return getCalendar(millis).get(Calendar.DAY_OF_MONTH);
    }

    private static Calendar getCalendar(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        return calendar;
    }
}
