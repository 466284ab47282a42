/*
 * Walks an owner through publishing a venue's time slots, from an empty-form check to the records
 * saved on the server. Each sub-screen is opened with follow and sends its choice back with back:
 * the venue, the category, the period list and a new period. back waits for the child to finish,
 * then hands its result code and intent to the parent the way the system does for a
 * started-for-result screen. pickDate drives the date dialog and pickHour drives the wheel dialog
 * through its layout. The final checks link the published record to the new period by its partId
 * and price.
 */
package com.fenmetia.onlinept.site;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.contrarywind.view.WheelView;
import com.fenmetia.onlinept.AppTest;
import com.fenmetia.onlinept.R;
import com.fenmetia.onlinept.ui.site.AddPeriodActivity;
import com.fenmetia.onlinept.ui.site.SelectPeriodActivity;
import com.fenmetia.onlinept.ui.site.SelectSiteActivity;
import com.fenmetia.onlinept.ui.site.SiteActivity;
import com.fenmetia.onlinept.ui.site.SiteCategoryActivity;
import com.fenmetia.onlinept.ui.site.SitePublishActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Job 45: publish a venue's time slots for rent: venue, category, dates and periods. */
public class SitePublishTest extends AppTest {

    /** Hands a finished screen's result back to the screen that started it, as the system does. */
    private static void back(Activity parent, Activity child) {
        // The result is handed over only after the child finishes, so it carries whatever the
        // child set on its way out.
        waitFor(child::isFinishing);
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
    }

    /** The row of a list showing this text. */
    private static View row(RecyclerView list, String text) {
        waitFor(() -> texts(list).contains(text));
        // The loop has no upper bound. It relies on the wait above, which ensures one of the rows
        // holds the text.
        for (int i = 0; ; i++) {
            if (texts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        }
    }

    private static void pickDate(Activity screen, int entry, int day) {
        tap(screen.findViewById(entry));
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Months in the date dialog start at 0 for January, so day 31 gives 2030-01-31, the text
        // the end-time assertion reads.
        dialog.updateDate(2030, 0, day);
        tap(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    private static void pickHour(Activity screen, int entry, int hour) {
        tap(screen.findViewById(entry));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The indexes follow the picker's layout. The first content child is the picker itself,
        // its third child holds the wheel, and its first child's third view is the confirm button.
        ViewGroup root = (ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        ((WheelView) ((ViewGroup) root.getChildAt(2)).getChildAt(0)).setCurrentItem(hour);
        tap((Button) ((ViewGroup) root.getChildAt(0)).getChildAt(2));
    }

    @Test
    public void anOwnerPublishesANewPeriodOfTheirVenue() {
        SiteActivity hub = SiteHubTest.openHub("30001");
        tap(hub.findViewById(R.id.ll_rental_release));
        SitePublishActivity publish = follow(hub, SitePublishActivity.class);
        // Saving before any venue is chosen shows the please_select_site toast, checked before any
        // field is filled in.
        tap(publish.findViewById(R.id.tv_save));
        assertEquals(publish.getString(R.string.please_select_site), ShadowToast.getTextOfLatestToast());

        tap(publish.findViewById(R.id.ll_address));
        SelectSiteActivity sites = follow(publish, SelectSiteActivity.class);
        tap(row(sites.findViewById(R.id.rv_site), "福田体育公园训练室"));
        back(publish, sites);

        tap(publish.findViewById(R.id.ll_category));
        SiteCategoryActivity categories = follow(publish, SiteCategoryActivity.class);
        // Tapping the name view of the HIIT row selects it. tv_menu then confirms the choice and
        // finishes the category screen.
        tap(row(categories.findViewById(R.id.rv_category), "HIIT").findViewById(R.id.tv_name));
        tap(categories.findViewById(R.id.tv_menu));
        back(publish, categories);

        ((EditText) publish.findViewById(R.id.et_classroom)).setText("二号训练室");
        ((EditText) publish.findViewById(R.id.et_capacity)).setText("15");
        pickDate(publish, R.id.ll_start_time, 1);
        pickDate(publish, R.id.ll_end_time, 31);

        tap(publish.findViewById(R.id.ll_select_period));
        SelectPeriodActivity periods = follow(publish, SelectPeriodActivity.class);
        RecyclerView periodList = periods.findViewById(R.id.rv_period);
        // Waiting for the existing 09:00-10:00 row makes sure the period list has loaded before a
        // new period is added.
        row(periodList, "09:00-10:00");
        tap(periods.findViewById(R.id.tv_add_period));
        AddPeriodActivity add = follow(periods, AddPeriodActivity.class);
        // Hours 19 and 20 are expected to produce the 19:00-20:00 row that the list is searched
        // for after returning.
        pickHour(add, R.id.tv_start_time, 19);
        pickHour(add, R.id.tv_end_time, 20);
        ((EditText) add.findViewById(R.id.et_price)).setText("120");
        tap(add.findViewById(R.id.tv_menu));
        back(periods, add);
        // The new row is selected through its ll_layout view before tv_menu sends the choice back.
        tap(row(periodList, "19:00-20:00").findViewById(R.id.ll_layout));
        tap(periods.findViewById(R.id.tv_menu));
        back(publish, periods);

        assertEquals("2030-01-31", ((TextView) publish.findViewById(R.id.tv_end_time)).getText().toString());
        tap(publish.findViewById(R.id.tv_publish));
        waitFor(publish::isFinishing);
        JsonObject sent = server.records("sitePublishes", "schoolroom", "二号训练室").get(0);
        // The new period is found by its start time of 19:00. Its partId must be the first entry
        // in the published record's partIds.
        JsonObject period = server.records("periods", "partStart", "19:00").get(0);
        assertEquals("HIIT", sent.get("siteUse").getAsString());
        // A new publish is saved with releaseStatus 1, the same value the shelving step in
        // PublishRecordTest checks for.
        assertEquals(1, sent.get("releaseStatus").getAsInt());
        assertEquals(period.get("partId"), sent.getAsJsonArray("partIds").get(0));
        assertEquals("120", period.get("unitPrice").getAsString());
    }
}
