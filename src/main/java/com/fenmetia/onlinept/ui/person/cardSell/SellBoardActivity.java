/*
 * Shows one month's card sales. A date picker chooses the year and month, the presenter is asked
 * for that month's data, and the reply fills three totals and a per-day list. State moves through
 * the choosen_* fields and dateMonth: initEventAndData seeds them from today, and the picker's
 * listener overwrites them before each request. The same dataList object is handed to the adapter,
 * so the listener clears it and onSuccess then appends the reply; together these keep the list to
 * one month. initRecyclerView runs before the first request because both request and the listener
 * touch the adapter.
 */
package com.fenmetia.onlinept.ui.person.cardSell;

import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.FrameLayout;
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
import com.fenmetia.onlinept.contract.person.SellBoardContract;
import com.fenmetia.onlinept.model.bean.person.SellBoardData;
import com.fenmetia.onlinept.presenter.person.SellBoardPresenter;
import com.fenmetia.onlinept.util.DateUtil;
import com.fenmetia.onlinept.widget.MyDatePickerDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class SellBoardActivity extends BaseActivity<SellBoardContract.Presenter> implements SellBoardContract.View {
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
    @BindView(R.id.tv_card_num)
    TextView tvCardNum;
    @BindView(R.id.tv_poster_money)
    TextView tvPosterMoney;
    @BindView(R.id.tv_profit)
    TextView tvProfit;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.fl)
    FrameLayout fl;
    private SellBoardAdapter adapter;

    private MyDatePickerDialog myDatePickerDialog;

    /**
     * The last date chosen, with choosen_month kept 1-based (1 to 12). It is passed back to the
     * picker with the month minus one, so reopening the picker starts on the same date.
     */
    private int choosen_year;
    private int choosen_month;
    private int choosen_day;

    /**
     * Month key sent to the presenter, built as the year, a dash and DateUtil.time2Opt of the
     * 1-based month.
     */
    private String dateMonth;

    /**
     * Rows shown in the list; this same list object is given to SellBoardAdapter's constructor, so
     * changes here are what the adapter reads.
     */
    private List<SellBoardData.SaleTotalLogDetailDTOS> dataList = new ArrayList<>();

    public static void start(Context context) {
        Intent starter = new Intent(context, SellBoardActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected SellBoardContract.Presenter createPresenter() {
        return new SellBoardPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sell_board;
    }

    @Override
    protected void initEventAndData() {
        tvTitle.setText(R.string.sell_board);
        // Each clickable passes only the first click in any one-second window, and only while
        // mPresenter is set; the subscription is disposed through bindAutoDispose.
        RxView.clicks(ivBack).throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .filter(o -> mPresenter != null && true)
                .as(bindAutoDispose()).subscribe(o -> finish());
        RxView.clicks(ivArrow).throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .filter(o -> mPresenter != null && true)
                .as(bindAutoDispose()).subscribe(o -> showDatePickerDialog());


        initRecyclerView();
        Calendar calendar = Calendar.getInstance();
        choosen_year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is 0-based, so one is added: a Calendar month of 2 is stored as 3,
        // matching the range the picker listener produces.
        choosen_month = calendar.get(Calendar.MONTH) + 1;
        choosen_day = calendar.get(Calendar.DAY_OF_MONTH);
        tvDate.setText(choosen_year+ getResources().getString(R.string.year)+DateUtil.time2Opt(choosen_month)+getResources().getString(R.string.month));
        dateMonth = choosen_year + "-" + DateUtil.time2Opt(choosen_month);
        // The current month is loaded once here; every later load comes from the date picker's
        // listener.
        request();
    }

    private void request() {
        mPresenter.getSellBoardData(dateMonth);
    }

    private void initRecyclerView() {
        adapter = new SellBoardAdapter();
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        // The adapter shows this view whenever it holds no rows, for example for a month with no
        // sales.
        View emptyView = LayoutInflater.from(this).inflate(R.layout.empty_data_view, null);
        adapter.setEmptyView(emptyView);
    }

    private void showDatePickerDialog() {
        myDatePickerDialog = new MyDatePickerDialog(this, android.R.style.Theme_Holo_Light_Dialog_NoActionBar, new MyDatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                choosen_year = year;
                // The picker reports a 0-based month; adding one keeps choosen_month in the same 1
                // to 12 range set at start.
                choosen_month = monthOfYear + 1;
                choosen_day = dayOfMonth;
                dateMonth = choosen_year + "-" + DateUtil.time2Opt(choosen_month);
                tvDate.setText(choosen_year+ getResources().getString(R.string.year) +DateUtil.time2Opt(choosen_month)+getResources().getString(R.string.month));
                // Old rows are dropped before the request because onSuccess appends with addData
                // rather than replacing. Without this, two months' days would be mixed in one
                // list.
                dataList.clear();
                adapter.replaceData(dataList);
                request();
            }
        }, choosen_year, choosen_month - 1, choosen_day);
        myDatePickerDialog.myShow();
        //去dialog的处理
        WindowManager m = getWindowManager();
        Display d = m.getDefaultDisplay(); //为获取屏幕宽、高
        android.view.WindowManager.LayoutParams p = myDatePickerDialog.getWindow().getAttributes(); //获取对话框当前的参数值
        Point point = new Point();
        d.getSize(point);
        // The window is resized after the dialog is shown. On a screen 1080 pixels wide the dialog
        // becomes 864 pixels wide.
        p.width = (int) (point.x * 0.8); //宽度设置为屏幕的0.8
        myDatePickerDialog.getWindow().setAttributes(p); //设置生效

        // 隐藏日选择列，只选年月
        View year = ((ViewGroup) ((ViewGroup) myDatePickerDialog.getDatePicker().getChildAt(0)).getChildAt(0)).getChildAt(2);
        // The view is found by position: index 2 of the picker's inner row. choosen_day still
        // takes whatever day the picker holds, but only year and month reach dateMonth and the
        // request.
        year.setVisibility(View.GONE);
    }

    @Override
    public void onSuccess(SellBoardData data) {
        List<SellBoardData.SaleTotalLogDetailDTOS> saleTotalLogDetailDTOS = data.getSaleTotalLogDetailDTOS();
        // An empty month hides the fl frame; the three totals below are written in either case.
        if (saleTotalLogDetailDTOS.size()==0){
            fl.setVisibility(View.GONE);
        }else {
            fl.setVisibility(View.VISIBLE);
        }
        // Appends to the rows already present, which is why a date change clears dataList first.
        adapter.addData(saleTotalLogDetailDTOS);
        // Each total is shown as the raw value followed by a unit string, the card unit for counts
        // and the money unit for amounts.
        tvCardNum.setText(data.getTotalMealNum()+getResources().getString(R.string.card_sell_unit_card));
        tvPosterMoney.setText(data.getSaleTotalAmount()+getResources().getString(R.string.card_sell_unit_money));
        tvProfit.setText(data.getSplitTotalAmount()+getResources().getString(R.string.card_sell_unit_money));
    }

    /**
     * An inner class, so it can read the activity's dataList and resources; it builds one row per
     * entry in the month's detail list.
     */
    class SellBoardAdapter extends BaseQuickAdapter<SellBoardData.SaleTotalLogDetailDTOS, BaseViewHolder> {

        public SellBoardAdapter() {
            super(R.layout.item_sell_board, dataList);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, SellBoardData.SaleTotalLogDetailDTOS item) {
            // totalDate is divided by 1000 before getTimeString formats it as month and day, so a
            // value of 86,400,000 is passed as 86,400.
            helper.setText(R.id.tv_time, DateUtil.getTimeString(item.getTotalDate()/1000L, "MM月dd日"));
            helper.setText(R.id.tv_board_card_num, item.getSaleMealNum()+ getResources().getString(R.string.card_sell_unit_card));
            helper.setText(R.id.tv_board_amount, item.getSaleAmount()+ getResources().getString(R.string.card_sell_unit_money));
            helper.setText(R.id.tv_board_profit, item.getSaleSplitAmount()+ getResources().getString(R.string.card_sell_unit_money));
        }
    }
}
