/*
 * Lays out a RecyclerView one full page at a time and reports paging events to an OnPagerListener.
 * A PagerSnapHelper, attached and detached with the window, snaps each fling to one item. The
 * scroll overrides record the last delta, which the child-attach listener uses to tell the first
 * layout from scrolling and to report a release direction. When scrolling goes idle, the snapped
 * view's position is compared with the last one reported, so each page is announced once as
 * selected. Turning scrolling off makes both canScroll methods return false.
 */
package com.fenmetia.onlinept.widget.ExpandableTextView;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.yc.pagerlib.recycler.OnPagerListener;

/**
 * 整页滑动的 LinearLayoutManager（短视频列表）：每次停在一页上，并通过 OnPagerListener 报告
 * 首页布局完成、页面选中和页面离开。setScrollEnabled(false) 时不能滑动（如展开文案时）。
 */
public class MyPagerLayoutManager extends LinearLayoutManager {

    private final PagerSnapHelper mSnapHelper = new PagerSnapHelper();
    private OnPagerListener mOnPagerListener;
    private RecyclerView mRecyclerView;
    // 最近一次滑动的方向：大于 0 为向下一页
    private int mDrift;
    // 最近一次报告选中的页
    private int mSelectedPosition = RecyclerView.NO_POSITION;
    private boolean isScrollEnabled = true;

    public MyPagerLayoutManager(Context context, int orientation) {
        super(context, orientation, false);
    }

    public void setOnViewPagerListener(OnPagerListener listener) {
        this.mOnPagerListener = listener;
    }

    public void setScrollEnabled(boolean enabled) {
        this.isScrollEnabled = enabled;
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        // Kept so the child listener can map views to adapter positions; null while detached,
        // which makes that listener do nothing.
        mRecyclerView = view;
        mSnapHelper.attachToRecyclerView(view);
        view.addOnChildAttachStateChangeListener(mChildAttachStateChangeListener);
    }

    @Override
    public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
        super.onDetachedFromWindow(view, recycler);
        view.removeOnChildAttachStateChangeListener(mChildAttachStateChangeListener);
        // Detaching the snap helper removes its fling and scroll listeners from the old view, so a
        // later reattach does not add them twice.
        mSnapHelper.attachToRecyclerView(null);
        mRecyclerView = null;
    }

    @Override
    public void onScrollStateChanged(int state) {
        if (state == RecyclerView.SCROLL_STATE_IDLE) {
            View view = mSnapHelper.findSnapView(this);
            if (view == null || mOnPagerListener == null) {
                return;
            }
            // 停下时屏幕外可能还留着预先布局的下一页，所以按吸附的那页判断
            int position = getPosition(view);
            if (position != mSelectedPosition) {
                mSelectedPosition = position;
                // The second argument is true only for the last adapter item, e.g. position 9 of
                // 10 items.
                mOnPagerListener.onPageSelected(position, position == getItemCount() - 1);
            }
        }
    }

    @Override
    public boolean canScrollVertically() {
        // With scrolling off, drags and flings are ignored in either orientation.
        return isScrollEnabled && super.canScrollVertically();
    }

    @Override
    public boolean canScrollHorizontally() {
        return isScrollEnabled && super.canScrollHorizontally();
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Stores the requested delta, not the consumed one, so a drag past the list end still
        // leaves mDrift non-zero.
        mDrift = dy;
        return super.scrollVerticallyBy(dy, recycler, state);
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        mDrift = dx;
        return super.scrollHorizontallyBy(dx, recycler, state);
    }

    private final RecyclerView.OnChildAttachStateChangeListener mChildAttachStateChangeListener =
            new RecyclerView.OnChildAttachStateChangeListener() {
                @Override
                public void onChildViewAttachedToWindow(@NonNull View view) {
                    // 第一页出现且只有它一页时，首页布局完成
                    if (mOnPagerListener != null && getChildCount() == 1 && mRecyclerView != null
                            && mRecyclerView.getChildAdapterPosition(view) == 0 && mDrift == 0) {
                        // Marks page 0 as selected so the first idle check does not report it
                        // again as a new selection.
                        mSelectedPosition = 0;
                        mOnPagerListener.onInitComplete();
                    }
                }

                @Override
                public void onChildViewDetachedFromWindow(@NonNull View view) {
                    if (mOnPagerListener == null || mRecyclerView == null) {
                        return;
                    }
                    int position = mRecyclerView.getChildAdapterPosition(view);
                    // An mDrift of 0 or more is reported as moving forward; the position is
                    // RecyclerView.NO_POSITION when the view's item was already removed from the
                    // adapter.
                    mOnPagerListener.onPageRelease(mDrift >= 0, position);
                }
            };
}
