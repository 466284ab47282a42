/*
 * Shows the details of one package order. start() puts the order id into the intent,
 * initEventAndData reads it back, wires the back button and asks the presenter for the order, and
 * getSuccess fills the screen from the returned bean. The order status picks the status text and
 * decides whether the pay button appears. The coupon and invitation-code rows appear only when the
 * bean carries them, and the divider only when both do. Tapping the pay button opens PayActivity
 * with the order's id, number and real total amount.
 */
package com.fenmetia.onlinept.ui.order;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.fenmetia.onlinept.R;
import com.fenmetia.onlinept.base.BaseActivity;
import com.fenmetia.onlinept.contract.order.ComboOrderDetailContract;
import com.fenmetia.onlinept.model.bean.order.ComboOrderDetailBean;
import com.fenmetia.onlinept.presenter.order.ComboOrderDetailPresenter;
import com.fenmetia.onlinept.ui.pay.PayActivity;
import com.fenmetia.onlinept.util.DateUtil;

import java.util.Date;

public class ComboOrderDetailActivity extends BaseActivity<ComboOrderDetailPresenter> implements ComboOrderDetailContract.View {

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
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.tv_preferential_price)
    TextView tvPreferentialPrice;
    @BindView(R.id.ll_coupon)
    LinearLayout llCoupon;
    @BindView(R.id.divider)
    View divider;
    @BindView(R.id.tv_invite_code)
    TextView tvInviteCode;
    @BindView(R.id.ll_invite_code)
    LinearLayout llInviteCode;

    /**
     * Read from the intent extra in initEventAndData and passed unchanged to the presenter; it is
     * null if the activity was started without that extra.
     */
    private String orderId;

    /**
     * @param context 上下文
     */
    public static void start(Context context, String orderId) {
        Intent intent = new Intent(context, ComboOrderDetailActivity.class);
        intent.putExtra("intent_order_id", orderId);
        context.startActivity(intent);
    }

    @Override
    protected ComboOrderDetailPresenter createPresenter() {
        return new ComboOrderDetailPresenter();
    }

    @Override
    protected void initEventAndData() {

        orderId = getIntent().getStringExtra("intent_order_id");
        tvTitle.setText(getString(R.string.order_detail));

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                finish();
            }
        });

        // The request is sent last, after the title and back button are set up.
        mPresenter.getOrderDetail(orderId);
    }

    @Override
    public void getSuccess(ComboOrderDetailBean data) {

        // Status codes 0 to 4 each map to one status string; any other value leaves the status
        // text as the layout set it. Only status 0 shows the pay button, whose text joins the
        // amount label, the amount, the unit and the go-pay label, e.g. amount "99.00" gives
        // amount label + "99.00" + unit + go-pay text.
        if (data.getOrderStatus() == 0) {
            tvStatus.setText(getString(R.string.to_be_paid));
            tvPay.setVisibility(View.VISIBLE);
            tvPay.setText(getString(R.string.amount) + data.getRealTotalAmount() + getString(R.string.price_unit) +getString(R.string.go_pay));
        } else if (data.getOrderStatus() == 1) {
            tvStatus.setText(getString(R.string.processing));
        } else if (data.getOrderStatus() == 2) {
            tvStatus.setText(getString(R.string.completed));
        } else if (data.getOrderStatus() == 3) {
            tvStatus.setText(getString(R.string.unsubscribed));
        } else if (data.getOrderStatus() == 4) {
            tvStatus.setText(getString(R.string.expired));
        }
        
        // These rows are only ever switched to visible here, never hidden, so their hidden state
        // must come from the layout.
        if (data.isCoupon()){
            llCoupon.setVisibility(View.VISIBLE);
            tvPreferentialPrice.setText(data.getCouponName());
        }

        if (!TextUtils.isEmpty(data.getMealOrderGoods().getInvitationCode())){
            llInviteCode.setVisibility(View.VISIBLE);
            tvInviteCode.setText(data.getMealOrderGoods().getInvitationCode());
        }

        // The divider separates the two optional rows, so it is shown only when the coupon row and
        // the invitation-code row are both visible.
        if (data.isCoupon() && !TextUtils.isEmpty(data.getMealOrderGoods().getInvitationCode())){
            divider.setVisibility(View.VISIBLE);
        }

        // The listener is attached for every status; in this method the button is made visible
        // only in the status-0 branch.
        tvPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PayActivity.start(mActivity, data.getOrderId(), data.getOrderNo(), data.getRealTotalAmount(), "3");
            }
        });

        // Only the first image is used as the cover; an empty list leaves the cover view as it
        // was.
        if (data.getImgs().size() > 0){
            Glide.with(this).load(data.getImgs().get(0)).into(ivCover);
        }

        tvName.setText(data.getMealOrderGoods().getMealName());
        tvOrderNo.setText(data.getOrderNo());
        // The order time becomes a Date and is formatted with a year-month-day, 24-hour time
        // pattern.
        tvOrderTime.setText(DateUtil.date2String(new Date(data.getOrderTime()), "yyyy-MM-dd HH:mm:ss"));
        // The real total amount is shown as returned, with no unit added.
        tvPrice.setText(data.getRealTotalAmount());


    }

    /**
     * 布局id
     *
     * @return int
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_combo_order_detail;
    }
}
