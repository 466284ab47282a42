/*
 * Lists sites page by page and opens the split management screen for a tapped site.
 * initEventAndData sets up the adapter and asks SiteManagerPresenter for page 1 of size 10, and
 * the answer comes back through onSuccess or onError. onSuccess appends the page and keeps the
 * response, so the load-more listener can check hasNextPage before raising pageNum and requesting
 * again. onError rolls pageNum back. pageNum, the last response and the adapter's load-more state
 * are shared between these callbacks.
 */
package com.fenmetia.onlinept.ui.site.split;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenmetia.onlinept.R;
import com.fenmetia.onlinept.base.BaseActivity;
import com.fenmetia.onlinept.contract.site.SiteManagerContract;
import com.fenmetia.onlinept.model.bean.site.SiteManagerData;
import com.fenmetia.onlinept.presenter.site.SiteManagerPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 站点管理
 */
public class SiteManagerActivity extends BaseActivity<SiteManagerPresenter> implements SiteManagerContract.View {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private SiteManagerAdapter adapter;
    /**
     * 1-based page counter, changed only by the load-more listener and onError.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    private List<SiteManagerData.ListBean> dataList = new ArrayList<>();
    /**
     * Last page response. The load-more listener reads its hasNextPage flag, so it is updated on
     * every success.
     */
    private SiteManagerData siteManagerData;

    public static void start(Context mActivity) {
        Intent intent = new Intent(mActivity, SiteManagerActivity.class);
        mActivity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_site_manager;
    }

    @Override
    protected SiteManagerPresenter createPresenter() {
        return new SiteManagerPresenter();
    }

    @Override
    protected void initEventAndData() {
        tvTitle.setText(R.string.site_manage);
        ivBack.setOnClickListener(v -> finish());

        initRecycleView();
        request();
    }

    private void request() {
        mPresenter.getSitemanagerData(pageNum, pageSize);
    }

    @Override
    public void onSuccess(SiteManagerData siteManagerData) {
        this.siteManagerData = siteManagerData;
        // Pages are appended, never replaced, so the list grows with each successful load.
        adapter.addData(siteManagerData.getList());
        // When more pages exist, the footer is reset for the next scroll. On the last page,
        // load-more is switched off so the listener stops firing.
        if (siteManagerData.isHasNextPage()) {
            adapter.loadMoreComplete();
        } else {
            adapter.setEnableLoadMore(false);
        }
    }

    @Override
    public void onError() {
        // Marks the load-more footer as failed so the user can retry. pageNum is stepped back so the
        // retry asks for the same page again.
        if (pageNum > 1) {
            pageNum--;
        }
        adapter.loadMoreFail();
    }

    class SiteManagerAdapter extends BaseQuickAdapter<SiteManagerData.ListBean, BaseViewHolder> {

        public SiteManagerAdapter() {
            super(R.layout.item_site_manager, dataList);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, SiteManagerData.ListBean item) {
            // Status 0 shows the in-effect text in red, and any other status shows expired in
            // black.
            helper.setText(R.id.tv_status, item.getSiteStatus() == 0 ? getString(R.string.in_effect) : getString(R.string.expired))
                    .setText(R.id.tv_name, item.getLandmark())
                    .setText(R.id.tv_address, item.getSiteAddressDetail())
                    .setTextColor(R.id.tv_status, item.getSiteStatus() == 0 ? getResources().getColor(R.color.textRed) : getResources().getColor(R.color.textBlack));
        }
    }

    private void initRecycleView() {
        adapter = new SiteManagerAdapter();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the tapped row from the adapter's data and passes its siteId to
                // SiteSplitManagerActivity.
                SiteManagerData.ListBean listBean = (SiteManagerData.ListBean) adapter.getData().get(position);
                SiteSplitManagerActivity.start(mActivity, listBean.getSiteId());
            }
        });

        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Worked through: after page 1 loads with hasNextPage true, scrolling to the end
                // makes pageNum 2 and requests page 2. If that fails, onError sets it back to 1,
                // and a retry raises it to 2 again.
                if (siteManagerData.isHasNextPage()) {
                    pageNum++;
                    request();
                }
            }
        }, recyclerView);
    }
}
