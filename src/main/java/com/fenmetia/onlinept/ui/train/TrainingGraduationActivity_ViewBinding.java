/*
 * Connects TrainingGraduationActivity to its layout: it assigns each bound view field by id and
 * routes taps on iv_menu and iv_back to onIvMenuClicked and onIvBackClicked. The one-argument
 * constructor uses the window's decor view as the root for these lookups. unbind clears the fields
 * and listeners so the views no longer point at the activity.
 */
package com.fenmetia.onlinept.ui.train;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenmetia.onlinept.R;

public class TrainingGraduationActivity_ViewBinding implements Unbinder {

    private TrainingGraduationActivity target;

    /**
     * Kept so unbind can remove the listeners it set; neither view is otherwise needed after
     * binding.
     */
    private View ivMenuView;
    private View ivBackView;

    @UiThread
    public TrainingGraduationActivity_ViewBinding(TrainingGraduationActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public TrainingGraduationActivity_ViewBinding(TrainingGraduationActivity target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);

        View view;
        // iv_menu is both a field and a click target, so it is looked up once and castView checks
        // its type for the field.
        view = Utils.findRequiredView(source, R.id.iv_menu, "field 'ivMenu' and method 'onIvMenuClicked'");
        target.ivMenu = Utils.castView(view, R.id.iv_menu, "field 'ivMenu'", ImageView.class);
        ivMenuView = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so one tap opens one share dialog.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onIvMenuClicked();
            }
        });

        target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
        target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);

        target.flShare = Utils.findRequiredViewAsType(source, R.id.fl_share, "field 'flShare'", FrameLayout.class);
        target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvAdvice = Utils.findRequiredViewAsType(source, R.id.tv_advice, "field 'tvAdvice'", TextView.class);

        // iv_back has no field, only a click handler, so it is looked up without a type check.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onIvBackClicked'");
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onIvBackClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        TrainingGraduationActivity target = this.target;
        // target is nulled next, so a second unbind throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        target.tvTitle = null;
        target.ivMenu = null;
        target.ivAvatar = null;
        target.tvUsername = null;
        target.flShare = null;
        target.ivBg = null;
        target.tvName = null;
        target.tvAdvice = null;

        // Removing both listeners ends the last references from the views back to the activity.
        ivMenuView.setOnClickListener(null);
        ivMenuView = null;
        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
