/*
 * Connects SiteOrderRefundFragment to its layout by finding the RecyclerView with id rv_site_order
 * and assigning it to rvSiteOrder, then clears that field again on unbind.
 */
package com.fenmetia.onlinept.ui.order;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmetia.onlinept.R;

public class SiteOrderRefundFragment_ViewBinding implements Unbinder {
    private SiteOrderRefundFragment target;

    @UiThread
    public SiteOrderRefundFragment_ViewBinding(SiteOrderRefundFragment target, View source) {
        this.target = target;

        target.rvSiteOrder = Utils.findRequiredViewAsType(source, R.id.rv_site_order, "field 'rvSiteOrder'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SiteOrderRefundFragment target = this.target;
        // A second unbind throws, because the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvSiteOrder = null;
    }
}
