/*
 * Shows one status tab of site publish records as a paged list and lets each record be opened,
 * edited, deleted, or put on or off shelf. The status given to newInstance is sent with every
 * request the presenter makes. refreshUI restarts at page 1, and the endless-scroll listener asks
 * for later pages while the last response says more exist. getSuccess replaces the adapter data
 * for a first page and appends otherwise. Item actions open a confirmation dialog, and each
 * success callback, like a RESULT_OK return from the detail screen, reloads from page 1.
 */
package com.fenmetia.onlinept.ui.site;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.fenmetia.onlinept.R;
import com.fenmetia.onlinept.base.BaseFragment;
import com.fenmetia.onlinept.contract.site.PublishRecordContract;
import com.fenmetia.onlinept.listener.EndlessRecyclerOnScrollListener;
import com.fenmetia.onlinept.model.bean.site.PublishRecordData;
import com.fenmetia.onlinept.model.bean.site.ResetPublishData;
import com.fenmetia.onlinept.presenter.site.PublishRecordPresenter;
import com.fenmetia.onlinept.ui.order.SiteOrderActivity;
import com.fenmetia.onlinept.ui.site.adapter.PublishRecordAdapter;

import java.util.ArrayList;
import java.util.List;

public class PublishRecordFragment extends BaseFragment<PublishRecordPresenter> implements PublishRecordContract.View {

    /**
     * The status travels in the arguments bundle, so it survives fragment re-creation; onCreate
     * reads it back under the same key. A null status is stored as is and later counts as empty in
     * initEventAndData.
     */
    public static Fragment newInstance(String status) {

        PublishRecordFragment fragment = new PublishRecordFragment();
        Bundle bundle = new Bundle();
        bundle.putString("intent_site_publish_status", status);
        fragment.setArguments(bundle);

        return fragment;
    }

    private static final String TAG = "PublishRecordFragment";
    @BindView(R.id.rv_publish_record)
    RecyclerView rvPublishRecord;
    @BindView(R.id.rl_default)
    RelativeLayout rlDefault;
    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;

    /**
     * Starts empty and is only handed to the adapter when it is built; later loads go through
     * updateData and addData.
     */
    private List<PublishRecordData.ListBean> dataList = new ArrayList<>();
    private PublishRecordAdapter adapter;
    private LinearLayoutManager manager;
    /**
     * The most recent non-empty response; the scroll listener reads its has-next-page flag to
     * decide whether to ask for another page. A response with total 0 does not replace it.
     */
    private PublishRecordData publishRecordData;
    /**
     * Kept so initOnScrollListener can remove the previous listener before it adds a new one.
     */
    private EndlessRecyclerOnScrollListener scrollListener;

    private String status;
    /**
     * Sent with every page request, both the page 1 reload and each load-more page.
     */
    private int pageSize = 20;
    /**
     * Becomes true once onCreate has read the arguments; both load paths check it, so no request
     * goes out before status is read.
     */
    private boolean isPrepared = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getArguments is null only when the fragment was built without newInstance; status then
        // stays null and the log records it.
        Bundle bundle = getArguments();
        if (bundle != null) {
            status = bundle.getString("intent_site_publish_status");
        } else {
            Log.e(TAG, "onCreate: status == null");
        }
        isPrepared = true;
    }

    @Override
    protected PublishRecordPresenter createPresenter() {
        return new PublishRecordPresenter();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // isPrepared is set in onCreate, so a visibility callback that comes before onCreate does
        // not load. refreshUI also needs the view and adapter from initEventAndData: a page shown
        // before its view exists loads there.
        if (getUserVisibleHint() && isPrepared && getView() != null) {
            refreshUI();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_publish_record;
    }

    @Override
    protected void initEventAndData() {
        // The RecyclerView and adapter must exist before refreshUI, which calls adapter.updateData
        // and attaches the scroll listener to rvPublishRecord.
        initRecycleView();
        initRefresh();
        // A fragment with no status, or the page being shown, loads here; other tabs with a
        // status wait for setUserVisibleHint so hidden tabs don't request early.
        if (isPrepared && (TextUtils.isEmpty(status) || getUserVisibleHint())) {
            refreshUI();
        }
    }

    private void initRefresh() {
        refresh.setColorSchemeResources(R.color.colorPrimary);
        // A pull-to-refresh gesture takes the same path as a first load: page 1, a cleared list
        // and a new scroll listener.
        refresh.setOnRefreshListener(() -> refreshUI());
    }

    private void request(int page) {
        mPresenter.getPublishRecord(page, pageSize, status);
    }

    /**
     * Restarts paging at page 1, clears the list and replaces the endless-scroll listener, so only
     * one stays on the RecyclerView.
     */
    private void refreshUI() {
        request(1);
        refresh.setRefreshing(true);
        adapter.updateData(new ArrayList<>());
        initOnScrollListener();
    }

    @Override
    public void getSuccess(PublishRecordData publishRecordData) {
        refresh.setRefreshing(false);
        // When the total is zero the empty view is shown and the adapter keeps the empty list
        // refreshUI set. rlDefault is hidden again once data arrives.
        if (publishRecordData.getTotal() == 0) {
            rlDefault.setVisibility(View.VISIBLE);
            return;
        }
        rlDefault.setVisibility(View.GONE);

        // Kept only for the scroll listener's next-page check.
        this.publishRecordData = publishRecordData;

        // isFirstPage decides between replace and append: a page 1 response, such as the one after
        // a refresh, replaces the list, while page 2 and later are appended to what is already
        // shown.
        if (publishRecordData.isFirstPage()) {
            adapter.updateData(publishRecordData.getList());
        } else {
            adapter.addData(publishRecordData.getList());
        }
    }

    @Override
    public void getError() {
        // Only the spinner stops; the list and empty view keep their state, so a failed reload
        // leaves the list that refreshUI cleared.
        refresh.setRefreshing(false);
    }

    @Override
    public void onShelf() {
        // The shelf, off-shelf, reset and delete callbacks all show a toast and then reload from
        // page 1, so the list reflects the change.
        showToast(getString(R.string.success));
        refreshUI();
    }

    @Override
    public void onOffShelf() {
        showToast(getString(R.string.success));
        refreshUI();
    }

    @Override
    public void onResetPublish(ResetPublishData data) {
        // Type 1 opens the publish editor with the returned data instead of reloading; type 2
        // shows a toast and reloads. Any other type does nothing.
        if (data.getType() == 1) {
            SitePublishActivity.start(getContext(), data);
        } else if (data.getType() == 2) {
            showToast(getString(R.string.success));
            refreshUI();
        }
    }

    @Override
    public void onDelete() {
        showToast(getString(R.string.success));
        refreshUI();
    }

    private void initRecycleView() {

        adapter = new PublishRecordAdapter(getContext(), dataList);

        manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvPublishRecord.setLayoutManager(manager);
        rvPublishRecord.setAdapter(adapter);
        rvPublishRecord.setNestedScrollingEnabled(false);
        // Every item action passes the record's siteReleaseId; delete, reshelf, shelf and
        // off-shelf go through a confirmation dialog first, while detail, view-book and edit open
        // their screens directly.
        adapter.setOnItemClickListener(new PublishRecordAdapter.OnItemClickListener() {
            @Override
            public void onItem(PublishRecordData.ListBean data) {
                // Started from this fragment with request code 19, so onActivityResult here
                // receives the result and reloads on RESULT_OK.
                PublishDetailActivity.start(PublishRecordFragment.this, data.getSiteReleaseId(), 19);
            }

            @Override
            public void onViewBook(PublishRecordData.ListBean data) {
                SiteOrderActivity.start(getActivity(), 1, getString(R.string.order_list), data.getSiteReleaseId());
            }

            @Override
            public void onDelete(PublishRecordData.ListBean data) {
                delete(data.getSiteReleaseId());
            }

            @Override
            public void onReshelf(PublishRecordData.ListBean data) {
                resetPublish(data.getSiteReleaseId());
            }

            @Override
            public void onShelf(PublishRecordData.ListBean data) {
                putShelf(data.getSiteReleaseId());
            }

            @Override
            public void onEdit(PublishRecordData.ListBean data) {
                // Edit uses the id-only overload of SitePublishActivity.start, unlike the reset
                // path in onResetPublish, which passes the whole ResetPublishData.
                SitePublishActivity.start(getContext(), data.getSiteReleaseId());
            }

            @Override
            public void onOffShelf(PublishRecordData.ListBean data) {
                offShelf(data.getSiteReleaseId());
            }
        });
    }

    private void initOnScrollListener() {
        if (scrollListener != null) {
            rvPublishRecord.removeOnScrollListener(scrollListener);
        }
        scrollListener = new EndlessRecyclerOnScrollListener(manager) {
            @Override
            public void onLoadMore(int currentPage) {
                Log.d(TAG, "onLoadMore: currentPage = " + currentPage);

                // A scroll to the end is ignored when the last response had no next page.
                // Otherwise currentPage, the listener's own count, is passed straight to request.
                if (publishRecordData.isHasNextPage()) {
                    request(currentPage);
                }
            }
        };
        rvPublishRecord.addOnScrollListener(scrollListener);
    }

    private void delete(String siteReleaseId) {
        // The presenter is called only from the positive button; the negative button just closes
        // the dialog. offShelf, putShelf and resetPublish use the same dialog shape with their own
        // message and presenter call.
        new AlertDialog.Builder(getActivity()).setMessage(getString(R.string.comfirm_delete_msg))
                .setPositiveButton(getString(R.string.delete), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mPresenter.deleteSitePublish(siteReleaseId);
                    }
                }).setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).create().show();
    }

    private void offShelf(String siteReleaseId) {
        new AlertDialog.Builder(getActivity()).setMessage(getString(R.string.comfirm_off_shelf_msg))
                .setPositiveButton(getString(R.string.comfirm), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mPresenter.putOffShelf(siteReleaseId);
                    }
                }).setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).create().show();
    }

    private void putShelf(String siteReleaseId) {
        new AlertDialog.Builder(getActivity()).setMessage(getString(R.string.comfirm_shelf_msg))
                .setPositiveButton(getString(R.string.comfirm), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mPresenter.putShelf(siteReleaseId);
                    }
                }).setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).create().show();
    }

    private void resetPublish(String siteReleaseId) {
        new AlertDialog.Builder(getActivity()).setMessage(getString(R.string.comfirm_reset_shelf_msg))
                .setPositiveButton(getString(R.string.comfirm), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mPresenter.resetPublish(siteReleaseId);
                    }
                }).setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).create().show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 19 matches the request code used when opening PublishDetailActivity from an item; a
        // cancelled result or any other request code leaves the list as is.
        if (resultCode == Activity.RESULT_OK && requestCode == 19) {
            refreshUI();
        }
    }
}
