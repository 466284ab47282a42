/*
 * Binds the three views of LeagueReleaseListFragment's layout to its fields when constructed from
 * the inflated root, and clears those fields in unbind. The constructor must run before the
 * fragment touches the views; unbind works once, and a second call throws.
 */
package com.fenmetia.onlinept.ui.league.release;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmetia.onlinept.R;

public class LeagueReleaseListFragment_ViewBinding implements Unbinder {
    private LeagueReleaseListFragment target;

    @UiThread
    public LeagueReleaseListFragment_ViewBinding(LeagueReleaseListFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type; the quoted field
        // name appears in that error.
        target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", SwipeRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecyclerView'", RecyclerView.class);
        target.mLlPlaceholder = Utils.findRequiredViewAsType(source, R.id.ll_placeholder, "field 'mLlPlaceholder'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LeagueReleaseListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so a repeated unbind hits the exception above
        // instead of clearing again.
        this.target = null;

        target.mRefresh = null;
        target.mRecyclerView = null;
        target.mLlPlaceholder = null;
    }
}
