/*
 * Shows the refund details of one course order. start puts the order id and the agency name into
 * the intent. initEventAndData reads the agency name, wires the back button, asks the presenter
 * for the refund detail of that order id, and then builds the list. The presenter answers through
 * getSuccess, which stores the data and lets updateUI fill the header views and append the
 * refunded entries to the list. updateUI uses the adapter, so the answer must arrive after
 * initRecycleView has run.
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
import com.fenmetia.onlinept.contract.order.CourseRefundDetailContract;
import com.fenmetia.onlinept.model.bean.order.CourseRefundDetailData;
import com.fenmetia.onlinept.presenter.order.CourseRefundDetailPresenter;
import com.fenmetia.onlinept.util.DateUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class CourseRefundDetailActivity extends BaseActivity<CourseRefundDetailPresenter> implements CourseRefundDetailContract.View {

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
    @BindView(R.id.tv_agency)
    TextView tvAgency;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_capacity)
    TextView tvCapacity;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_accounted)
    TextView tvAccounted;
    @BindView(R.id.tv_combo_name)
    TextView tvComboName;
    @BindView(R.id.ll_coupon)
    LinearLayout llCoupon;

    /**
     * These extra keys must match the ones read in initEventAndData and request, because a key
     * that differs yields a null extra.
     */
    public static void start(Context context,String orderId,String agencyName) {
        Intent starter = new Intent(context, CourseRefundDetailActivity.class);
        starter.putExtra("intent_order_id",orderId);
        starter.putExtra("intent_agency",agencyName);
        context.startActivity(starter);
    }

    /**
     * Only getSuccess sets this field, and updateUI reads it on the assumption that it is
     * non-null.
     */
    private CourseRefundDetailData courseRefundDetailData;
    private CourseRefundDetailAdapter adapter;
    /**
     * initEventAndData replaces this default with the intent extra, which is null if the caller
     * left the extra out.
     */
    private String agencyName = "";
    /**
     * This is the backing list handed to the adapter, and addData appends to it, so it holds every
     * refund entry received.
     */
    private List<CourseRefundDetailData.LeagueOrderGoodsRefundsBean> dataList = new ArrayList<>();

    @Override
    protected CourseRefundDetailPresenter createPresenter() {
        return new CourseRefundDetailPresenter();
    }

    @Override
    protected void initEventAndData() {
        // The agency name is read before the request so that it is in place when updateUI writes
        // it to tvAgency.
        agencyName = getIntent().getStringExtra("intent_agency");
        tvTitle.setText(R.string.order_detail);
        // On the back arrow, the first click in any one-second window closes the screen and later
        // clicks in that window are dropped. bindAutoDispose, from the base class, decides when
        // the subscription ends.
        RxView.clicks(ivBack)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)//防重复点击
                .filter(o -> mPresenter != null)//过滤为空时的点击
                .as(bindAutoDispose())
                .subscribe(o -> finish());
        request();
        initRecycleView();
    }

    @Override
    public void getSuccess(CourseRefundDetailData courseRefundDetailData) {
        // The data is kept in a field because updateUI reads it from there rather than taking a
        // parameter.
        this.courseRefundDetailData = courseRefundDetailData;
        updateUI();
    }

    private void initRecycleView() {
        adapter = new CourseRefundDetailAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // The list takes no part in nested scrolling with any enclosing scroll container.
        recyclerView.setNestedScrollingEnabled(false);
    }

    private void request() {
        // The order id goes to the presenter exactly as start passed it, so a missing extra sends
        // null.
        mPresenter.getRefundDetail(getIntent().getStringExtra("intent_order_id"));
    }

    private void updateUI() {
        CourseRefundDetailData.LeagueOrderDetailBean leagueOrderDetail = courseRefundDetailData.getLeagueOrderDetail();
        // The status always shows the unsubscribed label here, whatever the data holds.
        tvStatus.setText(getString(R.string.unsubscribed));
        // Only the first image is loaded, and with an empty list the cover keeps whatever the
        // layout gives it.
        if (courseRefundDetailData.getImgs().size() > 0) {
            Glide.with(this).load(courseRefundDetailData.getImgs().get(0)).into(ivCover);
        }
        tvName.setText(leagueOrderDetail.getLeagueName());
        tvOrderNo.setText(courseRefundDetailData.getRefundTradeNo());
        // The refund time is taken as epoch milliseconds, as java.util.Date expects, and is shown
        // down to the second.
        tvOrderTime.setText(DateUtil.date2String(new Date(courseRefundDetailData.getRefundTime()), "yyyy-MM-dd HH:mm:ss"));
        tvCategory.setText(leagueOrderDetail.getLeagueType());
        String time = DateUtil.date2String(new Date(leagueOrderDetail.getLeagueStartDate()), "yyyy年MM月dd日");
        // A nonzero end date appends the R.string.and text and the formatted end date.
        if (leagueOrderDetail.getLeagueEndDate() != 0)
            time += getString(R.string.and) + DateUtil.date2String(new Date(leagueOrderDetail.getLeagueEndDate()), "yyyy年MM月dd日");
        tvTime.setText(time);
        tvAgency.setText(agencyName);
        // Landmark and detail are joined with no separator, so "A" and "B" show as "AB".
        tvAddress.setText(leagueOrderDetail.getLandmark() + leagueOrderDetail.getSiteAddressDetail());
        tvCapacity.setText(leagueOrderDetail.getQuantity() + "");
        tvCapacity.setText(courseRefundDetailData.getLeagueOrderGoodsRefunds().size() + "");
        // The coupon flag decides both whether the coupon row shows and which amount text is used
        // below.
        llCoupon.setVisibility(courseRefundDetailData.isCoupon() ? View.VISIBLE : View.GONE);
        tvComboName.setText(courseRefundDetailData.getCouponName());
        // A coupon refund shows the fixed zero-amount text. Otherwise a real amount of 30 shows as
        // the total label, a space, "30" and the price unit.
        if (courseRefundDetailData.isCoupon())
            tvAccounted.setText(getString(R.string.refund_amount_zero));
        else
            tvAccounted.setText(getString(R.string.total_refund_amount) + " " + courseRefundDetailData.getRealRefundAmount() + getString(R.string.price_unit));
        // addData appends rather than replaces, so another getSuccess call would add the same
        // entries again below the first set.
        adapter.addData(courseRefundDetailData.getLeagueOrderGoodsRefunds());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_course_refund_detail;
    }

    /**
     * The adapter is an inner, non-static class so it can hand the activity's dataList to the base
     * adapter, and each row is one refunded session.
     */
    public class CourseRefundDetailAdapter extends BaseQuickAdapter<CourseRefundDetailData.LeagueOrderGoodsRefundsBean, BaseViewHolder> {

        public CourseRefundDetailAdapter() {
            super(R.layout.item_course_order_detail, dataList);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder baseViewHolder, CourseRefundDetailData.LeagueOrderGoodsRefundsBean leagueOrderGoodsRefunds) {
            // The row time is the session date in dotted form, followed by a space and the session
            // time text.
            baseViewHolder.setText(R.id.tv_time, DateUtil.date2String(new Date(leagueOrderGoodsRefunds.getLeagueDate()), "yyyy.MM.dd")
                    + " " + leagueOrderGoodsRefunds.getLeagueTime());
            baseViewHolder.setText(R.id.tv_member, "" + leagueOrderGoodsRefunds.getNumber());
            baseViewHolder.setText(R.id.tv_price, leagueOrderGoodsRefunds.getLeagueRefundAmount() + "");
            baseViewHolder.setText(R.id.tv_quantity, leagueOrderGoodsRefunds.getQuantity() + "");
        }
    }
}
