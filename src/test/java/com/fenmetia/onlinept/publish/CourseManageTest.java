/*
 * Checks that each of the five entries of the coach's course-management hub starts the right
 * screen. The two arrays are paired by index, so they must keep the same length and order.
 */
package com.fenmetia.onlinept.publish;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.fenmetia.onlinept.R;
import com.fenmetia.onlinept.ui.league.release.LeagueReleaseListActivity;
import com.fenmetia.onlinept.ui.league.split.LeagueSplitManagerActivity;
import com.fenmetia.onlinept.ui.league.template.LeagueTemplateActivity;
import com.fenmetia.onlinept.ui.order.CourseOrderActivity;
import com.fenmetia.onlinept.ui.order.SiteOrderActivity;
import com.fenmetia.onlinept.ui.person.CourseManageActivity;

import org.junit.Test;

/** Job 27: a coach's course-management hub, opened from "Me". */
public class CourseManageTest extends PublishTest {

    @Test
    public void hubOpensTemplatesBookingsOrdersRecordsAndSplits() {
        useData("data/area-publish.json");
        logIn("10001");
        CourseManageActivity hub = openFromMe(R.id.ll_course, CourseManageActivity.class);

        int[] entries = {R.id.ll_group_publish, R.id.ll_site_book, R.id.ll_order_record, R.id.ll_publish_record, R.id.ll_split_manage};
        Class<?>[] screens = {LeagueTemplateActivity.class, SiteOrderActivity.class, CourseOrderActivity.class,
                LeagueReleaseListActivity.class, LeagueSplitManagerActivity.class};
        for (int i = 0; i < entries.length; i++) {
            tap(hub.findViewById(entries[i]));
            // getNextStartedActivity consumes each intent, so every loop pass sees only the screen
            // started by its own tap.
            assertEquals(screens[i].getName(), shadowOf(hub).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
