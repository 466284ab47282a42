/*
 * Shows sites from SiteListPresenter in a paged list, ten per request, and opens
 * SiteManagerDetailActivity with the tapped row's site id. request asks for page pageNum, and
 * getSuccess appends that page to the adapter and keeps the latest page's data. The hasNextPage
 * flag of that page decides whether loading stays enabled and whether the load-more listener
 * raises pageNum. onError rolls pageNum back so a retry repeats the failed page.
 */
package com.fenmetia.onlinept.ui.site;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jakewharton.rxbinding2.view.RxView;
import com.fenmetia.onlinept.R;
import com.fenmetia.onlinept.base.BaseActivity;
import com.fenmetia.onlinept.contract.site.SiteListContract;
import com.fenmetia.onlinept.model.bean.site.SiteListData;
import com.fenmetia.onlinept.presenter.site.SiteListPresenter;
import com.fenmetia.onlinept.ui.site.adapter.SiteListAdapter;

import java.util.concurrent.TimeUnit;

public class SiteListActivity extends BaseActivity<SiteListPresenter> implements SiteListContract.View {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_site)
    RecyclerView rvSite;
    private SiteListAdapter adapter;
    /**
     * Holds only the most recently loaded page, not the whole list. It starts as a fresh object so
     * initRecyclerView can read it before any reply arrives.
     */
    private SiteListData siteListData = new SiteListData();
    /**
     * 1-based page index sent with each request. It is raised before a load-more request and
     * lowered again on error.
     */
    private int pageNum = 1;
    private int pageSize = 10;

    public static void start(Context context) {
        Intent intent = new Intent(context, SiteListActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected SiteListPresenter createPresenter() {
        return new SiteListPresenter();
    }

    @Override
    protected void initEventAndData() {
        tvTitle.setText(R.string.site_manage);
        RxView.clicks(ivBack)
                .throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .filter(avoid -> mPresenter != null)
                .as(bindAutoDispose())
                .subscribe(avoid -> finish());

        initRecyclerView();

        request();
    }

    @Override
    public void getSuccess(SiteListData data) {
        siteListData = data;
        // addData appends, so pages accumulate; after two full pages the adapter holds 20 rows.
        adapter.addData(data.getList());
        // With more pages the load-more footer resets for the next scroll; otherwise load-more is
        // switched off, and nothing here turns it back on.
        if (data.isHasNextPage()) {
            adapter.loadMoreComplete();
        } else {
            adapter.setEnableLoadMore(false);
        }
    }

    @Override
    public void onError() {
        // loadMoreFail lets the user retry; pageNum is rolled back so the retry asks for the same page.
        if (pageNum > 1) {
            pageNum--;
        }
        adapter.loadMoreFail();
    }


    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        rvSite.setLayoutManager(layoutManager);
        adapter = new SiteListAdapter(this, siteListData.getList(), true);
        rvSite.setAdapter(adapter);
        rvSite.setNestedScrollingEnabled(false);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // This index reads the adapter's accumulated data across all loaded pages.
                SiteManagerDetailActivity.start(SiteListActivity.this, SiteListActivity.this.adapter.getData().get(position).getSiteId());
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Reads the flag of the last page received. pageNum goes up before request, so the
                // call asks for the next page, for example 2 after 1.
                if (siteListData.isHasNextPage()) {
                    pageNum++;
                    request();
                }
            }
        }, rvSite);

        // The adapter shows this view while it holds no rows.
        adapter.setEmptyView(LayoutInflater.from(mActivity).inflate(R.layout.empty_data_view, null));
    }


    private void request() {
        mPresenter.getSiteList(pageNum, pageSize, "");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_site_list;
    }
}
