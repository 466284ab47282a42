/*
 * Shows a paged list of withdrawal records for one chosen month and opens a record's detail screen
 * on tap. At startup the month is set to the current one, the list is built, and page 1 is
 * requested from the presenter. Each page comes back through onSuccess, which appends it, or
 * starts over when the page is a first page. Picking a month in the dialog resets to page 1 and
 * requests again. Load-more raises pageNum only when the last response reported a next page.
 * dataList is the adapter's own backing list, so clearing or adding to it changes the rows shown.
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
import com.fenmetia.onlinept.contract.account.WithdrawDetailContract;
import com.fenmetia.onlinept.model.bean.account.WithdrawDetailData;
import com.fenmetia.onlinept.presenter.account.WithdrawDetailPresenter;
import com.fenmetia.onlinept.util.DateUtil;
import com.fenmetia.onlinept.widget.MyDatePickerDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class WithdrawDetailActivity extends BaseActivity<WithdrawDetailPresenter>
        implements WithdrawDetailContract.View {


    /**
     * With FLAG_ACTIVITY_CLEAR_TOP, if this activity is already in the task, the activities above
     * it are closed, so a second copy is not stacked on top.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, WithdrawDetailActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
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
    @BindView(R.id.rv_withdraw_detail)
    RecyclerView rvWithdrawDetail;


    /**
     * The adapter is built over this list (see its constructor), so it must exist before
     * initRecyclerView runs, and row positions index straight into it.
     */
    private List<WithdrawDetailData.WithdrawDetailBean> dataList;

    private WithdrawDetailAdapter adapter;


    private MyDatePickerDialog myDatePickerDialog;

    /**
     * pageNum counts from 1 and is sent with pageSize, which is 10 rows per request.
     */
    private int pageNum;
    private int pageSize;

    /**
     * choosen_month is 1-based; it is converted from and back to the 0-based months used by
     * Calendar and the date picker.
     */
    private int choosen_year;   //年
    private int choosen_month;  //月
    private int choosen_day;    //日

    /**
     * dateMonth is the month key sent to the presenter: the year, a dash, then the month as
     * formatted by DateUtil.time2Opt.
     */
    private String dateMonth;

    /**
     * This holds the most recent response. It stays null until the first onSuccess, and the
     * load-more listener reads its next-page flag.
     */
    private WithdrawDetailData withdrawDetailData;

    public WithdrawDetailActivity() {
        dataList = new ArrayList<>();
        pageNum = 1;
        pageSize = 10;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_withdraw_detail;
    }

    @Override
    protected WithdrawDetailPresenter createPresenter() {
        return new WithdrawDetailPresenter();
    }

    @Override
    protected void initEventAndData() {
        // Each click stream keeps only the first click in any one-second window and ignores clicks
        // while mPresenter is null.
        tvTitle.setText(R.string.withdraw_detail);
        //点击返回
        RxView.clicks(ivBack)
                .throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .filter(o -> mPresenter != null)
                .as(bindAutoDispose())
                .subscribe(o -> finish());

        //点击选择月份
        RxView.clicks(ivArrow)
                .throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .filter(o -> mPresenter != null)
                .as(bindAutoDispose())
                .subscribe(o -> showDatePickerDialog());

        initRecyclerView();

        // Calendar.MONTH is 0-based, so 1 is added to match choosen_month.
        Calendar calendar = Calendar.getInstance();
        choosen_year = calendar.get(Calendar.YEAR);
        choosen_month = calendar.get(Calendar.MONTH) + 1;
        choosen_day = calendar.get(Calendar.DAY_OF_MONTH);

        tvDate.setText(choosen_year + getResources().getString(R.string.year) + DateUtil.time2Opt(choosen_month) + getResources().getString(R.string.month));
        dateMonth = choosen_year + "-" + DateUtil.time2Opt(choosen_month);
        // The first request uses pageNum 1 from the constructor and the current month's dateMonth.
        request();
    }


    private void showDatePickerDialog() {
        // The dialog starts on the current selection; the month is passed as choosen_month - 1
        // because the picker expects 0-based months.
        myDatePickerDialog = new MyDatePickerDialog(this, android.R.style.Theme_Holo_Light_Dialog_NoActionBar, new MyDatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                choosen_year = year;
                choosen_month = monthOfYear + 1;
                choosen_day = dayOfMonth;

                dateMonth = choosen_year + "-" + DateUtil.time2Opt(choosen_month);

                tvDate.setText(choosen_year + getResources().getString(R.string.year) + DateUtil.time2Opt(choosen_month) + getResources().getString(R.string.month));
                // The page is reset and the rows are cleared before the new request, so the new
                // month's results do not land under the old month's rows.
                pageNum = 1;
                dataList.clear();
                adapter.replaceData(dataList);
                mPresenter.getWithdrawDetail(pageNum, pageSize, dateMonth);
            }
        }, choosen_year, choosen_month - 1, choosen_day);

        // The width is changed on the window after showing it. For example, a 1080-pixel-wide
        // screen gives (int)(1080 * 0.8) = 864 pixels.
        myDatePickerDialog.myShow();

        android.view.Display display = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = myDatePickerDialog.getWindow().getAttributes();
        Point size = new Point();
        display.getSize(size);
        int screenWidth = size.x;
        lp.width = (int) (screenWidth * 0.8);//设置宽度为屏幕的0.8
        myDatePickerDialog.getWindow().setAttributes(lp);

        // 隐藏日期选择器的第三列
        ((ViewGroup) ((ViewGroup) myDatePickerDialog.getDatePicker().getChildAt(0)).getChildAt(0)).getChildAt(2).setVisibility(View.GONE);
    }

    /**
     * Sends the current pageNum, pageSize and dateMonth; callers set pageNum before calling it.
     */
    private void request() {
        mPresenter.getWithdrawDetail(pageNum, pageSize, dateMonth);
    }

    private void initRecyclerView() {
        adapter = new WithdrawDetailAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvWithdrawDetail.setLayoutManager(layoutManager);
        rvWithdrawDetail.setAdapter(adapter);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // This relies on an earlier onSuccess having set withdrawDetailData; the page
                // number advances only when that response says more pages exist.
                if (withdrawDetailData.isHasNextPage()) {
                    pageNum++;
                    request();
                }
            }
        }, rvWithdrawDetail);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position is used directly as an index into dataList, which is the list the
                // adapter displays.
                String extractId = dataList.get(position).getExtractId();
                WithdrawDetialItemActivity.start(WithdrawDetailActivity.this, extractId);
            }
        });

        // The adapter shows this view in place of rows when it holds no data.
        adapter.setEmptyView(LayoutInflater.from(mActivity).inflate(R.layout.empty_data_view, null));
    }


    @Override
    public void onSuccess(WithdrawDetailData withdrawDetailData) {
        this.withdrawDetailData = withdrawDetailData;
        // For a first page, load-more is turned back on and the old rows are dropped, so the data
        // that follows replaces the list instead of extending it.
        if (this.withdrawDetailData.isFirstPage()) {
            adapter.setEnableLoadMore(true);
            dataList.clear();
        }
        // addData appends to the adapter's list, which is dataList itself.
        adapter.addData(withdrawDetailData.getList());
        // loadMoreComplete lets the next scroll trigger load-more again; without a next page,
        // load-more is switched off so the listener stops firing.
        if (this.withdrawDetailData.isHasNextPage()) {
            adapter.loadMoreComplete();
        } else {
            adapter.setEnableLoadMore(false);
        }
    }

    /**
     * It is an inner class so its constructor can pass the activity's dataList as the backing
     * list.
     */
    class WithdrawDetailAdapter extends BaseQuickAdapter<WithdrawDetailData.WithdrawDetailBean, BaseViewHolder> {

        public WithdrawDetailAdapter() {
            super(R.layout.item_withdraw_detail, dataList);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, WithdrawDetailData.WithdrawDetailBean item) {
            helper.setText(R.id.tv_item_name, item.getTitle());
            // The apply time is divided by 1000 with long division before formatting, so any
            // remainder below 1000 is dropped.
            helper.setText(R.id.tv_date, DateUtil.getTimeString(item.getApplyTime() / 1000L, "MM月dd日 HH:mm:ss"));
            // Appending an empty string turns the amount into text before it is shown.
            helper.setText(R.id.tv_amount, item.getApplyAmount() + "");
        }
    }
}
