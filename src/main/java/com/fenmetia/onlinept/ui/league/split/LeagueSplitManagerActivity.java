/*
 * Shows the split rates now in force and a per-day list of split amounts for one chosen month. On
 * setup it selects the current month, makes the date row open a year-and-month picker, builds the
 * list, and then asks the presenter for the current rates and for that month's sales total.
 * Replies come through onLeagueSplitInfo, which fills the rate labels and enables the link to the
 * history screen, and through onLeagueSaleTotal, which shows the total and appends the days with a
 * nonzero amount. Picking another month clears the rows and requests that month. choosen_year,
 * choosen_month and dateMonth carry the selection between the picker and the requests.
 */
package com.fenmetia.onlinept.ui.league.split;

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
import com.fenmetia.onlinept.contract.league.LeagueSplitContract;
import com.fenmetia.onlinept.model.bean.league.LeagueSaleTotalData;
import com.fenmetia.onlinept.model.bean.league.LeagueSplitInfoData;
import com.fenmetia.onlinept.presenter.league.LeagueSplitPresenter;
import com.fenmetia.onlinept.util.DateUtil;
import com.fenmetia.onlinept.widget.MyDatePickerDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public class LeagueSplitManagerActivity extends BaseActivity<LeagueSplitPresenter> implements LeagueSplitContract.View {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_more_rate)
    LinearLayout llMoreRate;
    @BindView(R.id.tv_split_amount)
    TextView tvSplitAmount;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.ll_date)
    LinearLayout llDate;
    @BindView(R.id.tv_current_coursre_rate)
    TextView tvCurrentCoursreRate;
    @BindView(R.id.tv_current_combo_rate)
    TextView tvCurrentComboRate;
    private LeagueSplitManagerAdapter adapter;
    /**
     * Rows shown by the adapter: it is handed to the adapter's constructor, cleared when the month
     * changes, and filled through adapter.addData.
     */
    private List<LeagueSaleTotalData.OrganizationSaleTotalLogsBean> dataList = new ArrayList<>();
    private String siteId, dateMonth;
    private MyDatePickerDialog myDatePickerDialog;

    /**
     * choosen_month is kept 1-based (1 to 12). It is converted to the 0-based form only when it is
     * passed to the picker.
     */
    private int choosen_year, choosen_month, choosen_day;

    private LeagueSplitInfoData leagueSplitInfoData;
    private LeagueSaleTotalData leagueSaleTotalData;

    public static void start(Context context) {
        Intent starter = new Intent(context, LeagueSplitManagerActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected LeagueSplitPresenter createPresenter() {
        return new LeagueSplitPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_league_split_manager;
    }

    @Override
    protected void initEventAndData() {
        tvTitle.setText(R.string.split_manager);
        ivBack.setOnClickListener(view -> finish());

        Calendar calendar = Calendar.getInstance();
        choosen_year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is 0-based, so March gives 2 and is stored as 3.
        choosen_month = calendar.get(Calendar.MONTH) + 1;
        choosen_day = calendar.get(Calendar.DAY_OF_MONTH);
        tvDate.setText(choosen_year + getResources().getString(R.string.year) +
                DateUtil.time2Opt(choosen_month) + getResources().getString(R.string.month));
        // This string is the month key sent to getLeagueSaleTotal: the year, a hyphen, then the
        // month as formatted by time2Opt. The header and the key are built from the same fields,
        // so they stay in step.
        dateMonth = choosen_year + "-" + DateUtil.time2Opt(choosen_month);
        llDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDatePickerDialog();
            }
        });

        // The adapter is created before the two requests below, because both replies write into it
        // or into views next to it.
        initRecycleView();

        siteId = getIntent().getStringExtra("intent_site_id");
        mPresenter.getLeagueSplitInfo();
        mPresenter.getLeagueSaleTotal(dateMonth);

    }

    @Override
    public void onLeagueSplitInfo(LeagueSplitInfoData leagueSplitInfoData) {
        tvCurrentCoursreRate.setText(getString(R.string.group_class) + leagueSplitInfoData.getLeagueSplitScale());
        tvCurrentComboRate.setText(getString(R.string.combo_split_rate) + leagueSplitInfoData.getMealSplitScale());

        // The link to the history screen is wired only once the current rates have arrived, so
        // tapping it earlier does nothing.
        llMoreRate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LeagueHistorySplitActivity.start(mActivity);
            }
        });
    }

    @Override
    public void onLeagueHistorySplitInfo(List<LeagueSplitInfoData> data) {

    }

    @Override
    public void onLeagueSaleTotal(LeagueSaleTotalData saleTotalData) {
        // The total comes straight from getTotalSaleAmount and is not summed from the rows, so the
        // filtering below does not change it.
        tvSplitAmount.setText(saleTotalData.getTotalSaleAmount() + getString(R.string.price_unit));

        //分成金额为0的移除数据
        Iterator<LeagueSaleTotalData.OrganizationSaleTotalLogsBean> iterator = saleTotalData.getOrganizationSaleTotalLogs().iterator();
        // Removing through the iterator lets the list shrink while it is being walked without a
        // ConcurrentModificationException. The list inside saleTotalData is changed in place;
        // amounts 5, 0 and 12 leave the rows 5 and 12.
        while (iterator.hasNext()) {
            LeagueSaleTotalData.OrganizationSaleTotalLogsBean organizationSaleTotalLogsBean = iterator.next();
            if (organizationSaleTotalLogsBean.getSaleSplitAmount() == 0) {
                iterator.remove();
            }
        }
        // The rows are appended, so they rely on the clear done in the date picker callback
        // whenever the month changes.
        adapter.addData(saleTotalData.getOrganizationSaleTotalLogs());
    }

    private void showDatePickerDialog() {
        // The picker opens on the stored selection, receiving the month minus one, and its
        // callback gets the month back 0-based as j.
        myDatePickerDialog = new MyDatePickerDialog(this, android.R.style.Theme_Holo_Light_Dialog_NoActionBar, new MyDatePickerDialog.OnDateSetListener() {
            public void onDateSet(DatePicker datepicker, int i, int j, int k) {
                choosen_year = i;
                // Adding 1 restores the 1-based month, so j = 0 becomes month 1.
                choosen_month = j + 1;
                choosen_day = k;
                dateMonth = choosen_year + "-" + DateUtil.time2Opt(choosen_month);
                tvDate.setText(choosen_year + getResources().getString(R.string.year) + DateUtil.time2Opt(choosen_month) + getResources().getString(R.string.month));
                // The old month's rows are cleared and redrawn before the new request, because
                // onLeagueSaleTotal appends instead of replacing.
                dataList.clear();
                adapter.notifyDataSetChanged();
                mPresenter.getLeagueSaleTotal(dateMonth);
            }

        }, choosen_year, choosen_month - 1, choosen_day);
        // The window size is changed after myShow, and the change is written back with
        // setAttributes.
        myDatePickerDialog.myShow();

        Display display = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = myDatePickerDialog.getWindow().getAttributes();
        Point size = new Point();
        display.getSize(size);
        // The dialog is set to 80% of the display width; a 1080-pixel-wide display gives 864.
        lp.width = (int) (size.x * 0.8);
        myDatePickerDialog.getWindow().setAttributes(lp);
        //隐藏日的选择列，只选年月
        ViewGroup group = (ViewGroup) myDatePickerDialog.getDatePicker().getChildAt(0);
        ViewGroup group2 = (ViewGroup) group.getChildAt(0);
        // This depends on the picker's internal view tree: it takes the first child of the first
        // child and hides its third child. A chosen day is still delivered and stored in
        // choosen_day.
        group2.getChildAt(2).setVisibility(View.GONE);
    }


    private void initRecycleView() {
        adapter = new LeagueSplitManagerAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
    }

    class LeagueSplitManagerAdapter extends BaseQuickAdapter<LeagueSaleTotalData.OrganizationSaleTotalLogsBean, BaseViewHolder> {


        public LeagueSplitManagerAdapter() {
            // Each row uses item_split_manager and reads from the activity's dataList.
            super(R.layout.item_split_manager, dataList);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, LeagueSaleTotalData.OrganizationSaleTotalLogsBean item) {
            // A row shows a single day, with its timestamp read as epoch milliseconds and
            // formatted year-month-day, and shows the split amount converted to text by
            // concatenation.
            helper.setText(R.id.tv_date, DateUtil.date2String(new Date(item.getTotalDate()), "yyyy年MM月dd日"))
                    .setText(R.id.tv_amount, item.getSaleSplitAmount() + "");
        }
    }
}
