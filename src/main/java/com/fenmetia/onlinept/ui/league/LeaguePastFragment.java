/*
 * Shows one user's past leagues as picture cards, loaded page by page through LeaguePastPresenter.
 * newInstance stores the user id in the arguments, and initEventAndData reads it back, wires
 * paging and taps, and requests the first page. onSuccess replaces the rows for a first page and
 * appends them for later ones. A tap passes the same user id and the row's league id to
 * LeagueDetailPastActivity.
 */
package com.fenmetia.onlinept.ui.league;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenmetia.onlinept.R;
import com.fenmetia.onlinept.base.BaseFragment;
import com.fenmetia.onlinept.contract.league.LeaguePastContract;
import com.fenmetia.onlinept.model.bean.league.LeaguePastData;
import com.fenmetia.onlinept.presenter.league.LeaguePastPresenter;
import com.fenmetia.onlinept.ui.league.detail.LeagueDetailPastActivity;

import java.util.ArrayList;

/**
 * Paged list of a coach's past leagues, the page beside LeagueHotFragment. A tap opens the past
 * league's detail.
 */
public class LeaguePastFragment extends BaseFragment<LeaguePastPresenter> implements LeaguePastContract.View {

    @BindView(R.id.recycler)
    RecyclerView recycler;

    private PastAdapter adapter;

    /**
     * Last page shown. Load-more asks for pageNum + 1, and onSuccess raises it by one for each
     * later page it appends.
     */
    private int pageNum = 1;
    private int pageSize = 10;

    private String userId;

    public static Fragment newInstance(String userId) {
        Fragment fragment = new LeaguePastFragment();
        Bundle bundle = new Bundle();
        // Arguments are restored when the fragment is recreated, which is why initEventAndData
        // reads the id from them instead of a field set here.
        bundle.putString("intent_user_id", userId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_league_hot;
    }

    @Override
    protected LeaguePastPresenter createPresenter() {
        return new LeaguePastPresenter();
    }

    @Override
    protected void initEventAndData() {
        // Requires creation through newInstance; without arguments getArguments() returns null and
        // this line throws.
        userId = getArguments().getString("intent_user_id");
        adapter = new PastAdapter();
        recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        recycler.setAdapter(adapter);
        adapter.setOnLoadMoreListener(() -> mPresenter.getLeaguePastData(userId, pageNum + 1, pageSize), recycler);
        adapter.setOnItemClickListener((a, view, position) ->
                LeagueDetailPastActivity.start(getContext(), userId, adapter.getData().get(position).getTmlLeagueId()));
        // The adapter shows this view while its data is empty, including after a first page with
        // no rows.
        adapter.setEmptyView(LayoutInflater.from(getActivity()).inflate(R.layout.empty_data_view, null));
        // pageNum is still 1 here, so the first request is for page 1.
        mPresenter.getLeaguePastData(userId, pageNum, pageSize);
    }

    @Override
    public void onSuccess(LeaguePastData data) {
        // Example: a first page sets pageNum to 1, and two later answers take it to 3, so the next
        // load-more asks for page 4.
        if (data.isFirstPage()) {
            pageNum = 1;
            adapter.setEnableLoadMore(true);
            adapter.setNewData(data.getList());
        } else {
            pageNum++;
            adapter.addData(data.getList());
            adapter.loadMoreComplete();
        }
        // Runs after both branches, so a first page with no next page also disables load-more.
        if (!data.isHasNextPage()) {
            adapter.setEnableLoadMore(false);
        }
    }

    public class PastAdapter extends BaseQuickAdapter<LeaguePastData.LeaguePastBean, BaseViewHolder> {

        PastAdapter() {
            super(R.layout.item_picture_card, new ArrayList<>());
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, LeaguePastData.LeaguePastBean item) {
            helper.setText(R.id.tv_title, item.getTmlLeagueName())
                    .setText(R.id.tv_type, item.getTmlLeagueType())
                    .setText(R.id.tv_info, item.getPurchaseCount() + getString(R.string.league_past_count));
            Glide.with(mContext)
                    .load(item.getImgs() == null || item.getImgs().isEmpty() ? "" : item.getImgs().get(0))
                    .transform(new CenterCrop())
                    .placeholder(R.drawable.shape_league_dark_default)
                    .error(R.drawable.shape_league_dark_default)
                    .into((ImageView) helper.getView(R.id.imgv));
        }
    }
}
