/*
 * Shows a paged list of hot leagues near the user. The user id from the arguments and the stored
 * location go to the presenter, which calls back onSuccess with one page at a time. The adapter is
 * constructed over dataList, and both the click handler and onSuccess work on that same list.
 * Paging state lives in pageNum and the last response: the load-more listener advances pageNum and
 * calls request again, and onSuccess decides from each response whether more pages exist.
 */
package com.fenmetia.onlinept.ui.league;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.amap.api.location.AMapLocation;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenmetia.onlinept.R;
import com.fenmetia.onlinept.app.App;
import com.fenmetia.onlinept.base.BaseFragment;
import com.fenmetia.onlinept.contract.league.LeagueHotContract;
import com.fenmetia.onlinept.model.bean.league.LeagueHotData;
import com.fenmetia.onlinept.presenter.league.LeagueHotPresenter;
import com.fenmetia.onlinept.ui.league.detail.LeagueDetailActivity;
import com.fenmetia.onlinept.util.CommonUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class LeagueHotFragment extends BaseFragment<LeagueHotPresenter> implements LeagueHotContract.View {


    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.ll_placeholder)
    LinearLayout llPlaceholder;

    private LeagueAdapter adapter;

    /**
     * Last page returned by the presenter; its hasNextPage flag decides whether load-more asks for
     * another page.
     */
    private LeagueHotData leagueHotData;

    private double x,y;

    /**
     * One-based page number, raised by one for each load-more; the page size stays at ten.
     */
    private int pageNum = 1;
    private int pageSize = 10;

    /**
     * List handed to the adapter at construction; the click handler indexes it and the first page
     * clears it.
     */
    private List<LeagueHotData.LeagueHotBean> dataList = new ArrayList<>();

    private String userId;

    /**
     * Stores the user id under the key that initEventAndData reads back with getArguments, so it
     * expects these arguments to be present.
     */
    public static Fragment newInstance(String userId){

        Fragment fragment = new LeagueHotFragment();

        Bundle bundle = new Bundle();

        bundle.putString("intent_user_id",userId);

        fragment.setArguments(bundle);

        return fragment;

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_league_hot;
    }

    @Override
    protected LeagueHotPresenter createPresenter() {

        return new LeagueHotPresenter();

    }

    @Override
    protected void initEventAndData() {

        userId = getArguments().getString("intent_user_id");
        // Longitude and latitude are read once here; a later change in location is not picked up
        // until the fragment is rebuilt. Before the first fix both stay 0.
        AMapLocation location = App.getInstance().getUserLocation();
        if (location != null) {
            x = location.getLongitude();
            y = location.getLatitude();
        }
        // The adapter must exist before the first request, since onSuccess adds each response to
        // it.
        initRecyclerview();
        request();

    }

    private void initRecyclerview() {

        adapter = new LeagueAdapter();

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());

        recycler.setLayoutManager(layoutManager);
        recycler.setAdapter(adapter);

        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {

                // A new page is requested only while the last response reported one. pageNum is
                // raised before the call, so the presenter receives the next number, for example 1
                // becomes 2.
                if (leagueHotData.isHasNextPage()) {
                    pageNum += 1;
                    request();
                }

            }
        },recycler);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Reads the row from dataList by the clicked position.
                LeagueHotData.LeagueHotBean data = dataList.get(position);

                LeagueDetailActivity.start(getContext(),data.getLeagueId());

            }
        });

        adapter.setEmptyView(LayoutInflater.from(getActivity()).inflate(R.layout.empty_data_view,null));

    }

    private void request(){

        // The coordinates are sent as strings built by concatenation, so a longitude of 116.4 goes
        // over as "116.4".
        mPresenter.getLeagueHotData(userId, x+"", y+"", pageNum, pageSize);

    }

    @Override
    public void onSuccess(LeagueHotData data) {

        leagueHotData = data;

        // A first page resets the list and turns load-more back on, since an earlier last page may
        // have switched it off.
        if (leagueHotData.isFirstPage()){

            adapter.setEnableLoadMore(true);

            dataList.clear();

        }

        adapter.addData(data.getList());

        // loadMoreComplete lets the adapter call the listener again at the end of the list; with
        // no next page, load-more is turned off instead.
        if (leagueHotData.isHasNextPage()){

            adapter.loadMoreComplete();

        }else {

            adapter.setEnableLoadMore(false);

        }

    }

    public class LeagueAdapter extends BaseQuickAdapter<LeagueHotData.LeagueHotBean,BaseViewHolder> {


        LeagueAdapter() {
            super(R.layout.item_league_list, dataList);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, LeagueHotData.LeagueHotBean item) {

            // The start date is taken as epoch milliseconds and shown as month and day in a
            // Chinese-locale pattern.
            String dateString = new SimpleDateFormat("MM月dd日", Locale.CHINA).format(new Date(item.getLeagueStartDate()));

            // The distance text is shown as received, and the km unit view is hidden.
            helper.setText(R.id.tv_title,item.getLeagueName())
                    .setText(R.id.tv_type, item.getLeagueType())
                    .setText(R.id.tv_date,dateString)
                    .setText(R.id.tv_address,item.getAddress())
                    .setText(R.id.tv_teacher,item.getCoach())
                    .setText(R.id.tv_distance,item.getDistance())
                    .setText(R.id.tv_fee, CommonUtil.getFormedPrice(item.getMinAmount() + ""))
                    .setGone(R.id.tv_km,false);

            // A lastApply of zero shows the full label on a grey badge; any other value shows the
            // join label on red.
            if (item.getLastApply() ==0){
                helper.setText(R.id.tv_order,getString(R.string.group_join_full))
                        .setBackgroundRes(R.id.tv_order,R.drawable.shape_grey_oval);
            }else {
                helper.setText(R.id.tv_order,getString(R.string.group_join))
                        .setBackgroundRes(R.id.tv_order,R.drawable.shape_red_oval);
            }

            // Only the first image is loaded, cropped to fill, with the same shape drawable used
            // while loading and on failure.
            Glide.with(mContext)
                    .load(item.getImgs().size()==0?"":item.getImgs().get(0))
                    .transform(new CenterCrop())
                    .placeholder(R.drawable.shape_league_dark_default)
                    .error(R.drawable.shape_league_dark_default)
                    .into((ImageView) helper.getView(R.id.imgv));

        }
    }

}
