/*
 * Displays one training order. start() puts the order id into the intent. initEventAndData reads
 * the id back and asks the presenter for the detail, and the presenter answers through
 * onOrderDetail, which fills the views. The status code picks the status text. Only an order with
 * status 0 gets a pay button, and that button hands the order's id, number and amount to
 * PayActivity. The view fields are assigned by the companion binding class and must be set before
 * initEventAndData touches them.
 */
package com.fenmetia.onlinept.ui.train;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.fenmetia.onlinept.R;
import com.fenmetia.onlinept.base.BaseActivity;
import com.fenmetia.onlinept.contract.train.TrainingOrderContract;
import com.fenmetia.onlinept.model.bean.train.TrainingOrderData;
import com.fenmetia.onlinept.model.bean.train.TrainingOrderDetailData;
import com.fenmetia.onlinept.presenter.train.TrainingOrderPresenter;
import com.fenmetia.onlinept.ui.pay.PayActivity;
import com.fenmetia.onlinept.util.DateUtil;

import java.util.Date;

/**
 * Shows one training camp order looked up by the id passed to start(), in the form of the combo
 * order detail; an unpaid order can be paid from here (order type "4").
 */
public class TrainingOrderDetailActivity extends BaseActivity<TrainingOrderPresenter> implements TrainingOrderContract.View {

    /**
     * Tapping the back arrow finishes the screen directly.
     */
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
    @BindView(R.id.tv_price)
    TextView tvPrice;
    /**
     * Pay button, made visible here only for an unpaid order.
     */
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.tv_preferential_price)
    TextView tvPreferentialPrice;
    /**
     * Coupon row, shown only when the order used a coupon.
     */
    @BindView(R.id.ll_coupon)
    LinearLayout llCoupon;

    /**
     * The extra key must match the one read in initEventAndData. A null orderId is passed on to
     * the presenter unchanged.
     */
    public static void start(Context context, String orderId) {
        Intent intent = new Intent(context, TrainingOrderDetailActivity.class);
        intent.putExtra("intent_order_id", orderId);
        context.startActivity(intent);
    }

    @Override
    protected TrainingOrderPresenter createPresenter() {
        return new TrainingOrderPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_training_order_detail;
    }

    @Override
    protected void initEventAndData() {
        tvTitle.setText(getString(R.string.order_detail));
        ivBack.setOnClickListener(view -> finish());
        // The detail does not come back from this call; it arrives later through onOrderDetail.
        mPresenter.getOrderDetail(getIntent().getStringExtra("intent_order_id"));
    }

    @Override
    public void onOrderDetail(TrainingOrderDetailData data) {
        // A status outside 0 to 4 leaves tvStatus as it was. tvPay is made visible only for status
        // 0; for every other status its visibility stays as the layout sets it.
        switch (data.getOrderStatus()) {
            case 0:
                tvStatus.setText(getString(R.string.to_be_paid));
                tvPay.setVisibility(View.VISIBLE);
                // The amount is joined in with Java's default string conversion, with no price
                // formatting, between the amount label, the price unit and the pay label.
                tvPay.setText(getString(R.string.amount) + data.getRealTotalAmount() + getString(R.string.price_unit) + getString(R.string.go_pay));
                // The listener captures this data object. The amount is sent as a string, and "4"
                // is the order type handed to the pay screen.
                tvPay.setOnClickListener(view -> PayActivity.start(mActivity, data.getOrderId(), data.getOrderNo(), data.getRealTotalAmount() + "", "4"));
                break;
            case 1:
                tvStatus.setText(getString(R.string.processing));
                break;
            case 2:
                tvStatus.setText(getString(R.string.completed));
                break;
            case 3:
                tvStatus.setText(getString(R.string.unsubscribed));
                break;
            case 4:
                tvStatus.setText(getString(R.string.expired));
                break;
        }
        // Without a coupon the row keeps its layout visibility and the coupon name is not set.
        if (data.isCoupon()) {
            llCoupon.setVisibility(View.VISIBLE);
            tvPreferentialPrice.setText(data.getCouponName());
        }
        // Only the first image is used as the cover. A null or empty list leaves ivCover as it
        // was.
        if (data.getImgs() != null && data.getImgs().size() > 0) {
            Glide.with(this).load(data.getImgs().get(0)).into(ivCover);
        }
        tvName.setText(data.getLeagueName());
        tvOrderNo.setText(data.getOrderNo());
        // getOrderTime is taken as epoch milliseconds by new Date(long). The text is rendered in
        // the device's default time zone.
        tvOrderTime.setText(DateUtil.date2String(new Date(data.getOrderTime()), "yyyy-MM-dd HH:mm:ss"));
        tvPrice.setText(data.getRealTotalAmount() + "");
    }

    /**
     * No order is placed from this screen.
     */
    @Override
    public void onOrder(TrainingOrderData data) {
    }
}
