/*
 * Shows a paged list of sites and returns the one the user taps. initEventAndData sets up the list
 * and asks for page pageNum with pageSize rows; getSuccess appends each page and either re-arms
 * load-more or turns it off, while onError steps the page back so the retry asks for the same
 * page. Tapping a row finishes with RESULT_OK and that row as a parcelable under
 * "intent_site_list_bean".
 */
package com.fenmetia.onlinept.ui.site;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcelable;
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
import com.fenmetia.onlinept.contract.site.SelectSiteContract;
import com.fenmetia.onlinept.model.bean.site.SiteListData;
import com.fenmetia.onlinept.presenter.site.SelectSitePresenter;
import com.fenmetia.onlinept.ui.site.adapter.SiteListAdapter;

import java.util.concurrent.TimeUnit;

/**
 * 选择场地页面（下单时）
 */

public class SelectSiteActivity extends BaseActivity<SelectSitePresenter> implements SelectSiteContract.View {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_site)
    RecyclerView rvSite;

    private SiteListAdapter adapter;
    /**
     * Starts as a new instance so initRecyclerView can read its list and the load-more guard can
     * read its flag before any response; each response replaces it.
     */
    private SiteListData siteListData = new SiteListData();
    /**
     * Raised in onLoadMoreRequested before each request and lowered again by onError, so it always
     * names the page last asked for.
     */
    private int pageNum = 1; // 列表页数
    private int pageSize = 10; // 列表条数

    public static void start(Activity activity, int requestCode) {

        Intent intent = new Intent(activity, SelectSiteActivity.class);
        activity.startActivityForResult(intent, requestCode);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_site;
    }

    @Override
    protected SelectSitePresenter createPresenter() {
        return new SelectSitePresenter();
    }

    @Override
    protected void initEventAndData() {
        tvTitle.setText(R.string.select_site);

        RxView.clicks(ivBack) // toolbar返回按钮
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .filter(o -> mPresenter != null)
                .as(bindAutoDispose())
                .subscribe(o -> finish());

        initRecyclerView();
        request();

    }

    @Override
    public void getSuccess(SiteListData siteListData) {

        this.siteListData = siteListData;
        // Each page is appended; the adapter keeps all loaded rows.
        adapter.addData(siteListData.getList());
        // 加载成功
        if (siteListData.isHasNextPage()) {
            // loadMoreComplete lets the next scroll to the end trigger another request, whereas
            // with no next page load-more is switched off for good.
            adapter.loadMoreComplete();
        } else {
            adapter.setEnableLoadMore(false);
        }

    }

    @Override
    public void onError() {
        // 加载失败
        if (pageNum > 1) {
            pageNum--;
        }
        adapter.loadMoreFail();
    }

    private void initRecyclerView() {

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        rvSite.setLayoutManager(manager);
        adapter = new SiteListAdapter(this, siteListData.getList(), false);
        rvSite.setAdapter(adapter);
        rvSite.setNestedScrollingEnabled(false);
        // 列表条目点击事件

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // 返回选中的场地
                Intent intent = new Intent();
                // The tapped row is read from the adapter's data at the tapped position and sent
                // back as a parcelable.
                intent.putExtra("intent_site_list_bean", (Parcelable) adapter.getData().get(position));
                setResult(Activity.RESULT_OK, intent);
                finish();

            }

        });
        // 加载更多
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {

                // Uses the flag from the last response, so no page past the last is ever asked
                // for.
                if (siteListData.isHasNextPage()) {
                    pageNum++;
                    request();
                }

            }
        }, rvSite);
        // The empty view appears when the adapter holds no rows.
        adapter.setEmptyView(LayoutInflater.from(mActivity).inflate(R.layout.empty_data_view, null));

    }

    private void request() {

        mPresenter.getSiteList(pageNum, pageSize, "");

    }

}
