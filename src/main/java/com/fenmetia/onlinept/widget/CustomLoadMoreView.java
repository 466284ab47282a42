/*
 * Supplies the load-more footer layout and the ids of its loading, failed and end views to the
 * adapter library's LoadMoreView base, which shows and hides those views as paging state changes.
 */
package com.fenmetia.onlinept.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.fenmetia.onlinept.R;

public class CustomLoadMoreView extends LoadMoreView {
    private Context context;
    private boolean loadMoreEndGone;

    public CustomLoadMoreView(Context context,boolean loadMoreEndGone) {
        this.loadMoreEndGone = loadMoreEndGone;
        this.context = context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_load_more;
    }

    @Override
    protected int getLoadingViewId() {
        return R.id.ll_loading;
    }

    @Override
    protected int getLoadFailViewId() {
        return R.id.tv_load_fail;
    }

    /**
     * Applies loadMoreEndGone to the end view of a freshly inflated copy of the layout, then
     * returns the id for the base class to look up.
     */
    @Override
    protected int getLoadEndViewId() {
        View view = LayoutInflater.from(context).inflate(R.layout.view_load_more, null).findViewById(R.id.tv_load_end);
        if (loadMoreEndGone) view.setVisibility(View.GONE);
        else view.setVisibility(View.VISIBLE);
        return R.id.tv_load_end;
    }
}
