/* Small working replacement for Android-PickerView's WheelView, written from this app's callers: a NumberPicker wheel with a label after it. */
package com.contrarywind.view;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;

/**
 * One scrollable column of choices; the current item is an index into the adapter.
 */
public class WheelView extends LinearLayout {

    private final NumberPicker picker;
    private final TextView label;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        picker = new NumberPicker(context);
        picker.setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        picker.setWrapSelectorWheel(false);
        addView(picker, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        label = new TextView(context);
        addView(label, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setAdapter(ArrayWheelAdapter adapter) {
        int count = adapter == null ? 0 : adapter.getItemsCount();
        String[] shown = new String[Math.max(count, 1)];
        shown[0] = "";
        for (int i = 0; i < count; i++) {
            shown[i] = String.valueOf(adapter.getItem(i));
        }
        // Values must be dropped before the range shrinks, or NumberPicker rejects them.
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(shown.length - 1);
        picker.setDisplayedValues(shown);
    }

    public void setCurrentItem(int index) {
        picker.setValue(index);
    }

    public int getCurrentItem() {
        return picker.getValue();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        picker.setOnValueChangedListener(listener == null ? null
                : (p, oldVal, newVal) -> listener.onItemSelected(newVal));
    }

    public void setLabel(String text) {
        label.setText(text);
    }

    /**
     * 文字大小，单位 sp
     */
    public void setTextSize(float size) {
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            picker.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, getResources().getDisplayMetrics()));
        }
    }

    public void setCyclic(boolean cyclic) {
        picker.setWrapSelectorWheel(cyclic);
    }

    /**
     * Kept for the callers; labels here always sit beside the wheel.
     */
    public void setIsOptions(boolean options) {
    }
}
