/*
 * Finds the three views the history screen uses under a root view, stores them in the activity's
 * fields, and clears those fields again on unbind. Construction fails if any of iv_back, tv_title
 * or recyclerView is missing from the layout or has the wrong type.
 */
package com.fenmetia.onlinept.ui.league.split;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmetia.onlinept.R;

public class LeagueHistorySplitActivity_ViewBinding implements Unbinder {
    private LeagueHistorySplitActivity target;

    @UiThread
    public LeagueHistorySplitActivity_ViewBinding(LeagueHistorySplitActivity target) {
        // With no root given, the window's decor view is searched, and it contains the whole
        // content the activity has set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LeagueHistorySplitActivity_ViewBinding(LeagueHistorySplitActivity target, View source) {
        this.target = target;

        // The quoted field name is used only in the error raised when the view is absent or is not
        // an ImageView.
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LeagueHistorySplitActivity target = this.target;
        // Calling unbind a second time throws instead of being ignored.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields means the activity stops holding references to its views after
        // unbinding.
        target.ivBack = null;
        target.tvTitle = null;
        target.recyclerView = null;
    }
}
