/*
 * Shows the details of one site order, with a pay button for orders that can be paid. start passes
 * the order id and the user-order flag. initEventAndData wires the back button, asks the presenter
 * for the detail, reads the flag and builds the list. The presenter answers through getSuccess,
 * which fills the header, maps the status code to a label and panel visibility, wires the pay
 * button to PayActivity and appends the booked time slots. getSuccess reads both the flag and the
 * adapter, so the answer must arrive after initEventAndData has finished.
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
import com.fenmetia.onlinept.contract.order.SiteOrderDetailContract;
import com.fenmetia.onlinept.model.bean.order.SiteOrderDetailData;
import com.fenmetia.onlinept.presenter.order.SiteOrderDetailPresenter;
import com.fenmetia.onlinept.ui.pay.PayActivity;
import com.fenmetia.onlinept.util.DateUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class SiteOrderDetailActivity extends BaseActivity<SiteOrderDetailPresenter> implements SiteOrderDetailContract.View {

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
    @BindView(R.id.tv_capacity)
    TextView tvCapacity;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.ll_amount)
    LinearLayout llAmount;
    @BindView(R.id.ll_refund)
    LinearLayout llRefund;
    @BindView(R.id.tv_refund_amount)
    TextView tvRefundAmount;
    @BindView(R.id.tv_amount)
    TextView tvAmount;
    @BindView(R.id.tv_address)
    TextView tvAddress;

    private SiteOrderDetailData siteOrderDetailData;
    private SiteOrderDetailAdapter adapter;
    /**
     * This is the backing list of the adapter, and addData appends each response's goods to it.
     */
    private List<SiteOrderDetailData.SiteOrderGoodsListBean> dataList = new ArrayList<>();
    /**
     * A value of 0 allows the pay button, and the field is set from the intent only after the
     * request has been sent.
     */
    private int isUserOrder = 0;

    public static void start(Context context, String orderId, int isUserOrder) {
        Intent starter = new Intent(context, SiteOrderDetailActivity.class);
        starter.putExtra("intent_order_id", orderId);
        starter.putExtra("intent_order_is_user", isUserOrder);
        context.startActivity(starter);
    }

    @Override
    protected SiteOrderDetailPresenter createPresenter() {
        return new SiteOrderDetailPresenter();
    }

    @Override
    protected void initEventAndData() {
        tvTitle.setText(R.string.order_detail);
        RxView.clicks(ivBack)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)//防重复点击
                .filter(o -> mPresenter != null)//过滤为空时的点击
                .as(bindAutoDispose())
                .subscribe(o -> finish());
        // The request goes out before the flag is read and the list is built, and getSuccess
        // depends on both, so it must not run until this method returns.
        mPresenter.getOrderDetail(getIntent().getStringExtra("intent_order_id"));
        isUserOrder = getIntent().getIntExtra("intent_order_is_user", 0);
        initRecycleView();
    }

    @Override
    public void getSuccess(SiteOrderDetailData siteOrderDetailData) {
        this.siteOrderDetailData = siteOrderDetailData;
        // Only the first image of the site is shown, and with no images the cover keeps its layout
        // content.
        if (siteOrderDetailData.getSiteOrderDetail().getImgs().size() > 0) {
            Glide.with(this).load(siteOrderDetailData.getSiteOrderDetail().getImgs().get(0)).into(ivCover);
        }
        tvOrderNo.setText(siteOrderDetailData.getOrderNo());
        tvOrderTime.setText(DateUtil.date2String(new Date(siteOrderDetailData.getOrderTime()), "yyyy.MM.dd HH:mm:ss"));
        tvAddress.setText(siteOrderDetailData.getSiteOrderDetail().getSiteAddressDetail());
        // The name is the site address and the room joined by a hyphen, so "Hall" and "2" show as
        // "Hall-2".
        tvName.setText(siteOrderDetailData.getSiteOrderDetail().getSiteAddressDetail() + "-" +
                siteOrderDetailData.getSiteOrderDetail().getSchoolroom());
        tvCategory.setText(siteOrderDetailData.getSiteOrderDetail().getSiteUse());
        // The booking date comes from the order time, the same value shown above with its clock
        // time.
        tvTime.setText(DateUtil.date2String(new Date(siteOrderDetailData.getOrderTime()), "yyyy年MM月dd日"));
        tvCapacity.setText(siteOrderDetailData.getSiteOrderDetail().getCapacity() + getString(R.string.human_unit));
        // Total and amount both show the real total, and the refund amount is set for every
        // status, but only status 3 makes its panel visible.
        tvTotal.setText(siteOrderDetailData.getRealTotalAmount() + getString(R.string.price_unit));
        tvAmount.setText(siteOrderDetailData.getRealTotalAmount() + getString(R.string.price_unit));
        tvRefundAmount.setText(siteOrderDetailData.getRefundAmount() + getString(R.string.price_unit));
        // Status codes 0 to 3 map to to-be-paid, processing, completed and unsubscribed, and any
        // other code leaves the status text as the layout has it.
        if (siteOrderDetailData.getOrderStatus() == 0) {
            tvStatus.setText(getString(R.string.to_be_paid));
            // Only a non-user order awaiting payment shows the pay button in place of the amount
            // row.
            if (isUserOrder == 0) {
                tvPay.setVisibility(View.VISIBLE);
                llAmount.setVisibility(View.GONE);
            }
        } else if (siteOrderDetailData.getOrderStatus() == 1) {
            tvStatus.setText(getString(R.string.processing));
        } else if (siteOrderDetailData.getOrderStatus() == 2) {
            tvStatus.setText(getString(R.string.completed));
        } else if (siteOrderDetailData.getOrderStatus() == 3) {
            tvStatus.setText(getString(R.string.unsubscribed));
            llRefund.setVisibility(View.VISIBLE);
        }
        tvPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The payment uses the order's id, number and real total, and the fixed "1" goes
                // to PayActivity as it is.
                PayActivity.start(SiteOrderDetailActivity.this, siteOrderDetailData.getOrderId(), siteOrderDetailData.getOrderNo(), siteOrderDetailData.getRealTotalAmount(), "1");
            }
        });
        // This undoes the branch above in every other case: with flag 1 and status 0, the label
        // still reads to-be-paid but the pay button is hidden and the amount row is shown.
        if (isUserOrder != 0 || siteOrderDetailData.getOrderStatus() != 0) {
            tvPay.setVisibility(View.GONE);
            llAmount.setVisibility(View.VISIBLE);
        }
        // addData appends, so a repeated response would list the slots twice.
        adapter.addData(siteOrderDetailData.getSiteOrderGoodsList());
    }

    private void initRecycleView() {
        adapter = new SiteOrderDetailAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.setNestedScrollingEnabled(false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_site_order_detail;
    }

    /**
     * The adapter is an inner class so it can pass the activity's dataList to the base adapter,
     * and each row is one booked time slot.
     */
    public class SiteOrderDetailAdapter extends BaseQuickAdapter<SiteOrderDetailData.SiteOrderGoodsListBean, BaseViewHolder> {

        public SiteOrderDetailAdapter() {
            super(R.layout.item_site_order_detail, dataList);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder baseViewHolder, SiteOrderDetailData.SiteOrderGoodsListBean siteOrderGoodsListBean) {
            baseViewHolder.setText(R.id.tv_time, siteOrderGoodsListBean.getPartTime());
            // The amount is followed directly by the price unit, so 50 shows as "50" and then the
            // unit.
            baseViewHolder.setText(R.id.tv_price, siteOrderGoodsListBean.getGoodsAmount() + getString(R.string.price_unit));
            // Only an isRefund of exactly 1 takes the first branch, and 0 or any other value
            // passes false to setGone.
            if (siteOrderGoodsListBean.getIsRefund() == 1) {
                baseViewHolder.setGone(R.id.tv_status, true);
            } else {
                baseViewHolder.setGone(R.id.tv_status, false);
            }
        }
    }
}
