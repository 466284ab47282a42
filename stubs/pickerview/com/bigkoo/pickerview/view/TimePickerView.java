/* Small working replacement for Android-PickerView's TimePickerView, written from this app's callers. */
package com.bigkoo.pickerview.view;

import android.view.View;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 时间选择器：wheels for year, month, day, hour, minute and second (the ones the type shows),
 * kept inside the range; confirm reports the chosen date.
 */
public class TimePickerView extends BasePickerView {

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final WheelView[] wheels = new WheelView[6];
    // The value shown at index 0 of each wheel; the wheels hold consecutive values.
    private final int[] first = new int[6];
    private final Calendar start;
    private final Calendar end;

    public TimePickerView(PickerOptions options) {
        super(options);
        start = options.startDate != null ? options.startDate : dayOf(1900, 0, 1);
        end = options.endDate != null ? options.endDate : dayOf(2100, 11, 31);
        Calendar date = options.date != null ? (Calendar) options.date.clone() : Calendar.getInstance();
        if (date.before(start)) {
            date = (Calendar) start.clone();
        } else if (date.after(end)) {
            date = (Calendar) end.clone();
        }
        for (int i = 0; i < 6; i++) {
            wheels[i] = new WheelView(context);
            wheels[i].setLabel(options.labels[i]);
            wheels[i].setTextSize(options.textSizeContent);
            wheels[i].setVisibility(options.type[i] ? View.VISIBLE : View.GONE);
            addWheel(wheels[i]);
        }
        fill(0, start.get(Calendar.YEAR), end.get(Calendar.YEAR), date.get(Calendar.YEAR));
        fillMonthAndDay(date.get(Calendar.MONTH) + 1, date.get(Calendar.DAY_OF_MONTH));
        fill(3, 0, 23, date.get(Calendar.HOUR_OF_DAY));
        fill(4, 0, 59, date.get(Calendar.MINUTE));
        fill(5, 0, 59, date.get(Calendar.SECOND));
        // 年月联动：changing the year or month refills the wheels after it.
        wheels[0].setOnItemSelectedListener(index -> fillMonthAndDay(value(1), value(2)));
        wheels[1].setOnItemSelectedListener(index -> fillMonthAndDay(value(1), value(2)));
    }

    private static Calendar dayOf(int year, int month, int day) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month, day);
        return c;
    }

    private int value(int wheel) {
        return first[wheel] + wheels[wheel].getCurrentItem();
    }

    /**
     * Months and days allowed for the chosen year (and month), keeping the wanted ones where they fit.
     */
    private void fillMonthAndDay(int month, int day) {
        int year = value(0);
        boolean startYear = year == start.get(Calendar.YEAR);
        boolean endYear = year == end.get(Calendar.YEAR);
        fill(1, startYear ? start.get(Calendar.MONTH) + 1 : 1, endYear ? end.get(Calendar.MONTH) + 1 : 12, month);
        month = value(1);
        boolean startMonth = startYear && month == start.get(Calendar.MONTH) + 1;
        boolean endMonth = endYear && month == end.get(Calendar.MONTH) + 1;
        int maxDay = dayOf(year, month - 1, 1).getActualMaximum(Calendar.DAY_OF_MONTH);
        fill(2, startMonth ? start.get(Calendar.DAY_OF_MONTH) : 1, endMonth ? end.get(Calendar.DAY_OF_MONTH) : maxDay, day);
    }

    private void fill(int wheel, int from, int to, int wanted) {
        List<String> items = new ArrayList<>();
        for (int v = from; v <= to; v++) {
            items.add(wheel == 0 ? String.valueOf(v) : String.format("%02d", v));
        }
        first[wheel] = from;
        wheels[wheel].setAdapter(new ArrayWheelAdapter<>(items));
        wheels[wheel].setCurrentItem(Math.max(from, Math.min(to, wanted)) - from);
    }

    @Override
    protected void returnData() {
        if (mPickerOptions.timeSelectListener == null) {
            return;
        }
        Calendar c = Calendar.getInstance();
        c.clear();
        for (int i = 0; i < 6; i++) {
            c.set(FIELDS[i], i == 1 ? value(i) - 1 : value(i));
        }
        mPickerOptions.timeSelectListener.onTimeSelect(c.getTime(), btnSubmit);
    }
}
