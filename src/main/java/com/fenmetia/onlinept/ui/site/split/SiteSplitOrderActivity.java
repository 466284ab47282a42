/*
 * Shows one site's orders as a paged list. The site id comes from an intent extra,
 * CourseOrderPresenter fetches each page, and an inner adapter draws the rows. initEventAndData
 * reads the site id, builds the list and asks for page 1. The presenter answers through
 * onCourseList, which empties the shared dataList on the first page and appends to it on later
 * pages. The adapter is built over dataList itself, so the click handler can index dataList by
 * adapter position. Reaching the list's end fires the load-more listener, which requests the next
 * page while the last response reported one.
 */
package com.fenmetia.onlinept.ui.site.split;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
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
import com.fenmetia.onlinept.base.BaseActivity;
import com.fenmetia.onlinept.contract.order.CourseOrderContract;
import com.fenmetia.onlinept.model.bean.order.CourseOrderData;
import com.fenmetia.onlinept.model.bean.order.CourseOrderDetailData;
import com.fenmetia.onlinept.presenter.order.CourseOrderPresenter;
import com.fenmetia.onlinept.ui.order.CourseOrderDetailActivity;
import com.fenmetia.onlinept.util.DateUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class SiteSplitOrderActivity extends BaseActivity<CourseOrderPresenter> implements CourseOrderContract.View {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private SiteOrderAdapter adapter;
    private CourseOrderData courseOrderData;
    /**
     * 1-based page counter; only the load-more listener moves it forward.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    private String siteId;
    /**
     * Sent unchanged both to the presenter's list query and to the detail screen on a row tap.
     */
    private int isUserOrder = 2;
    /**
     * Sent as the status filter; it stays empty because nothing here changes it.
     */
    private String orderStatus = "";

    /**
     * Puts the site id under the same key that initEventAndData reads back.
     */
    public static void start(Context context, String siteId) {
        Intent intent = new Intent(context, SiteSplitOrderActivity.class);
        intent.putExtra("intent_site_id", siteId);
        context.startActivity(intent);
    }

    @Override
    protected CourseOrderPresenter createPresenter() {
        return new CourseOrderPresenter();
    }

    @Override
    protected void initEventAndData() {
        tvTitle.setText(R.string.my_order);
        ivBack.setOnClickListener(view -> {
            finish();
        });

        // A missing extra yields null, and that null goes to the presenter as the site id.
        siteId  = getIntent().getStringExtra("intent_site_id");

        // The list and its adapter must exist before the first request, because onCourseList
        // writes through adapter.
        initRecycleView();
        request();
    }

    private void request() {
        mPresenter.getOrderList(pageNum, pageSize, isUserOrder, siteId, orderStatus);
    }

    /**
     * Keeps the latest page so the load-more listener can read its hasNextPage flag.
     */
    @Override
    public void onCourseList(CourseOrderData courseOrderData) {
        this.courseOrderData = courseOrderData;
        // A first page means a fresh query, so stale rows are dropped and load-more is switched
        // back on in case an earlier last page turned it off.
        if (courseOrderData.isFirstPage()) {
            adapter.setEnableLoadMore(true);
            dataList.clear();
        }
        adapter.addData(courseOrderData.getList());
        // loadMoreComplete resets the footer so scrolling can trigger the next page; disabling
        // load-more stops further triggers once the last page has arrived.
        if (courseOrderData.isHasNextPage()) {
            adapter.loadMoreComplete();
        } else {
            adapter.setEnableLoadMore(false);
        }
    }

    @Override
    public void onCourseDetail(CourseOrderDetailData courseOrderDetailData) {

    }

    @Override
    public void onCourseRefund() {

    }

    @Override
    public void onError() {

    }

    /**
     * Field initializers run when the activity is constructed, so this list exists before
     * initRecycleView hands it to the adapter, even though it is declared further down.
     */
    private List<CourseOrderData.ListBean> dataList = new ArrayList<>();

    private void initRecycleView() {
        adapter = new SiteOrderAdapter();
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                // Because the adapter shares dataList, position i is also the dataList index. With
                // a page size of 10, a tap on the third row of page 2 gives i = 12.
                CourseOrderDetailActivity.start(mActivity, dataList.get(i).getOrderId(), dataList.get(i).getShopName(),isUserOrder);
            }
        });

        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The check stops pageNum from moving past the last page the server reported.
                if (courseOrderData.isHasNextPage()) {
                    pageNum++;
                    request();
                }
            }
        }, recyclerView);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_site_split_order;
    }

    private class SiteOrderAdapter extends BaseQuickAdapter<CourseOrderData.ListBean, BaseViewHolder> {

        public SiteOrderAdapter() {
            // Passing dataList makes it the adapter's backing list, so clearing or adding through
            // either one shows in both.
            super(R.layout.item_site_split_order, dataList);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, CourseOrderData.ListBean item) {

            // Maps status codes 0–4 to a label. 0 and 1 get red text and a red frame, 2–4 get
            // black text and a grey frame; any other value matches no branch and sets nothing.
            if (item.getOrderStatus() == 0) {
                helper.setText(R.id.tv_status, getString(R.string.to_be_paid))
                        .setTextColor(R.id.tv_status, getResources().getColor(R.color.textRed))
                        .setBackgroundRes(R.id.tv_status, R.drawable.shape_red_frame_small_corner);
            } else if (item.getOrderStatus() == 1) {
                helper.setText(R.id.tv_status, getString(R.string.processing))
                        .setTextColor(R.id.tv_status, getResources().getColor(R.color.textRed))
                        .setBackgroundRes(R.id.tv_status, R.drawable.shape_red_frame_small_corner);
            } else if (item.getOrderStatus() == 2) {
                helper.setText(R.id.tv_status, getString(R.string.completed))
                        .setTextColor(R.id.tv_status, getResources().getColor(R.color.textBlack))
                        .setBackgroundRes(R.id.tv_status, R.drawable.shape_grey_frame_small_corner);
            } else if (item.getOrderStatus() == 3) {
                helper.setText(R.id.tv_status, getString(R.string.unsubscribed))
                        .setTextColor(R.id.tv_status, getResources().getColor(R.color.textBlack))
                        .setBackgroundRes(R.id.tv_status, R.drawable.shape_grey_frame_small_corner);
            } else if (item.getOrderStatus() == 4) {
                helper.setText(R.id.tv_status, getString(R.string.expired))
                        .setTextColor(R.id.tv_status, getResources().getColor(R.color.textBlack))
                        .setBackgroundRes(R.id.tv_status, R.drawable.shape_grey_frame_small_corner);
            }

            // getImgs() must not be null; with an empty list no cover image is loaded.
            if (item.getImgs().size() > 0) {
                Glide.with(mActivity).load(item.getImgs().get(0)).into((ImageView) helper.getView(R.id.iv_cover));
            }

            helper.setText(R.id.tv_name, item.getLeagueName());
            helper.setText(R.id.tv_order_no, item.getOrderNo());
            // The order time is passed to new Date(), which treats it as milliseconds since the
            // epoch.
            helper.setText(R.id.tv_order_time, DateUtil.date2String(new Date(item.getOrderTime()), "yyyy-MM-dd HH:mm:ss"));
            helper.setText(R.id.tv_category, item.getLeagueType());
            helper.setText(R.id.tv_time, DateUtil.date2String(new Date(item.getLeagueStartDate()), "yyyy年MM月dd日"));
            helper.setText(R.id.tv_agency, item.getShopName());
            // Landmark and street detail are joined with no separator, and a null part shows as
            // "null".
            helper.setText(R.id.tv_address, item.getLandmark() + item.getSiteAddressDetail());
            // Appending "" makes it a String; an int passed to setText would be taken as a string
            // resource id.
            helper.setText(R.id.tv_capacity, item.getQuantity() + "");

            // Builds the total as label, then real amount, then unit, e.g. a real amount of 88
            // gives the total label, 88 and the unit text.
            helper.setText(R.id.tv_total, getString(R.string.total) + item.getRealTotalAmount() + getString(R.string.price_unit));
            // the string resource holds "x" as a placeholder for the commission fee
            helper.setText(R.id.tv_split_total, getString(R.string.split_total_amount)
                    .replace("x", item.getCommissionFee() + ""));
            // Debug output only; these lines don't change what the row shows.
            Log.d(TAG, "convert: position " + helper.getAdapterPosition() + "  " + item.getRealTotalAmount());
            Log.d(TAG, "convert: "+item.getRefundAmount());
            Log.d(TAG, "convert: "+item.getRealRefundAmount());

        }
    }


}
