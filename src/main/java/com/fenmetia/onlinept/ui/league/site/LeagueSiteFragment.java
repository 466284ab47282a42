/*
 * Shows one paged, pull-to-refresh list of sites for a single city and usage, taken from its
 * arguments. The first page is fetched lazily: request() acts only when the fragment is visible
 * and initialised and no adapter exists yet. The first reply builds the adapter. Later replies
 * replace the list on page 1 and append otherwise, and the page number is kept for load-more. City
 * and search changes arrive over EventBus and restart from page 1 with the current city, usage and
 * search text.
 */
package com.fenmetia.onlinept.ui.league.site;

import android.content.Context;
import android.os.Bundle;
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
import com.fenmetia.onlinept.contract.league.LeagueSiteContract;
import com.fenmetia.onlinept.event.LeagueCityEvent;
import com.fenmetia.onlinept.event.LeagueSiteSearchEvent;
import com.fenmetia.onlinept.model.bean.dictionary.DictData;
import com.fenmetia.onlinept.model.bean.league.LeagueSiteConfirmData;
import com.fenmetia.onlinept.model.bean.league.LeagueSiteDetailData;
import com.fenmetia.onlinept.model.bean.league.LeagueSiteListData;
import com.fenmetia.onlinept.presenter.league.LeagueSitePresenter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LeagueSiteFragment extends BaseFragment<LeagueSitePresenter> implements LeagueSiteContract.View{

    private static final String BUNDLE_CITY="BUNDLE_CITY";
    private static final String BUNDLE_USAGE="BUNDLE_USAGE";
    private static final String TAG = "LeagueListFragment";

    /**
     * Usage is an empty string for the catch-all tab; both values go into the arguments Bundle, so
     * they are restored with the fragment.
     */
    public static Fragment newInstance(String city,String usage){
        LeagueSiteFragment fragment=new LeagueSiteFragment();
        Bundle bundle=new Bundle();
        bundle.putString(BUNDLE_CITY,city);
        bundle.putString(BUNDLE_USAGE,usage);
        fragment.setArguments(bundle);
        return fragment;
    }

    @BindView(R.id.refresh)
    SwipeRefreshLayout mRefresh;
    @BindView(R.id.recycler)
    RecyclerView mRecyclerView;

    private Context mContext;

    private String city;
    private String usage;
    /**
     * Last search text for this usage, kept so that refresh and load-more reuse the filter; it
     * stays null until a matching search arrives.
     */
    private String content;
    /**
     * Page of the last list reply; load-more requests pageNum+1.
     */
    private int pageNum=1;

    private LeagueSiteAdapter mAdapter;

    /**
     * isPrepared is set once the view is initialised, and isVisible tracks the pager's visibility
     * hint; request() needs both to be true.
     */
    private boolean isPrepared=false;
    private boolean isVisible;

    @Override
    protected LeagueSitePresenter createPresenter() {
        return new LeagueSitePresenter();
    }

    @Override
    protected void initEventAndData() {
        mContext = getActivity();
        isPrepared=true;

        Bundle b=getArguments();
        if (b!=null){
            city=b.getString(BUNDLE_CITY);
            usage=b.getString(BUNDLE_USAGE);
        }
        initRefresh();
        request();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This hint can arrive before initEventAndData, when isPrepared is still false and
        // request() does nothing; the later call from initEventAndData then tries again.
        if (getUserVisibleHint()){
            isVisible=true;
            request();
        }else {
            isVisible=false;
        }
    }

    private void initRefresh(){
        mRefresh.setColorSchemeResources(R.color.colorPrimary);
        // Pull-to-refresh always restarts at page 1 with the current city, usage and search text.
        mRefresh.setOnRefreshListener(() -> mPresenter.fetchLeagueSite(1,city,usage,content));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCityEvent(LeagueCityEvent event){
        city=event.getCity();
        // Before the first reply there is no adapter, and the lazy first load will read the
        // updated city, so no extra fetch is made.
        if (mAdapter!=null){
            mPresenter.fetchLeagueSite(1,city,usage,content);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSearchEvent(LeagueSiteSearchEvent event){
        // Every fragment receives every search, but only those whose usage equals the posted usage
        // refetch.
        if (event.getSiteUse().equals(usage)){
            content = event.getContent();
            mPresenter.fetchLeagueSite(1,city,usage,content);
        }
    }

    private void request(){
        // mAdapter==null limits this to the first load, so returning to a tab does not refetch.
        if (isVisible&&isPrepared&&mAdapter==null){
            // Posting to the refresh view defers the work until the view is attached, so the
            // spinner shows while page 1 loads.
            mRefresh.post(()->{
                mRefresh.setRefreshing(true);
                mPresenter.fetchLeagueSite(1,city,usage,content);
            });
        }
    }

    @Override
    public void onLeagueType(List<DictData> list) {

    }

    @Override
    public void onLeagueSiteList(int pageNum, LeagueSiteListData data) {
        // For example, a page 2 reply sets pageNum to 2, so the next load-more asks for page 3.
        this.pageNum=pageNum;
        if (mAdapter==null){
            mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            List<LeagueSiteListData.ListBean> list=new ArrayList<>();
            mAdapter=new LeagueSiteAdapter(list);
            mAdapter.setOnItemClickListener((adapter, view, position) -> LeagueSiteTimeActivity.start(mContext,mAdapter.getData().get(position).getSiteReleaseId()));
            mAdapter.setOnItemChildClickListener((adapter, view, position) -> {

            });
            mAdapter.setOnLoadMoreListener(() -> mPresenter.fetchLeagueSite(this.pageNum+1,city,usage,content),mRecyclerView);
            mRecyclerView.setAdapter(mAdapter);
        }

        // Page 1 replaces the data and re-enables load-more, which an earlier last page may have
        // turned off.
        if (pageNum==1){
            mRefresh.setRefreshing(false);
            mAdapter.setEnableLoadMore(true);
            mAdapter.setNewData(data.getList());
            mAdapter.notifyDataSetChanged();
        }else {
            mAdapter.addData(data.getList());
            mAdapter.loadMoreComplete();
        }

        // A reply with no next page stops further load-more calls until a page 1 reply arrives.
        if (!data.isHasNextPage()) {
            mAdapter.setEnableLoadMore(false);
        }
    }

    @Override
    public void onLeagueSiteDetail(LeagueSiteDetailData data) {

    }

    @Override
    public void onLeagueSiteConfirm(LeagueSiteConfirmData data) {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_league_list;
    }

    public class LeagueSiteAdapter extends BaseQuickAdapter<LeagueSiteListData.ListBean, BaseViewHolder> {

        LeagueSiteAdapter(@Nullable List<LeagueSiteListData.ListBean> data) {
            super(R.layout.item_league_location, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, LeagueSiteListData.ListBean item) {
            // Capacity is converted to a String so it is shown as text rather than taken as a
            // string resource ID; the address joins city, area and landmark with no separator.
            helper.setText(R.id.tv_title,item.getLandmark())
                    .setText(R.id.tv_address,item.getCity()+item.getArea()+item.getLandmark())
                    .setText(R.id.tv_classroom,item.getSchoolroom())
                    .setText(R.id.tv_usage,item.getSiteUse())
                    .setText(R.id.tv_people,String.valueOf(item.getCapacity()));

            // Loads the first real-photo URL, or an empty string when there is none; the same
            // default shape is used while loading and on failure.
            Glide.with(mContext)
                    .load(item.getSiteRealUrls().size()==0?"":item.getSiteRealUrls().get(0))
                    .transform(new CenterCrop())
                    .placeholder(R.drawable.shape_league_dark_default)
                    .error(R.drawable.shape_league_dark_default)
                    .into((ImageView) helper.getView(R.id.imgv));


        }
    }

}
