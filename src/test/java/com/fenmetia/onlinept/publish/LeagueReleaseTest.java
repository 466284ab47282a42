/*
 * Both tests share one shape. They open the template list, start a release form for template
 * 31001, fill it in, and check what the next screen shows and what the server stored.
 */
package com.fenmetia.onlinept.publish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.fenmetia.onlinept.R;
import com.fenmetia.onlinept.ui.league.release.LeagueReleaseDetailActivity;
import com.fenmetia.onlinept.ui.league.release.LeagueReleaseSelfActivity;
import com.fenmetia.onlinept.ui.league.release.LeagueReleaseShareActivity;
import com.fenmetia.onlinept.ui.league.site.LeagueSiteActivity;
import com.fenmetia.onlinept.ui.league.site.LeagueSiteOrderActivity;
import com.fenmetia.onlinept.ui.league.site.LeagueSiteTimeActivity;
import com.fenmetia.onlinept.ui.league.template.LeagueTemplateActivity;
import com.fenmetia.onlinept.ui.pay.PayActivity;
import com.fenmetia.onlinept.ui.site.SelectLocationActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/**
 * Jobs 29 and 30: a coach publishes a league from a template at a place of their own, or at a
 * shared venue rented for it. Nothing in the app opens these two forms (the template list opens
 * the organisation forms), so the tests open them from the template list with their start().
 */
public class LeagueReleaseTest extends PublishTest {

    @Test
    public void publishAtOwnPlace() {
        useData("data/area-publish.json");
        logIn("10001");
        LeagueTemplateActivity list = openTemplates();
        LeagueReleaseSelfActivity.start(list, "31001", "HIIT燃脂团课", "HIIT");
        LeagueReleaseSelfActivity form = follow(list, LeagueReleaseSelfActivity.class);
        tap(form.findViewById(R.id.tv_release));
        // Releasing with no place chosen is refused with the place error before any other field is
        // checked.
        assertEquals(form.getString(R.string.error_league_place), ShadowToast.getTextOfLatestToast());

        locate();
        tap(form.findViewById(R.id.ll_location));
        SelectLocationActivity where = follow(form, SelectLocationActivity.class);
        tap(where.findViewById(R.id.ll_cur_location));
        // Hands the location screen's result back to the form. The form then shows the name of the
        // place picked as the current location.
        returnResult(form, where);
        assertEquals("徐家汇公园", ((TextView) form.findViewById(R.id.tv_location)).getText().toString());

        ((EditText) form.findViewById(R.id.edit_detail)).setText("东门草坪");
        tap(form.findViewById(R.id.ll_date));
        // Accepts the date dialog's preselected day unchanged.
        tap(dialog(), "确定");
        tap(form.findViewById(R.id.ll_time_start));
        // Wheel 3 sets the hour and wheel 4 the minutes. Start 9:00 with end 8:00 trips the
        // time-range error, and the later end of 10:00 is stored as 09:00-10:00.
        wheels(dialog()).get(3).setValue(9);
        wheels(dialog()).get(4).setValue(0);
        tap(dialog(), "确定");
        tap(form.findViewById(R.id.ll_time_end));
        wheels(dialog()).get(3).setValue(8);
        wheels(dialog()).get(4).setValue(0);
        tap(dialog(), "确定");
        ((EditText) form.findViewById(R.id.edit_people)).setText("12");
        ((EditText) form.findViewById(R.id.edit_fee)).setText("59");
        tap(form.findViewById(R.id.tv_release));
        assertEquals(form.getString(R.string.error_league_time_range), ShadowToast.getTextOfLatestToast());
        tap(form.findViewById(R.id.ll_time_end));
        wheels(dialog()).get(3).setValue(10);
        wheels(dialog()).get(4).setValue(0);
        tap(dialog(), "确定");
        tap(form.findViewById(R.id.tv_release));

        // A successful release replaces the form with the league's detail screen.
        LeagueReleaseDetailActivity detail = waitForNext(form, LeagueReleaseDetailActivity.class);
        waitFor(() -> texts(detail.getWindow().getDecorView()).contains("东门草坪"));
        assertTrue(texts(detail.getWindow().getDecorView()).contains("徐家汇公园"));
        JsonObject league = server.records("leagues", "landmark", "徐家汇公园").get(0);
        // The city is not typed anywhere on the form. It comes with the place chosen on the
        // location screen.
        assertEquals("上海市", league.get("city").getAsString());
        assertEquals("09:00-10:00", league.getAsJsonArray("dateVOS").get(0).getAsJsonObject().get("time").getAsString());
    }

    @Test
    public void publishAtSharedVenueAndPayItsRent() {
        useData("data/area-publish.json");
        logIn("10001");
        LeagueTemplateActivity list = openTemplates();
        LeagueReleaseShareActivity.start(list, "31001", "HIIT燃脂团课", "HIIT");
        LeagueReleaseShareActivity form = follow(list, LeagueReleaseShareActivity.class);

        locate();
        tap(form.findViewById(R.id.ll_location));
        LeagueSiteActivity venues = follow(form, LeagueSiteActivity.class);
        ViewPager pages = venues.findViewById(R.id.vp);
        // The venue list sits inside the pager's first child, so the pager must have laid out a
        // page before its list can be found.
        waitFor(() -> pages.getAdapter() != null && pages.getChildCount() > 0);
        RecyclerView venueList = pages.getChildAt(0).findViewById(R.id.recycler);
        waitFor(() -> venueList.getAdapter() != null && venueList.getAdapter().getItemCount() > 0);
        assertTrue(texts(row(venueList, 0)).contains("徐汇训练馆"));
        tap(row(venueList, 0));

        LeagueSiteTimeActivity times = follow(venues, LeagueSiteTimeActivity.class);
        RecyclerView timeList = times.findViewById(R.id.rv_time);
        waitFor(() -> timeList.getAdapter().getItemCount() == 2);
        tap(times.findViewById(R.id.tv_confirm));
        // Confirming with no time slot selected is refused with a toast, and the screen stays
        // open.
        assertEquals(times.getString(R.string.error_league_share_confirm), ShadowToast.getTextOfLatestToast());
        tap(row(timeList, 1));
        tap(times.findViewById(R.id.tv_confirm));
        // Confirming a slot closes both the time screen and the venue list, returning to the form
        // with one row per chosen slot.
        waitFor(() -> times.isFinishing() && venues.isFinishing());

        LinearLayout rows = form.findViewById(R.id.ll_time);
        // Row 0 is the second slot of the two, the one tapped above.
        assertEquals("19:00-20:00", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_time)).getText().toString());
        ((EditText) rows.getChildAt(0).findViewById(R.id.edit_people)).setText("10");
        ((EditText) rows.getChildAt(0).findViewById(R.id.edit_fee)).setText("39");
        tap(form.findViewById(R.id.tv_release));

        LeagueSiteOrderActivity order = waitForNext(form, LeagueSiteOrderActivity.class);
        // The rent shown is 100, not the 10 × 39 = 390 typed into the row, so it doesn't come from
        // the form's people and fee.
        assertTrue(texts(order.getWindow().getDecorView()).contains("19:00-20:00  100" + order.getString(R.string.price_unit)));
        tap(order.findViewById(R.id.tv_pay));
        waitForNext(order, PayActivity.class);
        // The rent order and the new league both point at 53001, which ties the payment to the
        // venue booking the league was published on.
        JsonObject rent = server.records("orders", "businessId", "53001").get(0);
        assertEquals("100.00", rent.get("realTotalAmount").getAsString());
        assertEquals("HIIT燃脂团课", server.records("leagues", "siteReleaseId", "53001").get(0).get("leagueName").getAsString());
    }
}
