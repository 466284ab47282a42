/*
 * DatePickerDialog subclass that passes a theme and the starting date through, caps the selectable
 * date through setMax, and shows itself through myShow, which only calls show.
 */
package com.fenmetia.onlinept.widget;

import android.app.DatePickerDialog;
import android.content.Context;

/**
 * 日期选择框：调用方传入主题（如 Theme_Holo_Light_Dialog_NoActionBar 为滚轮样式），
 * 在 myShow() 之后调整窗口宽度并按需隐藏“日”的滚轮，只选年月。
 */
public class MyDatePickerDialog extends DatePickerDialog {

    /**
     * @param monthOfYear 从 0 开始的月份
     */
    public MyDatePickerDialog(Context context, int themeResId, OnDateSetListener listener,
                              int year, int monthOfYear, int dayOfMonth) {
        super(context, themeResId, listener, year, monthOfYear, dayOfMonth);
    }

    /**
     * 可选的最晚日期（毫秒时间戳）
     */
    public void setMax(long maxDate) {
        getDatePicker().setMaxDate(maxDate);
    }

    /**
     * 显示对话框；之后才能取到窗口参数
     */
    public void myShow() {
        show();
    }
}
