/*
 * Shows one month at a time a list of rows, each with a coach name, a lesson count and a phone
 * number. initEventAndData sets the chosen date from the current system time, builds the list and
 * asks the presenter for that month. The presenter answers through onSuccess, which appends the
 * rows. Picking a new date in the year-month dialog updates the shared date fields, empties the
 * list and sends a new request. The adapter is built over dataList, so the activity and the
 * adapter share that one list.
 */
package com.fenmetia.onlinept.ui.organization;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Point;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jakewharton.rxbinding2.view.RxView;
import com.fenmetia.onlinept.R;
import com.fenmetia.onlinept.base.BaseActivity;
import com.fenmetia.onlinept.contract.organization.ClassPeriodContract;
import com.fenmetia.onlinept.model.bean.organization.ClassPeriodData;
import com.fenmetia.onlinept.presenter.organization.ClassPeriodPresenter;
import com.fenmetia.onlinept.util.DateUtil;
import com.fenmetia.onlinept.widget.MyDatePickerDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class ClassPeriodActivity extends BaseActivity<ClassPeriodContract.Presenter> implements ClassPeriodContract.View {
    /**
     * Opens this screen with no extras, so all of its starting state comes from the current date.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, ClassPeriodActivity.class));
    }

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_menu)
    TextView tvMenu;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.iv_arrow)
    ImageView ivArrow;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * This is the adapter's backing list, passed to its constructor, so clearing it here also
     * empties what the adapter holds.
     */
    private List<ClassPeriodData> dataList = new ArrayList<>();
    private ClassPeriodAdapter adapter;
    private MyDatePickerDialog myDatePickerDialog;
    /**
     * Holds the year, 1-based month and day last chosen; they set the picker's starting date each
     * time it opens, and choosen_day is used only for that.
     */
    private int choosen_year;
    private int choosen_month;
    private int choosen_day;
    /**
     * Month key sent to the presenter, built from the year, "-", then DateUtil.time2Opt of the
     * month; it is rebuilt whenever the date changes.
     */
    private String dateMonth;

    @Override                                                    //实现父类的创建Presenter的方法
    protected ClassPeriodContract.Presenter createPresenter() {
        return new ClassPeriodPresenter();
    }

    @Override
    protected void initEventAndData() {
        tvTitle.setText(getResources().getString(R.string.my_class_time));
        //点击事件
        //点击返回按钮时关闭当前页面
        RxView.clicks(ivBack).throttleFirst(1000, TimeUnit.MILLISECONDS).filter(o -> mPresenter != null).as(bindAutoDispose()).subscribe(o -> finish());
        //点击向下箭头时弹出选择时间的弹窗
        RxView.clicks(ivArrow).throttleFirst(1000, TimeUnit.MILLISECONDS).filter(o -> mPresenter != null).as(bindAutoDispose()).subscribe(o -> {
            // throttleFirst drops clicks that come within one second of the last accepted one, so
            // rapid taps open one dialog, and the filter ignores taps while mPresenter is null.
            showDatePickerDialog();
        });
        //获取当前系统时间并格式化后显示
        Calendar calendar = Calendar.getInstance();
        choosen_year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so March reads 2 and is stored as 3; showDatePickerDialog
        // subtracts 1 again before handing it to the dialog.
        choosen_month = calendar.get(Calendar.MONTH) + 1;
        choosen_day = calendar.get(Calendar.DAY_OF_MONTH);
        tvDate.setText(choosen_year + getResources().getString(R.string.year) + DateUtil.time2Opt(choosen_month) + getResources().getString(R.string.month));
        // This must be set before request runs below, since request sends this value.
        dateMonth = choosen_year + "-" + DateUtil.time2Opt(choosen_month);

        // The adapter must exist before request, because onSuccess calls adapter.addData.
        initRecyclerView();//初始化列表

        request();//请求数据列表
    }

    private void request() {
        // The result does not come back from this call; it arrives later through onSuccess.
        mPresenter.getClassPeriod(dateMonth);
    }

    private void initRecyclerView() {
        adapter = new ClassPeriodAdapter();
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        // The adapter shows this view while its data list is empty, for example before the first
        // response or right after a date change.
        adapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.empty_data_view, null));
    }

    /**
     * Builds a fresh dialog on every open, starting from the current choice, and hides the day
     * column so only year and month can be picked.
     */
    private void showDatePickerDialog() {
        MyDatePickerDialog.OnDateSetListener dateSetListener = new MyDatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                choosen_year = year;
                choosen_month = month + 1; //month需要+1
                choosen_day = dayOfMonth;
                // Only the year and month go into the request; the chosen day is stored but does
                // not change the query.
                dateMonth = choosen_year + "-" + DateUtil.time2Opt(choosen_month);
                tvDate.setText(choosen_year + getResources().getString(R.string.year) + DateUtil.time2Opt(choosen_month) + getResources().getString(R.string.month));
                // Without this clear, addData in onSuccess would append the new month's rows after
                // the old month's rows.
                dataList.clear();
                adapter.replaceData(dataList);
                request();
            }
        };
        // The dialog takes a 0-based month, hence choosen_month - 1.
        myDatePickerDialog = new MyDatePickerDialog(this, android.R.style.Theme_Holo_Light_Dialog_NoActionBar, dateSetListener, choosen_year, choosen_month - 1, choosen_day);
        // The upper bound passed to setMax is now plus 31,536,000,000 ms, which is 365 ×
        // 86,400,000 ms, or 365 days.
        myDatePickerDialog.setMax(System.currentTimeMillis() + 31536000000L);
        myDatePickerDialog.myShow();
        //调整日期选择框的宽度比例
        Display display = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = myDatePickerDialog.getWindow().getAttributes();
        Point size = new Point();
        display.getSize(size);
        int width = size.x;
        // Sets the dialog to 80% of the screen width in pixels; on a 1080-pixel-wide screen it
        // becomes 864 pixels wide.
        lp.width = (int) (0.8 * width);
        myDatePickerDialog.getWindow().setAttributes(lp);

        // 只显示年与月的刻度条，隐藏日的刻度条
        ViewGroup vg_a = (ViewGroup) myDatePickerDialog.getDatePicker()
                .getChildAt(0);  // 第2层的刻度条容器
        // The day column is looked up by its platform id, since the column order follows the
        // locale; the third child at this depth is used only when that id is not found.
        ViewGroup vg_b = (ViewGroup) vg_a.getChildAt(0);  // 第3层的刻度条容器
        View view_dp = myDatePickerDialog.getDatePicker().findViewById(Resources.getSystem().getIdentifier("day", "id", "android"));
        if (view_dp == null) view_dp = vg_b.getChildAt(2);// 第4层的刻度条容器
        // 隐藏最后一层刻度条容器
        view_dp.setVisibility(View.GONE);
    }

    @Override                                                //实现刷新列表的方法
    public void onSuccess(List<ClassPeriodData> data) {
        // Appends rather than replaces; the list is emptied beforehand only when a new date is
        // chosen.
        adapter.addData(data);
    }

    @Override                                     //实现父类的获取显示页面的布局文件的方法
    protected int getLayoutId() {
        return R.layout.activity_class_period;
    }

    /**
     * 构建列表的adapter
     */
    public class ClassPeriodAdapter extends BaseQuickAdapter<ClassPeriodData, BaseViewHolder> {
        /**
         * This is an inner, non-static class, so the constructor can reach dataList and convert
         * can call the activity's getResources.
         */
        public ClassPeriodAdapter() {
            super(R.layout.item_class_period, dataList);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, ClassPeriodData item) {
            // The class line is the lesson value followed by a localized suffix; the phone line is
            // a label, a space, then prefix and number with no gap between them, e.g. prefix "+44"
            // and number "123456" give label + " +44123456".
            helper.setText(R.id.tv_coach_name, item.getCoachName())   //设置coach_name
                    .setText(R.id.tv_class_num, item.getLesson() + getResources().getString(R.string.league_org_class_num)) //设置class_num
                    .setText(R.id.tv_coach_phone, getResources().getString(R.string.league_org_telephone) + " " + item.getPrefix() + item.getTelephone());//设置coach_phone
        }
    }
}
