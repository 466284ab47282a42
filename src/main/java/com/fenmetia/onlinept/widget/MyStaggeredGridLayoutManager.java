/*
 * Staggered grid layout manager whose only change is in onLayoutChildren: an
 * IndexOutOfBoundsException from the base layout pass is logged and swallowed instead of crashing.
 */
package com.fenmetia.onlinept.widget;

import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * 瀑布流布局管理器：数据在布局期间被替换时，RecyclerView 可能抛出 IndexOutOfBoundsException，
 * 这里捕获它，避免闪退。
 */
public class MyStaggeredGridLayoutManager extends StaggeredGridLayoutManager {

    private static final String TAG = "MyStaggeredGridLayoutManager";

    public MyStaggeredGridLayoutManager(int spanCount, int orientation) {
        super(spanCount, orientation);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            // After a swallowed exception that layout pass is abandoned, so the grid may show
            // stale or partial items until the next layout.
            Log.e(TAG, "onLayoutChildren: " + e.getMessage());
        }
    }
}
