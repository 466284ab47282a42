/*
 * Shows the detail of one site order: a header with status, cover, name, times, coach, address and
 * capacity, then one list row per booked session. Nothing is fetched here, because createPresenter
 * returns no presenter and request has an empty body. updateUI fills the header and the list from
 * courseOrderDetailData, so that field must be set before it runs. start puts no extras on the
 * intent.
 */
package com.fenmetia.onlinept.ui.site.split;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenmetia.onlinept.R;
import com.fenmetia.onlinept.base.AbstractPresenter;
import com.fenmetia.onlinept.base.BaseActivity;
import com.fenmetia.onlinept.model.bean.order.CourseOrderDetailData;
import com.fenmetia.onlinept.util.DateUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class SiteSplitOrderDetailActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_order_no)
    TextView tvOrderNo;
    @BindView(R.id.tv_order_time)
    TextView tvOrderTime;
    @BindView(R.id.iv_cover)
    ImageView ivCover;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_category)
    TextView tvCategory;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_coach)
    TextView tvCoach;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_capacity)
    TextView tvCapacity;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_total_split)
    TextView tvTotalSplit;

    private SiteOrderDetailAdapter adapter;
    private CourseOrderDetailData courseOrderDetailData;
    /**
     * Backing list that the adapter is built over; rows added through the adapter land here.
     */
    private List<CourseOrderDetailData.LeagueOrderGoodsListBean> dataList = new ArrayList<>();

    public static void start(Context context) {
        Intent intent = new Intent(context, SiteSplitOrderDetailActivity.class);
        context.startActivity(intent);
    }


    /**
     * No presenter is created, so this screen has no presenter to load data.
     */
    @Override
    protected AbstractPresenter createPresenter() {
        return null;
    }

    @Override
    protected void initEventAndData() {
        tvTitle.setText(R.string.order_detail);
        ivBack.setOnClickListener(view -> {
            finish();
        });

        initRecycleView();
        request();
    }

    private void initRecycleView() {
        adapter = new SiteOrderDetailAdapter();
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        // Turns off nested scrolling so the list does not scroll on its own against its parents.
        recyclerView.setNestedScrollingEnabled(false);
    }

    /**
     * Needs courseOrderDetailData and its LeagueOrderDetailVO to be non-null, and getImgs() to
     * return a list.
     */
    private void updateUI() {

        CourseOrderDetailData.LeagueOrderDetailVOBean data = courseOrderDetailData.getLeagueOrderDetailVO();

        // Only the text is set here, unlike the list screen, which also changes color and frame.
        // Status codes outside 0–4 leave tvStatus unchanged.
        if (courseOrderDetailData.getOrderStatus() == 0) {
            tvStatus.setText(getString(R.string.to_be_paid));
        } else if (courseOrderDetailData.getOrderStatus() == 1) {
            tvStatus.setText(getString(R.string.processing));
        } else if (courseOrderDetailData.getOrderStatus() == 2) {
            tvStatus.setText(getString(R.string.completed));
        } else if (courseOrderDetailData.getOrderStatus() == 3) {
            tvStatus.setText(getString(R.string.unsubscribed));
        } else if (courseOrderDetailData.getOrderStatus() == 4) {
            tvStatus.setText(getString(R.string.expired));
        }

        if (data.getImgs().size() > 0) {
            Glide.with(this).load(data.getImgs().get(0)).into(ivCover);
        }

        tvName.setText(data.getLeagueName());
        tvOrderNo.setText(courseOrderDetailData.getOrderNo());
        tvOrderTime.setText(DateUtil.date2String(new Date(courseOrderDetailData.getOrderTime()), "yyyy-MM-dd HH:mm:ss"));
        tvCategory.setText(data.getLeagueType());
        tvTime.setText(DateUtil.date2String(new Date(data.getLeagueStartDate()), "yyyy年MM月dd日"));
        tvCoach.setText(data.getCoach());
        tvAddress.setText(data.getLandmark() + data.getSiteAddressDetail());
        tvCapacity.setText(data.getQuantity() + "");

        // addData appends, so calling updateUI twice would list the sessions twice.
        adapter.addData(courseOrderDetailData.getLeagueOrderGoodsList());

    }

    private void request() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_site_split_order_detail;
    }


    private class SiteOrderDetailAdapter extends BaseQuickAdapter<CourseOrderDetailData.LeagueOrderGoodsListBean, BaseViewHolder> {

        public SiteOrderDetailAdapter() {
            super(R.layout.item_site_split_order_detail, dataList);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, CourseOrderDetailData.LeagueOrderGoodsListBean item) {

            // The session date is divided by 1000 before formatting, while the order time in
            // updateUI goes straight into new Date(). For example, 1,700,000,000,000 becomes
            // 1,700,000,000, and the session time string follows after a space.
            helper.setText(R.id.tv_time, DateUtil.getTimeString(item.getLeagueDate() / 1000L, "yyyy.MM.dd") + " " + item.getLeagueTime());
            // Numbers are turned into Strings so setText does not read them as resource ids.
            helper.setText(R.id.tv_member, item.getNumber() + "");
            helper.setText(R.id.tv_price, item.getGoodsAmount() + "");
            helper.setText(R.id.tv_quantity, item.getQuantity() + "");
            // Every row shows the same fixed split text, whatever the item holds.
            helper.setText(R.id.tv_split_amount, "分成10元");
            // In this library's BaseViewHolder the boolean means visible, so tv_status shows only
            // for refunded sessions. Both branches set it so a reused row never keeps the previous
            // item's visibility.
            if (item.getIsRefund() == 1) {
                helper.setGone(R.id.tv_status, true);
            } else {
                helper.setGone(R.id.tv_status, false);
            }

        }
    }
}
