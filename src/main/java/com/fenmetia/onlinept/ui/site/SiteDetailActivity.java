/*
 * Shows one site application fetched by id: its review status, submit time, address, area,
 * ownership certificate, photos and past review records. initEventAndData reads the id from the
 * intent and asks ApplicationDetailPresenter for the detail. The presenter answers through
 * getSuccess, which stores the data, fills the views and then builds both lists from the stored
 * copy. A rejected application turns the header menu into a resubmit button, and tapping a
 * rejected record in the history opens a bottom sheet with its note.
 */
package com.fenmetia.onlinept.ui.site;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jakewharton.rxbinding2.view.RxView;
import com.fenmetia.onlinept.R;
import com.fenmetia.onlinept.base.BaseActivity;
import com.fenmetia.onlinept.contract.site.ApplicationDetailContract;
import com.fenmetia.onlinept.model.bean.site.ApplicationDetailData;
import com.fenmetia.onlinept.presenter.site.ApplicationDetailPresenter;
import com.fenmetia.onlinept.ui.site.adapter.GridImageAdapter;
import com.fenmetia.onlinept.util.DateUtil;
import com.fenmetia.onlinept.widget.NoticeBottomSheetDialog;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class SiteDetailActivity extends BaseActivity<ApplicationDetailPresenter> implements ApplicationDetailContract.View {

   @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_menu)
    TextView tvMenu;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_submit_time)
    TextView tvSubmitTime;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_site_area)
    TextView tvSiteArea;
    @BindView(R.id.iv_certificate)
    ImageView ivCertificate;
    @BindView(R.id.rv_media)
    RecyclerView rvMedia;
    @BindView(R.id.rv_record)
    RecyclerView rvRecord;
    @BindView(R.id.tv_contact)
    TextView tvContact;
    @BindView(R.id.tv_phone_number)
    TextView tvPhoneNumber;
    @BindView(R.id.tv_note)
    TextView tvNote;
    @BindView(R.id.ll_note)
    LinearLayout llNote;

    private GridImageAdapter imageAdapter;
    private ReviewLogAdapter reviewAdapter;
    /**
     * Set in getSuccess, and read by the list builders and the resubmit click, so they only work
     * after a successful load.
     */
    private ApplicationDetailData applicationDetailData;
    private String siteApplyId;

    /**
     * The extra key must match the one read in initEventAndData, or getStringExtra returns null
     * and the presenter is asked for a null id.
     */
    public static void start(Context context, String siteId) {
        Intent intent = new Intent(context, SiteDetailActivity.class);
        intent.putExtra("intent_site_id", siteId);
        context.startActivity(intent);
    }

    @Override
    protected ApplicationDetailPresenter createPresenter() {
        return new ApplicationDetailPresenter();
    }

    @Override
    protected void initEventAndData() {

        siteApplyId = getIntent().getStringExtra("intent_site_id");

        tvTitle.setText(R.string.site_detail);
        // throttleFirst passes the first tap and drops any other within one second, so a double
        // tap finishes only once. The subscription is held through the scope that bindAutoDispose
        // returns.
        RxView.clicks(ivBack)
                .throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .filter(avoid -> mPresenter != null)
                .as(bindAutoDispose())
                .subscribe(avoid -> finish());

        // Uses the id read at the top of this method, so it must stay after that line.
        mPresenter.getApplicationDetail(siteApplyId);
    }


    @Override
    public void getSuccess(ApplicationDetailData data) {
        applicationDetailData = data;
        // Status codes: 0 (pending) and 1 (approved) hide the menu, and 2 (not approved) shows the
        // review note and turns the menu into a resubmit button. Any other value leaves the status
        // text and the menu as the layout set them.
        if (applicationDetailData.getReviewStatus() == 0) {
            tvStatus.setText(R.string.pending_review);
            tvMenu.setVisibility(View.INVISIBLE);
        } else if (applicationDetailData.getReviewStatus() == 1) {
            tvStatus.setText(R.string.approved);
            tvMenu.setVisibility(View.INVISIBLE);
        } else if (applicationDetailData.getReviewStatus() == 2) {
            tvStatus.setText(R.string.not_approved);
            llNote.setVisibility(View.VISIBLE);
            tvNote.setText(applicationDetailData.getReviewNote());
            tvMenu.setText(R.string.resubmit);
            // The click passes the stored applicationDetailData to ApplyEnterActivity, with true
            // as the second argument.
            RxView.clicks(tvMenu)
                    .throttleFirst(1000L, TimeUnit.MILLISECONDS)
                    .filter(avoid -> mPresenter != null)
                    .as(bindAutoDispose())
                    .subscribe(avoid -> ApplyEnterActivity.start(SiteDetailActivity.this, true, applicationDetailData));
        }

        // getReferTime is taken as milliseconds since the epoch, as new Date expects, and printed
        // to the second with the pattern shown.
        tvSubmitTime.setText(DateUtil.date2String(new Date(data.getReferTime()), "yyyy-MM-dd HH:mm:ss"));
        tvAddress.setText(data.getLandmark());
        // The area gets a square-metre sign by string concatenation, so a value of 120 shows as
        // "120 ㎡".
        tvSiteArea.setText(data.getSiteArea() + " ㎡");

        Glide.with(this)
                .load(data.getNewSiteOwnershipUrl())
                .into(ivCertificate);
        tvContact.setText(data.getSiteContact());
        tvPhoneNumber.setText(data.getSiteMobile());

        // Both builders read applicationDetailData, so they must run after the assignment at the
        // top, and each call makes fresh adapters.
        initImageRecyclerView();
        initRecordRecyclerView();
    }


    private void initImageRecyclerView() {

        // Maps each photo bean to its complete URL in list order, so GridImageAdapter receives
        // plain strings.
        List<String> urlList = new ArrayList<>();
        for (ApplicationDetailData.SiteRealUrlsBean siteRealUrlsBean : applicationDetailData.getSiteRealUrls()) {
            urlList.add(siteRealUrlsBean.getCompleteSiteRealUrl());
        }

        GridLayoutManager layoutManager = new GridLayoutManager(this, 3, RecyclerView.VERTICAL, false);
        rvMedia.setLayoutManager(layoutManager);
        imageAdapter = new GridImageAdapter(this, urlList);
        rvMedia.setAdapter(imageAdapter);
        rvMedia.setNestedScrollingEnabled(false);
    }

    private void initRecordRecyclerView() {

        LinearLayoutManager recordLayoutManager = new LinearLayoutManager(this);
        recordLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rvRecord.setLayoutManager(recordLayoutManager);
        reviewAdapter = new ReviewLogAdapter(applicationDetailData.getReviewLogList());
        rvRecord.setAdapter(reviewAdapter);
        rvRecord.setNestedScrollingEnabled(false);
        // Child clicks fire only for views registered in convert, which is the status text of
        // rejected records, so the sheet shows that record's own note.
        reviewAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                showBottomSheet(getString(R.string.not_approved_reason), ((ApplicationDetailData.ReviewLogListBean) adapter.getData().get(position)).getReviewNote());
            }
        });
    }


    private void showBottomSheet(String title, String note) {
        NoticeBottomSheetDialog noticeDialog = new NoticeBottomSheetDialog(title, note);
        noticeDialog.show(getSupportFragmentManager(), "BottomSheetDialog");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_site_detail;
    }

    public class ReviewLogAdapter extends BaseQuickAdapter<ApplicationDetailData.ReviewLogListBean, BaseViewHolder> {

        public ReviewLogAdapter(List<ApplicationDetailData.ReviewLogListBean> data) {
            super(R.layout.item_review_log, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, ApplicationDetailData.ReviewLogListBean item) {
            // The index is the adapter position plus one, so the first record reads 1. The empty
            // string turns the number into text; without it, setText would take the int as a
            // string resource id.
            helper.setText(R.id.tv_content, "" + (helper.getAdapterPosition() + 1))
                    .setText(R.id.tv_submit_time, DateUtil.date2String(new Date(item.getReferTime()), "yyyy-MM-dd HH:mm:ss"))
                    .setText(R.id.tv_review_time, DateUtil.date2String(new Date(item.getReviewTime()), "yyyy-MM-dd HH:mm:ss"));
            if (item.getReviewStatus() == 0) {
                helper.setText(R.id.tv_status, R.string.pending_review);
            } else if (item.getReviewStatus() == 1) {
                helper.setText(R.id.tv_status, R.string.approved);
            } else if (item.getReviewStatus() == 2) {
                // Only rejected rows register tv_status for child clicks, so only they open the
                // note sheet.
                helper.setText(R.id.tv_status, R.string.not_approved).addOnClickListener(R.id.tv_status);
            }
        }
    }

}
