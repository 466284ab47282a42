/*
 * Shows a read-only list of split-rate periods passed in through the launching Intent. start()
 * packs the list as a Parcelable ArrayList under "intent_site_rate_log", and initEventAndData
 * reads it back into dataList. That read happens before initRecycleView builds the adapter, so the
 * adapter is constructed over the received list. Each row shows a period's start and end dates and
 * its split scale, and the empty-data view appears when there are no rows. No presenter is
 * created, so all content comes from the Intent.
 */
package com.fenmetia.onlinept.ui.site.split;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenmetia.onlinept.R;
import com.fenmetia.onlinept.base.AbstractPresenter;
import com.fenmetia.onlinept.base.BaseActivity;
import com.fenmetia.onlinept.model.bean.site.SiteSplitInfoData;
import com.fenmetia.onlinept.util.DateUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 历史分成比例
 */
public class SiteHistorySplitActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private SiteHistorySplitAdapter adapter;
    /**
     * Replaced by the Intent's list in initEventAndData before the adapter constructor reads it.
     */
    private List<SiteSplitInfoData.SiteSplitVOSBean> dataList = new ArrayList<>();

    /**
     * Callers pass an ArrayList because putParcelableArrayListExtra needs one, and the key must
     * match the one read in initEventAndData.
     */
    public static void start(Context mActivity, ArrayList<SiteSplitInfoData.SiteSplitVOSBean> siteSplitVOSBeans) {
        Intent intent = new Intent(mActivity, SiteHistorySplitActivity.class);
        intent.putParcelableArrayListExtra("intent_site_rate_log", siteSplitVOSBeans);
        mActivity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_site_history_split;
    }

    @Override
    protected AbstractPresenter createPresenter() {
        // No presenter, because this screen loads nothing of its own.
        return null;
    }

    @Override
    protected void initEventAndData() {
        tvTitle.setText(R.string.history_rate);
        ivBack.setOnClickListener(v -> finish());

        // Must run before initRecycleView, because the adapter constructor takes dataList. Reading
        // the extra afterwards would leave the adapter on the old empty list.
        dataList = getIntent().getParcelableArrayListExtra("intent_site_rate_log");

        initRecycleView();
    }

    private void initRecycleView() {
        adapter = new SiteHistorySplitAdapter();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
        adapter.setEmptyView(LayoutInflater.from(mActivity).inflate(R.layout.empty_data_view, null));
    }

    class SiteHistorySplitAdapter extends BaseQuickAdapter<SiteSplitInfoData.SiteSplitVOSBean, BaseViewHolder> {

        public SiteHistorySplitAdapter() {
            super(R.layout.item_history_splite, dataList);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, SiteSplitInfoData.SiteSplitVOSBean item) {
            // Both timestamps are formatted with the same year-month-day pattern and joined with
            // "-", so a period reads as start-end on one line.
            helper.setText(R.id.tv_date, DateUtil.date2String(new Date(item.getStartDate()), "yyyy年MM月dd日") + "-"
                    + DateUtil.date2String(new Date(item.getEndDate()), "yyyy年MM月dd日"))
                    .setText(R.id.tv_rate, item.getSplitScale());

            // Hides the divider on the last row only. With three rows, positions 0 and 1 keep it
            // visible, while position 2 (itemCount 3 minus 1) passes false to setGone, which hides
            // it.
            if (helper.getAdapterPosition() == adapter.getItemCount() - 1) {
                helper.setGone(R.id.divider, false);
            } else {
                helper.setGone(R.id.divider, true);
            }
        }
    }
}
