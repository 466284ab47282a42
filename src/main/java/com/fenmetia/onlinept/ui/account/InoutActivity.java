/*
 * Lists account income and expense entries for one month, a page at a time, and opens a detail
 * screen for a tapped entry. On start, the current year and month fill both the header text and
 * dateMonth. dateMonth is the key that request() sends to the presenter together with pageNum and
 * pageSize. onSuccess clears the list when the response is a first page and appends otherwise, and
 * it turns load-more on or off from hasNextPage. Picking a new month in the dialog resets pageNum
 * to 1 and empties the list before asking again.
 */
package com.fenmetia.onlinept.ui.account;

import android.content.Context;
import android.content.Intent;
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
import com.fenmetia.onlinept.contract.account.InoutContract;
import com.fenmetia.onlinept.model.bean.account.InoutData;
import com.fenmetia.onlinept.model.bean.account.InoutDetailItemData;
import com.fenmetia.onlinept.presenter.account.InoutPresenter;
import com.fenmetia.onlinept.util.DateUtil;
import com.fenmetia.onlinept.widget.MyDatePickerDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Implements InoutContract.View, so the presenter delivers each page through onSuccess.
 */
public class InoutActivity extends BaseActivity<InoutPresenter> implements InoutContract.View {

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

    @BindView(R.id.rv_inout_detail)
    RecyclerView rvInoutDetail;

    private MyDatePickerDialog myDatePickerDialog;

    /**
     * Year, month and day last chosen, seeded from the current date and reused to open the picker
     * on the last choice.
     */
    private int choosen_year, choosen_month, choosen_day;

    /**
     * Month key sent with every request, built as the year, then "-", then DateUtil.time2Opt of
     * the month.
     */
    private String dateMonth;

    private int pageSize = 10;

    /**
     * 1-based page index, incremented by load-more and reset to 1 when a new month is picked.
     */
    private int pageNum = 1;

    /**
     * Latest response, whose hasNextPage flag gates load-more; it stays null until the first
     * onSuccess.
     */
    private InoutData inoutData;

    /**
     * Passed to the adapter constructor as its data and indexed by position when an item is
     * tapped.
     */
    private List<InoutData.InoutBean> dataList = new ArrayList<>();

    private InoutAdapter adapter;

    /**
     * Opens this screen; with CLEAR_TOP, if an instance already sits in the task, the activities
     * above it are closed instead of stacking a new copy.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, InoutActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    @Override
    protected InoutPresenter createPresenter() {
        return new InoutPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_inout;
    }

    @Override
    protected void initEventAndData() {
        tvTitle.setText(R.string.inout_detail);
        // Each click stream lets through at most one click per 1000 ms, and only while mPresenter
        // is set.
        RxView.clicks(ivBack)
                .throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .filter(o -> mPresenter != null)
                .as(this.bindAutoDispose())
                .subscribe(object -> {
                    finish();
                });
        RxView.clicks(ivArrow)
                .throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .filter(o -> mPresenter != null)
                .as(this.bindAutoDispose())
                .subscribe(object -> {
                    showDatePickerDialog();
                });
        // The adapter must exist before request() runs, since onSuccess adds to it.
        initRecyclerView();
        Calendar ca = Calendar.getInstance();
        choosen_year = ca.get(Calendar.YEAR);
        // Calendar.MONTH is 0-based, so index 2 becomes 3.
        choosen_month = ca.get(Calendar.MONTH) + 1;
        choosen_day = ca.get(Calendar.DAY_OF_MONTH);
        tvDate.setText(choosen_year + getResources().getString(R.string.year) + DateUtil.time2Opt(choosen_month) + getResources().getString(R.string.month));
        dateMonth = choosen_year + "-" + DateUtil.time2Opt(choosen_month);
        request();
    }

    private void showDatePickerDialog() {
        // A new dialog is built on every open, preset to the last chosen year, month and day.
        myDatePickerDialog = new MyDatePickerDialog(this, android.R.style.Theme_Holo_Light_Dialog_NoActionBar, new MyDatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                choosen_year = year;
                // The picker's month is 0-based. It is stored as 1 to 12, and the dialog is given
                // choosen_month - 1.
                choosen_month = month + 1;
                choosen_day = dayOfMonth;
                dateMonth = choosen_year + "-" + DateUtil.time2Opt(choosen_month);
                tvDate.setText(choosen_year + getResources().getString(R.string.year) + DateUtil.time2Opt(choosen_month) + getResources().getString(R.string.month));
                // Starting again at page 1 with an empty list keeps pages of the previous month
                // from mixing with the new month's.
                pageNum = 1;
                dataList.clear();
                adapter.replaceData(dataList);
                // Same call as request(), made with the freshly reset pageNum.
                mPresenter.getInoutDetailData(pageNum, pageSize, dateMonth);
            }
        }, choosen_year, choosen_month - 1, choosen_day);
        myDatePickerDialog.myShow();

        // 解决不同分辨率下宽度不是比例80%问题
        Display display = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams params = myDatePickerDialog.getWindow().getAttributes();
        Point p = new Point();
        display.getSize(p);
        // For a display 1080 pixels wide this gives 864; the int cast drops any fraction.
        params.width = (int) (p.x * 0.8);
        myDatePickerDialog.getWindow().setAttributes(params);

        //隐藏日期
        ViewGroup content = (ViewGroup) ((ViewGroup) myDatePickerDialog.getDatePicker().getChildAt(0)).getChildAt(0);
        // Index 2 relies on the view order inside the picker's own layout.
        content.getChildAt(2).setVisibility(View.GONE);
    }

    /**
     * Sets up the list, load-more on rvInoutDetail, item taps and the empty view.
     */
    private void initRecyclerView() {
        adapter = new InoutAdapter();
        LinearLayoutManager manager = new LinearLayoutManager(this);
        rvInoutDetail.setLayoutManager(manager);
        rvInoutDetail.setAdapter(adapter);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Advances a page only when the last response reported another one; otherwise
                // nothing is requested.
                if (inoutData.isHasNextPage()) {
                    pageNum++;
                    request();
                }
            }
        }, rvInoutDetail);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Copies the tapped bean's fields into an InoutDetailItemData, which start() puts
                // in the intent for the detail screen.
                InoutData.InoutBean bean = dataList.get(position);
                InoutDetailItemData detailItemData = new InoutDetailItemData();
                detailItemData.setBusiness(bean.getBusiness());
                detailItemData.setTitle(bean.getTitle());
                detailItemData.setBusinessId(bean.getBusinessId());
                detailItemData.setBusinessTime(bean.getBusinessTime());
                detailItemData.setAmountType(bean.getAmountType());
                detailItemData.setAmount(bean.getAmount());
                detailItemData.setBalance(bean.getBalance());
                InoutDetailItemActivity.start(InoutActivity.this, detailItemData);
            }
        });

        // The adapter shows this view while it holds no items, for example a month with no
        // entries.
        View emptyView = LayoutInflater.from(mActivity).inflate(R.layout.empty_data_view, null);
        adapter.setEmptyView(emptyView);
    }

    /**
     * Fetches page pageNum for dateMonth; the result comes back through onSuccess.
     */
    private void request() {
        mPresenter.getInoutDetailData(pageNum, pageSize, dateMonth);
    }

    @Override
    public void onSuccess(InoutData inoutData) {
        this.inoutData = inoutData;
        if (this.inoutData.isFirstPage()) {
            adapter.setEnableLoadMore(true);
            dataList.clear();
        }
        adapter.addData(inoutData.getList());
        if (this.inoutData.isHasNextPage()) {
            adapter.loadMoreComplete();
        } else {
            adapter.setEnableLoadMore(false);
        }
    }

    /**
     * Inner class, so it can hand dataList to its super constructor and read the activity's
     * resources.
     */
    class InoutAdapter extends BaseQuickAdapter<InoutData.InoutBean, BaseViewHolder> {

        public InoutAdapter() {
            super(R.layout.item_inout_detail, dataList);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, InoutData.InoutBean item) {
            helper.setText(R.id.tv_item_name, item.getTitle());
            // businessTime is divided by 1000 with integer division before formatting, so 12345
            // becomes 12.
            helper.setText(R.id.tv_date, DateUtil.getTimeString(item.getBusinessTime() / 1000L, "MM月dd日 HH:mm:ss"));
            // amountType 0 shows a plus sign in red, and any other value shows a minus sign in
            // grey; for example, amount 5 with type 0 reads "+5".
            helper.setText(R.id.tv_amount, item.getAmountType() == 0 ? "+" + item.getAmount() : "-" + item.getAmount());
            helper.setTextColor(R.id.tv_amount, item.getAmountType() == 0 ? getResources().getColor(R.color.textRed) : getResources().getColor(R.color.textGrey));
        }
    }

}
