/*
 * Tests a coach's published-league records and revenue split, both reached from the course hub as
 * user 10001. The first test filters the release list by status. It then takes a league offline,
 * puts one online and deletes one, checking the server's leagueStatus after each, and follows the
 * orders, detail and rent-payment entries. The second test reads the current split rates, picks
 * January 2030 to see that month's sales, and opens the rate history. page() reads the list of a
 * release-list tab.
 */
package com.fenmetia.onlinept.publish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.fenmetia.onlinept.R;
import com.fenmetia.onlinept.ui.league.release.LeagueConfirmShareActivity;
import com.fenmetia.onlinept.ui.league.release.LeagueReleaseDetailActivity;
import com.fenmetia.onlinept.ui.league.release.LeagueReleaseListActivity;
import com.fenmetia.onlinept.ui.league.split.LeagueHistorySplitActivity;
import com.fenmetia.onlinept.ui.league.split.LeagueSplitManagerActivity;
import com.fenmetia.onlinept.ui.order.CourseOrderActivity;
import com.fenmetia.onlinept.ui.pay.PayActivity;
import com.fenmetia.onlinept.ui.person.CourseManageActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Jobs 32 and 33: a coach manages the published leagues and sees the revenue split and sales. */
public class LeagueRecordsTest extends PublishTest {

    @Test
    public void listByStatusTakeOfflinePutOnlineDeleteOrdersAndRent() {
        useData("data/area-publish.json");
        logIn("10001");
        CourseManageActivity hub = openFromMe(R.id.ll_course, CourseManageActivity.class);
        tap(hub.findViewById(R.id.ll_publish_record));
        LeagueReleaseListActivity records = follow(hub, LeagueReleaseListActivity.class);
        // Tab 0 is the "all" list; the same view is read throughout as its rows change.
        RecyclerView all = page(records, 0);
        waitFor(() -> all.getAdapter() != null && all.getAdapter().getItemCount() == 3);
        // The on-sale filter shows tab 2, which holds a single league out of the three.
        tap(records.findViewById(R.id.ll_up));
        RecyclerView onSale = page(records, 2);
        waitFor(() -> onSale.getAdapter() != null);
        assertEquals(1, onSale.getAdapter().getItemCount());
        assertTrue(texts(row(onSale, 0)).contains("晨练HIIT"));
        tap(records.findViewById(R.id.ll_total));

        // take the first offline, put the second online, then delete the first
        tap(row(all, 0).findViewById(R.id.tv_up_down));
        tap(dialog(), "确定");
        waitFor(() -> texts(row(all, 0)).contains("已下架"));
        tap(row(all, 1).findViewById(R.id.tv_down_up));
        tap(dialog(), "确定");
        waitFor(() -> texts(row(all, 1)).contains("已上架"));
        assertEquals("1", server.records("leagues", "leagueId", "30001").get(0).get("leagueStatus").getAsString());
        assertEquals("0", server.records("leagues", "leagueId", "30002").get(0).get("leagueStatus").getAsString());
        // Deleting the now-offline 30001 leaves two rows and removes its server record.
        tap(row(all, 0).findViewById(R.id.tv_down_delete));
        tap(dialog(), "确定");
        waitFor(() -> all.getAdapter().getItemCount() == 2);
        assertTrue(server.records("leagues", "leagueId", "30001").isEmpty());

        // the orders of a league on sale, its detail
        tap(row(all, 0).findViewById(R.id.tv_up_order));
        Intent orders = shadowOf(records).getNextStartedActivity();
        assertEquals(CourseOrderActivity.class.getName(), orders.getComponent().getClassName());
        assertEquals("30002", orders.getStringExtra("intent_order_business_id"));
        tap(row(all, 0));
        LeagueReleaseDetailActivity detail = follow(records, LeagueReleaseDetailActivity.class);
        waitFor(() -> texts(detail.getWindow().getDecorView()).contains("夜跑团"));
        assertTrue(texts(detail.getWindow().getDecorView()).contains("2030.01.01 09:00-10:00"));

        // a league waiting for its venue rent: confirm and pay
        tap(row(all, 1).findViewById(R.id.tv_wait_pay));
        LeagueConfirmShareActivity confirm = waitForNext(records, LeagueConfirmShareActivity.class);
        waitFor(() -> texts(confirm.getWindow().getDecorView()).contains("燃脂搏击"));
        tap(confirm.findViewById(R.id.tv_pay));
        Intent pay = shadowOf(confirm).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("70001", pay.getStringExtra("intent_order_id"));
    }

    @Test
    public void splitRatesHistoryAndAMonthsSales() {
        useData("data/area-publish.json");
        logIn("10001");
        CourseManageActivity hub = openFromMe(R.id.ll_course, CourseManageActivity.class);
        tap(hub.findViewById(R.id.ll_split_manage));
        LeagueSplitManagerActivity split = follow(hub, LeagueSplitManagerActivity.class);
        View screen = split.getWindow().getDecorView();
        // The current month has no sales, so the total shows 0.00元 alongside the rates in force.
        waitFor(() -> texts(screen).contains("团课分成：0.85") && texts(screen).contains("0.00元"));
        assertTrue("the rates in force now", texts(screen).contains("套餐分成：0.70"));

        tap(split.findViewById(R.id.ll_date));
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, so 0 is January, shown as 2030年01月.
        picker.getDatePicker().updateDate(2030, 0, 1);
        tap(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        RecyclerView days = split.findViewById(R.id.recyclerView);
        waitFor(() -> texts(screen).contains("160.00元"));
        assertTrue(texts(screen).contains("2030年01月"));
        // The day row shows the coach's share: 160.00 × 0.85 = 136.0.
        assertTrue(texts(row(days, 0)).contains("136.0"));

        tap(split.findViewById(R.id.ll_more_rate));
        LeagueHistorySplitActivity history = follow(split, LeagueHistorySplitActivity.class);
        RecyclerView rates = history.findViewById(R.id.recyclerView);
        // The history holds three rates, and the third is the older 0.80 league rate.
        waitFor(() -> rates.getAdapter().getItemCount() == 3);
        assertTrue(texts(row(rates, 2)).contains("团课分成：0.80"));
    }

    /** The list of the release list's tab, shown. */
    private static RecyclerView page(LeagueReleaseListActivity records, int tab) {
        // getItem gives the fragment for the tab, and its view must already exist or getView
        // returns null.
        ViewPager pager = records.findViewById(R.id.vp);
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(tab).getView().findViewById(R.id.recycler);
    }
}
