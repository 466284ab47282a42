/*
 * Drives paging for a RecyclerView: on each scroll it reads the item counts from whichever layout
 * manager the constructor received, and calls onLoadMore with the next page once the visible
 * window reaches the end of the list. The loading flag blocks repeat calls until the adapter's
 * item count grows past the count recorded at the last load.
 */
package com.fenmetia.onlinept.listener;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * 用于RecyclerView上拉加载更多
 */
public abstract class EndlessRecyclerOnScrollListener extends RecyclerView.OnScrollListener {
    /**
     * Receives the page to fetch; the first call gets 2, since currentPage starts at 1.
     */
    public abstract void onLoadMore(int currentPage);
    private static final String TAG = "EndlessRecyclerOnScroll";
    //滑动判断标记
    private int lastVisibleItem,totalItemCount,visibleItemCount;
    //是否上拉加载中
    private boolean loading = true;
    /**
     * Item count when loading last cleared; a load counts as finished only once the count exceeds
     * it, so a load that adds no items leaves loading true and no further page is requested.
     */
    private int previousTotal = 0;
    //当前页
    private  int currentPage = 1;
    private LinearLayoutManager mLinearLayoutManager;// 线性布局LayoutManager类型数据
    private  StaggeredGridLayoutManager mStaggeredGridLayoutManager;// 瀑布流类型数据
    public  EndlessRecyclerOnScrollListener(LinearLayoutManager mLinearLayoutManager){
        this.mLinearLayoutManager = mLinearLayoutManager;
    }
    public  EndlessRecyclerOnScrollListener(StaggeredGridLayoutManager mStaggeredGridLayoutManager){
        this.mStaggeredGridLayoutManager = mStaggeredGridLayoutManager;
    }
    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
            visibleItemCount = recyclerView.getChildCount();//获得屏幕中展示的view的item数量
            if (mLinearLayoutManager != null) {
                totalItemCount = mLinearLayoutManager.getItemCount();//获取item总数
                lastVisibleItem = mLinearLayoutManager.findFirstVisibleItemPosition();//获得当前在屏幕中最上面的那个item的position
            } else if (mStaggeredGridLayoutManager != null) {
                totalItemCount = mStaggeredGridLayoutManager.getItemCount();
                mStaggeredGridLayoutManager.findFirstVisibleItemPositions(null);
                int[] positions = mStaggeredGridLayoutManager.findFirstVisibleItemPositions(null);
                if (positions != null && positions.length > 0) {
                    lastVisibleItem = positions[0];
                }
            }

            if (loading) {
                if (totalItemCount > previousTotal) {
                    loading = false;
                    previousTotal = totalItemCount;
                }
            }
            // Fires when the items left beyond the screen are no more than the position read
            // above; e.g. 20 items, 8 on screen, position 12: 20 - 8 = 12 <= 12, so the next page
            // is requested.
            if (!loading && (totalItemCount - visibleItemCount) <= (lastVisibleItem) ) {
                // 已加载完最后一条进行加载操作
                currentPage += 1;
                onLoadMore(currentPage);
                loading = true;
        }
    }
}
