/*
 * Binds the self-release screen's views into the activity's fields and clears them again. The
 * two-argument constructor finds each view by id under the given root and casts it to the expected
 * widget type. The one-argument constructor uses the window's decor view as that root. unbind() is
 * meant to run once, after binding: it drops the target reference first and then nulls every bound
 * field, so the activity stops holding the views.
 */
package com.fenmetia.onlinept.ui.league.organization;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmetia.onlinept.R;

public class LeagueOrgSelfReleaseActivity_ViewBinding implements Unbinder {
    private LeagueOrgSelfReleaseActivity target;

    @UiThread
    public LeagueOrgSelfReleaseActivity_ViewBinding(LeagueOrgSelfReleaseActivity target) {
        // The search root is the whole window content, so the activity's layout must already be
        // set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LeagueOrgSelfReleaseActivity_ViewBinding(LeagueOrgSelfReleaseActivity target, View source) {
        this.target = target;

        // Each lookup throws when the id is absent from the layout or the view is not of the given
        // class; the quoted field name is used in that error message.
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvMenu = Utils.findRequiredViewAsType(source, R.id.tv_menu, "field 'tvMenu'", TextView.class);
        target.tvChooseAddress = Utils.findRequiredViewAsType(source, R.id.tv_choose_address, "field 'tvChooseAddress'", TextView.class);
        target.etAddressDetail = Utils.findRequiredViewAsType(source, R.id.et_address_detail, "field 'etAddressDetail'", EditText.class);
        target.tvLeagueName = Utils.findRequiredViewAsType(source, R.id.tv_league_name, "field 'tvLeagueName'", TextView.class);
        target.tvLeagueType = Utils.findRequiredViewAsType(source, R.id.tv_league_type, "field 'tvLeagueType'", TextView.class);
        target.tvChooseCoach = Utils.findRequiredViewAsType(source, R.id.tv_choose_coach, "field 'tvChooseCoach'", TextView.class);
        target.tvCoachPhone = Utils.findRequiredViewAsType(source, R.id.tv_coach_phone, "field 'tvCoachPhone'", TextView.class);
        target.tvStartDate = Utils.findRequiredViewAsType(source, R.id.tv_start_date, "field 'tvStartDate'", TextView.class);
        target.tvEndDate = Utils.findRequiredViewAsType(source, R.id.tv_end_date, "field 'tvEndDate'", TextView.class);
        target.tvWay = Utils.findRequiredViewAsType(source, R.id.tv_way, "field 'tvWay'", TextView.class);
        target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
        target.ivPlus = Utils.findRequiredViewAsType(source, R.id.iv_plus, "field 'ivPlus'", ImageView.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
        target.tvPublish = Utils.findRequiredViewAsType(source, R.id.tv_publish, "field 'tvPublish'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        LeagueOrgSelfReleaseActivity target = this.target;
        // A second unbind() finds the reference already null here and throws instead of clearing
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared before the fields, so any later unbind() call fails at the
        // check above.
        this.target = null;

        target.ivBack = null;
        target.tvTitle = null;
        target.tvMenu = null;
        target.tvChooseAddress = null;
        target.etAddressDetail = null;
        target.tvLeagueName = null;
        target.tvLeagueType = null;
        target.tvChooseCoach = null;
        target.tvCoachPhone = null;
        target.tvStartDate = null;
        target.tvEndDate = null;
        target.tvWay = null;
        target.ll = null;
        target.ivPlus = null;
        target.scrollView = null;
        target.tvPublish = null;
    }
}
