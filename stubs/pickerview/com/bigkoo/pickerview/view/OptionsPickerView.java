/* Small working replacement for Android-PickerView's OptionsPickerView (one level of options), written from this app's callers. */
package com.bigkoo.pickerview.view;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

import java.util.List;

/**
 * 条件选择器：one wheel of options; confirm reports the chosen index.
 */
public class OptionsPickerView<T> extends BasePickerView {

    private final WheelView wvOption1;

    public OptionsPickerView(PickerOptions options) {
        super(options);
        wvOption1 = new WheelView(context);
        wvOption1.setTextSize(options.textSizeContent);
        addWheel(wvOption1);
    }

    public void setPicker(List<T> optionsItems) {
        wvOption1.setAdapter(new ArrayWheelAdapter<>(optionsItems));
        wvOption1.setCurrentItem(mPickerOptions.option1);
    }

    @Override
    protected void returnData() {
        if (mPickerOptions.optionsSelectListener != null) {
            mPickerOptions.optionsSelectListener.onOptionsSelect(wvOption1.getCurrentItem(), 0, 0, btnSubmit);
        }
    }
}
