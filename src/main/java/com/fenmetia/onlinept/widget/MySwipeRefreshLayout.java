/*
 * SwipeRefreshLayout that stops intercepting a gesture once it turns horizontal, leaving it to the
 * child. Each down records the start point and clears the flag; each move compares travel from
 * that point with the system touch slop; up or cancel clears the flag.
 */
package com.fenmetia.onlinept.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * 下拉刷新布局：横向滑动（如轮播图、横向列表）时不拦截事件，只有竖向下拉才触发刷新。
 */
public class MySwipeRefreshLayout extends SwipeRefreshLayout {

    private final int touchSlop;
    private float startX;
    private float startY;
    // 本次手势已判定为横向滑动
    private boolean isDragHorizontal;

    public MySwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public MySwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Scaled for screen density, so the threshold covers the same physical distance on every
        // screen.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startX = ev.getX();
                startY = ev.getY();
                isDragHorizontal = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (isDragHorizontal) {
                    return false;
                }
                float dx = Math.abs(ev.getX() - startX);
                float dy = Math.abs(ev.getY() - startY);
                // For example, 30 px sideways and 10 px down with a slop of 16 counts as
                // horizontal; once set, the rest of the gesture is never intercepted.
                if (dx > touchSlop && dx > dy) {
                    isDragHorizontal = true;
                    return false;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                isDragHorizontal = false;
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
