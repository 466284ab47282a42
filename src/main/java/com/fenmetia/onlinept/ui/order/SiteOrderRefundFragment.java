/*
 * Shows a paged, vertically scrolling list of site-booking refund records and opens a detail
 * screen when one is tapped. newInstance stores its arguments in a Bundle, and onCreate reads them
 * back. initEventAndData then builds the list and asks the presenter for page 1. Each response
 * arrives in onSiteRefundOrder, which appends rows and sets the load-more footer state, while the
 * load-more listener advances pageNum and requests again. onError steps pageNum back and marks the
 * footer as failed, and the inner adapter draws each row from the fragment's dataList.
 */
package com.fenmetia.onlinept.ui.order;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenmetia.onlinept.R;
import com.fenmetia.onlinept.base.BaseFragment;
import com.fenmetia.onlinept.contract.order.SiteOrderRefundContract;
import com.fenmetia.onlinept.model.bean.order.SiteOrderRefundData;
import com.fenmetia.onlinept.presenter.order.SiteOrderRefundPresenter;
import com.fenmetia.onlinept.util.DateUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class SiteOrderRefundFragment extends BaseFragment<SiteOrderRefundPresenter> implements SiteOrderRefundContract.View {

    private static final String TAG = "SiteOrderRefundFragment";

    @BindView(R.id.rv_site_order)
    RecyclerView rvSiteOrder;

    private SiteOrderRefundAdapter adapter;

    /**
     * Page counter sent to the presenter; it starts at 1, load-more increments it and a failed
     * request decrements it.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    /**
     * Read from the arguments and passed both to the list request and to the detail screen.
     */
    private int isUserOrder = 0;

    /**
     * Last page response received; the load-more listener reads its hasNextPage flag to decide
     * whether to fetch another page.
     */
    private SiteOrderRefundData siteRefundData;

    private String orderStatus = "";
    private String businessId = "";

    /**
     * Handed to the adapter's constructor as its data list; the item click handler indexes it by
     * adapter position to find the refund order id.
     */
    private List<SiteOrderRefundData.ListBean> dataList = new ArrayList<>();

    /**
     * The Bundle keys written here must match the ones onCreate reads back.
     */
    public static Fragment newInstance(int isUserOrder, String orderStatus, String businessId) {
        SiteOrderRefundFragment fragment = new SiteOrderRefundFragment();

        Bundle bundle = new Bundle();
        bundle.putString("intent_order_status", orderStatus);
        bundle.putInt("intent_order_is_user", isUserOrder);
        bundle.putString("intent_order_business_id", businessId);

        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        // With no arguments the fields keep their defaults: 0 for isUserOrder and empty strings
        // for the other two.
        if (args != null) {
            isUserOrder = args.getInt("intent_order_is_user");
            orderStatus = args.getString("intent_order_status");
            businessId = args.getString("intent_order_business_id");
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_site_order;
    }

    @Override
    protected SiteOrderRefundPresenter createPresenter() {
        return new SiteOrderRefundPresenter();
    }

    @Override
    protected void initEventAndData() {
        initRecycleView();
        requestList();
    }

    private void initRecycleView() {
        adapter = new SiteOrderRefundAdapter();
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(RecyclerView.VERTICAL);
        rvSiteOrder.setLayoutManager(manager);
        rvSiteOrder.setAdapter(adapter);
        rvSiteOrder.setNestedScrollingEnabled(false);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                SiteRefundDetailActivity.start(getContext(), dataList.get(position).getRefundOrderId(), isUserOrder);
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // A further page is requested only when the last response reported one; e.g. after
                // page 2 with hasNextPage true, pageNum becomes 3 and requestList asks for page 3.
                if (siteRefundData.isHasNextPage()) {
                    pageNum++;
                    requestList();
                }
            }
        }, rvSiteOrder);

        // Inflated without a parent; the adapter shows this view while it has no rows.
        adapter.setEmptyView(LayoutInflater.from(getContext()).inflate(R.layout.empty_order_view, null));
    }

    private void requestList() {
        // Sends the current pageNum with the fixed page size of 10 and the user-order flag.
        mPresenter.getRefundOrderList(pageNum, pageSize, isUserOrder);
    }

    @Override
    public void onSiteRefundOrder(SiteOrderRefundData siteRefundData) {
        this.siteRefundData = siteRefundData;
        // A first-page response resets the list: load-more is enabled again and earlier rows are
        // dropped before the new ones are added.
        if (siteRefundData.isIsFirstPage()) {
            adapter.setEnableLoadMore(true);
            dataList.clear();
        }
        adapter.addData(siteRefundData.getList());
        // loadMoreComplete leaves the footer ready for the next page, while loadMoreEnd marks the
        // list as finished until a later first-page response enables load-more again.
        if (siteRefundData.isHasNextPage()) {
            adapter.loadMoreComplete();
        } else {
            adapter.loadMoreEnd();
        }
    }

    @Override
    public void onError() {
        // Marks the load-more footer as failed so the user can retry; pageNum is rolled back so
        // the retry requests the same page again.
        if (pageNum > 1) {
            // The guard keeps pageNum at 1 or above; e.g. a failed request for page 3 sets it back
            // to 2, so the next load-more moves it to 3 and asks for that page again.
            pageNum--;
        }
        adapter.loadMoreFail();
    }

    /**
     * Binds one refund record per row using the item_site_order layout.
     */
    public class SiteOrderRefundAdapter extends BaseQuickAdapter<SiteOrderRefundData.ListBean, BaseViewHolder> {

        public SiteOrderRefundAdapter() {
            super(R.layout.item_site_order, dataList);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, SiteOrderRefundData.ListBean item) {
            // Every row shows the same status text, because this list holds only refunds.
            helper.setText(R.id.tv_status, getString(R.string.unsubscribed));
            helper.setText(R.id.tv_total_refund, getString(R.string.total_refund_amount) + item.getRealRefundAmount() + getString(R.string.price_unit));
            // BaseViewHolder.setGone takes a visible flag, so this shows the total-refund line and
            // the next call hides the operate-status view.
            helper.setGone(R.id.tv_total_refund, true);
            helper.setGone(R.id.tv_operate_status, false);
            helper.setText(R.id.tv_order_no, item.getRefundTradeNo());
            // Both times are epoch milliseconds wrapped in Date; the refund time keeps hours to
            // seconds, while the site date below is formatted as a date only.
            helper.setText(R.id.tv_order_time, DateUtil.date2String(new Date(item.getRefundTime()), "yyyy-MM-dd HH:mm:ss"));
            helper.setText(R.id.tv_time, DateUtil.date2String(new Date(item.getSiteDate()), "yyyy\u5e74MM\u6708dd\u65e5"));
            helper.setText(R.id.tv_address, item.getLandmark());
            helper.setText(R.id.tv_classroom, item.getSchoolroom());
            helper.setText(R.id.tv_category, item.getSiteUse());
            helper.setText(R.id.tv_capacity, item.getCapacity());
            // The text is built as label + refundAmount + currency unit, the same pattern as the
            // total-refund line, which uses realRefundAmount instead.
            helper.setText(R.id.tv_total, getString(R.string.total) + item.getRefundAmount() + getString(R.string.price_unit));
        }
    }
}
