/*
 * Collects a time period (start hour, end hour and price) and asks the presenter to add it,
 * returning RESULT_OK to the caller once addSuccess is called. Both wheel pickers share timeList,
 * 24 whole-hour strings from 00:00 to 23:00. initTimeList must fill timeList before the pickers
 * are built, because setPicker receives it. addPeriod checks the three inputs in turn and only
 * then fills the PeriodBody and calls the presenter.
 */
package com.fenmetia.onlinept.ui.site;

import android.app.Activity;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.jakewharton.rxbinding2.view.RxView;
import com.fenmetia.onlinept.R;
import com.fenmetia.onlinept.base.BaseActivity;
import com.fenmetia.onlinept.contract.site.AddPeriodContract;
import com.fenmetia.onlinept.model.http.body.PeriodBody;
import com.fenmetia.onlinept.presenter.site.AddPeriodPresenter;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class AddPeriodActivity extends BaseActivity<AddPeriodPresenter> implements AddPeriodContract.View {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_menu)
    TextView tvMenu;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.et_price)
    EditText etPrice;
    @BindView(R.id.ll_group)
    LinearLayout llGroup;

    private TimePickerDialog startTpd;
    private TimePickerDialog endTpd;

    /**
     * Wheel pickers over timeList; their callbacks write the chosen hour into tvStartTime or
     * tvEndTime.
     */
    private OptionsPickerView<String> mStartPicker;
    private OptionsPickerView<String> mEndPicker;

    private ArrayList<String> timeList = new ArrayList<>();

    /**
     * Started for a result, so the caller learns through requestCode and RESULT_OK that a period
     * was added.
     */
    public static void start(Activity activity, int requestCode) {
        Intent starter = new Intent(activity, AddPeriodActivity.class);
        activity.startActivityForResult(starter, requestCode);
    }

    @Override
    protected AddPeriodPresenter createPresenter() {
        return new AddPeriodPresenter();
    }

    @Override
    protected void initEventAndData() {
        tvTitle.setText(R.string.add_period);
        tvMenu.setText(R.string.save);
        RxView.clicks(ivBack).throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .filter(o -> mPresenter != null && true)
                .as(bindAutoDispose()).subscribe(o -> finish());
        // Background taps call hideKeyBoard, with the same one-second throttle and presenter check
        // as the other buttons.
        RxView.clicks(llGroup).throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .filter(o -> mPresenter != null && true)
                .as(bindAutoDispose()).subscribe(o -> hideKeyBoard());

        RxView.clicks(tvStartTime).throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .filter(o -> mPresenter != null && true)
                .as(bindAutoDispose()).subscribe(o -> showStartTpd());

        RxView.clicks(tvEndTime).throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .filter(o -> mPresenter != null && true)
                .as(bindAutoDispose()).subscribe(o -> endStartTpd());
        RxView.clicks(tvMenu).throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .filter(o -> mPresenter != null&&true)
                .as(bindAutoDispose()).subscribe(o -> addPeriod());

        // Order matters: timeList is rebuilt here, and each picker's init method reads it through
        // setPicker.
        initTimeList();
        initStarPickerView();
        initEndPickerView();
    }

    private void initTimeList() {
        timeList = new ArrayList<>();
        // Hours below 10 get a leading zero, so i = 7 gives "07:00" and i = 15 gives "15:00".
        // Every entry has the HH:00 shape that addPeriod parses.
        for (int i = 0; i < 24; i++) {
            if (i < 10) {
                timeList.add("0" + i + ":" + "00");
            } else {
                timeList.add(i + ":" + "00");
            }
        }
    }

    private void initStarPickerView() {
        mStartPicker = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
            String timeStr = "";
            // options1 is the index of the selected wheel row. The size and null checks fall back
            // to an empty string.
            if (timeList.size() > 0) {
                timeStr = timeList.get(options1) == null ? "" : timeList.get(options1);
            }
            tvStartTime.setText(timeStr);
        })
                .setCancelColor(ContextCompat.getColor(this, R.color.league_template_cancel))
                .setSubmitColor(ContextCompat.getColor(this, R.color.league_template_submit))
                .setCancelText("取消")
                .setSubmitText("确定")
                .setSubCalSize(15)
                .setContentTextSize(18)
                .setDividerColor(ContextCompat.getColor(this, R.color.league_template_line))
                .setSelectOptions(0)
                .build();
        // Loads the 24 hours as a single wheel; the builder's setSelectOptions(0) opens it on
        // 00:00.
        mStartPicker.setPicker(timeList);
    }

    private void initEndPickerView() {
        // Same as the start picker, except that the result goes to tvEndTime.
        mEndPicker = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
            String timeStr = "";
            if (timeList.size() > 0) {
                timeStr = timeList.get(options1) == null ? "" : timeList.get(options1);
            }
            tvEndTime.setText(timeStr);
        })
                .setCancelColor(ContextCompat.getColor(this, R.color.league_template_cancel))
                .setSubmitColor(ContextCompat.getColor(this, R.color.league_template_submit))
                .setCancelText("取消")
                .setSubmitText("确定")
                .setSubCalSize(15)
                .setContentTextSize(18)
                .setDividerColor(ContextCompat.getColor(this, R.color.league_template_line))
                .setSelectOptions(0)
                .build();
        mEndPicker.setPicker(timeList);
    }

    //添加时间段
    private void addPeriod() {
        PeriodBody body = new PeriodBody();
        // If start, end or price is blank, a toast is shown and nothing is sent.
        if (TextUtils.isEmpty(tvStartTime.getText()) || TextUtils.isEmpty(tvEndTime.getText()) || TextUtils.isEmpty(etPrice.getText())) {
            showToast(getString(R.string.improve_the_info));
        } else {
            // Removing the colon turns a picked time into a comparable number: "09:00" becomes 900
            // and "13:00" becomes 1300.
            int stime = Integer.valueOf(tvStartTime.getText().toString().replace(":", ""));
            int etime = Integer.valueOf(tvEndTime.getText().toString().replace(":", ""));
            // Equal times are refused as well as reversed ones, so 09:00 to 09:00 fails and a
            // period spans at least one hour.
            if (stime >= etime) {
                showToast(getString(R.string.add_period_rule));
                return;
            }
            // Prices below 0.1 are refused, as is non-numeric text.
            double price;
            try {
                price = Double.valueOf(etPrice.getText().toString());
            } catch (NumberFormatException e) {
                // Setting 0 routes unparseable text into the price check below.
                price = 0;
            }
            if (price < 0.1) {
                showToast(getString(R.string.error_fee));
                return;
            }
            body.setPartStart(tvStartTime.getText().toString());
            body.setPartEnd(tvEndTime.getText().toString());
            // The price is sent as the typed text, not the parsed double, so "15.50" stays
            // "15.50".
            body.setUnitPrice(etPrice.getText().toString());
            mPresenter.addPeriod(body);

        }
    }

    @Override
    public void addSuccess() {
        // Reached only after the presenter reports success; the caller sees RESULT_OK and this
        // screen closes.
        setResult(RESULT_OK);
        finish();
    }

    //选择开始时间
    private void showStartTpd() {
        mStartPicker.show();
    }

    //选择结束时间
    private void endStartTpd() {
        mEndPicker.show();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_period;
    }
}
