/*
 * Loads league videos page by page into a pull-to-refresh list. The first time the fragment
 * becomes visible, and again on pull to refresh or when the list scrolls to its end, request()
 * sends the current page number and the user's coordinates to the presenter. onGetVideoListSuccess
 * either replaces or extends the rows and turns paging on or off, and hideLoading stops the
 * refresh spinner. pageNum and videoListData are the state these steps share.
 */
package com.fenmetia.onlinept.ui.league.video;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.amap.api.location.AMapLocation;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenmetia.onlinept.R;
import com.fenmetia.onlinept.app.App;
import com.fenmetia.onlinept.base.LazyLoadBaseFragment;
import com.fenmetia.onlinept.contract.league.LeagueVideoContract;
import com.fenmetia.onlinept.model.bean.league.LeagueVideoListData;
import com.fenmetia.onlinept.presenter.league.LeagueVideoPresenter;
import com.fenmetia.onlinept.util.DateUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Paged list of league videos, nearest first when a location fix exists; a tap opens the video's
 * detail. It is a page of LeagueFragment's pager and the body of LeagueVideoActivity.
 */
public class LeagueVideoFragment extends LazyLoadBaseFragment<LeagueVideoPresenter> implements LeagueVideoContract.View {

    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;
    @BindView(R.id.rv)
    RecyclerView rv;

    /**
     * Backing list given to the adapter; the click handler indexes it by position, so it must hold
     * the same rows the adapter shows.
     */
    private List<LeagueVideoListData.VideoData> dataList = new ArrayList<>();
    private VideoListAdapter adapter;
    /**
     * Last page received; its hasNextPage flag decides whether scrolling to the end loads more.
     */
    private LeagueVideoListData videoListData;
    /**
     * Pages count from 1; a refresh resets pageNum to 1 and each load more adds 1.
     */
    private int pageNum = 1, pageSize = 20;

    public static Fragment newInstance() {
        return new LeagueVideoFragment();
    }

    @Override
    protected LeagueVideoPresenter createPresenter() {
        return new LeagueVideoPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_league_video;
    }

    @Override
    protected void initEventAndData() {
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new VideoListAdapter();
        rv.setAdapter(adapter);
        // Inflated with no parent; shown while the list has no rows.
        adapter.setEmptyView(LayoutInflater.from(getActivity()).inflate(R.layout.empty_data_view, null));
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Before the first page arrives, or after the last, reaching the end sends no
                // request.
                if (videoListData != null && videoListData.isHasNextPage()) {
                    pageNum++;
                    request();
                }
            }
        }, rv);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                LeagueVideoDetailActivity.start(getActivity(), dataList.get(position).getVideoId());
            }
        });
        refresh.setColorSchemeResources(R.color.colorPrimary);
        refresh.setOnRefreshListener(() -> {
            pageNum = 1;
            request();
        });
    }

    @Override
    public void onFragmentFirstVisible() {
        request();
    }

    /**
     * The presenter hands its six arguments on in this order as type, page, page size, venue id,
     * latitude and longitude; type 0 and an empty venue id ask for every video.
     */
    private void request() {
        AMapLocation location = App.getInstance().getUserLocation();
        // Without a location fix both coordinates are sent as empty strings; otherwise as the
        // double's decimal text, e.g. 31.2 becomes "31.2".
        String lat = location == null ? "" : location.getLatitude() + "";
        String lng = location == null ? "" : location.getLongitude() + "";
        mPresenter.getVideoList(0, pageNum, pageSize, "", lat, lng);
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        // Also stops the pull-to-refresh spinner each time loading is hidden.
        refresh.setRefreshing(false);
    }

    /**
     * A first page replaces the list; later pages are appended. Load more stops after the last
     * page.
     */
    @Override
    public void onGetVideoListSuccess(LeagueVideoListData data) {
        videoListData = data;
        if (data.isFirstPage()) {
            // Load more is turned back on, since an earlier last page may have switched it off.
            adapter.setEnableLoadMore(true);
            adapter.replaceData(data.getList());
        } else {
            adapter.addData(data.getList());
        }
        // More pages keep load more ready for the next scroll; otherwise it is switched off.
        if (data.isHasNextPage()) adapter.loadMoreComplete();
        else adapter.setEnableLoadMore(false);
    }

    class VideoListAdapter extends BaseQuickAdapter<LeagueVideoListData.VideoData, BaseViewHolder> {

        public VideoListAdapter() {
            super(R.layout.item_video_list, dataList);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, LeagueVideoListData.VideoData item) {
            // Play count and likes are turned into text so setText takes them as characters rather
            // than as a string resource id; only an isLike of 1 shows the liked icon, any other
            // value the unliked one.
            helper.setText(R.id.tv_type, item.getVideoLabel())
                    .setText(R.id.tv_play_times, "" + item.getPageView())
                    .setText(R.id.tv_like_num, item.getVideoLike() + "")
                    .setText(R.id.tv_title, item.getVideoTitle())
                    .setText(R.id.tv_video_duration, DateUtil.getStandardTime(item.getVideoDuration()))
                    .setImageResource(R.id.iv_like, item.getIsLike() == 1 ? R.drawable.ic_video_like : R.drawable.ic_video_unlike);
            // Glide is tied to the adapter's context, so the cover load follows that context's
            // lifecycle.
            Glide.with(mContext).load(item.getVideoCoverUrl()).into((ImageView) helper.getView(R.id.iv_cover));
        }
    }
}
