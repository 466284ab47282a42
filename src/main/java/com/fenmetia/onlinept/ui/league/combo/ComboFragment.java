/*
 * Pages through combos from the presenter and lets the user open one to buy it. pageNum holds the
 * last page merged into the list. The first showing and a pull to refresh ask for page 1, and
 * load-more asks for pageNum + 1. onComboList uses isFirstPage to decide between replacing and
 * appending, and turns load-more off when there is no next page. A tap requests the combo's
 * detail, and onComboDetail shows a confirm dialog whose confirm opens ComboBuyOrderActivity for
 * that combo.
 */
package com.fenmetia.onlinept.ui.league.combo;

import android.view.LayoutInflater;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenmetia.onlinept.R;
import com.fenmetia.onlinept.base.LazyLoadBaseFragment;
import com.fenmetia.onlinept.contract.combo.ComboContract;
import com.fenmetia.onlinept.model.bean.combo.ComboBean;
import com.fenmetia.onlinept.model.bean.combo.ComboDetail;
import com.fenmetia.onlinept.presenter.combo.ComboPresenter;
import com.fenmetia.onlinept.util.CommonUtil;
import com.fenmetia.onlinept.widget.CommonConfirmDialog;

import java.util.ArrayList;

/**
 * The combo (meal card) page of the league tab: a refreshable, paged list loaded the first time
 * the page shows. A tap fetches the combo's detail and shows it; confirming opens its buying screen.
 */
public class ComboFragment extends LazyLoadBaseFragment<ComboPresenter> implements ComboContract.View {

    @BindView(R.id.refresh)
    SwipeRefreshLayout mRefresh;
    @BindView(R.id.recycler)
    RecyclerView mRecyclerView;

    /**
     * Advanced only when a later page actually arrives, so a load-more that fails asks for the
     * same page again.
     */
    private int pageNum = 1;
    /**
     * Used for every list request, both first page and load-more.
     */
    private int pageSize = 10;

    private ComboAdapter mAdapter;

    public static ComboFragment newInstance() {
        return new ComboFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_league_list;
    }

    @Override
    protected ComboPresenter createPresenter() {
        return new ComboPresenter();
    }

    @Override
    protected void initEventAndData() {
        mAdapter = new ComboAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(mAdapter);
        // Inflated with no parent and used as the adapter's empty view.
        mAdapter.setEmptyView(LayoutInflater.from(getActivity()).inflate(R.layout.empty_data_view, null));
        mAdapter.setOnItemClickListener((adapter, view, position) ->
                mPresenter.getComboDetail(mAdapter.getData().get(position).getMealId()));
        // Every list request passes "" as the third argument.
        mAdapter.setOnLoadMoreListener(() -> mPresenter.getComboList(pageNum + 1, pageSize, ""), mRecyclerView);
        mRefresh.setColorSchemeResources(R.color.colorPrimary);
        // A refresh does not touch pageNum itself. It goes back to 1 when the first-page reply
        // arrives.
        mRefresh.setOnRefreshListener(() -> mPresenter.getComboList(1, pageSize, ""));
    }

    @Override
    public void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        // The spinner is turned on by hand because calling setRefreshing(true) does not fire the
        // refresh listener.
        mRefresh.setRefreshing(true);
        mPresenter.getComboList(1, pageSize, "");
    }

    @Override
    public void onError() {
        // Both spinners are stopped on error so a pull or scroll can retry.
        mRefresh.setRefreshing(false);
        mAdapter.loadMoreComplete();
    }

    @Override
    public void onComboList(ComboBean data) {
        mRefresh.setRefreshing(false);
        // With page 1 received, pageNum is 1 and the list is replaced. Page 2 then makes pageNum 2
        // and is appended. A later refresh reply sets pageNum back to 1.
        if (data.isFirstPage()) {
            pageNum = 1;
            // Turned back on because an earlier last page may have disabled it.
            mAdapter.setEnableLoadMore(true);
            mAdapter.setNewData(data.getList());
        } else {
            pageNum++;
            mAdapter.addData(data.getList());
            mAdapter.loadMoreComplete();
        }
        // Checked after either branch, so a first page that is also the last disables load-more at
        // once.
        if (!data.isHasNextPage()) {
            mAdapter.setEnableLoadMore(false);
        }
    }

    @Override
    public void onComboDetail(ComboDetail data) {
        // The dialog shows name, note and formatted price on three lines. Confirming starts the
        // buying screen for this detail's meal id.
        new CommonConfirmDialog(getActivity())
                .setText(data.getMealName() + "\n" + data.getMealNote() + "\n"
                        + CommonUtil.getFormedPrice(data.getAmount()) + getString(R.string.price_unit))
                .setOnConfirmClick(() -> ComboBuyOrderActivity.start(getActivity(), data.getMealId()))
                .show();
    }

    public class ComboAdapter extends BaseQuickAdapter<ComboBean.ListBean, BaseViewHolder> {

        ComboAdapter() {
            super(R.layout.item_picture_card, new ArrayList<>());
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, ComboBean.ListBean item) {
            // setGone with false hides the tv_type label, which the shared card layout has but
            // this list does not use.
            helper.setText(R.id.tv_title, item.getMealName())
                    .setText(R.id.tv_info, CommonUtil.getFormedPrice(item.getAmount()) + getString(R.string.price_unit))
                    .setGone(R.id.tv_type, false);
            // The cover is centre-cropped, and the same dark drawable is shown while it loads and
            // if it fails.
            Glide.with(mContext)
                    .load(item.getCoverImg())
                    .transform(new CenterCrop())
                    .placeholder(R.drawable.shape_league_dark_default)
                    .error(R.drawable.shape_league_dark_default)
                    .into((ImageView) helper.getView(R.id.imgv));
        }
    }
}
