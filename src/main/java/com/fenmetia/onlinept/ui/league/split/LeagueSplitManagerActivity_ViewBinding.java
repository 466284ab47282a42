/*
 * Finds the nine views the split management screen uses under a root view, stores them in the
 * activity's fields, and clears them on unbind. Construction fails if any id is missing from the
 * layout or has an unexpected type, so the layout must provide all nine. Unbinding is allowed only
 * once, and it drops every view reference the activity holds.
 */
package com.fenmetia.onlinept.ui.league.split;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmetia.onlinept.R;

public class LeagueSplitManagerActivity_ViewBinding implements Unbinder {
    private LeagueSplitManagerActivity target;

    @UiThread
    public LeagueSplitManagerActivity_ViewBinding(LeagueSplitManagerActivity target) {
        // With no root given, the search runs from the window's decor view, which holds the
        // content the activity has set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LeagueSplitManagerActivity_ViewBinding(LeagueSplitManagerActivity target, View source) {
        this.target = target;

        // Each lookup is required. The quoted field name appears only in the error raised if the
        // id is absent or its view cannot be cast to the requested class.
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.llMoreRate = Utils.findRequiredViewAsType(source, R.id.ll_more_rate, "field 'llMoreRate'", LinearLayout.class);
        target.tvSplitAmount = Utils.findRequiredViewAsType(source, R.id.tv_split_amount, "field 'tvSplitAmount'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        target.llDate = Utils.findRequiredViewAsType(source, R.id.ll_date, "field 'llDate'", LinearLayout.class);
        target.tvCurrentCoursreRate = Utils.findRequiredViewAsType(source, R.id.tv_current_coursre_rate, "field 'tvCurrentCoursreRate'", TextView.class);
        target.tvCurrentComboRate = Utils.findRequiredViewAsType(source, R.id.tv_current_combo_rate, "field 'tvCurrentComboRate'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LeagueSplitManagerActivity target = this.target;
        // Any later unbind throws because target has already been set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field is nulled so the activity no longer keeps its views alive after unbinding.
        target.ivBack = null;
        target.tvTitle = null;
        target.llMoreRate = null;
        target.tvSplitAmount = null;
        target.recyclerView = null;
        target.tvDate = null;
        target.llDate = null;
        target.tvCurrentCoursreRate = null;
        target.tvCurrentComboRate = null;
    }
}
