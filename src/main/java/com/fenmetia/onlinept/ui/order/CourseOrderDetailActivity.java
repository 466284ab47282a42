/*
 * Shows the detail of a single group-class order. start passes the order id, an agency name and a
 * user flag. initEventAndData reads the agency and the flag, asks the presenter for the detail and
 * sets up the list of booked sessions. The presenter returns the data through getSuccess, which
 * stores it and lets updateUI fill the header, the status, the total and the list. The inner
 * adapter reads courseOrderDetailData and isUserOrder from the activity, so rows bind only after
 * the data is stored.
 */
package com.fenmetia.onlinept.ui.order;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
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
import com.fenmetia.onlinept.contract.order.CourseOrderDetailContract;
import com.fenmetia.onlinept.model.bean.order.CourseOrderDetailData;
import com.fenmetia.onlinept.presenter.order.CourseOrderDetailPresenter;
import com.fenmetia.onlinept.ui.pay.PayActivity;
import com.fenmetia.onlinept.util.DateUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class CourseOrderDetailActivity extends BaseActivity<CourseOrderDetailPresenter>
        implements CourseOrderDetailContract.View {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_cover)
    ImageView ivCover;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_accounted)
    TextView tvAccounted;//已有人报名
    @BindView(R.id.tv_category)
    TextView tvCategory;//运动项目
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_total_amount)
    TextView tvTotalAmount;
    @BindView(R.id.tv_order_no)
    TextView tvOrderNo;
    @BindView(R.id.tv_order_time)
    TextView tvOrderTime;
    @BindView(R.id.tv_agency)
    TextView tvAgency;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_capacity)
    TextView tvCapacity;
    @BindView(R.id.ll_coupon)
    LinearLayout llCoupon;
    @BindView(R.id.tv_combo_name)
    TextView tvComboName;
    @BindView(R.id.ll_agency)
    LinearLayout llAgency;


    /**
     * Null until getSuccess runs. The pay click handler and every adapter row read it.
     */
    private CourseOrderDetailData courseOrderDetailData;
    private CourseOrderDetailAdapter adapter;
    private String agencyName = "";
    /**
     * 0 shows the coupon row and the paid total. 1 and 2 show split figures instead, 1 using the
     * league values and 2 the site values.
     */
    private int isUserOrder = 0;
    /**
     * Passed to the adapter's constructor as its backing list, so adapter.addData appends to this
     * list.
     */
    private List<CourseOrderDetailData.LeagueOrderGoodsListBean> dataList = new ArrayList<>();

    public static void start(Context context, String orderId, String agency, int isUser) {
        Intent intent = new Intent(context, CourseOrderDetailActivity.class);
        intent.putExtra("intent_order_id", orderId);
        intent.putExtra("intent_agency", agency);
        intent.putExtra("intent_order_is_user", isUser);
        context.startActivity(intent);
    }

    @Override
    protected CourseOrderDetailPresenter createPresenter() {
        return new CourseOrderDetailPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_course_order_detail;
    }

    @Override
    protected void initEventAndData() {
        agencyName = getIntent().getStringExtra("intent_agency");
        isUserOrder = getIntent().getIntExtra("intent_order_is_user", 0);

        tvTitle.setText(R.string.order_detail);

        // throttleFirst lets through only the first click in each 1000 ms window, and the filter
        // drops clicks while there is no presenter.
        RxView.clicks(ivBack)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .filter(o -> mPresenter != null)
                .as(bindAutoDispose())
                .subscribe(o -> finish());

        request();
        // updateUI calls adapter.addData, so the adapter must exist before the presenter delivers
        // data.
        initRecycleView();
    }

    @Override
    public void getSuccess(CourseOrderDetailData data) {
        this.courseOrderDetailData = data;//保存下来做支付时回调参数
        updateUI();
    }

    private void initRecycleView() {
        adapter = new CourseOrderDetailAdapter();

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);

        recyclerView.setAdapter(adapter);
        recyclerView.setNestedScrollingEnabled(false);
    }

    private void request() {
        String orderId = getIntent().getStringExtra("intent_order_id");
        mPresenter.getOrderDetail(orderId);
    }

    private void updateUI() {
        // Dereferenced below without a null check, so the nested detail must be present.
        CourseOrderDetailData.LeagueOrderDetailVOBean leagueOrderDetailVO = courseOrderDetailData.getLeagueOrderDetailVO();

        // Status codes 0 to 4 each set a label. Only 0 makes the pay button visible, and any other
        // code leaves the label as the layout has it.
        if (courseOrderDetailData.getOrderStatus() == 0) {//未完成
            tvStatus.setText(getString(R.string.to_be_paid));
            tvPay.setVisibility(View.VISIBLE);
        } else if (courseOrderDetailData.getOrderStatus() == 1) {
            tvStatus.setText(getString(R.string.processing));
        } else if (courseOrderDetailData.getOrderStatus() == 2) {
            tvStatus.setText(getString(R.string.completed));
        } else if (courseOrderDetailData.getOrderStatus() == 3) {
            tvStatus.setText(getString(R.string.unsubscribed));
        } else if (courseOrderDetailData.getOrderStatus() == 4) {
            tvStatus.setText(getString(R.string.expired));
        }

        // The handler reads the stored data when clicked; "2" is passed as the order type.
        tvPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PayActivity.start(CourseOrderDetailActivity.this,
                        courseOrderDetailData.getOrderId(),
                        courseOrderDetailData.getOrderNo(),
                        courseOrderDetailData.getRealTotalAmount(),
                        "2"//小组课订单
                );
            }
        });

        if (!TextUtils.isEmpty(agencyName)) {
            llAgency.setVisibility(View.VISIBLE);
        } else {
            llAgency.setVisibility(View.GONE);
        }

        // The first image, if there is one, becomes the cover; with an empty list the cover is
        // left unchanged.
        if (leagueOrderDetailVO.getImgs().size() > 0) {
            Glide.with(this)
                    .load(leagueOrderDetailVO.getImgs().get(0))
                    .into(ivCover);
        }


        tvName.setText(leagueOrderDetailVO.getLeagueName());
        tvOrderNo.setText(courseOrderDetailData.getOrderNo());
        // orderTime is treated as epoch milliseconds.
        tvOrderTime.setText(DateUtil.date2String(new Date(courseOrderDetailData.getOrderTime()), "yyyy-MM-dd HH:mm:ss"));
        tvCategory.setText(leagueOrderDetailVO.getLeagueType());
        // The start date is formatted as year, month and day; a single-day class shows only this
        // part.
        String str = DateUtil.date2String(new Date(leagueOrderDetailVO.getLeagueStartDate()), "yyyy年MM月dd日");
        // A non-zero end date appends the "and" string and the end date.
        if (leagueOrderDetailVO.getLeagueEndDate() != 0) {
            str += getString(R.string.and) + DateUtil.date2String(new Date(leagueOrderDetailVO.getLeagueEndDate()), "yyyy年MM月dd日");
        }
        tvTime.setText(str);
        tvAgency.setText(agencyName);
        // The landmark and the address detail are joined with no separator.
        tvAddress.setText(leagueOrderDetailVO.getLandmark() + leagueOrderDetailVO.getSiteAddressDetail());
        // Appending "" turns the number into text, because setText with an int would be read as a
        // resource id.
        tvCapacity.setText(leagueOrderDetailVO.getQuantity() + "");

        // Own orders show the coupon row only when the order used a coupon. For other flags the
        // row keeps its layout visibility.
        if (isUserOrder == 0) {
            llCoupon.setVisibility(courseOrderDetailData.isCoupon() ? View.VISIBLE : View.GONE);
            tvComboName.setText(courseOrderDetailData.getCouponName());
        }

        // Runs after the status label is set, so a label L becomes L(C), where C is the coupon
        // string.
        if (courseOrderDetailData.isCoupon()) {
            tvStatus.setText(tvStatus.getText() + "(" + getString(R.string.coupon) + ")");
        }

        // Appends rows rather than replacing them, so each getSuccess adds to what the list
        // already holds.
        adapter.addData(courseOrderDetailData.getLeagueOrderGoodsList());

        if (isUserOrder == 0) {
            tvTotalAmount.setText(getString(R.string.amount) + courseOrderDetailData.getRealTotalAmount() + getString(R.string.price_unit));
        } else {
            // The split total is shown only when it is non-empty and parses to a nonzero number.
            // For example, "12.5" replaces the "x" placeholder, while "0" hides the total.
            // Non-numeric text makes Double.valueOf throw.
            if (!TextUtils.isEmpty(courseOrderDetailData.getTotalSplitAmount()) && Double.valueOf(courseOrderDetailData.getTotalSplitAmount()) != 0) {
                tvTotalAmount.setText(getString(R.string.split_total_price).replace("x", courseOrderDetailData.getTotalSplitAmount()));
            } else {
                tvTotalAmount.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Declared as an inner class, so it can read the activity's order data and flag.
     */
    public class CourseOrderDetailAdapter extends BaseQuickAdapter<CourseOrderDetailData.LeagueOrderGoodsListBean, BaseViewHolder> {

        public CourseOrderDetailAdapter() {
            super(R.layout.item_course_order_detail, dataList);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, CourseOrderDetailData.LeagueOrderGoodsListBean item) {
            // The league date is divided by 1000 before formatting, then a space and the league
            // time are added.
            helper.setText(R.id.tv_time, DateUtil.getTimeString(item.getLeagueDate() / 1000, "YYYY.MM.dd") + " " + item.getLeagueTime());
            helper.setText(R.id.tv_member, item.getNumber() + "");
            helper.setText(R.id.tv_price, item.getGoodsAmount() + "");
            helper.setText(R.id.tv_quantity, item.getQuantity() + "");

            // In this adapter, true makes the view visible. The split line shows only for orders
            // that are not the user's own and whose goods status is 2.
            helper.setGone(R.id.tv_split_info, isUserOrder == 0 ? false : (item.getGoodsStatus() == 2));


            if (courseOrderDetailData.isCoupon()) {
                // For coupon orders, the meal amount replaces the goods amount set above.
                helper.setText(R.id.tv_price, item.getMealAmount());
            }

            // String.replace throws if a split value is null; any exception here hides the split
            // line.
            try {
                if (item.getGoodsStatus() == 2) {
                    // The "%" placeholder gets the scale and "x" gets the amount. Flag 1 uses the
                    // league values and flag 2 the site values, and other flags leave the text
                    // unchanged.
                    if (isUserOrder == 1) {
                        helper.setText(R.id.tv_split_info
                                , getString(R.string.goods_split_info)
                                        .replace("%", item.getLeagueSplitScale())
                                        .replace("x", item.getLeagueSplitAmount()));
                    } else if (isUserOrder == 2) {
                        helper.setText(R.id.tv_split_info
                                , getString(R.string.goods_split_info)
                                        .replace("%", item.getSiteSplitScale())
                                        .replace("x", item.getSiteSplitAmount()));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                helper.setGone(R.id.tv_split_info, false);
            }


            // The status view is visible only for rows whose refund flag is 1.
            if (item.getIsRefund() == 1) {
                helper.setGone(R.id.tv_status, true);
            } else {
                helper.setGone(R.id.tv_status, false);
            }
        }
    }
}
