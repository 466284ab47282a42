/*
 * Shows one site's split details: its address, the current split rate, and the non-zero daily
 * split amounts for a chosen month. The site id arrives in the Intent, and initEventAndData sets
 * the month to the current one. It then fires getSiteSplitInfo and getSiteSaleTotal, whose results
 * return through onSiteSplitInfo and onSiteSaleTotal, and each fills only its own views. Picking a
 * month in the date dialog clears the list and requests that month's totals again. Taps lead on to
 * the rate history, the site's order list and the per-day split orders.
 */
package com.fenmetia.onlinept.ui.site.split;

import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenmetia.onlinept.R;
import com.fenmetia.onlinept.base.BaseActivity;
import com.fenmetia.onlinept.contract.site.SiteSplitInfoContract;
import com.fenmetia.onlinept.model.bean.site.SiteSaleTotalData;
import com.fenmetia.onlinept.model.bean.site.SiteSplitInfoData;
import com.fenmetia.onlinept.presenter.site.SiteSplitInfoPresenter;
import com.fenmetia.onlinept.ui.order.CourseOrderActivity;
import com.fenmetia.onlinept.util.DateUtil;
import com.fenmetia.onlinept.widget.MyDatePickerDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

/**
 * 分成管理
 */
public class SiteSplitManagerActivity extends BaseActivity<SiteSplitInfoPresenter> implements SiteSplitInfoContract.View {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_current_rate)
    TextView tvCurrentRate;
    @BindView(R.id.ll_more_rate)
    LinearLayout llMoreRate;
    @BindView(R.id.tv_site_address)
    TextView tvSiteAddress;
    @BindView(R.id.tv_split_amount)
    TextView tvSplitAmount;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.ll_date)
    LinearLayout llDate;
    @BindView(R.id.tv_menu)
    TextView tvMenu;

    private SiteSplitManagerAdapter adapter;
    private List<SiteSaleTotalData.SiteSaleTotalLogsBean> dataList = new ArrayList<>();
    /**
     * Read from the Intent once and reused for every request and for the view-order menu.
     */
    private String siteId;
    /**
     * Selected year, 1-based month and day. They seed the picker and are updated by its callback.
     */
    private int choosen_year;
    private int choosen_month;
    private int choosen_day;
    /**
     * Month key sent to getSiteSaleTotal: the year, "-", and the month passed through
     * DateUtil.time2Opt.
     */
    private String dateMonth;
    private MyDatePickerDialog myDatePickerDialog;
    private SiteSaleTotalData siteSaleTotalData;
    private SiteSplitInfoData siteSplitInfoData;

    public static void start(Context mActivity, String id) {
        Intent intent = new Intent(mActivity, SiteSplitManagerActivity.class);
        intent.putExtra("intent_site_id", id);
        mActivity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_site_split_manager;
    }

    @Override
    protected SiteSplitInfoPresenter createPresenter() {
        return new SiteSplitInfoPresenter();
    }

    @Override
    protected void initEventAndData() {
        siteId = getIntent().getStringExtra("intent_site_id");

        tvTitle.setText(R.string.split_manager);
        tvMenu.setText(R.string.view_order);
        ivBack.setOnClickListener(v -> finish());
        tvMenu.setOnClickListener(v -> CourseOrderActivity.start(this, 2, siteId));

        Calendar calendar = Calendar.getInstance();
        choosen_year = calendar.get(Calendar.YEAR);
        // Calendar months start at 0, so 1 is added. In March, get returns 2 and choosen_month
        // becomes 3.
        choosen_month = calendar.get(Calendar.MONTH) + 1;
        choosen_day = calendar.get(Calendar.DAY_OF_MONTH);

        tvDate.setText(choosen_year + getResources().getString(R.string.year) + DateUtil.time2Opt(choosen_month) + getResources().getString(R.string.month));
        dateMonth = choosen_year + "-" + DateUtil.time2Opt(choosen_month);

        llDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDatePickerDialog();
            }
        });

        initRecycleView();
        mPresenter.getSiteSplitInfo(siteId);
        // Both requests go out together, and neither callback reads the other's data.
        mPresenter.getSiteSaleTotal(siteId, dateMonth);
    }

    @Override
    public void onSiteSplitInfo(SiteSplitInfoData data) {
        siteSplitInfoData = data;
        // The empty strings add nothing, so city, area, landmark and address detail run together
        // with no separator.
        String siteAddress = data.getNewSiteInfo().getCity() + "" + data.getNewSiteInfo().getArea() + "" + data.getNewSiteInfo().getLandmark() + "" + data.getNewSiteInfo().getSiteAddressDetail();
        tvSiteAddress.setText(siteAddress);
        // The first period whose isFail is 0 supplies the rate. If no period matches, "0%" is
        // shown.
        String currentRate = "0%";
        for (SiteSplitInfoData.SiteSplitVOSBean bean : data.getSiteSplitVOS()) {
            if (bean.getIsFail() == 0) {
                currentRate = bean.getSplitScale();
                break;
            }
        }
        // String.replace substitutes every "%" in the template text with the rate string.
        tvCurrentRate.setText(getString(R.string.card_sell_current_rate).replace("%", currentRate));
        // Set again on each response, so the history screen gets the latest list. The list is
        // copied into an ArrayList because the Intent extra needs one.
        llMoreRate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SiteHistorySplitActivity.start(mActivity, new ArrayList<>(data.getSiteSplitVOS()));
            }
        });
    }

    @Override
    public void onSiteSaleTotal(SiteSaleTotalData data) {
        siteSaleTotalData = data;
        tvSplitAmount.setText(data.getTotalSaleAmount() + getString(R.string.price_unit));

        // Drops entries whose split amount equals 0 before they reach the adapter. For amounts
        // 12.5, 0 and 3, only 12.5 and 3 become rows.
        Iterator<SiteSaleTotalData.SiteSaleTotalLogsBean> iterator = data.getSiteSaleTotalLogs().iterator();
        while (iterator.hasNext()) {
            if (iterator.next().getSaleSplitAmount().doubleValue() == 0) {
                iterator.remove();
            }
        }

        // Appends rather than replaces. showDatePickerDialog clears dataList before asking for
        // another month, so months do not mix.
        adapter.addData(data.getSiteSaleTotalLogs());
    }

    class SiteSplitManagerAdapter extends BaseQuickAdapter<SiteSaleTotalData.SiteSaleTotalLogsBean, BaseViewHolder> {

        public SiteSplitManagerAdapter() {
            super(R.layout.item_split_manager, dataList);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, SiteSaleTotalData.SiteSaleTotalLogsBean item) {
            // The daily timestamp is formatted as year-month-day, and the amount is shown in its
            // plain string form.
            helper.setText(R.id.tv_date, DateUtil.date2String(new Date(item.getTotalDate()), "yyyy年MM月dd日"))
                    .setText(R.id.tv_amount, item.getSaleSplitAmount() + "");
        }
    }

    private void showDatePickerDialog() {
        myDatePickerDialog = new MyDatePickerDialog(this, android.R.style.Theme_Holo_Light_Dialog_NoActionBar, new MyDatePickerDialog.OnDateSetListener() {
            public void onDateSet(DatePicker dp, int cyear, int cmonth,
                                  int cday) {
                choosen_year = cyear;
                // The picker reports months from 0. This is the inverse of the +1 in
                // initEventAndData and of the -1 passed when the dialog is built.
                choosen_month = cmonth + 1;
                choosen_day = cday;

                dateMonth = choosen_year + "-" + DateUtil.time2Opt(choosen_month);

                tvDate.setText(choosen_year + getResources().getString(R.string.year) + DateUtil.time2Opt(choosen_month) + getResources().getString(R.string.month));

                // The list is emptied before the request, so the new month's rows replace the old
                // ones rather than join them.
                dataList.clear();
                adapter.notifyDataSetChanged();
                mPresenter.getSiteSaleTotal(siteId, dateMonth);
            }
        }, choosen_year, choosen_month - 1, choosen_day);
        myDatePickerDialog.myShow();

        Display display = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = myDatePickerDialog.getWindow().getAttributes();
        Point point = new Point();
        display.getSize(point);
        // The dialog is 80% of the screen width, so on a display 1080 pixels wide, lp.width
        // becomes 864.
        lp.width = (int) (point.x * 0.8);
        myDatePickerDialog.getWindow().setAttributes(lp);

        // only a month is picked here, so the third spinner of the picker is hidden
        ViewGroup mSpinners = (ViewGroup) myDatePickerDialog.getDatePicker().getChildAt(0);
        ViewGroup mSpinners3 = (ViewGroup) mSpinners.getChildAt(0);
        View view = mSpinners3.getChildAt(2);
        view.setVisibility(View.GONE);
    }

    private void initRecycleView() {
        adapter = new SiteSplitManagerAdapter();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Looks the row up in dataList, the list the adapter was built on, so position
                // indexes the row that was tapped.
                SiteSplitOrderActivity.start(mActivity, dataList.get(position).getSiteId());
            }
        });
    }

    /**
     * A failure of either request leaves the screen's current content unchanged.
     */
    @Override
    public void onError() {
    }
}
