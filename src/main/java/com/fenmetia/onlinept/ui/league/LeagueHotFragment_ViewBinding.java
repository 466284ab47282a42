/*
 * Binds the fragment's RecyclerView and placeholder layout from the inflated view, and clears both
 * references again on unbind.
 */
package com.fenmetia.onlinept.ui.league;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmetia.onlinept.R;

public class LeagueHotFragment_ViewBinding implements Unbinder{

    private LeagueHotFragment target;

    @UiThread
    public LeagueHotFragment_ViewBinding(LeagueHotFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the layout lacks the id or the view has another type,
        // so a layout mismatch fails at bind time.
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
        target.llPlaceholder = Utils.findRequiredViewAsType(source, R.id.ll_placeholder, "field 'llPlaceholder'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LeagueHotFragment target = this.target;
        // A second unbind call throws rather than running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recycler = null;
        target.llPlaceholder = null;

    }
}
