/*
 * Shows an order confirmation for a training camp and submits the order. The check data arrives as
 * a parcelable extra; initView shows the camp details and total, preselects the first coupon
 * marked as selected and calls updateOrderCount. That method sets the shown payable amount and the
 * price field, which onTvSubmitClicked reads to decide whether to attach the coupon. onOrder then
 * returns to the main screen when the order is already paid or opens the payment screen.
 */
package com.fenmetia.onlinept.ui.train;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.fenmetia.onlinept.R;
import com.fenmetia.onlinept.base.BaseActivity;
import com.fenmetia.onlinept.contract.train.TrainingOrderContract;
import com.fenmetia.onlinept.model.bean.league.LeagueCheckData;
import com.fenmetia.onlinept.model.bean.train.TrainingCheckOrderData;
import com.fenmetia.onlinept.model.bean.train.TrainingOrderData;
import com.fenmetia.onlinept.model.bean.train.TrainingOrderDetailData;
import com.fenmetia.onlinept.model.http.body.TrainingOrderBody;
import com.fenmetia.onlinept.presenter.train.TrainingOrderPresenter;
import com.fenmetia.onlinept.ui.league.combo.SelectCouponActivity;
import com.fenmetia.onlinept.ui.main.MainActivity;
import com.fenmetia.onlinept.ui.pay.PayActivity;
import com.fenmetia.onlinept.util.CommonUtil;
import com.fenmetia.onlinept.util.DateUtil;

public class TrainingOrderActivity extends BaseActivity<TrainingOrderPresenter> implements TrainingOrderContract.View {
    @BindView(R.id.tv_preferential)
    TextView tvPreferential;
    /**
     * Read once from the intent; supplies the camp details, total amount and coupon list.
     */
    private TrainingCheckOrderData orderCheckData;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.tv_real_amount)
    TextView tvRealAmount;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_series)
    TextView tvSeries;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Payable amount set by updateOrderCount: the full total without a coupon, 0 with one.
     */
    private double price = 0;
    @BindView(R.id.ll_preferenial)
    LinearLayout llPreferenial;

    public static void start(Context context, TrainingCheckOrderData data) {
        Intent intent = new Intent(context, TrainingOrderActivity.class);
        intent.putExtra("intent_order_check", data);
        context.startActivity(intent);
    }

    @Override
    protected TrainingOrderPresenter createPresenter() {
        return new TrainingOrderPresenter();
    }

    @Override
    protected void initEventAndData() {
        tvTitle.setText(R.string.group_order);
        // Read under the same key that start writes it with.
        orderCheckData = getIntent().getParcelableExtra("intent_order_check");
        initView();
    }

    private void initView() {
        CenterCrop centerCrop = new CenterCrop();
        jp.wasabeef.glide.transformations.RoundedCornersTransformation roundedCorners = new jp.wasabeef.glide.transformations.RoundedCornersTransformation(2, 0, jp.wasabeef.glide.transformations.RoundedCornersTransformation.CornerType.ALL);
        MultiTransformation cropThenRound = new MultiTransformation<>(centerCrop, roundedCorners);
        Glide.with(this)
                .load("https://images.example/prod/" + orderCheckData.getTrainCampDetailInfoVO().getTrainCover())
                .transform(cropThenRound)
                .into(iv);

        tvName.setText(orderCheckData.getTrainCampDetailInfoVO().getTrainTitle());
        tvSeries.setText(getString(R.string.training_series).replace("%", orderCheckData.getTrainCampDetailInfoVO().getPeriod() + ""));
        tvDate.setText(DateUtil.getTimeString(orderCheckData.getTrainCampDetailInfoVO().getCampStartDate() / 1000, "MM月dd日") + "-" + DateUtil.getTimeString(orderCheckData.getTrainCampDetailInfoVO().getCampEndDate() / 1000, "MM月dd日"));
        // The total is shown as a plain number string, while the payable amount goes through
        // getFormedPrice.
        tvTotal.setText(orderCheckData.getTotalAmount() + "");
        // Takes the first bean whose isSel is true; if none is, selectCoupon stays null and the
        // full total applies.
        for (LeagueCheckData.UseUserMealVOSBean bean : orderCheckData.getUseUserMealVOS()) {
            if (bean.isSel()) {
                selectCoupon = bean;
                break;
            }
        }
        updateOrderCount();
    }

    /**
     * Null means no coupon is applied.
     */
    private LeagueCheckData.UseUserMealVOSBean selectCoupon;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Canceled results leave the current coupon unchanged.
        if (resultCode != RESULT_OK) return;
        if (requestCode == 21) {
            // For request code 21 the coupon returned under intent_select_coupon replaces the
            // current one, and the amounts are recomputed.
            selectCoupon = data.getParcelableExtra("intent_select_coupon");
            updateOrderCount();
        }
    }

    /**
     * Example: with a total of 199.0 and no coupon, price becomes 199.0 and
     * getFormedPrice("199.0") is shown; with any coupon, price becomes 0.0 and the coupon's meal
     * name is shown.
     */
    private void updateOrderCount() {
        if (selectCoupon == null) {
            tvPreferential.setText(getString(R.string.do_not_use));
            price = orderCheckData.getTotalAmount();
            tvRealAmount.setText(CommonUtil.getFormedPrice(String.valueOf(price)));
        } else {
            tvPreferential.setText(selectCoupon.getMealName());
            price = 0D;
            tvRealAmount.setText(CommonUtil.getFormedPrice(String.valueOf(price)));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_training_order;
    }

    @OnClick(R.id.iv_back)
    public void onIvBackClicked() {
        finish();
    }

    @OnClick(R.id.ll_preferenial)
    public void onLlPreferenialClicked() {
        // Passes the full coupon list so the user can pick from it.
        SelectCouponActivity.start(mActivity, orderCheckData.getUseUserMealVOS());
    }

    @OnClick(R.id.tv_submit)
    public void onTvSubmitClicked() {
        TrainingOrderBody body = new TrainingOrderBody();
        body.setTrainCampDetailId(orderCheckData.getTrainCampDetailInfoVO().getTrainCampDetailId());
        // The meal id is attached only when a coupon is chosen and price is 0; otherwise the body
        // carries only the camp detail id.
        if (selectCoupon != null && price == 0D) {
            body.setUserMealId(selectCoupon.getMealUserId());
        }
        mPresenter.submitOrder(body);
    }

    @Override
    public void onOrderDetail(TrainingOrderDetailData data) {

    }

    @Override
    public void onOrder(TrainingOrderData data) {
        // A paid order goes to the main screen with a success toast.
        if (data.isPay()) {
            MainActivity.start(mActivity);
            showToast(getString(R.string.success));
        } else {
            // The server message is shown only when isMsg equals 1.
            if (data.getIsMsg() == 1) {
                showToast(data.getMsg());
            }
            // An unpaid order opens the payment screen with the order id, order number, the total
            // as text and the fixed value "4".
            PayActivity.start(mActivity, data.getOrderId(), data.getOrderNo(), data.getTotalAmount() + "", "4");
        }
    }
}
