/*
 * Wires TrainingCheckActivity's annotated view fields to views found under a root view and sends
 * clicks on the menu and back icons to onMenuClicked and onFinishClicked. unbind clears the fields
 * and removes both listeners, and it may run only once.
 */
package com.fenmetia.onlinept.ui.train;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.haibin.calendarview.CalendarView;
import com.fenmetia.onlinept.R;

public class TrainingCheckActivity_ViewBinding implements Unbinder {
    /**
     * Becomes null in unbind, which is how a second unbind is detected.
     */
    private TrainingCheckActivity target;

    /**
     * Holds the menu and back views so unbind can remove their click listeners after the target's
     * fields are cleared.
     */
    private View view7f090200;
    private View view7f0901dd;

    @UiThread
    public TrainingCheckActivity_ViewBinding(TrainingCheckActivity target) {
        // Without a given root, lookups start at the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TrainingCheckActivity_ViewBinding(final TrainingCheckActivity target, View source) {
        this.target = target;

        View view;
        // A missing view or a view of the wrong type throws; the text names the field for that
        // error.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // The menu view serves both the ivMenu field and the click method, so one lookup feeds
        // both.
        view = Utils.findRequiredView(source, R.id.iv_menu, "field 'ivMenu' and method 'onMenuClicked'");
        target.ivMenu = Utils.castView(view, R.id.iv_menu, "field 'ivMenu'", ImageView.class);
        view7f090200 = view;
        // The debouncing listener drops rapid repeat clicks, so a double tap does not open the
        // picker twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMenuClicked();
            }
        });
        target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
        target.tvCheckDays = Utils.findRequiredViewAsType(source, R.id.tv_check_days, "field 'tvCheckDays'", TextView.class);
        target.tvCal = Utils.findRequiredViewAsType(source, R.id.tv_cal, "field 'tvCal'", TextView.class);
        target.tvBodyPart = Utils.findRequiredViewAsType(source, R.id.tv_body_part, "field 'tvBodyPart'", TextView.class);
        target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager2.class);
        target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'calendarView'", CalendarView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        // The back view has no field; it is looked up only to attach onFinishClicked.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onFinishClicked'");
        view7f0901dd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onFinishClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        TrainingCheckActivity target = this.target;
        // A second unbind throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.ivMenu = null;
        target.ivBg = null;
        target.tvCheckDays = null;
        target.tvCal = null;
        target.tvBodyPart = null;
        target.vp = null;
        target.calendarView = null;
        target.tvDate = null;

        // Listeners are removed so the views no longer hold the listeners that call into the
        // activity.
        view7f090200.setOnClickListener(null);
        view7f090200 = null;
        view7f0901dd.setOnClickListener(null);
        view7f0901dd = null;
    }
}
