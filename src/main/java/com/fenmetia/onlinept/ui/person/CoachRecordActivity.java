/*
 * Shows a coach's application. With status 0 it fetches the single application through the
 * presenter and fills the header views from it. With any other status it pages through the review
 * log: the header comes from the first page's review info, and every page's entries are appended
 * to a list. The status arrives as an intent extra written by start and is read once in
 * initEventAndData. The presenter callbacks onRecordData, onApplyData and onError drive the
 * screen, while the load-more listener and onError move pageNum up and down between requests.
 */
package com.fenmetia.onlinept.ui.person;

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
import com.fenmetia.onlinept.R;
import com.fenmetia.onlinept.base.BaseActivity;
import com.fenmetia.onlinept.contract.person.CoachRecordContract;
import com.fenmetia.onlinept.model.bean.person.CoachApplyData;
import com.fenmetia.onlinept.model.bean.person.CoachRecordData;
import com.fenmetia.onlinept.model.http.body.PageBody;
import com.fenmetia.onlinept.presenter.person.CoachRecordPresenter;
import com.fenmetia.onlinept.util.DateUtil;
import com.fenmetia.onlinept.widget.NoticeBottomSheetDialog;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 教练申请记录页
 */

public class CoachRecordActivity extends BaseActivity<CoachRecordPresenter> implements CoachRecordContract.View {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_menu)
    TextView tvMenu;
    @BindView(R.id.iv_menu)
    ImageView ivMenu;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_msg)
    TextView tvMsg;
    @BindView(R.id.tv_submit_time)
    TextView tvSubmitTime;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_voucher)
    ImageView ivVoucher;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ll_record_list)
    LinearLayout llRecordList;
    private CoachRecordAdapter adapter;

    /**
     * Read from the intent. 0 selects the single-application view, and 1 and 2 also pick the
     * header menu. Any other value uses the record view and leaves the menu visibility as laid
     * out.
     */
    private int coachStatu;
    /**
     * Passed to the adapter's constructor, so rows appended by addData land here and the
     * item-click handler can index this list by adapter position.
     */
    private List<CoachRecordData.ReviewLogInfo.ListBean> dataList = new ArrayList<>();
    private CoachRecordData coachRecordData;
    private CoachApplyData coachApplyData;
    /**
     * One-based page index. request sends it and pageSize as strings, so the first call asks for
     * page "1" with size "20".
     */
    private int pageNum = 1;
    private int pageSize = 20;


    /**
     * Stores the status under the key that initEventAndData reads back, which falls back to 0 when
     * the extra is absent.
     */
    public static void start(Context context, int coachStutu) {
        Intent intent = new Intent(context, CoachRecordActivity.class);
        intent.putExtra("intent_coach_status", coachStutu);
        context.startActivity(intent);
    }

    @Override
    protected CoachRecordPresenter createPresenter() {
        return new CoachRecordPresenter();
    }

    @Override
    protected void initEventAndData() {
        coachStatu = getIntent().getIntExtra("intent_coach_status", 0);
        tvTitle.setText(R.string.coach_application_record);
        // Status 1 offers a text reapply action and status 2 an upgrade icon; both open
        // CoachApplicationActivity.
        if (coachStatu == 1) {
            tvMenu.setText(getString(R.string.reapply));
            tvMenu.setVisibility(View.VISIBLE);
            ivMenu.setVisibility(View.GONE);
        } else if (coachStatu == 2) {
            tvMenu.setVisibility(View.GONE);
            ivMenu.setVisibility(View.VISIBLE);
            ivMenu.setImageResource(R.drawable.ic_upgrade);
        }
        ivBack.setOnClickListener(v -> finish());
        tvMenu.setOnClickListener(v -> CoachApplicationActivity.start(this));
        ivMenu.setOnClickListener(v -> CoachApplicationActivity.start(this));
        // The adapter must exist before request(), because onRecordData calls adapter.addData on
        // it.
        initRecordRecyclerView();
        request();
    }

    private void request() {
        // Status 0 has no paged log, so it asks for the single application instead; every other
        // status pages the records.
        if (coachStatu == 0) {
            mPresenter.getCoachApply();
        } else {
            mPresenter.getRecord(new PageBody(pageNum + "", pageSize + ""));
        }
    }

    //申请记录
    @Override
    public void onRecordData(CoachRecordData coachRecordData) {
        this.coachRecordData = coachRecordData;
        // Appends instead of replacing, so each load-more page goes below the rows already shown.
        adapter.addData(coachRecordData.getReviewLogInfo().getList());
        // The header views come from the first page only; later pages only extend the list.
        if(pageNum == 1){
            updateUI();
        }
        // Either ends this load-more round so the next scroll to the end can fire again, or turns
        // loading off once the server reports no further page.
        if (coachRecordData.getReviewLogInfo().isHasNextPage()) {
            adapter.loadMoreComplete();
        } else {
            adapter.setEnableLoadMore(false);
        }
    }

    @Override
    public void onError() {
        // Marks the load-more as failed and rolls back pageNum so a retry asks for the same page.
        if (pageNum > 1) {
            pageNum--;
        }
        adapter.loadMoreFail();
    }

    //申请信息
    @Override
    public void onApplyData(CoachApplyData coachApplyData) {
        this.coachApplyData = coachApplyData;
        updateUI();
    }

    /**
     * Reads the bean that matches the status, coachApplyData for 0 and coachRecordData otherwise,
     * so it must run only after the matching callback has stored that bean.
     */
    private void updateUI() {
        if (coachStatu == 0) {
            // The record list is hidden for status 0 because that path never loads a review log.
            llRecordList.setVisibility(View.GONE);
            tvSubmitTime.setText(DateUtil.date2String(new Date(coachApplyData.getReferTime()), "yyyy.MM.dd HH:mm:ss"));
            tvName.setText(coachApplyData.getAuthCoachType());
            Glide.with(this).load(coachApplyData.getAuthCertificateUrl()).into(ivVoucher);
        } else {
            llRecordList.setVisibility(View.VISIBLE);
            tvStatus.setText(coachRecordData.getReviewInfo().getReviewStatus());
            tvMsg.setText(coachRecordData.getReviewInfo().getNote());
            tvSubmitTime.setText(DateUtil.date2String(new Date(coachRecordData.getReviewInfo().getReferTime()), "yyyy-MM-dd HH:mm:ss"));
            tvName.setText(coachRecordData.getReviewInfo().getApplyCoachType());
            Glide.with(this).load(coachRecordData.getReviewInfo().getApplyCertificateUrl()).into(ivVoucher);
        }
    }

    private void initRecordRecyclerView() {
        adapter = new CoachRecordAdapter();
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        // Turns off nested scrolling, so the RecyclerView takes no part in nested scroll events
        // with its parents.
        recyclerView.setNestedScrollingEnabled(false);

        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Guarded so that no page past the last is requested. pageNum is raised before
                // request() reads it, for example from 1 to 2 for the second page.
                if (coachRecordData.getReviewLogInfo().isHasNextPage()) {
                    pageNum++;
                    request();
                }
            }
        }, recyclerView);

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                showBottomSheet(getString(R.string.not_approved_reason), dataList.get(position).getReason());
            }
        });

    }

    public class CoachRecordAdapter extends BaseQuickAdapter<CoachRecordData.ReviewLogInfo.ListBean, BaseViewHolder> {

        public CoachRecordAdapter() {
            super(R.layout.item_review_log, dataList);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, CoachRecordData.ReviewLogInfo.ListBean item) {
            // The row number is one-based, so the first entry shows "1".
            helper.setText(R.id.tv_content, (helper.getAdapterPosition() + 1) + "")
                    .setText(R.id.tv_submit_time, item.getReferTime())
                    .setText(R.id.tv_review_time, item.getReviewTime())
                    .setText(R.id.tv_status, item.getStatus());
            // 只有未通过的记录可点击查看原因
            if (item.getStatus().equals("未通过")) {
                // Registers tv_status for item-child clicks, which reach the listener set in
                // initRecordRecyclerView.
                helper.addOnClickListener(R.id.tv_status);
            }
        }
    }

    /**
     * Title and content go straight into NoticeBottomSheetDialog, which is shown under a fixed
     * fragment tag.
     */
    private void showBottomSheet(String title, String content) {
        NoticeBottomSheetDialog dialog = new NoticeBottomSheetDialog(title, content);
        dialog.show(getSupportFragmentManager(), "BottomSheetDialog");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_coach_record;
    }
}
