/*
 * Connects TrainingIntroduceActivity's annotated fields and click methods to the views of its
 * layout. The one-argument constructor uses the window's decor view as the root. The two-argument
 * one looks up each required view by id, assigns it to the matching field and sets debouncing
 * click listeners that call onIvMenuClicked and onIvBackClicked. unbind reverses all of this.
 */
package com.fenmetia.onlinept.ui.train;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenmetia.onlinept.R;

public class TrainingIntroduceActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null afterwards, which marks the bindings as cleared.
     */
    private TrainingIntroduceActivity target;

    /**
     * Kept so unbind can remove the back button's listener.
     */
    private View view7f0901dd;

    /**
     * Kept so unbind can remove the menu button's listener.
     */
    private View view7f090200;

    @UiThread
    public TrainingIntroduceActivity_ViewBinding(TrainingIntroduceActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TrainingIntroduceActivity_ViewBinding(final TrainingIntroduceActivity target, View source) {
        this.target = target;

        View view;
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvSeries = Utils.findRequiredViewAsType(source, R.id.tv_series, "field 'tvSeries'", TextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // The menu view is looked up once, then used both as the ivMenu field after a type check
        // and as the click source.
        view = Utils.findRequiredView(source, R.id.iv_menu, "field 'ivMenu' and method 'onIvMenuClicked'");
        target.ivMenu = Utils.castView(view, R.id.iv_menu, "field 'ivMenu'", ImageView.class);
        view7f090200 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onIvMenuClicked();
            }
        });
        target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
        target.wv = Utils.findRequiredViewAsType(source, R.id.wv, "field 'wv'", WebView.class);
        // The back button has no field; only its click listener is set.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onIvBackClicked'");
        view7f0901dd = view;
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
        TrainingIntroduceActivity target = this.target;
        // A second unbind call fails here, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every bound field so the activity no longer refers to the views.
        target.tvName = null;
        target.tvSeries = null;
        target.tvDate = null;
        target.tvTitle = null;
        target.ivMenu = null;
        target.iv = null;
        target.wv = null;

        view7f090200.setOnClickListener(null);
        view7f090200 = null;
        view7f0901dd.setOnClickListener(null);
        view7f0901dd = null;
    }
}
