/*
 * Shows a paged list of site application records for one status, and loads more pages as the user
 * scrolls. The status arrives through newInstance's arguments and is read in onCreate.
 * initEventAndData then builds the list and asks the presenter for page 1. The presenter answers
 * through getSuccess or onError, which move the adapter's load-more state. The load-more listener
 * raises pageNum and requests again only while the last response reported a next page, and tapping
 * a row opens the site detail screen for that record's apply id.
 */
package com.fenmetia.onlinept.ui.site;

import android.os.Bundle;
import android.util.Log;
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
import com.fenmetia.onlinept.contract.site.ApplicationRecordContract;
import com.fenmetia.onlinept.model.bean.site.ApplicationRecordData;
import com.fenmetia.onlinept.presenter.site.ApplicationRecordPresenter;
import com.fenmetia.onlinept.util.DateUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * desc   :申请记录
 */
public class ApplicationRecordFragment extends BaseFragment<ApplicationRecordPresenter> implements ApplicationRecordContract.View {

    private static final String TAG = "ApplicationRecordFragme";

    @BindView(R.id.rv_application_record)
    RecyclerView rvApplicationRecord;

    /**
     * Filter sent with every request; it stays empty when the fragment has no arguments.
     */
    private String status = "";
    /**
     * 1-based page index. It is raised for load-more and lowered again when that request fails,
     * so the first page is requested only once, from initEventAndData.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    private ApplicationRecordAdapter adapter;

    /**
     * Last response received; the load-more listener reads its hasNextPage flag to decide whether
     * to ask for another page.
     */
    private ApplicationRecordData applicationRecordData;

    /**
     * Given to the adapter's constructor as its item list; the click handler reads rows from it by
     * position, and getSuccess clears it when a first page arrives.
     */
    private List<ApplicationRecordData.ListBean> dataList = new ArrayList<>();

    /**
     * The bundle key must match the one onCreate reads back.
     */
    public static Fragment newInstance(String status) {
        ApplicationRecordFragment fragment = new ApplicationRecordFragment();
        Bundle bundle = new Bundle();
        bundle.putString("intent_site_apply_status", status);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            status = bundle.getString("intent_site_apply_status");
        } else {
            Log.e(TAG, "onCreate: status == null");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_application_record;
    }

    @Override
    protected void initEventAndData() {
        initRecycleView();
        request();
    }

    @Override
    public void getSuccess(ApplicationRecordData data) {
        this.applicationRecordData = data;
        // A first page turns load-more back on, in case an earlier last page switched it off, and
        // clears dataList so that, with the adapter holding that list, the new page replaces the
        // old rows instead of being appended.
        if (data.isIsFirstPage()) {
            adapter.setEnableLoadMore(true);
            dataList.clear();
        }
        adapter.addData(data.getList());
        // loadMoreComplete ends the loading state so the next scroll to the bottom can fire again;
        // with no next page, load-more is switched off and no further requests are made.
        if (data.isHasNextPage()) {
            adapter.loadMoreComplete();
        } else {
            adapter.setEnableLoadMore(false);
        }
    }

    @Override
    protected ApplicationRecordPresenter createPresenter() {
        return new ApplicationRecordPresenter();
    }

    @Override
    public void onError() {
        // Steps back to the page that failed, so the next load-more increments to it and retries
        // it; e.g. a failed page 3 leaves pageNum at 2, and the next scroll asks for 3 again. Page
        // 1 is never lowered.
        if (pageNum > 1) {
            pageNum--;
        }
        adapter.loadMoreFail();
    }

    private void request() {
        mPresenter.getApplicationRecord(pageNum, pageSize, status);
    }

    private void initRecycleView() {
        adapter = new ApplicationRecordAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvApplicationRecord.setLayoutManager(layoutManager);
        rvApplicationRecord.setAdapter(adapter);
        rvApplicationRecord.setNestedScrollingEnabled(false);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                SiteDetailActivity.start(getContext(), dataList.get(position).getSiteApplyId());
            }
        });
        // The library calls this when the list is scrolled near its end; passing
        // rvApplicationRecord ties the trigger to that list.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                if (applicationRecordData.isHasNextPage()) {
                    pageNum++;
                    request();
                }
            }
        }, rvApplicationRecord);
        // Shown by the adapter in place of rows while it has no items.
        adapter.setEmptyView(LayoutInflater.from(getContext()).inflate(R.layout.empty_record_view, null));
    }

    /**
     * Inner, non-static class, so it can hand the fragment's dataList to its base constructor and
     * use the fragment's getString when binding.
     */
    public class ApplicationRecordAdapter extends BaseQuickAdapter<ApplicationRecordData.ListBean, BaseViewHolder> {

        public ApplicationRecordAdapter() {
            super(R.layout.item_application_record, dataList);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder baseViewHolder, ApplicationRecordData.ListBean item) {
            baseViewHolder.setText(R.id.tv_address, item.getLandmark());
            // Times are turned into Date through the Date(long) constructor, which reads them as
            // milliseconds since the epoch, and are shown after their label text.
            baseViewHolder.setText(R.id.tv_submit_time, String.format("%s%s",
                    getString(R.string.submit_time),
                    DateUtil.date2String(new Date(item.getReferTime()), "yyyy.MM.dd HH:mm:ss")));
            baseViewHolder.setText(R.id.tv_review_time, String.format("%s%s",
                    getString(R.string.review_time),
                    DateUtil.date2String(new Date(item.getReviewTime()), "yyyy.MM.dd HH:mm:ss")));
            // Status 0 shows pending with the review time hidden; 1 shows approved and 2 shows not
            // approved, both with the review time shown, the last on a grey background. Other
            // values leave the status view as this method found it.
            if (item.getReviewStatus() == 0) {
                baseViewHolder.setText(R.id.tv_status, R.string.pending_review);
                baseViewHolder.setBackgroundRes(R.id.tv_status, R.drawable.shape_red_small_corner);
                baseViewHolder.setVisible(R.id.tv_review_time, false);
            } else if (item.getReviewStatus() == 1) {
                baseViewHolder.setText(R.id.tv_status, R.string.approved);
                baseViewHolder.setBackgroundRes(R.id.tv_status, R.drawable.shape_red_small_corner);
                baseViewHolder.setVisible(R.id.tv_review_time, true);
            } else if (item.getReviewStatus() == 2) {
                baseViewHolder.setText(R.id.tv_status, R.string.not_approved);
                baseViewHolder.setBackgroundRes(R.id.tv_status, R.drawable.shape_dark_grey_small_corner);
                baseViewHolder.setVisible(R.id.tv_review_time, true);
            }
        }
    }

}
