/*
 * Shows a paged, pull-to-refresh list of released leagues for the one status passed in the
 * fragment arguments, and lets each row be taken down, deleted, put back up, paid for or opened.
 * Data comes from LeagueHistoryPresenter into onLeagueHistoryList, which builds the adapter on the
 * first response and then replaces or appends rows by page number. Action results return as
 * presenter callbacks that post a LeagueHistoryEvent on EventBus, and each registered instance,
 * this one included, then updates the matching row in onEvent. The first fetch waits until the
 * view is prepared and the tab is visible, and is requested only while no adapter exists.
 */
package com.fenmetia.onlinept.ui.league.release;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenmetia.onlinept.R;
import com.fenmetia.onlinept.base.BaseFragment;
import com.fenmetia.onlinept.contract.league.LeagueHistoryContract;
import com.fenmetia.onlinept.event.LeagueHistoryCheckEvent;
import com.fenmetia.onlinept.event.LeagueHistoryEvent;
import com.fenmetia.onlinept.model.SpManager;
import com.fenmetia.onlinept.model.bean.league.LeagueHistoryDetailData;
import com.fenmetia.onlinept.model.bean.league.LeagueHistoryListData;
import com.fenmetia.onlinept.model.bean.league.LeagueHistoryOrderData;
import com.fenmetia.onlinept.model.bean.league.LeagueUpData;
import com.fenmetia.onlinept.presenter.league.LeagueHistoryPresenter;
import com.fenmetia.onlinept.ui.league.organization.LeagueOrgSelfReleaseActivity;
import com.fenmetia.onlinept.ui.league.organization.LeagueOrgShareListActivity;
import com.fenmetia.onlinept.ui.order.CourseOrderActivity;
import com.fenmetia.onlinept.util.DateUtil;
import com.fenmetia.onlinept.widget.CommonSelectDialog;
import com.fenmetia.onlinept.widget.NoticeBottomSheetDialog;

import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LeagueReleaseListFragment
        extends BaseFragment<LeagueHistoryPresenter>
        implements LeagueHistoryContract.View {
    /**
     * Argument key under which newInstance stores the status that initEventAndData reads back.
     */
    private static final String BUNDLE_LEAGUE_STATUS = "BUNDLE_LEAGUE_STATUS";
    @BindView(R.id.refresh)
    SwipeRefreshLayout mRefresh;
    @BindView(R.id.recycler)
    RecyclerView mRecyclerView;
    @BindView(R.id.ll_placeholder)
    LinearLayout mLlPlaceholder;
    private Context mContext;
    /**
     * Sent with every list fetch; "4" is also the only value for which a LeagueHistoryCheckEvent
     * triggers a reload.
     */
    private String leagueStatus; //0：已上架，1：已下架，2：待开始，3：已结束，4：审核中
    /**
     * Stays null until a LeagueHistoryCheckEvent arrives, then goes with every later fetch,
     * including refresh and load-more.
     */
    private String reviewStatus; //0：待审核，1：审核拒绝
    /**
     * Last page delivered to onLeagueHistoryList; load-more asks for this plus one.
     */
    private int pageNum;
    /**
     * Null until the first list response, so a non-null adapter tells request() the initial load
     * has already happened.
     */
    private LeagueAdapter mAdapter;
    /**
     * Set by setUserVisibleHint; together with isPrepared it gates request().
     */
    private boolean isVisible;
    /**
     * Becomes true once initEventAndData runs and the bound views can be used.
     */
    private boolean isPrepared = false;

    public LeagueReleaseListFragment() {
    }

    /**
     * Keeps the status in the arguments bundle, which the framework restores when it re-creates
     * the fragment.
     */
    public static Fragment newInstance(String status) {
        LeagueReleaseListFragment fragment = new LeagueReleaseListFragment();
        Bundle                   bundle   = new Bundle();
        bundle.putString(BUNDLE_LEAGUE_STATUS, status);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected LeagueHistoryPresenter createPresenter() {
        return new LeagueHistoryPresenter();
    }

    @Override
    protected void initEventAndData() {
        mContext = getActivity();
        // Set before request() so that, if the tab is already visible, this call starts the first
        // load; otherwise setUserVisibleHint will.
        isPrepared = true;
        initRefresh();
        Bundle bundle = getArguments();
        // Without arguments leagueStatus stays null and no load is requested from here.
        if (bundle != null) {
            leagueStatus = bundle.getString(BUNDLE_LEAGUE_STATUS);
            request();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint can arrive before or after the views are ready, so the first load starts from
        // whichever of this and initEventAndData finds both flags set.
        if (getUserVisibleHint()) {
            isVisible = true;
            request();
        } else {
            isVisible = false;
        }
    }

    private void initRefresh() {
        mRefresh.setColorSchemeResources(R.color.colorPrimary);
        // Pull-to-refresh restarts at page 1 with the current filters; the spinner stops when that
        // page-1 response arrives.
        mRefresh.setOnRefreshListener(() -> mPresenter.fetchLeagueHistoryList(1, leagueStatus, reviewStatus));
    }

    private void request() {
        if (isVisible && isPrepared && mAdapter == null) {
            // Posting defers setRefreshing and the fetch to the refresh view's message queue
            // instead of running them inside this call.
            mRefresh.post(() -> {
                mRefresh.setRefreshing(true);
                mPresenter.fetchLeagueHistoryList(1, leagueStatus, reviewStatus);
            });
        }
    }

    @Override
    public void onLeagueHistoryList(int pageNum, LeagueHistoryListData leagueListData) {
        this.pageNum = pageNum;
        // The layout manager, adapter and all listeners are created once, from the first response.
        if (mAdapter == null) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
            mRecyclerView.setLayoutManager(layoutManager);

            mAdapter = new LeagueAdapter(leagueListData.getList());
            // Rows are looked up by position in the adapter's current data, so removals made in
            // onEvent are respected.
            mAdapter.setOnItemClickListener((adapter, view, position) -> {
                LeagueReleaseDetailActivity.start(mContext, mAdapter.getData().get(position).getLeagueId(), false);
            });

            // Only views registered with addOnClickListener in convert reach this listener; each
            // id belongs to one status's button group.
            mAdapter.setOnItemChildClickListener((adapter, view, i) -> {
                switch (view.getId()) {
                    case R.id.tv_up_order: //订单管理
                    case R.id.tv_down_order: //订单管理
                        CourseOrderActivity.start(mContext, 1,
                                mAdapter.getData().get(i).getLeagueId());
                        break;
                    case R.id.tv_up_down: //下架
                        // The presenter call runs only on the right-hand button; its result
                        // arrives in onLeagueDown, onLeagueDelete or onLeagueUp.
                        new CommonSelectDialog(mContext)
                                .setTitle("确定要下架吗？")
                                .setLeftText("再想想")
                                .setRightText("确定")
                                .setOnRightClick(() -> mPresenter.putLeagueDown(mAdapter.getData().get(i).getLeagueId()))
                                .show();
                        break;
                    case R.id.tv_down_delete: //删除
                    case R.id.tv_wait_delete: //删除
                        new CommonSelectDialog(mContext)
                                .setTitle("确定要删除吗？")
                                .setLeftText("再想想")
                                .setRightText("确定")
                                .setOnRightClick(() -> mPresenter.putLeagueDelete(mAdapter.getData().get(i).getLeagueId()))
                                .show();
                        break;
                    case R.id.tv_down_up: //重新上架
                        new CommonSelectDialog(mContext)
                                .setTitle("确定要重新上架吗？")
                                .setLeftText("再想想")
                                .setRightText("确定")
                                .setOnRightClick(() -> mPresenter.putLeagueUp(mAdapter.getData().get(i).getLeagueId()))
                                .show();
                        break;
                    case R.id.tv_wait_pay: //分享海报支付
                        // The order details come back in onSiteOrder, which opens the payment
                        // confirmation screen.
                        mPresenter.fetchSiteOrder(mAdapter.getData().get(i).getLeagueId(),
                                mAdapter.getData().get(i).getSiteOrderNo());
                        break;
                    case R.id.ll_refused: //审核失败
                        // Shows the row's review message under the rejection-reason title.
                        showBottomSheet(getString(R.string.not_approved_reason),
                                mAdapter.getData().get(i).getReviewMsg());
                        break;
                }
            });

            // Reads the field at call time, so after page 3 has loaded it asks for page 4; the
            // method parameter of the same name shadows the field, hence the this.
            mAdapter.setOnLoadMoreListener(() ->
                            mPresenter.fetchLeagueHistoryList(this.pageNum + 1, leagueStatus, reviewStatus)
                    , mRecyclerView);
            mRecyclerView.setAdapter(mAdapter);
        }

        // Only page 1 toggles the empty placeholder; an empty later page just appends nothing.
        if (pageNum == 1) {
            if (leagueListData.getList().isEmpty()) {
                mLlPlaceholder.setVisibility(View.VISIBLE);
                mRecyclerView.setVisibility(View.GONE);
            } else {
                mLlPlaceholder.setVisibility(View.GONE);
                mRecyclerView.setVisibility(View.VISIBLE);
            }
            mRefresh.setRefreshing(false);
            // Re-enabled on each page-1 load because an earlier last page may have switched it
            // off; the hasNextPage check below can switch it off again.
            mAdapter.setEnableLoadMore(true);
            mAdapter.setNewData(leagueListData.getList());
            mAdapter.notifyDataSetChanged();
        } else {
            mAdapter.addData(leagueListData.getList());
            mAdapter.loadMoreComplete();
        }

        // Once there is no next page, reaching the list end fetches nothing more until the next
        // page-1 load.
        if (!leagueListData.isHasNextPage()) {
            mAdapter.setEnableLoadMore(false);
        }
    }

    private void showBottomSheet(String title, String content) {
        NoticeBottomSheetDialog dialog = new NoticeBottomSheetDialog(title, content);
        dialog.show(getFragmentManager(), "BottomSheetDialog");
    }

    @Override
    public void onSiteOrder(String leagueId, LeagueHistoryOrderData data) {
        // The total amount is passed on as a string.
        LeagueConfirmShareActivity.start(mContext, leagueId,
                data.getOrderId(), data.getOrderNo(), String.valueOf(data.getTotalAmount()));
    }

    @Override
    public void onLeagueDown(String leagueId) {
        // The row is not changed here: the broadcast lets every registered list fragment, this one
        // included, apply the change in onEvent.
        EventBus.getDefault().post(new LeagueHistoryEvent(LeagueHistoryEvent.TYPE_DOWN, leagueId));
    }

    @Override
    public void onLeagueDelete(String leagueId) {
        EventBus.getDefault().post(new LeagueHistoryEvent(LeagueHistoryEvent.TYPE_DELETE, leagueId));
    }

    @Override
    public void onLeagueUp(String leagueId, LeagueUpData data) {
        // Type 2 puts the league straight back up; type 1 opens an organization screen for the
        // matching row; any other type does nothing.
        switch (data.getType()) {
            case 2: //重新上架
                EventBus.getDefault().post(new LeagueHistoryEvent(LeagueHistoryEvent.TYPE_UP, leagueId));
                break;
            case 1: //需要分组
                for (int i = 0; i < mAdapter.getData().size(); i++) {
                    LeagueHistoryListData.ListBean listBean = mAdapter.getData().get(i);
                    if (listBean.getLeagueId().equals(leagueId)) {
                        // A stored value of 0 opens the share-list screen, and any other value the
                        // self-release screen; both get the row's tml league id, name and type.
                        if (SpManager.getInstance().getIsOptionalSite() == 0) {
                            LeagueOrgShareListActivity.start(mContext, listBean.getTmlLeagueId(),
                                    listBean.getLeagueName(), listBean.getLeagueType());//显示机构分组信息
                        } else {
                            LeagueOrgSelfReleaseActivity.start(mContext, listBean.getTmlLeagueId(),
                                    listBean.getLeagueName(), listBean.getLeagueType());//无机构分组信息
                        }
                    }
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LeagueHistoryCheckEvent event) {
        // Only the under-review list reacts: it keeps the chosen review status and reloads from
        // page 1, which replaces all rows.
        if (leagueStatus.equals("4")) {
            reviewStatus = String.valueOf(event.getReviewStatus());
            mPresenter.fetchLeagueHistoryList(1, leagueStatus, reviewStatus);
        }
    }

    @Override
    public void onLeagueHistoryDetail(LeagueHistoryDetailData data) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LeagueHistoryEvent event) {
        String courseId = event.getLeagueId();
        for (int i = 0; i < mAdapter.getData().size(); i++) {
            LeagueHistoryListData.ListBean listBean = mAdapter.getData().get(i);
            if (listBean.getLeagueId().equals(courseId)) {
                switch (event.getType()) {
                    case LeagueHistoryEvent.TYPE_UP: //重新上架
                        listBean.setLeagueStatus(0);
                        mAdapter.notifyDataSetChanged();
                        break;
                    case LeagueHistoryEvent.TYPE_DELETE: //删除
                        mAdapter.getData().remove(i);
                        mAdapter.notifyItemRemoved(i);
                        break;
                    case LeagueHistoryEvent.TYPE_DOWN: //下架
                        listBean.setLeagueStatus(1);
                        mAdapter.notifyDataSetChanged();
                        break;
                }
                break;
            }
        }
    }

    /**
     * Binds one league per row; which button group shows is chosen from the league status and
     * review status.
     */
    public class LeagueAdapter
            extends BaseQuickAdapter<LeagueHistoryListData.ListBean, BaseViewHolder> {

        LeagueAdapter(List<LeagueHistoryListData.ListBean> data) {
            super(R.layout.item_league_history_list, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, LeagueHistoryListData.ListBean item) {
            // Stays null for a status outside 0–4, or for status 4 with a review status other than
            // 0 or 1.
            String str = null;
            switch (item.getLeagueStatus()) {
                case 0: //已上架
                    str = getString(R.string.league_history_has_up);
                    break;
                case 1: //已下架
                    str = getString(R.string.league_history_has_down);
                    break;
                case 2: //待开始
                    str = getString(R.string.league_history_wait);
                    break;
                case 3: //什么也不用显示
                    str = "";
                    break;
                case 4: //审核中
                    switch (item.getReviewStatus()) {
                        case 0:
                            str = getString(R.string.league_history_checking);
                            break;
                        case 1:
                            str = getString(R.string.league_history_check_refused);
                            break;
                    }
                    break;
            }

            // Registered on every row, even for hidden groups, so any visible action button
            // reaches the fragment's child-click listener.
            helper.addOnClickListener(R.id.tv_up_order, R.id.tv_up_down,
                    R.id.tv_down_order, R.id.tv_down_delete, R.id.tv_down_up,
                    R.id.tv_wait_delete, R.id.tv_wait_pay, R.id.ll_refused);

            // setGone shows a view when its flag is true and hides it otherwise, so at most one
            // group shows; status 3 shows none, and status 4 with review status 1 shows only the
            // rejection row.
            helper.setText(R.id.tv_status, str)
                    .setGone(R.id.ll_up, item.getLeagueStatus() == 0)
                    .setGone(R.id.ll_down, item.getLeagueStatus() == 1)
                    .setGone(R.id.ll_wait, item.getLeagueStatus() == 2)
                    .setGone(R.id.ll_checking, item.getLeagueStatus() == 4 && item.getReviewStatus() == 0)
                    .setGone(R.id.ll_refused, item.getLeagueStatus() == 4 && item.getReviewStatus() == 1)
                    .setText(R.id.tv_title, item.getLeagueName())
                    .setText(R.id.tv_type, item.getLeagueType())
                    .setText(R.id.tv_address, item.getCity() + item.getLandmark() + item.getSiteAddressDetail());

            // With no images the URL stays empty, and the load falls back to the default drawable
            // set for both placeholder and error.
            String imgUrl = "";
            if (item.getImgs().size() != 0) {
                imgUrl = item.getImgs().get(0);
            }
            Glide.with(mContext)
                    .load(imgUrl)
                    .transform(new CenterCrop())
                    .placeholder(R.drawable.shape_league_dark_default)
                    .error(R.drawable.shape_league_dark_default)
                    .into((ImageView) helper.getView(R.id.imgv));

            // Dates are epoch milliseconds; an end date of 0 shows only the start day, otherwise a
            // range such as start-day "-" end-day in the same month/day pattern.
            if (item.getLeagueEndDate() != 0) {
                helper.setText(R.id.tv_date,
                        DateUtil.date2String(new Date(item.getLeagueStartDate()), "MM月dd日") + "-"
                                + DateUtil.date2String(new Date(item.getLeagueEndDate()), "MM月dd日"));
            } else {
                helper.setText(R.id.tv_date, DateUtil.date2String(new Date(item.getLeagueStartDate()), "MM月dd日"));
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered for the fragment's whole life rather than only while visible, so hidden tabs
        // still receive events and stay in step.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int getLayoutId() {
        // This layout must hold the refresh, recycler and ll_placeholder views that the generated
        // binding looks up.
        return R.layout.fragment_league_list;
    }
}
