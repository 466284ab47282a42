/*
 * Tests an organisation publishing a league from its first template. User 10004 goes straight to a
 * form where it chooses its own place. User 10005 first picks a shared venue from a list. Both
 * forms are completed by fillTimes, which chooses a coach, dates, a daily repeat and one time row.
 * The first test then publishes the same form again and expects a coach-time conflict, leaving a
 * single league on the server.
 */
package com.fenmetia.onlinept.publish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenmetia.onlinept.R;
import com.fenmetia.onlinept.ui.league.organization.LeagueOrgErrorActivity;
import com.fenmetia.onlinept.ui.league.organization.LeagueOrgSelfReleaseActivity;
import com.fenmetia.onlinept.ui.league.organization.LeagueOrgShareCoachChooseActivity;
import com.fenmetia.onlinept.ui.league.organization.LeagueOrgShareListActivity;
import com.fenmetia.onlinept.ui.league.organization.LeagueOrgShareReleaseActivity;
import com.fenmetia.onlinept.ui.league.release.LeagueReleaseDetailActivity;
import com.fenmetia.onlinept.ui.league.template.LeagueTemplateActivity;
import com.fenmetia.onlinept.ui.main.MainActivity;
import com.fenmetia.onlinept.ui.site.SelectLocationActivity;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.util.List;

/**
 * Job 31: an organisation publishes a league from a template with one of its coaches, at its own
 * place or (when it may not choose its place) at a shared venue; a coach already busy then is refused.
 */
public class OrgPublishTest extends PublishTest {

    @Test
    public void publishAtOwnPlaceThenTheSameCoachAtTheSameTimeIsRefused() throws Exception {
        useData("data/area-publish-org.json");
        logIn("10004");
        LeagueTemplateActivity list = openTemplates();
        tap(row(list.findViewById(R.id.recycler), 0));
        LeagueOrgSelfReleaseActivity form = follow(list, LeagueOrgSelfReleaseActivity.class);

        // locate() runs before the place is chosen; the current-location row picked next becomes
        // the league's landmark 徐家汇公园, read back below.
        locate();
        tap(form.findViewById(R.id.tv_choose_address));
        SelectLocationActivity where = follow(form, SelectLocationActivity.class);
        tap(where.findViewById(R.id.ll_cur_location));
        // returnResult hands the location screen's result back to the form.
        returnResult(form, where);
        ((EditText) form.findViewById(R.id.et_address_detail)).setText("东门草坪");
        fillTimes(form);
        // Publish is enabled only once the place, coach, dates and time row are filled.
        assertTrue(form.findViewById(R.id.tv_publish).isEnabled());
        tap(form.findViewById(R.id.tv_publish));
        LeagueReleaseDetailActivity detail = waitForNext(form, LeagueReleaseDetailActivity.class);
        follow(form, MainActivity.class);
        // The detail shows the chosen coach 王芳, stored on the server as coachId 92001.
        waitFor(() -> texts(detail.getWindow().getDecorView()).contains("王芳"));
        JsonObject league = server.records("leagues", "landmark", "徐家汇公园").get(0);
        assertEquals("92001", league.get("coachId").getAsString());
        // The time row shown as 18:00~19:00 is stored with a hyphen.
        assertEquals("18:00-19:00", league.getAsJsonArray("dateVOS").get(0).getAsJsonObject().get("time").getAsString());

        Thread.sleep(1100);
        // Publishing the same coach at the same time again is refused with a conflict dialog
        // rather than a new league.
        tap(form.findViewById(R.id.tv_publish));
        waitFor(() -> texts(dialog()).contains("教练的时间有冲突"));
        tap(dialog().findViewById(R.id.tv_check));
        LeagueOrgErrorActivity errors = follow(form, LeagueOrgErrorActivity.class);
        RecyclerView lines = errors.findViewById(R.id.recycler);
        // The first error line ends with the clashing time, and the server still holds only one
        // league at that landmark.
        assertTrue(texts(row(lines, 0)).get(0).endsWith(" 18:00-19:00"));
        assertEquals(1, server.records("leagues", "landmark", "徐家汇公园").size());
    }

    @Test
    public void publishAtASharedVenue() {
        useData("data/area-publish-org.json");
        logIn("10005");
        LeagueTemplateActivity list = openTemplates();
        locate();
        tap(row(list.findViewById(R.id.recycler), 0));
        LeagueOrgShareListActivity venues = follow(list, LeagueOrgShareListActivity.class);
        RecyclerView venueList = venues.findViewById(R.id.rv);
        // The venue list fills from the server; its first venue is the one used for the league.
        waitFor(() -> venueList.getAdapter().getItemCount() > 0);
        assertEquals("徐汇训练馆", texts(row(venueList, 0)).get(0));
        tap(row(venueList, 0));

        LeagueOrgShareReleaseActivity form = follow(venues, LeagueOrgShareReleaseActivity.class);
        fillTimes(form);
        tap(form.findViewById(R.id.tv_publish));
        LeagueReleaseDetailActivity detail = waitForNext(form, LeagueReleaseDetailActivity.class);
        follow(form, MainActivity.class);
        waitFor(() -> texts(detail.getWindow().getDecorView()).contains("徐汇训练馆"));
        // 张强 is the first coach of organisation 10005, chosen by fillTimes.
        assertEquals("张强", server.records("leagues", "siteId", "50001").get(0).get("coach").getAsString());
    }

    /** Chooses the organisation's first coach, today as start and end, and one daily time 18:00-19:00 for 10 people at 50. */
    private static void fillTimes(Activity form) {
        tap(form.findViewById(R.id.tv_choose_coach));
        LeagueOrgShareCoachChooseActivity coaches = follow(form, LeagueOrgShareCoachChooseActivity.class);
        ExpandableListView groups = coaches.findViewById(R.id.ex_list);
        waitFor(() -> groups.getExpandableListAdapter().getGroupCount() > 0);
        groups.expandGroup(0);
        // With group 0 expanded, flat position 1 is its first child, since position 0 is the group
        // header.
        groups.performItemClick(null, 1, 0);
        tap(coaches.findViewById(R.id.tv_menu));
        returnResult(form, coaches);

        String confirm = form.getString(R.string.comfirm);
        tap(form.findViewById(R.id.tv_start_date));
        // Both date dialogs are confirmed without a change, so start and end are today.
        tap(dialog(), confirm);
        tap(form.findViewById(R.id.tv_end_date));
        tap(dialog(), confirm);
        tap(form.findViewById(R.id.tv_way));
        // Value 1 on the first wheel picks the daily repeat.
        wheels(dialog()).get(0).setValue(1);
        tap(dialog(), confirm);
        tap(form.findViewById(R.id.iv_plus));
        // iv_plus adds a time row, which becomes the first child of ll.
        View row = ((LinearLayout) form.findViewById(R.id.ll)).getChildAt(0);
        tap(row.findViewById(R.id.tv_time));
        List<android.widget.NumberPicker> hours = wheels(dialog());
        // Wheel 0 is the start hour and wheel 2 the end hour; the minutes are left at 00, giving
        // 18:00~19:00.
        hours.get(0).setValue(18);
        hours.get(2).setValue(19);
        tap(dialog(), confirm);
        assertEquals("18:00~19:00", ((TextView) row.findViewById(R.id.tv_time)).getText().toString());
        ((EditText) row.findViewById(R.id.et_people)).setText("10");
        ((EditText) row.findViewById(R.id.et_cost)).setText("50");
    }
}
