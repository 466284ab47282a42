/*
 * Shows one league type's list as a lazily loaded, pull-to-refresh, paged RecyclerView. The first
 * page is requested only once initEventAndData has run and the page is visible to the user,
 * whichever comes last. The adapter is built on the first response and reused after that. EventBus
 * events change the city or the search text and reload page one, and a refresh clears the search
 * and posts a banner event. The page number of the latest response is kept so that load-more asks
 * for the one after it.
 */
package com.fenmetia.onlinept.ui.league;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenmetia.onlinept.R;
import com.fenmetia.onlinept.base.BaseFragment;
import com.fenmetia.onlinept.contract.league.LeagueListContract;
import com.fenmetia.onlinept.event.LeagueBannerEvent;
import com.fenmetia.onlinept.event.LeagueCityEvent;
import com.fenmetia.onlinept.event.LeagueSearchEvent;
import com.fenmetia.onlinept.model.bean.dictionary.DictData;
import com.fenmetia.onlinept.model.bean.league.BannerData;
import com.fenmetia.onlinept.model.bean.league.LeagueListData;
import com.fenmetia.onlinept.model.bean.live.LiveDetailData;
import com.fenmetia.onlinept.presenter.league.LeagueListPresenter;
import com.fenmetia.onlinept.ui.league.detail.LeagueDetailActivity;
import com.fenmetia.onlinept.util.CommonUtil;
import com.fenmetia.onlinept.util.DateUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LeagueListFragment extends BaseFragment<LeagueListPresenter> implements LeagueListContract.View {


    private Context mContext;

    /**
     * Argument keys shared by newInstance and initEventAndData.
     */
    private static final String BUNDLE_USER_CITY = "BUNDLE_USER_CITY";
    private static final String BUNDLE_CITY = "BUNDLE_CITY";
    private static final String BUNDLE_LEAGUE_TYPE = "BUNDLE_LEAGUE_TYPE";
    private static final String BUNDLE_X = "BUNDLE_X";
    private static final String BUNDLE_Y = "BUNDLE_Y";

    @BindView(R.id.recycler)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh)
    SwipeRefreshLayout mRefresh;

    /**
     * Page number of the most recent response, not of a pending request.
     */
    private int pageNum;

    /**
     * content holds the search text; it stays null until a matching search event arrives and is
     * reset to null on refresh.
     */
    private String userCity, city, leagueType,content;
    private double x, y;

    private LeagueAdapter mAdapter;

    /**
     * Lazy-load flags: isPrepared is set once the views exist, and isVisible follows
     * setUserVisibleHint. request needs both to be true.
     */
    private boolean isPrepared = false, isVisible;

    public static LeagueListFragment newInstance(String userCity, String city,
                                       String leagueType, double x, double y) {

        LeagueListFragment fragment = new LeagueListFragment();

        Bundle bundle = new Bundle();

        bundle.putString(BUNDLE_USER_CITY, userCity);
        bundle.putString(BUNDLE_CITY, city);
        bundle.putString(BUNDLE_LEAGUE_TYPE, leagueType);
        bundle.putDouble(BUNDLE_X, x);
        bundle.putDouble(BUNDLE_Y, y);

        fragment.setArguments(bundle);

        return fragment;

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_league_list;
    }

    @Override
    protected LeagueListPresenter createPresenter() {
        return new LeagueListPresenter();
    }

    @Override
    protected void initEventAndData() {

        mContext = getActivity();

        isPrepared = true;

        // Clearing the adapter makes request load page one again when the view is recreated, and
        // makes onLeagueList build a new adapter for the new RecyclerView.
        mAdapter = null;

        initRefresh();

        Bundle args = getArguments();

        if (args != null){
            userCity = args.getString(BUNDLE_USER_CITY);
            city = args.getString(BUNDLE_CITY);
            leagueType = args.getString(BUNDLE_LEAGUE_TYPE);
            x = args.getDouble(BUNDLE_X);
            y = args.getDouble(BUNDLE_Y);

            // This fetches nothing yet unless setUserVisibleHint has already marked the page
            // visible.
            request();

        }

    }

    @Override
    public void onBannerList(List<BannerData> data) {

    }

    @Override
    public void onLiveDetail(LiveDetailData data) {

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // This hint can arrive before the view is created. request then returns early because
        // isPrepared is false, and initEventAndData calls it again later.
        if(getUserVisibleHint()) {
            isVisible = true;
            request();
        }
        else {
            isVisible = false;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCityEvent(LeagueCityEvent event) {

        // The city is always stored, and the first load picks it up when it runs, so only a list
        // that has already loaded is fetched again here.
        city = event.getCity();
        if (mAdapter != null) {
            mPresenter.fetchLeagueList(1, userCity, city, leagueType, content, x, y);
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSearchEvent(LeagueSearchEvent event){

        // Every registered instance receives each search event; only the one whose league type
        // matches stores the text and reloads page one.
        if (event.getLeagueType().equals(leagueType)){
            content=event.getContent();
            mPresenter.fetchLeagueList(1, userCity, city, leagueType, content, x, y);
        }

    }

    private void initRefresh() {

        mRefresh.setColorSchemeResources(R.color.colorPrimary);

        mRefresh.setOnRefreshListener(() -> {
            // Pull-to-refresh drops the search text before fetching page one.
            content=null;
            mPresenter.fetchLeagueList(1, userCity, city, leagueType, null, x, y);
            EventBus.getDefault().post(new LeagueBannerEvent());
        });


    }

    // Loads the first page only once the fragment is both visible and initialised
    private void request() {

        if (isVisible && isPrepared) {

            // Only the initial load goes through here; once an adapter exists, later visibility
            // changes do not fetch again.
            if (mAdapter == null) {

                // Posted to the layout's message queue so the spinner and the fetch run after the
                // current setup step.
                mRefresh.post(() -> {
                    mRefresh.setRefreshing(true);
                    mPresenter.fetchLeagueList(1, userCity, city, leagueType, null, x, y);
                });
            }
        }
    }

    @Override
    public void onError() {

        // Stops the pull spinner for any failed request and, if a load-more was running, puts the
        // adapter's footer into its failed state.
        mRefresh.setRefreshing(false);

        if (mAdapter != null && mAdapter.isLoading()) {
            mAdapter.loadMoreFail();
        }

    }

    @Override
    public void onLeagueType(List<DictData> data) {

    }

    @Override
    public void onLeagueCity(List<DictData> data) {

    }

    @Override
    public void onLeagueList(int pageNum, LeagueListData data) {

        // Stored so the load-more listener requests one past it: after page 2 arrives, the next
        // call asks for page 3.
        this.pageNum = pageNum;

        // The adapter is built on the first response only; setNewData below then loads the same
        // list for page one.
        if (mAdapter == null) {

            mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            mAdapter = new LeagueAdapter(data.getList());

            mAdapter.setOnItemClickListener((adapter, view, position) -> {

                LeagueDetailActivity.start(mContext, mAdapter.getData().get(position).getLeagueId());

            });

            // Load-more reuses the current filters, including the search text, whereas refresh
            // sends null.
            mAdapter.setOnLoadMoreListener(() -> mPresenter.fetchLeagueList(this.pageNum + 1, userCity, city, leagueType, content, x, y), mRecyclerView);

            mRecyclerView.setAdapter(mAdapter);

            mAdapter.setEmptyView(LayoutInflater.from(mContext).inflate(R.layout.empty_data_view, null));

        }

        // Page one replaces the data and turns load-more back on; later pages append and release
        // the load-more lock.
        if (pageNum == 1) {

            mRefresh.setRefreshing(false);

            mAdapter.setEnableLoadMore(true);

            mAdapter.setNewData(data.getList());

            mAdapter.notifyDataSetChanged();

        } else {

            mAdapter.addData(data.getList());

            mAdapter.loadMoreComplete();

        }

        // Any page without a next page switches load-more off until the next page-one response.
        if (!data.isHasNextPage()) {
            mAdapter.setEnableLoadMore(false);
        }
    }

    public class LeagueAdapter extends BaseQuickAdapter<LeagueListData.ListBean, BaseViewHolder> {


        LeagueAdapter(List<LeagueListData.ListBean> data) {
            super(R.layout.item_league_list, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, LeagueListData.ListBean item) {

            try {

                // An empty end date shows only the start day. Otherwise the end date, a string of
                // epoch milliseconds, is parsed and a start-end range is shown. Any exception
                // skips setting the date text.
                if (TextUtils.isEmpty(item.getLeagueEndDate())) {
                    helper.setText(R.id.tv_date, new SimpleDateFormat("MM月dd日", Locale.CHINA).format(new Date(item.getLeagueStartDate())));
                } else {
                    String startDate = DateUtil.date2String(new Date(item.getLeagueStartDate()), "MM月dd日");
                    String endDate = DateUtil.date2String(new Date(Long.valueOf(item.getLeagueEndDate())), "MM月dd日");
                    helper.setText(R.id.tv_date, startDate + "-" + endDate);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

            // A distance that is missing or not a number leaves the distance text empty.
            String distance;
            try {
                double dis = Double.parseDouble(item.getDistance());
                // Values up to 100 are shown the way Java prints the double, so 3.5 gives "3.5"
                // and 100 gives "100.0"; a larger value such as 250 gives ">100".
                distance = dis<=100?dis+"":">100";
            } catch (NumberFormatException | NullPointerException e) {
                distance = "";
            }

            helper.setText(R.id.tv_title,item.getLeagueName())
                    .setText(R.id.tv_type, item.getLeagueType())
                    .setText(R.id.tv_address,item.getAddress())
                    .setText(R.id.tv_teacher,item.getCoach())
                    .setText(R.id.tv_distance,distance)
                    .setText(R.id.tv_fee, CommonUtil.getFormedPrice(item.getMinAmount()));

            // A lastApply of zero shows the full label on grey; any other value shows the join
            // label on red.
            if (item.getLastApply() ==0){
                helper.setText(R.id.tv_order,getString(R.string.group_join_full))
                        .setBackgroundRes(R.id.tv_order,R.drawable.shape_grey_oval);
            }else {
                helper.setText(R.id.tv_order,getString(R.string.group_join))
                        .setBackgroundRes(R.id.tv_order,R.drawable.shape_red_oval);
            }

            Glide.with(mContext)
                    .load(item.getImgs().size()==0?"":item.getImgs().get(0))
                    .transform(new CenterCrop())
                    .placeholder(R.drawable.shape_league_dark_default)
                    .error(R.drawable.shape_league_dark_default)
                    .into((ImageView) helper.getView(R.id.imgv));

        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registered in onCreate and removed in onDestroy, so the subscription lasts across view
        // recreations.
        EventBus.getDefault().register(this);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        EventBus.getDefault().unregister(this);
    }
}
