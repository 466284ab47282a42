/*
 * Tests venue applications starting from the site hub that SiteHubTest opens for account 30002.
 * The first test fills a new application, setting the place by feeding a PoiData result straight
 * to the form instead of driving the map screen, then checks the stored fields. The second opens a
 * rejected application from the records list, reads its reason across a rotation, resubmits it
 * with changes, and checks that the new contact number and photo list are stored and the review
 * status is reset.
 */
package com.fenmetia.onlinept.site;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenmetia.onlinept.AppTest;
import com.fenmetia.onlinept.R;
import com.fenmetia.onlinept.model.bean.site.PoiData;
import com.fenmetia.onlinept.ui.site.ApplicationRecordActivity;
import com.fenmetia.onlinept.ui.site.ApplyEnterActivity;
import com.fenmetia.onlinept.ui.site.SelectLocationActivity;
import com.fenmetia.onlinept.ui.site.SiteActivity;
import com.fenmetia.onlinept.ui.site.SiteDetailActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Jobs 42 and 43: apply to list a venue, track the applications and apply again after a rejection. */
public class ApplyEnterTest extends AppTest {

    /**
     * Sets the text of the EditText with the given id on the screen.
     */
    private static void fill(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    @Test
    public void aNewcomerAppliesWithAPlaceProofAndPhotos() throws InterruptedException {
        SiteActivity hub = SiteHubTest.openHub("30002");
        tap(hub.findViewById(R.id.ll_apply_enter));
        ApplyEnterActivity apply = follow(hub, ApplyEnterActivity.class);
        tap(apply.findViewById(R.id.tv_submit));
        // Submitting an empty application shows the improve-info toast and keeps the form open.
        assertEquals(apply.getString(R.string.improve_the_info), ShadowToast.getTextOfLatestToast());

        tap(apply.findViewById(R.id.ll_location));
        Intent map = shadowOf(apply).getNextStartedActivity();
        assertEquals(SelectLocationActivity.class.getName(), map.getComponent().getClassName());
        PoiData place = new PoiData("113.94", "22.52", "海岸城健身房", "文心五路33号", "广东省", "深圳市", "南山区");
        // The form reads the place from the intent_poi_data extra. Returning this result stands in
        // for a pick on the map screen.
        shadowOf(apply).receiveResult(map, Activity.RESULT_OK, new Intent().putExtra("intent_poi_data", place));
        fill(apply, R.id.et_address, "海岸城4楼");
        fill(apply, R.id.et_area, "200");
        fill(apply, R.id.et_contact, "吴敏");
        fill(apply, R.id.et_contact_number, "13700000002");
        tap(apply.findViewById(R.id.iv_certificate));
        pickPicture(apply, "proof.jpg");
        RecyclerView photos = apply.findViewById(R.id.rv_media);
        waitFor(() -> photos.getChildCount() > 0);
        // The photo list's first row carries the add button, so it has to exist before it can be
        // tapped.
        tap(photos.getChildAt(0).findViewById(R.id.iv_add));
        pickPicture(apply, "hall.jpg");
        Thread.sleep(1000);
        tap(apply.findViewById(R.id.tv_submit));
        waitFor(apply::isFinishing);

        JsonObject sent = server.records("siteApplies", "landmark", "海岸城健身房").get(0);
        // The stored area is the district, the last PoiData argument, not the city or the
        // province.
        assertEquals("南山区", sent.get("area").getAsString());
        assertEquals("200", sent.get("siteArea").getAsString());
        // The picked file names show up in the uploaded URLs, which tells the proof photo and the
        // hall photo apart.
        assertTrue(sent.get("siteOwnershipUrl").getAsString().contains("proof"));
        assertTrue(sent.get("siteRealUrl").getAsString().contains("hall"));
    }

    @Test
    public void aRejectedApplicationIsReadAndSubmittedAgain() {
        SiteActivity hub = SiteHubTest.openHub("30002");
        tap(hub.findViewById(R.id.ll_application_record));
        ApplicationRecordActivity records = follow(hub, ApplicationRecordActivity.class);
        RecyclerView rows = records.findViewById(R.id.rv_application_record);
        waitFor(() -> texts(rows).contains("南山瑜伽馆"));
        // The record list marks this application as not approved.
        assertTrue(texts(rows).contains(records.getString(R.string.not_approved)));
        tap(rows.getChildAt(0));

        SiteDetailActivity detail = follow(records, SiteDetailActivity.class);
        waitFor(() -> texts(detail.getWindow().getDecorView()).contains("产权证明不清晰"));
        List<String> shown = texts(detail.getWindow().getDecorView());
        // The stored area is shown with one decimal and a unit, as 80.0 ㎡.
        assertTrue(shown.toString(), shown.contains("80.0 ㎡") && shown.contains("吴敏"));
        // the reason of the rejection opens in a sheet, which stays through a rotation
        RecyclerView log = detail.findViewById(R.id.rv_record);
        tap(log.getChildAt(0).findViewById(R.id.tv_status));
        SiteDetailActivity turned = rotate(detail);
        // After the rotation, the latest dialog still holds the rejection reason, so the sheet
        // survived the rebuild.
        assertEquals("产权证明不清晰", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_content)).getText().toString());
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        waitFor(() -> texts(turned.getWindow().getDecorView()).contains("吴敏"));
        // The menu on the rejected application's detail opens the apply form again, filled with
        // the stored values.
        tap(turned.findViewById(R.id.tv_menu));

        ApplyEnterActivity again = follow(turned, ApplyEnterActivity.class);
        assertEquals("科技园8号", ((EditText) again.findViewById(R.id.et_address)).getText().toString());
        fill(again, R.id.et_contact_number, "13700000009");
        // a stored photo taken out is no longer sent
        RecyclerView photos = again.findViewById(R.id.rv_media);
        waitFor(() -> photos.getChildCount() == 3);
        // Removes the first stored photo before resubmitting.
        tap(photos.getChildAt(0).findViewById(R.id.ll_del));
        tap(again.findViewById(R.id.tv_submit));
        waitFor(again::isFinishing);
        JsonObject sent = server.records("siteApplies", "siteApplyId", "51002").get(0);
        assertEquals("13700000009", sent.get("siteMobile").getAsString());
        // Only the remaining stored photo's URL is sent, so the removed one is dropped from
        // siteRealUrl.
        assertEquals("http://127.0.0.1:1/c.jpg", sent.get("siteRealUrl").getAsString());
        // A resubmitted application goes back to review status 0.
        assertEquals(0, sent.get("reviewStatus").getAsInt());
    }
}
