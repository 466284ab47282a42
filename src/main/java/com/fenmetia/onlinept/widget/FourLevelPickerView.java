/*
 * Shows a bottom dialog with four wheels for picking a time range as start hour, start minute, end
 * hour and end minute. bindView finds the wheels, fills them through setNPicker with hours 0 to 23
 * and minutes 0 to 59, and styles them; on submit, onClick maps each wheel's current index back to
 * its list value and hands the four numbers to the button listener. The styling methods act on
 * wheels that exist only after bindView, and the selection listener takes effect only if it is set
 * before bindView runs setNPicker.
 */
package com.fenmetia.onlinept.widget;

import android.view.View;
import android.widget.Button;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.fenmetia.onlinept.R;

import java.util.ArrayList;
import java.util.List;

import me.shaohui.bottomdialog.BaseBottomDialog;

public class FourLevelPickerView extends BaseBottomDialog implements View.OnClickListener {

    // 选项1
    private WheelView wv_option1;
    // 选项2
    private WheelView wv_option2;
    // 选项3
    private WheelView wv_option3;
    // 选项4
    private WheelView wv_option4;

    private Button btnSubmit;

    private Button btnCancel;

    /**
     * Value lists kept so onClick can turn each wheel's current index into the value shown at that
     * index.
     */
    private List<Integer> options1Items;

    private List<Integer> options2Items ;

    private List<Integer> options3Items ;

    private List<Integer> options4Items ;


    private OnOptionsSelectedChangeListener optionsSelectedChangeListener;

    private onButtonClickListener buttonClickListener;



    @Override
    public int getLayoutRes() {
        return R.layout.dialog_four_level_pickerview;
    }

    @Override
    public void bindView(View v) {
        wv_option1 = v.findViewById(R.id.options1);
        wv_option2 = v.findViewById(R.id.options2);
        wv_option3 = v.findViewById(R.id.options3);
        wv_option4 = v.findViewById(R.id.options4);

        btnSubmit = v.findViewById(R.id.btnSubmit);
        btnCancel = v.findViewById(R.id.btnCancel);

        // One loop builds both lists: minutes gets 0 to 59 and hours only the first 24 values, 0
        // to 23.
        List<Integer> hours = new ArrayList<>();
        List<Integer> minutes = new ArrayList<>();
        for (int i = 0; i<60; i++){
            minutes.add(i);
            if (i<24) hours.add(i);
        }
        // The same two lists feed the start and end wheels.
        setNPicker(hours, minutes, hours, minutes);
        // The labels put a colon after each hour and a tilde after the start minute, so the wheels
        // read as start hour : start minute ~ end hour : end minute.
        setLabels(":","~",":","");
        setTextContentSize(17);
        // Non-cyclic wheels stop at their ends, so hours do not wrap from 23 back to 0.
        setCyclic(false);

        btnSubmit.setTextColor(getResources().getColor(R.color.textBlue));
        btnCancel.setTextColor(getResources().getColor(R.color.textGrey));
        btnSubmit.setOnClickListener(this);
        btnCancel.setOnClickListener(this);

    }

    /**四级联动效果
     * @param options1Items
     */
    public void setNPicker(List<Integer> options1Items,
                                   List<Integer> options2Items,List<Integer> options3Items,List<Integer> options4Items) {
        // Stores the lists for onClick, resets the first wheel to its first entry and leaves the
        // other wheels at their current index; a null list for wheels 2 to 4 skips its adapter and
        // hides that wheel.
        this.options1Items = options1Items;
        this.options2Items = options2Items;
        this.options3Items = options3Items;
        this.options4Items = options4Items;

        // 选项1
        wv_option1.setAdapter(new ArrayWheelAdapter(options1Items));// 设置显示数据
        wv_option1.setCurrentItem(0);// 初始化时显示的数据
        //选项2
        if (options2Items != null) {
            wv_option2.setAdapter(new ArrayWheelAdapter(options2Items));
        }
        wv_option2.setCurrentItem(wv_option2.getCurrentItem());
        //选项3
        if (options3Items != null) {
            wv_option3.setAdapter(new ArrayWheelAdapter(options3Items));
        }
        wv_option3.setCurrentItem(wv_option3.getCurrentItem());
        //选项4
        if (options4Items != null) {
            wv_option4.setAdapter(new ArrayWheelAdapter(options4Items));
        }
        wv_option4.setCurrentItem(wv_option4.getCurrentItem());
        wv_option1.setIsOptions(true);
        wv_option2.setIsOptions(true);
        wv_option3.setIsOptions(true);
        wv_option4.setIsOptions(true);


        /**监听选项的滑动切换事件,联动事件*/
        if (optionsSelectedChangeListener != null) {
            wv_option1.setOnItemSelectedListener(new OnItemSelectedListener() {
                @Override
                public void onItemSelected(int index1) {
                    optionsSelectedChangeListener.onOptionsSelectChanged(index1, wv_option2.getCurrentItem(), wv_option3.getCurrentItem(), wv_option4.getCurrentItem());
                }
            });
        }
        //联动监听器
        if (options2Items == null) {
            wv_option2.setVisibility(View.GONE);
        } else {
            wv_option2.setVisibility(View.VISIBLE);
            if (optionsSelectedChangeListener != null) {
                wv_option2.setOnItemSelectedListener(new OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(int index2) {
                        optionsSelectedChangeListener.onOptionsSelectChanged(wv_option1.getCurrentItem(), index2, wv_option3.getCurrentItem(), wv_option4.getCurrentItem());
                    }
                });
            }
        }
        if (options3Items == null) {
            wv_option3.setVisibility(View.GONE);
        } else {
            wv_option3.setVisibility(View.VISIBLE);
            if (optionsSelectedChangeListener != null) {
                wv_option3.setOnItemSelectedListener(new OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(int index3) {
                        optionsSelectedChangeListener.onOptionsSelectChanged(wv_option1.getCurrentItem(), wv_option2.getCurrentItem(), index3, wv_option4.getCurrentItem());
                    }
                });
            }
        }

        if (options4Items == null) {
            wv_option4.setVisibility(View.GONE);
        } else {
            wv_option4.setVisibility(View.VISIBLE);
            if (optionsSelectedChangeListener != null) {
                wv_option4.setOnItemSelectedListener(new OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(int index4) {
                        optionsSelectedChangeListener.onOptionsSelectChanged(wv_option1.getCurrentItem(), wv_option2.getCurrentItem(), wv_option3.getCurrentItem(), index4);
                    }
                });
            }
        }


    }

    /**设置选项单位
     * */
    public  void setLabels(String label1, String label2, String label3,String label4) {
        // A null label leaves that wheel's existing label unchanged.
        if (label1 != null)
            wv_option1.setLabel(label1);
        if (label2 != null)
            wv_option2.setLabel(label2);
        if (label3 != null)
            wv_option3.setLabel(label3);
        if (label4 != null)
            wv_option4.setLabel(label4);
    }

    /**设置条目文字大小
     * */
    public  void setTextContentSize(int textSize) {
        wv_option1.setTextSize(textSize);
        wv_option2.setTextSize(textSize);
        wv_option3.setTextSize(textSize);
        wv_option4.setTextSize(textSize);
    }

    /**设置滚动循环
     * */
    public  void setCyclic(boolean isCyclic) {
        wv_option1.setCyclic(isCyclic);
        wv_option2.setCyclic(isCyclic);
        wv_option3.setCyclic(isCyclic);
        wv_option4.setCyclic(isCyclic);
    }


    /**
     * Read only inside setNPicker, so it must be set before the dialog's view is bound for the
     * wheels to report changes.
     */
    public void setOptionsSelectChangeListener(OnOptionsSelectedChangeListener optionsSelectedChangeListener) {
        this.optionsSelectedChangeListener = optionsSelectedChangeListener;
    }

    public interface OnOptionsSelectedChangeListener{
        void onOptionsSelectChanged(int options1, int options2, int options3, int options4);
    }

    /**
     * Must be set before submit is pressed, since onClick calls it without a null check.
     */
    public void setOnButtonClickListener(onButtonClickListener buttonClickListener) {
        this.buttonClickListener = buttonClickListener;
    }

    public interface onButtonClickListener{
        void onButtonClick(int start_hours,int start_minutes,int end_hours,int end_minutes);
    }


    /**
     * Submit reports values, not indexes: with wheels at indexes 9, 30, 18 and 0 the lists give 9,
     * 30, 18 and 0, since each list holds its own index. Any click, submit or cancel, then
     * dismisses.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btnSubmit) {
            buttonClickListener.onButtonClick(options1Items.get(wv_option1.getCurrentItem()),options2Items.get(wv_option2.getCurrentItem()),
                    options3Items.get(wv_option3.getCurrentItem()),options4Items.get(wv_option4.getCurrentItem()));
        }
        dismiss();
    }
}
