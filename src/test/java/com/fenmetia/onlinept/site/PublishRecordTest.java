package com.fenmetia.onlinept.site;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmetia.onlinept.AppTest;
import com.fenmetia.onlinept.R;
import com.fenmetia.onlinept.ui.site.PublishDetailActivity;
import com.fenmetia.onlinept.ui.site.PublishRecordActivity;
import com.fenmetia.onlinept.ui.site.SiteActivity;
import com.fenmetia.onlinept.ui.site.SitePublishActivity;

import org.junit.Test;

/** Job 46: a venue's publish records: put on and off the shelf, re-publish an expired one, delete. */
public class PublishRecordTest extends AppTest {

    private static void confirm() {
        ((AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static int status() {
        return server.records("sitePublishes", "siteReleaseId", "53001").get(0).get("releaseStatus").getAsInt();
    }

    @Test
    public void anOwnerShelvesTakesOffRepublishesAndDeletesARecord() {
        SiteActivity hub = SiteHubTest.openHub("30001");
        hub.findViewById(R.id.ll_release_record).performClick();
        PublishRecordActivity records = follow(hub, PublishRecordActivity.class);
        RecyclerView rows = records.findViewById(R.id.rv_publish_record);
        waitFor(() -> texts(rows).contains("一号训练室"));
        assertTrue(texts(rows).contains(records.getString(R.string.no_shelf)));
        rows.getChildAt(0).findViewById(R.id.tv_shelf).performClick();
        confirm();
        waitFor(() -> texts(rows).contains(records.getString(R.string.has_shelf)));
        assertEquals(1, status());

        rows.getChildAt(0).performClick();
        PublishDetailActivity detail = follow(records, PublishDetailActivity.class);
        waitFor(() -> detail.findViewById(R.id.tv_off_shelf).isShown());
        assertTrue(texts(detail.getWindow().getDecorView()).contains("福田体育公园训练室"));
        detail.findViewById(R.id.tv_off_shelf).performClick();
        confirm();
        waitFor(() -> detail.findViewById(R.id.tv_re_shelf).isShown());
        assertEquals(2, status());

        detail.findViewById(R.id.tv_re_shelf).performClick();
        confirm();
        SitePublishActivity again = follow(detail, SitePublishActivity.class);
        assertEquals("一号训练室", ((EditText) again.findViewById(R.id.et_classroom)).getText().toString());

        detail.findViewById(R.id.tv_delete).performClick();
        confirm();
        waitFor(detail::isFinishing);
        assertTrue(server.records("sitePublishes", "siteReleaseId", "53001").isEmpty());
    }
}
