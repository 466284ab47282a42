/* Small working replacement for CalendarView (com.haibin) in its week mode, written from this app's callers: one week of days, swiped a week at a time. */
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 周视图：a row of week names over the seven days (Sunday first) of the shown week. A tap selects
 * a day inside the range; a horizontal fling shows the previous or next week.
 */
public class CalendarView extends LinearLayout {

    private static final String[] WEEK_NAMES = {"日", "一", "二", "三", "四", "五", "六"};
    private static final int SELECTED_COLOR = 0xFF046CEA;

    private final TextView[] dayViews = new TextView[7];
    private final List<Calendar> week = new ArrayList<>();
    private final GestureDetector gestureDetector;
    private Map<String, Calendar> schemes = new HashMap<>();
    private Calendar selected;
    private Calendar min;
    private Calendar max;
    private OnCalendarSelectListener selectListener;
    private OnWeekChangeListener weekChangeListener;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        // This stub reads only the standard view attributes; the library also reads its own XML
        // attributes, such as colours, the first day of the week and the view mode, while here the
        // colours and the Sunday start are fixed.
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout names = new LinearLayout(context);
        LinearLayout days = new LinearLayout(context);
        for (int i = 0; i < 7; i++) {
            TextView name = cell(context);
            name.setText(WEEK_NAMES[i]);
            name.setTextColor(Color.GRAY);
            names.addView(name, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            final int index = i;
            dayViews[i] = cell(context);
            dayViews[i].setOnClickListener(v -> onDayClick(index));
            days.addView(dayViews[i], new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        addView(names);
        addView(days);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (Math.abs(velocityX) <= Math.abs(velocityY)) {
                    return false;
                }
                return showWeek(week.get(0).getTimeInMillis() + (velocityX < 0 ? 7 : -7) * 86400000L);
            }
        });
        selected = of(System.currentTimeMillis());
        fillWeek(selected.getTimeInMillis());
    }

    private static TextView cell(Context context) {
        TextView view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        int pad = (int) (8 * context.getResources().getDisplayMetrics().density);
        view.setPadding(0, pad, 0, pad);
        return view;
    }

    private static Calendar of(long millis) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.setTimeInMillis(millis);
        return of(c.get(java.util.Calendar.YEAR), c.get(java.util.Calendar.MONTH) + 1, c.get(java.util.Calendar.DAY_OF_MONTH));
    }

    private static Calendar of(int year, int month, int day) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        return calendar;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        gestureDetector.onTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return true;
    }

    private boolean inRange(Calendar calendar) {
        return (min == null || calendar.differ(min) >= 0) && (max == null || calendar.differ(max) <= 0);
    }

    /**
     * Fills the week holding the given time; false (and no change) when that week is all out of range.
     */
    private boolean showWeek(long millis) {
        List<Calendar> old = new ArrayList<>(week);
        fillWeek(millis);
        boolean overlaps = (min == null || week.get(6).differ(min) >= 0) && (max == null || week.get(0).differ(max) <= 0);
        if (!overlaps) {
            week.clear();
            week.addAll(old);
            refresh();
            return false;
        }
        if (old.isEmpty() || week.get(0).differ(old.get(0)) != 0) {
            if (weekChangeListener != null) {
                weekChangeListener.onWeekChange(getCurrentWeekCalendars());
            }
        }
        return true;
    }

    private void fillWeek(long millis) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.setTimeInMillis(millis);
        c.add(java.util.Calendar.DAY_OF_MONTH, java.util.Calendar.SUNDAY - c.get(java.util.Calendar.DAY_OF_WEEK));
        week.clear();
        for (int i = 0; i < 7; i++) {
            week.add(of(c.get(java.util.Calendar.YEAR), c.get(java.util.Calendar.MONTH) + 1, c.get(java.util.Calendar.DAY_OF_MONTH)));
            c.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
        refresh();
    }

    private void refresh() {
        float density = getResources().getDisplayMetrics().density;
        for (int i = 0; i < 7; i++) {
            Calendar day = week.get(i);
            TextView view = dayViews[i];
            view.setText(String.valueOf(day.getDay()));
            Calendar scheme = schemes.get(day.toString());
            GradientDrawable mark = null;
            if (day.differ(selected) == 0) {
                mark = new GradientDrawable();
                mark.setColor(SELECTED_COLOR);
                view.setTextColor(Color.WHITE);
            } else {
                view.setTextColor(inRange(day) ? Color.BLACK : Color.LTGRAY);
                if (scheme != null) {
                    mark = new GradientDrawable();
                    mark.setStroke((int) (density * 1.5f), scheme.getSchemeColor());
                }
            }
            if (mark != null) {
                mark.setShape(GradientDrawable.OVAL);
                mark.setSize((int) (32 * density), (int) (32 * density));
            }
            view.setBackground(mark);
        }
    }

    private void onDayClick(int index) {
        Calendar day = week.get(index);
        if (!inRange(day)) {
            if (selectListener != null) {
                selectListener.onCalendarOutOfRange(day);
            }
            return;
        }
        selected = day;
        refresh();
        if (selectListener != null) {
            selectListener.onCalendarSelect(day, true);
        }
    }

    /**
     * 设置日期范围, months 1-12.
     */
    public void setRange(int minYear, int minYearMonth, int minYearDay,
                         int maxYear, int maxYearMonth, int maxYearDay) {
        min = of(minYear, minYearMonth, minYearDay);
        max = of(maxYear, maxYearMonth, maxYearDay);
        refresh();
    }

    /**
     * Shows the week of the day and selects it; a day out of range is ignored.
     */
    public void scrollToCalendar(int year, int month, int day, boolean smoothScroll) {
        // This stub ignores smoothScroll and jumps straight to the week; the library animates the
        // page change when it is true.
        Calendar calendar = of(year, month, day);
        if (!inRange(calendar)) {
            return;
        }
        selected = calendar;
        showWeek(calendar.getTimeInMillis());
        refresh();
        if (selectListener != null) {
            selectListener.onCalendarSelect(calendar, false);
        }
    }

    /**
     * 标记日期, keyed by {@link Calendar#toString()}.
     */
    public void setSchemeDate(Map<String, Calendar> schemeDates) {
        schemes = schemeDates == null ? new HashMap<>() : schemeDates;
        refresh();
    }

    public List<Calendar> getCurrentWeekCalendars() {
        return new ArrayList<>(week);
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        selectListener = listener;
    }

    public void setOnWeekChangeListener(OnWeekChangeListener listener) {
        weekChangeListener = listener;
    }

    public interface OnCalendarSelectListener {

        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnWeekChangeListener {

        void onWeekChange(List<Calendar> weekCalendars);
    }
}
