/*
 * Checks a venue owner's publish records screen against the test server's data. openTab switches a
 * status tab and reads the list inside that tab's own pager fragment. status reads the
 * releaseStatus of record 53001 from the server. confirm presses the positive button of the latest
 * alert and drains the main looper. The second test takes one record from shelved, to off the
 * shelf, to a pre-filled re-publish form, and finally to deletion, checking the server after each
 * confirmed step.
 */
package com.fenmetia.onlinept.site;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.fenmetia.onlinept.AppTest;
import com.fenmetia.onlinept.R;
import com.fenmetia.onlinept.ui.site.PublishDetailActivity;
import com.fenmetia.onlinept.ui.site.PublishRecordActivity;
import com.fenmetia.onlinept.ui.site.SiteActivity;
import com.fenmetia.onlinept.ui.site.SitePublishActivity;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;

import java.util.List;

/** Job 46: a venue's publish records: put on and off the shelf, re-publish an expired one, delete. */
public class PublishRecordTest extends AppTest {

    private static void confirm() {
        // The cast holds only when the latest dialog is an androidx AlertDialog. Idling afterwards
        // lets the click's request and callbacks run before the caller checks anything.
        tap(((AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static int status() {
        // Takes the first record with siteReleaseId 53001. Once the record has been deleted the
        // list is empty and get(0) throws, so this is only called before deletion.
        return server.records("sitePublishes", "siteReleaseId", "53001").get(0).get("releaseStatus").getAsInt();
    }

    /** Taps a status tab and waits for its own list to show the record; returns what the list shows. */
    private static List<String> openTab(PublishRecordActivity records, int position, String record) {
        tap(((TabLayout) records.findViewById(R.id.tab_layout)).getTabAt(position).view);
        ViewPager pager = records.findViewById(R.id.view_pager);
        // Each tab has its own fragment and its own list, so the rows come from the fragment the
        // adapter gives for that position. A lookup by id on the activity would return whichever
        // list it meets first.
        RecyclerView rows = ((FragmentPagerAdapter) pager.getAdapter()).getItem(position).getView().findViewById(R.id.rv_publish_record);
        // Waiting for the named record means the tab's own request has answered before its rows
        // are read.
        waitFor(() -> texts(rows).contains(record));
        return texts(rows);
    }

    @Test
    public void eachStatusTabShowsOnlyTheRecordsOfItsStatus() {
        SiteActivity hub = SiteHubTest.openHub("30001");
        tap(hub.findViewById(R.id.ll_release_record));
        PublishRecordActivity records = follow(hub, PublishRecordActivity.class);
        List<String> shelved = openTab(records, 2, "三号训练室");
        // Tab 2 must list 三号训练室 and neither of the other two rooms, so its filter is checked in
        // both directions.
        assertFalse(shelved.toString(), shelved.contains("一号训练室") || shelved.contains("四号训练室"));
        openTab(records, 0, "一号训练室");
        List<String> offShelf = openTab(records, 3, "四号训练室");
        assertFalse(offShelf.toString(), offShelf.contains("一号训练室") || offShelf.contains("三号训练室"));
    }

    @Test
    public void anOwnerShelvesTakesOffRepublishesAndDeletesARecord() {
        SiteActivity hub = SiteHubTest.openHub("30001");
        tap(hub.findViewById(R.id.ll_release_record));
        PublishRecordActivity records = follow(hub, PublishRecordActivity.class);
        RecyclerView rows = records.findViewById(R.id.rv_publish_record);
        waitFor(() -> texts(rows).contains("一号训练室"));
        // Before shelving, the first row carries the no_shelf label.
        assertTrue(texts(rows).contains(records.getString(R.string.no_shelf)));
        tap(rows.getChildAt(0).findViewById(R.id.tv_shelf));
        confirm();
        // The rows can be rebound after the reply, so the first child is fetched again on every
        // check of the wait.
        waitFor(() -> rows.getChildAt(0) != null && texts(rows.getChildAt(0)).contains(records.getString(R.string.has_shelf)));
        // After shelving, the status is 1 on the server. After taking the record off the shelf it
        // is expected to be 2.
        assertEquals(1, status());

        tap(rows.getChildAt(0));
        PublishDetailActivity detail = follow(records, PublishDetailActivity.class);
        waitFor(() -> detail.findViewById(R.id.tv_off_shelf).isShown());
        assertTrue(texts(detail.getWindow().getDecorView()).contains("福田体育公园训练室"));
        tap(detail.findViewById(R.id.tv_off_shelf));
        confirm();
        waitFor(() -> detail.findViewById(R.id.tv_re_shelf).isShown());
        assertEquals(2, status());

        tap(detail.findViewById(R.id.tv_re_shelf));
        confirm();
        // Confirming re-publish opens the publish form from the detail screen, filled in with the
        // record's classroom.
        SitePublishActivity again = follow(detail, SitePublishActivity.class);
        assertEquals("一号训练室", ((EditText) again.findViewById(R.id.et_classroom)).getText().toString());

        tap(detail.findViewById(R.id.tv_delete));
        confirm();
        // Deleting finishes the detail screen. Only after that is the server checked for the
        // record's removal.
        waitFor(detail::isFinishing);
        assertTrue(server.records("sitePublishes", "siteReleaseId", "53001").isEmpty());
    }
}
