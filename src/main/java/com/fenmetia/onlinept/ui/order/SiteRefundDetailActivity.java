/*
 * Shows one refund order in detail: cover image, order number, address, times, amounts and a list
 * of per-part refund lines. start launches the screen with the order id and user-order flag as
 * Intent extras. initEventAndData wires the back button, asks the presenter for the detail by that
 * id and builds the list. The presenter answers through onOrderDetail, which fills the header
 * views and hands the refund lines to the inner adapter, whose data list is dataList.
 */
package com.fenmetia.onlinept.ui.order;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jakewharton.rxbinding2.view.RxView;
import com.fenmetia.onlinept.R;
import com.fenmetia.onlinept.base.BaseActivity;
import com.fenmetia.onlinept.contract.order.SiteRefundDetailContract;
import com.fenmetia.onlinept.model.bean.order.SiteRefundDetailData;
import com.fenmetia.onlinept.presenter.order.SiteRefundDetailPresenter;
import com.fenmetia.onlinept.util.DateUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class SiteRefundDetailActivity extends BaseActivity<SiteRefundDetailPresenter> implements SiteRefundDetailContract.View {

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
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_category)
    TextView tvCategory;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.tv_capacity)
    TextView tvCapacity;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_amount)
    TextView tvAmount;
    @BindView(R.id.tv_refund_amount)
    TextView tvRefundAmount;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.ll_amount)
    LinearLayout llAmount;
    @BindView(R.id.ll_refund)
    LinearLayout llRefund;

    private SiteRefundDetailAdapter adapter;

    private int isUserOrder = 0;

    /**
     * Passed to SiteRefundDetailAdapter's constructor as its data list.
     */
    private List<SiteRefundDetailData.SiteOrderGoodsRefundsBean> dataList = new ArrayList<>();

    /**
     * The extra keys written here are the ones initEventAndData and request read back.
     */
    public static void start(Context context, String orderId, int isUserOrder) {
        Intent intent = new Intent(context, SiteRefundDetailActivity.class);
        intent.putExtra("intent_order_id", orderId);
        intent.putExtra("intent_order_is_user", isUserOrder);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_site_order_detail;
    }

    @Override
    protected SiteRefundDetailPresenter createPresenter() {
        return new SiteRefundDetailPresenter();
    }

    @Override
    protected void initEventAndData() {
        tvTitle.setText(R.string.order_detail);
        // throttleFirst passes the first click and drops the rest for 1000 ms, so a quick double
        // tap calls finish once; clicks are also ignored while mPresenter is null.
        RxView.clicks(ivBack).throttleFirst(1000L, TimeUnit.MILLISECONDS).
                filter(o -> mPresenter != null).as(bindAutoDispose()).subscribe(o -> finish());
        request();
        // Falls back to 0 when the extra is missing.
        isUserOrder = getIntent().getIntExtra("intent_order_is_user", 0);
        // Creates the adapter that onOrderDetail fills, so the adapter has to exist before that
        // callback runs.
        initRecycleView();
    }

    private void request() {
        mPresenter.getOrderDetail(getIntent().getStringExtra("intent_order_id"));
    }

    @Override
    public void onOrderDetail(SiteRefundDetailData siteRefundDetailData) {
        // Only the first image is loaded into the cover; an empty list leaves the cover unchanged.
        if (siteRefundDetailData.getImgs().size() > 0) {
            Glide.with(this).load(siteRefundDetailData.getImgs().get(0)).into(ivCover);
        }
        tvOrderNo.setText(siteRefundDetailData.getSiteOrderDetail().getOrderNo());
        // The refund time feeds both this line, with seconds, and the date-only line set below.
        tvOrderTime.setText(DateUtil.date2String(new Date(siteRefundDetailData.getRefundTime()), "yyyy.MM.dd HH:mm:ss"));
        tvAddress.setText(siteRefundDetailData.getSiteOrderDetail().getSiteAddressDetail());
        // The name joins address and classroom with a hyphen; e.g. address "North Campus" and room
        // "201" give "North Campus-201".
        tvName.setText(siteRefundDetailData.getSiteOrderDetail().getSiteAddressDetail() + "-" + siteRefundDetailData.getSiteOrderDetail().getSchoolroom());
        tvCategory.setText(siteRefundDetailData.getSiteOrderDetail().getSiteUse());
        tvTotal.setText(siteRefundDetailData.getRefundAmount() + getString(R.string.price_unit));
        tvTime.setText(DateUtil.date2String(new Date(siteRefundDetailData.getRefundTime()), "yyyy\u5e74MM\u6708dd\u65e5"));
        tvCapacity.setText(siteRefundDetailData.getSiteOrderDetail().getCapacity() + getString(R.string.human_unit));
        tvStatus.setText(getString(R.string.unsubscribed));
        // tvTotal and tvAmount both show refundAmount, while tvRefundAmount shows
        // realRefundAmount, each followed by the currency unit string.
        tvAmount.setText(siteRefundDetailData.getRefundAmount() + getString(R.string.price_unit));
        tvRefundAmount.setText(siteRefundDetailData.getRealRefundAmount() + getString(R.string.price_unit));
        // Hides the pay view and shows the amount block.
        tvPay.setVisibility(View.GONE);
        llAmount.setVisibility(View.VISIBLE);
        // addData appends, so a second response would add its lines after those already shown.
        adapter.addData(siteRefundDetailData.getSiteOrderGoodsRefunds());
    }

    private void initRecycleView() {
        adapter = new SiteRefundDetailAdapter();
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        recyclerView.setNestedScrollingEnabled(false);
    }

    public class SiteRefundDetailAdapter extends BaseQuickAdapter<SiteRefundDetailData.SiteOrderGoodsRefundsBean, BaseViewHolder> {

        public SiteRefundDetailAdapter() {
            super(R.layout.item_site_order_detail, dataList);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, SiteRefundDetailData.SiteOrderGoodsRefundsBean item) {
            helper.setText(R.id.tv_time, item.getPartTime());
            helper.setText(R.id.tv_price, item.getSiteRefundAmount() + getString(R.string.price_unit));
            // setGone with true makes the status view visible on every line.
            helper.setGone(R.id.tv_status, true);
        }
    }
}
