/*
 * Shows a paged list of site orders and lets the user start a refund from a processing order.
 * Arguments from newInstance choose the owner flag, status and business sent with each presenter
 * request, and onSiteOrder fills the adapter one page at a time. A refund button tap fetches the
 * order detail and shows SiteRefundPopWindow; its confirm posts the selected goods ids. A
 * background thread ticks once a second to update the payment countdown on unpaid rows and remove
 * rows whose time has run out.
 */
package com.fenmetia.onlinept.ui.order;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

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
import com.fenmetia.onlinept.contract.order.SiteOrderContract;
import com.fenmetia.onlinept.model.bean.order.SiteOrderData;
import com.fenmetia.onlinept.model.bean.order.SiteOrderDetailData;
import com.fenmetia.onlinept.model.http.body.RefundBody;
import com.fenmetia.onlinept.presenter.order.SiteOrderPresenter;
import com.fenmetia.onlinept.util.DateUtil;
import com.fenmetia.onlinept.util.DisplayUtil;
import com.fenmetia.onlinept.widget.SiteRefundPopWindow;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class SiteOrderFragment extends BaseFragment<SiteOrderPresenter> implements SiteOrderContract.View {

    private static final String TAG = "SiteOrderFragment";

    @BindView(R.id.rv_site_order)
    RecyclerView rvSiteOrder;

    /**
     * Last page response, read by load-more to decide whether another page exists, so a first
     * onSiteOrder must arrive before load-more fires.
     */
    private SiteOrderData siteOrderData;
    /**
     * Number of the last page shown. It advances only when a non-first page arrives: page 1 keeps
     * it at 1, load-more asks for 2, and the page-2 response sets it to 2.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    private SiteOrderAdapter adapter;
    /**
     * Passed unchanged to list requests and to the detail screen; a value of 0 also enables the
     * refund button on processing orders.
     */
    private int isUserOrder = 0;
    private String orderStatus = "";
    private String businessId = "";
    /**
     * Shared with the adapter as its backing list, so clearing it here also empties the adapter,
     * and click positions index into it directly.
     */
    private List<SiteOrderData.ListBean> dataList = new ArrayList<>();
    private SiteRefundPopWindow siteRefundPopWindow;
    private TimeThread timeThread;
    private Handler mHandler;
    /**
     * Set by onDestroy; it ends the TimeThread loop and stops the tick handler's row loop early.
     */
    private boolean isCloseThread = false;

    /**
     * The values go into the arguments bundle under the keys onCreate reads back, so they survive
     * re-creation of the fragment.
     */
    public static Fragment newInstance(int isUserOrder, String orderStatus, String businessId) {
        SiteOrderFragment siteOrderFragment = new SiteOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putString("intent_order_status", orderStatus);
        bundle.putInt("intent_order_is_user", isUserOrder);
        bundle.putString("intent_order_business_id", businessId);
        siteOrderFragment.setArguments(bundle);
        return siteOrderFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            isUserOrder = bundle.getInt("intent_order_is_user");
            orderStatus = bundle.getString("intent_order_status");
            businessId = bundle.getString("intent_order_business_id");
        }
    }

    @Override
    protected SiteOrderPresenter createPresenter() {
        return new SiteOrderPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_site_order;
    }

    @Override
    protected void initEventAndData() {
        initRecycleView();
        initPopWindow();
        requestList();
        setTimer();
    }

    private void initRecycleView() {
        adapter = new SiteOrderAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        rvSiteOrder.setLayoutManager(layoutManager);
        rvSiteOrder.setAdapter(adapter);
        rvSiteOrder.setNestedScrollingEnabled(false);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                SiteOrderDetailActivity.start(getContext(), dataList.get(position).getOrderId(), isUserOrder);
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Asks for the page after pageNum only when the last response says there is one;
                // pageNum itself moves on in onSiteOrder.
                if (siteOrderData.isHasNextPage()) {
                    mPresenter.getOrderList(pageNum + 1, pageSize, isUserOrder, businessId, orderStatus);
                }
            }
        }, rvSiteOrder);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Log.d(TAG, "onItemChildClick: " + position);
                // A tap while the pop-up is open closes it instead of fetching the detail again.
                if (siteRefundPopWindow.isShowing()) {
                    siteRefundPopWindow.dismiss();
                } else {
                    // The detail arrives in onOrderDetail, which fills and shows the pop-up.
                    requestDetail(dataList.get(position).getOrderId());
                }
            }
        });
        adapter.setEmptyView(LayoutInflater.from(getContext()).inflate(R.layout.empty_order_view,null));
    }

    private void initPopWindow() {
        siteRefundPopWindow = new SiteRefundPopWindow(getContext());
        siteRefundPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Undoes the half-alpha dimming applied in onOrderDetail.
                DisplayUtil.setBackgroundAlpha(getActivity(), 1);
            }
        });
        siteRefundPopWindow.setOnConfirmClickListener(new SiteRefundPopWindow.OnConfirmClickListener() {
            @Override
            public void onClick(List<SiteOrderDetailData.SiteOrderGoodsListBean> list, String orderId) {
                Log.d(TAG, "onClick: list.size() = " + list.size());
                RefundBody refundBody = new RefundBody();
                refundBody.setOrderId(orderId);
                List<String> arr = new ArrayList<>();
                for (SiteOrderDetailData.SiteOrderGoodsListBean bean : list) {
                    arr.add(bean.getSiteGoodsId());
                }
                refundBody.setGoodsIds(arr);
                ((SiteOrderPresenter)mPresenter).postSiteRefund(refundBody);
            }
        });
    }

    private void requestList() {
        mPresenter.getOrderList(pageNum, pageSize, isUserOrder, businessId, orderStatus);
    }

    private void requestDetail(String orderId) {
        mPresenter.getOrderDetail(orderId);
    }

    @Override
    public void onSiteOrder(SiteOrderData siteOrderData) {
        this.siteOrderData = siteOrderData;
        // A first page replaces the list by clearing dataList and re-enables load-more, which an
        // earlier loadMoreEnd may have turned off.
        if (siteOrderData.isIsFirstPage()) {
            adapter.setEnableLoadMore(true);
            dataList.clear();
        } else {
            pageNum = pageNum + 1;
        }
        adapter.addData(siteOrderData.getList());
        // Tells the adapter whether to keep offering load-more or to show its end state.
        if (siteOrderData.isHasNextPage()) {
            adapter.loadMoreComplete();
        } else {
            adapter.loadMoreEnd();
        }
    }

    @Override
    public void onOrderDetail(SiteOrderDetailData data) {
        // Shown centred over this fragment's view with the window dimmed; the dismiss listener
        // restores full alpha.
        siteRefundPopWindow.updateData(data);
        siteRefundPopWindow.showAtLocation(getView(), Gravity.CENTER, 0, 0);
        DisplayUtil.setBackgroundAlpha(getActivity(), 0.5f);
    }

    @Override
    public void onError() {
        // Only the load-more state is marked failed, and rows already shown stay.
        adapter.loadMoreFail();
    }

    @Override
    public void onSiteRefund() {
        showToast(getString(R.string.success));
    }

    private void setTimer() {
        isCloseThread = false;
        timeThread = new TimeThread();
        if (!timeThread.isAlive()) {
            timeThread.start();
        }
        // Handles each tick sent by TimeThread.
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 1) {
                    // Walks every row and skips rows whose order time is 0.
                    for (int i = 0; i < adapter.getData().size(); i++) {
                        if (adapter.getData().get(i).getOrderTime() != 0) {
                            if (isCloseThread) {
                                break;
                            }
                            // Seconds left in a 30-minute payment window after the order time,
                            // where 30 * 60 * 1000 = 1,800,000 ms. An order placed 29 minutes ago
                            // gives (1,800,000 - 1,740,000) / 1000 = 60.
                            long remainTime = (adapter.getData().get(i).getOrderTime() + 30 * 60 * 1000 - System.currentTimeMillis()) / 1000;
                            String standardTime = DateUtil.getStandardTime(remainTime);
                            try {
                                // A row without a bound holder returns null here, so getView
                                // throws; the catch below logs it and the loop goes on to the next
                                // row.
                                BaseViewHolder holder = (BaseViewHolder) rvSiteOrder.findViewHolderForAdapterPosition(i);
                                TextView view = holder.getView(R.id.tv_pay_time);
                                if (remainTime > 0) {
                                    holder.setText(R.id.tv_pay_time, standardTime);
                                } else {
                                    // Only rows whose countdown is visible, which convert shows
                                    // just for status 0, are removed when the time runs out.
                                    if (view.getVisibility() == View.VISIBLE) {
                                        adapter.remove(i);
                                    }
                                }
                            } catch (RuntimeException e) {
                                Log.e(TAG, "handleMessage:" + e.getMessage());
                            }
                        }
                    }
                }
            }
        };
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Lets TimeThread leave its loop after its next send.
        isCloseThread = true;
    }

    public class SiteOrderAdapter extends BaseQuickAdapter<SiteOrderData.ListBean, BaseViewHolder> {

        public SiteOrderAdapter() {
            // Backed by dataList, the same list the fragment clears and indexes.
            super(R.layout.item_site_order, dataList);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, SiteOrderData.ListBean item) {
            // Hidden first because holders are reused; only the status 0 branch shows it again.
            helper.setGone(R.id.tv_pay_time, false);
            if (item.getOrderStatus() == 0) {
                helper.setText(R.id.tv_status, getString(R.string.to_be_paid))
                        .setTextColor(R.id.tv_status, getResources().getColor(R.color.textRed))
                        .setBackgroundRes(R.id.tv_status, R.drawable.shape_red_frame_small_corner);
                helper.setGone(R.id.tv_operate_status, true);
                helper.setGone(R.id.tv_pay_time, true);
                helper.setText(R.id.tv_operate_status, getString(R.string.go_pay));
                // Sets the starting countdown with the same 30-minute window the tick handler
                // uses, so the row shows a value before the first tick.
                helper.setText(R.id.tv_pay_time, DateUtil.getStandardTime((item.getOrderTime() + 30 * 60 * 1000 - System.currentTimeMillis()) / 1000));
            } else if (item.getOrderStatus() == 1) {
                helper.setText(R.id.tv_status, getString(R.string.processing))
                        .setTextColor(R.id.tv_status, getResources().getColor(R.color.textRed))
                        .setBackgroundRes(R.id.tv_status, R.drawable.shape_red_frame_small_corner);
                helper.setText(R.id.tv_operate_status, getString(R.string.charge_back));
                // Only when isUserOrder is 0 is the refund button shown and routed to
                // onItemChildClick.
                if (isUserOrder == 0) {
                    helper.setGone(R.id.tv_operate_status, true);
                    helper.addOnClickListener(R.id.tv_operate_status);
                } else {
                    helper.setGone(R.id.tv_operate_status, false);
                }
            } else if (item.getOrderStatus() == 2) {
                helper.setText(R.id.tv_status, getString(R.string.completed))
                        .setTextColor(R.id.tv_status, getResources().getColor(R.color.textBlack))
                        .setBackgroundRes(R.id.tv_status, R.drawable.shape_grey_frame_small_corner);
                helper.setGone(R.id.tv_operate_status, false);
            }else if (item.getOrderStatus() == 3) {
                helper.setText(R.id.tv_status, getString(R.string.unsubscribed))
                        .setTextColor(R.id.tv_status, getResources().getColor(R.color.textBlack))
                        .setBackgroundRes(R.id.tv_status, R.drawable.shape_grey_frame_small_corner);
                helper.setGone(R.id.tv_operate_status, false);
            }

            // The refund line is shown only for orders with a refund and hidden otherwise.
            if (item.getRefundAmount() > 0) {
                helper.setText(R.id.tv_total_refund, getString(R.string.total_refund_amount) + item.getRefundAmount() + getString(R.string.price_unit));
                helper.setGone(R.id.tv_total_refund, true);
            } else {
                helper.setGone(R.id.tv_total_refund, false);
            }
            helper.setText(R.id.tv_order_no, item.getOrderNo());
            helper.setText(R.id.tv_order_time, DateUtil.date2String(new Date(item.getOrderTime()), "yyyy-MM-dd HH:mm:ss"));
            helper.setText(R.id.tv_time, DateUtil.date2String(new Date(item.getSiteDate()), "yyyy\u5e74MM\u6708dd\u65e5"));
            helper.setText(R.id.tv_address, item.getLandmark());
            helper.setText(R.id.tv_classroom, item.getSchoolroom());
            helper.setText(R.id.tv_category, item.getSiteUse());
            helper.setText(R.id.tv_capacity, item.getCapacity());
            helper.setText(R.id.tv_total, getString(R.string.total) + item.getRealTotalAmount() + getString(R.string.price_unit));
        }

    }

    /**
     * Ticks once a second by posting a message whose what is 1, the only value the handler acts
     * on.
     */
    class TimeThread extends Thread {
        @Override
        public void run() {
            do {
                try {
                    Thread.sleep(1000);
                    Message msg = new Message();
                    msg.what = 1;  //消息(一个整型值)
                    mHandler.sendMessage(msg);// 每隔1秒发送一个msg给mHandler
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            } while (!isCloseThread);//关闭页面后停止循环
        }
    }
}
