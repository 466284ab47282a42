/*
 * Shows the user's course orders as a paged list, lets each row open its detail, payment, review
 * or refund screen, and counts down the payment time of unpaid orders every second.
 * initEventAndData builds the adapter and refund popup, asks the presenter for page 1 and starts
 * the timer; the presenter answers through onCourseList, onCourseDetail, onCourseRefund and
 * onError. The adapter and the fragment share dataList, so list changes made in either place show
 * up in the other. A refund goes from the row button to requestDetail, then onCourseDetail opens
 * the dimmed popup, and its confirm posts the chosen goods ids. A background thread posts a
 * message each second to mHandler, which rewrites the countdown text, until onDestroy sets
 * isCloseThread.
 */
package com.fenmetia.onlinept.ui.order;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenmetia.onlinept.R;
import com.fenmetia.onlinept.base.BaseFragment;
import com.fenmetia.onlinept.contract.order.CourseOrderContract;
import com.fenmetia.onlinept.model.bean.order.CourseOrderData;
import com.fenmetia.onlinept.model.bean.order.CourseOrderDetailData;
import com.fenmetia.onlinept.model.http.body.RefundBody;
import com.fenmetia.onlinept.presenter.order.CourseOrderPresenter;
import com.fenmetia.onlinept.ui.pay.PayActivity;
import com.fenmetia.onlinept.ui.train.TrainingOrderDetailActivity;
import com.fenmetia.onlinept.util.DateUtil;
import com.fenmetia.onlinept.widget.CourseRefundPopWindow;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class CourseOrderFragment extends BaseFragment<CourseOrderPresenter> implements CourseOrderContract.View {

    private static final String TAG = "CourseOrderFragment";
    @BindView(R.id.rv_course_order)
    RecyclerView rvCourseOrder;
    private CourseOrderAdapter adapter;
    /**
     * One-based page index: load-more raises it before the request and onError lowers it again
     * when that load-more fails.
     */
    private int pageNum = 1;
    private int pageSize = 20;
    //"isUser":是:表示当前为mini用户排课列表,否:表示用户端排课列表
    private int isUserOrder = 0;
    /**
     * The value "3" puts the fragment in refund mode, which changes the presenter call, the field
     * mapping in onCourseList, the row texts and where a tap leads.
     */
    private String orderStatus = "";
    private String businessId = "";
    /**
     * Last page response, read by the load-more listener to check for a next page; it stays null
     * until the first onCourseList.
     */
    private CourseOrderData courseOrderData;
    /**
     * Passed to the adapter's constructor as its backing list, so dataList.clear() and
     * adapter.addData change the same list and click positions index it directly.
     */
    private List<CourseOrderData.ListBean> dataList = new ArrayList<>();
    private CourseRefundPopWindow courseRefundPopWindow;
    /**
     * Ticker thread and the handler it posts to; mHandler is assigned in setTimer just after the
     * thread starts, before the thread's first one-second sleep is over.
     */
    private TimeThread timeThread;
    private Handler mHandler;
    private boolean isCloseThread = false;

    /**
     * Stores the three values under the keys that onCreate reads back; the fragment's fields keep
     * their defaults if no arguments are set.
     */
    public static Fragment newInstance(int isUser, String orderStatus,String businessId) {
        CourseOrderFragment fragment = new CourseOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putString("intent_order_status", orderStatus);
        bundle.putInt("intent_order_is_user", isUser);
        bundle.putString("intent_order_business_id", businessId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            isUserOrder = bundle.getInt("intent_order_is_user");
            orderStatus = bundle.getString("intent_order_status");
            businessId =bundle.getString("intent_order_business_id");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_course_order;
    }

    @Override
    protected CourseOrderPresenter createPresenter() {
        return new CourseOrderPresenter();
    }

    @Override
    protected void initEventAndData() {
        // The popup must exist before any detail response arrives, and the timer's handler reads
        // the adapter, so both are built before the request and the timer start.
        initRecycleView();
        initPopWindow();
        requestList();
        setTimer();
    }

    private void initRecycleView() {
        adapter = new CourseOrderAdapter();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        rvCourseOrder.setLayoutManager(linearLayoutManager);
        rvCourseOrder.setAdapter(adapter);
        rvCourseOrder.setNestedScrollingEnabled(false);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // In refund mode every tap opens the refund detail, keyed by refundOrderId,
                // whatever the order type.
                if (orderStatus.equals("3")) {
                    CourseRefundDetailActivity.start(getContext(),
                            dataList.get(position).getRefundOrderId(), dataList.get(position).getShopName());
                    return;
                }
                // Rows in the isUserOrder 1 list always open the course detail; other lists choose
                // by orderType, with "4" opening the training detail.
                if (isUserOrder == 1) {
                    CourseOrderDetailActivity.start(getContext(),
                            dataList.get(position).getOrderId(), dataList.get(position).getShopName(), isUserOrder);
                } else {
                    //3 为圈子报名订单（暂定名字）
                    if (dataList.get(position).getOrderType().equals("3")) {
                        ComboOrderDetailActivity.start(getActivity(), dataList.get(position).getOrderId());
                    } else if (dataList.get(position).getOrderType().equals("4")) {
                        TrainingOrderDetailActivity.start(getActivity(), dataList.get(position).getOrderId());
                    } else {
                        CourseOrderDetailActivity.start(getContext(),
                                dataList.get(position).getOrderId(), dataList.get(position).getShopName(), isUserOrder);
                    }
                }

            }
        });

        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Uses the last response; with no next page pageNum stays as it is and no request
                // is sent.
                if (courseOrderData.isHasNextPage()) {
                    pageNum++;
                    requestList();
                }
            }
        }, rvCourseOrder);

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only tv_operate_status raises this, and convert registers it only for rows where
                // isUserOrder is 0. Status 1 toggles the refund popup: a tap while it is shown
                // closes it, otherwise the detail is fetched and onCourseDetail opens it.
                if (dataList.get(position).getOrderStatus() == 1) {
                    if (courseRefundPopWindow.isShowing()) {
                        courseRefundPopWindow.dismiss();
                    } else {
                        requestDetail(dataList.get(position).getOrderId());
                    }
                } else if (dataList.get(position).getOrderStatus() == 2) {
                    // The last argument is "2" for orderType "4" and "1" for any other type.
                    CourseAppraiseActivity.start(getActivity(),
                            dataList.get(position).getTmlLeagueId(),dataList.get(position).getOrderId(), dataList.get(position).getOrderType().equals("4") ? "2":"1");
                } else if (dataList.get(position).getOrderStatus() == 0) {
                    PayActivity.start(getActivity(), dataList.get(position).getOrderId(),
                            dataList.get(position).getOrderNo(),
                            dataList.get(position).getRealTotalAmount(),
                            dataList.get(position).getOrderType());
                }
            }
        });

        // The adapter shows this view whenever its data list is empty.
        adapter.setEmptyView(LayoutInflater.from(getContext()).inflate(R.layout.empty_order_view, null));
    }

    private void initPopWindow() {
        courseRefundPopWindow = new CourseRefundPopWindow(getContext());
        // Every dismissal, whether from confirm, the toggle tap or outside, restores full window
        // opacity.
        courseRefundPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(getActivity(), 1f);
            }
        });
        courseRefundPopWindow.setOnConfirmClickListener(new CourseRefundPopWindow.OnConfirmClickListener() {
            @Override
            public void onClick(List<CourseOrderDetailData.LeagueOrderGoodsListBean> list, String orderId) {
                // Gathers the leagueGoodsId of each selected goods row into the refund request;
                // the presenter reports back through onCourseRefund or onError.
                Log.d(TAG, "onClick: list.size() = " + list.size());
                RefundBody refundBody = new RefundBody();
                refundBody.setOrderId(orderId);
                List<String> goodsIds = new ArrayList<>();
                for (CourseOrderDetailData.LeagueOrderGoodsListBean listBean : list) {
                    goodsIds.add(listBean.getLeagueGoodsId());
                }
                refundBody.setGoodsIds(goodsIds);
                mPresenter.postCourseRefund(refundBody);
            }
        });
    }

    /**
     * Sets the window alpha and toggles FLAG_DIM_BEHIND: exactly 1 clears the flag, and any other
     * value sets it. onCourseDetail passes 0.5f to dim the screen while the popup shows, and
     * onDismiss passes 1f to undo it.
     */
    public static void setBackgroundAlpha(Activity activity, float bgAlpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        if (bgAlpha == 1) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        activity.getWindow().setAttributes(lp);
    }

    private void requestList() {
        // The refund list is fetched by page alone; other lists also send isUserOrder, businessId
        // and orderStatus as filters.
        if (orderStatus.equals("3")) {
            mPresenter.getRefundOrderList(pageNum, pageSize);
        } else {
            mPresenter.getOrderList(pageNum, pageSize, isUserOrder,businessId, orderStatus);
        }
    }

    private void requestDetail(String orderId) {
        mPresenter.getOrderDetail(orderId);
    }

    @Override
    public void onCourseList(CourseOrderData d) {
        courseOrderData = d;
        // Refund rows copy refundOrderId, refundTradeNo and realRefundAmount into orderId, orderNo
        // and realTotalAmount, so the shared click, pay and total code shows the refund values.
        if (orderStatus.equals("3")) {
            for (CourseOrderData.ListBean bean : d.getList()) {
                bean.setOrderId(bean.getRefundOrderId());
                bean.setOrderNo(bean.getRefundTradeNo());
                bean.setRealTotalAmount(bean.getRealRefundAmount());
            }
        }
        // A first page turns load-more back on and empties the shared list before the new rows are
        // added, so a reload replaces the rows instead of adding to them.
        if (d.isFirstPage()) {
            adapter.setEnableLoadMore(true);
            dataList.clear();
        }
        adapter.addData(d.getList());
        // With more pages the footer goes back to idle and can fire again; on the last page
        // load-more is turned off, so onLoadMoreRequested stops firing.
        if (d.isHasNextPage()) {
            adapter.loadMoreComplete();
        } else {
            adapter.setEnableLoadMore(false);
        }
    }

    @Override
    public void onCourseDetail(CourseOrderDetailData d) {
        // Fills the popup with the fetched goods, centres it over the fragment's root view, then
        // dims the window.
        courseRefundPopWindow.updateData(d);
        courseRefundPopWindow.showAtLocation(getView(),
                Gravity.CENTER, 0, 0);
        setBackgroundAlpha(getActivity(), 0.5f);
    }

    @Override
    public void onCourseRefund() {
        // Only a toast is shown; the list is not reloaded here.
        showToast(getString(R.string.success));
    }

    @Override
    public void onError() {
        // A failed load-more page steps pageNum back, so the retry asks for the same page again.
        if (adapter.isLoading() && pageNum > 1) {
            pageNum--;
        }
        adapter.loadMoreFail();
    }


    /**
     * Inner (non-static) class, so convert reads the fragment's orderStatus and isUserOrder
     * directly.
     */
    public class CourseOrderAdapter extends BaseQuickAdapter<CourseOrderData.ListBean, BaseViewHolder> {
        public CourseOrderAdapter() {
            super(R.layout.item_course_order, dataList);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, CourseOrderData.ListBean item) {
            // Sets the status badge: red for status 0 and 1, grey for 2, 3 and 4. Other values set
            // nothing, so a reused row keeps its old badge.
            if (item.getOrderStatus() == 0) {
                helper.setText(R.id.tv_status, getString(R.string.to_be_paid))//待付款
                        .setTextColor(R.id.tv_status, getResources().getColor(R.color.textRed))
                        .setBackgroundRes(R.id.tv_status, R.drawable.shape_red_frame_small_corner);
            } else if (item.getOrderStatus() == 1) {
                helper.setText(R.id.tv_status, getString(R.string.processing))//进行中
                        .setTextColor(R.id.tv_status, getResources().getColor(R.color.textRed))
                        .setBackgroundRes(R.id.tv_status, R.drawable.shape_red_frame_small_corner);
            } else if (item.getOrderStatus() == 2) {
                helper.setText(R.id.tv_status, getString(R.string.completed))//已完成
                        .setTextColor(R.id.tv_status, getResources().getColor(R.color.textBlack))
                        .setBackgroundRes(R.id.tv_status, R.drawable.shape_grey_frame_small_corner);
            } else if (item.getOrderStatus() == 3) {
                helper.setText(R.id.tv_status, getString(R.string.unsubscribed))//已退订
                        .setTextColor(R.id.tv_status, getResources().getColor(R.color.textBlack))
                        .setBackgroundRes(R.id.tv_status, R.drawable.shape_grey_frame_small_corner);
            } else if (item.getOrderStatus() == 4) {
                helper.setText(R.id.tv_status, getString(R.string.expired))//已失效
                        .setTextColor(R.id.tv_status, getResources().getColor(R.color.textBlack))
                        .setBackgroundRes(R.id.tv_status, R.drawable.shape_grey_frame_small_corner);
            }
            //退款订单列表统一显示已退订
            if (orderStatus.equals("3")) {
                // Only the text changes here; the colour and frame chosen above stay.
                helper.setText(R.id.tv_status, getString(R.string.unsubscribed));
            }
            // Only the first image is loaded; an empty list loads nothing, so a reused row keeps
            // its old cover.
            if (item.getImgs().size() > 0) {
                //训练营图片需拼接域名
                if ("4".equals(item.getOrderType())) {
                    Glide.with(getContext()).load("https://media-store.example/prod/" + item.getImgs().get(0)).into((ImageView) helper.getView(R.id.iv_cover));
                } else
                    Glide.with(getContext()).load(item.getImgs().get(0)).into((ImageView) helper.getView(R.id.iv_cover));
            }

            // setGone shows the view when its flag is true, so the agency line appears only when
            // there is a shop name.
            helper.setGone(R.id.ll_agency, !TextUtils.isEmpty(item.getShopName()));
            //卡课名称
            helper.setText(R.id.tv_name, item.getLeagueName());
            helper.setText(R.id.tv_order_no, item.getOrderNo());
            helper.setText(R.id.tv_order_time, DateUtil.date2String(new Date(item.getOrderTime()), "yyyy-MM-dd HH:mm:ss"));
            helper.setText(R.id.tv_category, item.getLeagueType());//卡课类型
            String time = DateUtil.date2String(new Date(item.getLeagueStartDate()), "yyyy年MM月dd日");
            // A nonzero end date appends the "and" text and the end date after the start date.
            time = item.getLeagueEndDate() == 0 ? time : time + getString(R.string.and) + DateUtil.date2String(new Date(item.getLeagueEndDate()), "yyyy年MM月dd日");
            helper.setText(R.id.tv_time, time);

            helper.setText(R.id.tv_agency, item.getShopName());
            // Landmark and address detail are joined with no separator.
            helper.setText(R.id.tv_address, item.getLandmark() + item.getSiteAddressDetail());
            helper.setText(R.id.tv_capacity, item.getQuantity() + "");
            // In the isUserOrder 1 lists a coupon order shows the meal total; all other rows show
            // realTotalAmount, which in refund mode holds the refund amount.
            if (isUserOrder != 0 && item.isCoupon()) {
                helper.setText(R.id.tv_total,
                        getString(R.string.total) + item.getMealTotalAmount() + getString(R.string.price_unit));
            } else {
                helper.setText(R.id.tv_total,
                        getString(R.string.total) + item.getRealTotalAmount() + getString(R.string.price_unit));
            }

            Log.d(TAG, "convert: position " + helper.getAdapterPosition() + "  " + item.getRealTotalAmount());
            Log.d(TAG, "convert: " + item.getRefundAmount());
            Log.d(TAG, "convert: " + item.getRealRefundAmount());

            // Hidden first because rows are reused; only unpaid rows in the customer list show it
            // again.
            helper.setGone(R.id.tv_pay_time, false);
            // Customer list: the action button gets its click listener, and its text and
            // visibility follow the order status.
            if (isUserOrder == 0) {     //给customer展示
                helper.setGone(R.id.tv_account, false);
                helper.addOnClickListener(R.id.tv_operate_status);
                if (item.getOrderStatus() == 0) {
                    helper.setText(R.id.tv_operate_status, R.string.go_pay);
                    helper.setGone(R.id.tv_operate_status, true);
                    helper.setGone(R.id.tv_pay_time, true);
                    // Time left to pay, in seconds: order time plus 1,800,000 ms (30 minutes),
                    // minus now. An order placed 10 minutes ago gives (1,800,000 − 600,000) / 1000
                    // = 1200. The handler updates it each second.
                    helper.setText(R.id.tv_pay_time, DateUtil.getStandardTime((item.getOrderTime() + 1800000 - System.currentTimeMillis()) / 1000));
                } else if (item.getOrderStatus() == 1) {
                    helper.setText(R.id.tv_operate_status, R.string.charge_back);
                    //3 为圈子报名订单（暂定名字）
                    helper.setGone(R.id.tv_operate_status, !item.getOrderType().equals("3"));
                } else if (item.getOrderStatus() == 2) {
                    // A review is offered only for completed, not yet reviewed orders that are not
                    // type "3".
                    if (item.getIsAppraise() == 0) {
                        helper.setText(R.id.tv_operate_status, R.string.go_comment);
                        //3 为圈子报名订单（暂定名字）
                        helper.setGone(R.id.tv_operate_status, !item.getOrderType().equals("3"));

                    } else {
                        helper.setGone(R.id.tv_operate_status, false);
                    }
                } else {
                    helper.setGone(R.id.tv_operate_status, false);
                }
            } else {
                helper.setGone(R.id.tv_account, true);
                helper.setGone(R.id.tv_operate_status, false);
            }
            // Runs after both branches above and decides tv_account alone: a null or zero
            // commission hides it; otherwise every "x" in the text is replaced by the fee, e.g.
            // 12.5.
            if (item.getCommissionFee() == null || item.getCommissionFee().doubleValue() == 0) {
                helper.setGone(R.id.tv_account, false);
            } else {
                helper.setGone(R.id.tv_account, true);
                helper.setText(R.id.tv_account, getString(R.string.split_total_amount).replace("x", item.getCommissionFee() + ""));
            }

            // Refund mode hides all action views and puts the refund trade number and refund time
            // in place of the order number and order time.
            if (orderStatus.equals("3")) {
                //退款订单列表
                helper.setGone(R.id.tv_account, false);
                helper.setGone(R.id.tv_operate_status, false);
                helper.setGone(R.id.tv_pay_time, false);
                helper.setText(R.id.tv_order_no, item.getRefundTradeNo());
                helper.setText(R.id.tv_order_time, DateUtil.date2String(new Date(item.getRefundTime()), "yyyy-MM-dd HH:mm:ss"));
            } else if (item.getOrderType().equals("3")) {
                //判断订单是不是社区里要处理的订单
                helper.setVisible(R.id.ll_content, false);
            } else {
                // Type "3" rows had ll_content made invisible, not gone, so their space stays.
                helper.setGone(R.id.ll_content, true);
            }
            //判断订单类型为训练营订单
            if ("4".equals(item.getOrderType())) {
                // Training orders swap the normal content for the training block: tv_series has
                // each "%" replaced by the isRefund value, and tv_date shows start and end divided
                // by 1000, i.e. in seconds.
                helper.setGone(R.id.ll_content, false);
                //显示训练营显示内容
                helper.setVisible(R.id.fl_training_content, true);
                helper.setText(R.id.tv_series, getString(R.string.training_series).replace("%", item.getIsRefund() + ""));
                helper.setText(R.id.tv_date, DateUtil.getTimeString(item.getLeagueStartDate() / 1000, "MM月dd日") + "-" + DateUtil.getTimeString(item.getLeagueEndDate() / 1000, "MM月dd日"));
            } else {
                // Runs for every row not of type "4", so ll_content ends up visible for all of
                // them, whatever the branch above set.
                helper.setGone(R.id.fl_training_content, false);
                helper.setVisible(R.id.ll_content, true);
            }
        }
    }

    /**
     * Each call clears the stop flag and starts a new ticker thread; the handler is created on the
     * calling thread's looper.
     */
    private void setTimer() {
        isCloseThread = false;
        timeThread = new TimeThread();
        if (!timeThread.isAlive()) {
            timeThread.start();
        }
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 1) {
                    for (int i = 0; i < adapter.getData().size(); i++) {
                        // Rows with no order time are skipped, and so is every row once the stop
                        // flag is set.
                        if (adapter.getData().get(i).getOrderTime() == 0|| isCloseThread) {
                            continue;
                        }
                        // remaining payment time in seconds
                        long orderTime = (adapter.getData().get(i).getOrderTime() + 1800000 - System.currentTimeMillis()) / 1000;
                        String time = DateUtil.getStandardTime(orderTime);
                        try {
                            // Off-screen rows have no holder, so getView throws; the catch below
                            // logs it and the loop moves on to the next row.
                            BaseViewHolder holder = (BaseViewHolder) rvCourseOrder.findViewHolderForAdapterPosition(i);
                            TextView tvPayTime = holder.getView(R.id.tv_pay_time);
                            // When the time runs out, only a row whose countdown is shown, i.e. an
                            // unpaid customer row, is removed from the shared list.
                            if (orderTime > 0) {
                                holder.setText(R.id.tv_pay_time, time);
                            } else {
                                if (tvPayTime.getVisibility() == View.VISIBLE) {
                                    adapter.remove(i);
                                }
                            }

                        } catch (RuntimeException e) {
                            Log.e(TAG, "handleMessage:" + e.getMessage());
                        }
                    }
                }
            }
        };

    }

    /**
     * Sleeps one second, then posts message 1, and repeats until isCloseThread is set; an
     * interrupt is printed and the loop carries on.
     */
    class TimeThread extends Thread {
        @Override
        public void run() {
            do {
                try {
                    Thread.sleep(1000);
                    Message msg = new Message();
                    msg.what = 1;
                    mHandler.sendMessage(msg);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            } while (!isCloseThread);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The thread sees the flag only after its current sleep, so one more message may still
        // reach the handler, which then skips every row.
        isCloseThread = true;
    }
}
