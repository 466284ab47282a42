/*
 * Shows a read-only list of past split-rate periods. On setup it titles the screen, makes the back
 * arrow finish the activity, attaches a vertical list, and then asks the presenter for the
 * history. The presenter answers through onLeagueHistorySplitInfo, which appends the periods to
 * the adapter. Each row shows the period's start and end dates and its group-class and combo split
 * rates.
 */
package com.fenmetia.onlinept.ui.league.split;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;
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

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class LeagueHistorySplitActivity extends BaseActivity<LeagueSplitPresenter> implements LeagueSplitContract.View {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Backing list handed to the adapter when it is constructed; it starts empty and grows only
     * through adapter.addData.
     */
    private List<LeagueSplitInfoData> dataList = new ArrayList<>();
    private LeagueHistorySplitAdapter adapter;

    /**
     * Launches this screen with no extras, because everything it shows is loaded through the
     * presenter.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, LeagueHistorySplitActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected LeagueSplitPresenter createPresenter() {
        return new LeagueSplitPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_site_history_split;
    }

    @Override
    protected void initEventAndData() {
        tvTitle.setText(R.string.history_rate);
        ivBack.setOnClickListener(view -> finish());

        // The adapter must exist before the request goes out, since the reply arrives in
        // onLeagueHistorySplitInfo, which calls adapter.addData on it.
        initRecycleView();
        mPresenter.getLeagueHistorySplitInfo();
    }

    private void initRecycleView() {
        adapter = new LeagueHistorySplitAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onLeagueSplitInfo(LeagueSplitInfoData leagueSplitInfoData) {

    }

    @Override
    public void onLeagueHistorySplitInfo(List<LeagueSplitInfoData> data) {
        // This appends rather than replaces, so a second delivery would add its periods after the
        // rows already shown.
        adapter.addData(data);
    }

    @Override
    public void onLeagueSaleTotal(LeagueSaleTotalData leagueSaleTotalData) {

    }


    class LeagueHistorySplitAdapter extends BaseQuickAdapter<LeagueSplitInfoData, BaseViewHolder> {


        public LeagueHistorySplitAdapter() {
            super(R.layout.item_league_history_split, dataList);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, LeagueSplitInfoData item) {
            // Both timestamps pass through new Date(long), so they are read as epoch milliseconds.
            // Each is formatted with the same year-month-day pattern, and the two are joined by a
            // hyphen. Each rate is appended unchanged after its localized label.
            helper.setText(R.id.tv_date, DateUtil.date2String(new Date(item.getStartDate()), "yyyy年MM月dd日")
                    + "-" + DateUtil.date2String(new Date(item.getEndDate()), "yyyy年MM月dd日"))
                    .setText(R.id.tv_course_rate, getString(R.string.group_class) + item.getLeagueSplitScale())
                    .setText(R.id.tv_combo_rate, getString(R.string.combo_split_rate) + item.getMealSplitScale());
            // Only the last row, whose position equals the item count minus one, gets false; with
            // three items, positions 0 and 1 get true and position 2 gets false. Both branches set
            // the divider because row views are recycled, so a holder reused from the last row
            // must have its divider reset.
            if (helper.getAdapterPosition() == adapter.getItemCount() - 1) {
                helper.setGone(R.id.divider, false);
            } else {
                helper.setGone(R.id.divider, true);
            }
        }
    }
}
