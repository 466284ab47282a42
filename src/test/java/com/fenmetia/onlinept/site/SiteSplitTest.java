/*
 * Follows an owner from the Me tab through the revenue-split screens of their venue. Each screen
 * fills from a request, so its texts are waited for rather than read at once. The month picker is
 * set to May 2024, and the test waits for the sales total that month brings. The order list and
 * the rate history are then opened from the split screen in turn.
 */
package com.fenmetia.onlinept.site;

import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fenmetia.onlinept.AppTest;
import com.fenmetia.onlinept.R;
import com.fenmetia.onlinept.ui.main.MainActivity;
import com.fenmetia.onlinept.ui.site.split.SiteHistorySplitActivity;
import com.fenmetia.onlinept.ui.site.split.SiteManagerActivity;
import com.fenmetia.onlinept.ui.site.split.SiteSplitManagerActivity;
import com.fenmetia.onlinept.ui.site.split.SiteSplitOrderActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** Job 47: a venue's revenue split rate, a month's sales and the split orders. */
public class SiteSplitTest extends AppTest {

    @Test
    public void anOwnerReadsTheRateAMonthsSalesAndTheOrders() {
        MainActivity main = SiteHubTest.openMeTab("30001");
        View entry = main.findViewById(R.id.ll_site_manager);
        // For user 30001 the split entry must already be visible when openMeTab returns.
        assertTrue(entry.isShown());
        tap(entry);
        SiteManagerActivity sites = follow(main, SiteManagerActivity.class);
        RecyclerView siteRows = sites.findViewById(R.id.recyclerView);
        waitFor(() -> texts(siteRows).contains("福田体育公园训练室"));
        tap(siteRows.getChildAt(0));

        SiteSplitManagerActivity split = follow(sites, SiteSplitManagerActivity.class);
        View screen = split.getWindow().getDecorView();
        waitFor(() -> texts(screen).contains("当前分成比例：90%"));
        assertTrue(texts(screen).contains("深圳市福田区福田体育公园训练室红荔路1001号"));
        tap(split.findViewById(R.id.ll_date));
        DatePickerDialog month = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Months in the date dialog start at 0, so 4 is May, which matches the 2024年05月 label
        // checked below. Day 1 is only there to make a valid date.
        month.updateDate(2024, 4, 1);
        tap(month.getButton(DialogInterface.BUTTON_POSITIVE));
        // Waiting for 89.10元 shows that the month's request has answered. After that the screen
        // must also show 89.1 and the chosen month.
        waitFor(() -> texts(screen).contains("89.10元"));
        List<String> shown = texts(screen);
        assertTrue(shown.toString(), shown.contains("2024年05月") && shown.contains("89.1"));

        tap(((RecyclerView) split.findViewById(R.id.recyclerView)).getChildAt(0));
        SiteSplitOrderActivity orders = follow(split, SiteSplitOrderActivity.class);
        waitFor(() -> texts(orders.getWindow().getDecorView()).contains("晨练瑜伽"));

        // The tap goes to the split screen, which is still running after the order screen was
        // started from it.
        tap(split.findViewById(R.id.ll_more_rate));
        SiteHistorySplitActivity history = follow(split, SiteHistorySplitActivity.class);
        waitFor(() -> texts(history.getWindow().getDecorView()).contains("90%"));
    }
}
