/*
 * Wires TrainingCheckFragment's annotated view fields to views found under the given root and
 * clears them again in unbind, which may run only once.
 */
package com.fenmetia.onlinept.ui.train;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmetia.onlinept.R;

public class TrainingCheckFragment_ViewBinding implements Unbinder {
    /**
     * Becomes null in unbind, which is how a second unbind is detected.
     */
    private TrainingCheckFragment target;

    @UiThread
    public TrainingCheckFragment_ViewBinding(TrainingCheckFragment target, View source) {
        this.target = target;

        // A missing view or a view of the wrong type throws here; the text names the field for
        // that error.
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
        target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", NestedScrollView.class);
        target.tvDaysWait = Utils.findRequiredViewAsType(source, R.id.tv_days_wait, "field 'tvDaysWait'", TextView.class);
        target.llDaysLeft = Utils.findRequiredViewAsType(source, R.id.ll_days_left, "field 'llDaysLeft'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TrainingCheckFragment target = this.target;
        // A second unbind throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv = null;
        target.tvTitle = null;
        target.llContent = null;
        target.llEmpty = null;
        target.tvDaysWait = null;
        target.llDaysLeft = null;
    }
}
