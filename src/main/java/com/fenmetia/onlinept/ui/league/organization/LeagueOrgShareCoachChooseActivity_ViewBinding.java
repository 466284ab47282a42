/*
 * Binds the coach-choice screen's six views into the activity's fields by id and clears them on
 * unbind(). It uses the decor view as the root when no root is given, throws on a missing or
 * mistyped view, and allows a single unbind().
 */
package com.fenmetia.onlinept.ui.league.organization;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmetia.onlinept.R;

public class LeagueOrgShareCoachChooseActivity_ViewBinding implements Unbinder {
    private LeagueOrgShareCoachChooseActivity target;

    @UiThread
    public LeagueOrgShareCoachChooseActivity_ViewBinding(LeagueOrgShareCoachChooseActivity target) {
        // The decor view is the search root, so the layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LeagueOrgShareCoachChooseActivity_ViewBinding(LeagueOrgShareCoachChooseActivity target, View source) {
        this.target = target;

        // Throws if the id is missing or the view is not the given type; the quoted name is used
        // in the error.
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvMenu = Utils.findRequiredViewAsType(source, R.id.tv_menu, "field 'tvMenu'", TextView.class);
        target.exList = Utils.findRequiredViewAsType(source, R.id.ex_list, "field 'exList'", ExpandableListView.class);
        target.tvAddCoach = Utils.findRequiredViewAsType(source, R.id.tv_add_coach, "field 'tvAddCoach'", TextView.class);
        target.flDefault = Utils.findRequiredViewAsType(source, R.id.fl_default, "field 'flDefault'", FrameLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        LeagueOrgShareCoachChooseActivity target = this.target;
        // A repeated unbind() finds null here and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.tvTitle = null;
        target.tvMenu = null;
        target.exList = null;
        target.tvAddCoach = null;
        target.flDefault = null;
    }
}
