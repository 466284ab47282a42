/* Small working replacement for com.yc.pagerlib's OnPagerListener, written from this app's callers (the app's own layout manager calls it). */
package com.yc.pagerlib.recycler;

/**
 * Page events of a one-page-at-a-time RecyclerView.
 */
public interface OnPagerListener {

    /**
     * The first page is laid out.
     */
    void onInitComplete();

    /**
     * A page left the screen; isNext tells whether the list moved on to the next page.
     */
    void onPageRelease(boolean isNext, int position);

    /**
     * A page settled on screen; isBottom tells whether it is the last one.
     */
    void onPageSelected(int position, boolean isBottom);
}
