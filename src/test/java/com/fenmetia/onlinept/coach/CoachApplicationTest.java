/*
 * Follows user 20002 from the system message list into the review record of a rejected coach
 * application. From there it goes on to a new application that needs a certificate. It checks that
 * submitting without a certificate is refused with a toast. After a certificate is picked, it
 * checks that the submit opens MainActivity on tab 4 and that the server holds the sent type and
 * certificate URL.
 */
package com.fenmetia.onlinept.coach;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.fenmetia.onlinept.AppTest;
import com.fenmetia.onlinept.R;
import com.fenmetia.onlinept.ui.main.MainActivity;
import com.fenmetia.onlinept.ui.message.SystemMessageActivity;
import com.fenmetia.onlinept.ui.person.CoachApplicationActivity;
import com.fenmetia.onlinept.ui.person.CoachRecordActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Job 36: the coach application's review record and its old flow (type and certificate). */
public class CoachApplicationTest extends AppTest {

    @Test
    public void theReviewRecordLeadsToApplyingAgainWithACertificate() throws InterruptedException {
        useData("data/area-coach-site-coach.json");
        logIn("20002");
        SystemMessageActivity messages = Robolectric.buildActivity(SystemMessageActivity.class).setup().get();
        RecyclerView list = messages.findViewById(R.id.rv_system_message);
        // The list fills from a server reply, so the first row is tapped only after the rejection
        // notice appears.
        waitFor(() -> texts(list).contains("您的教练申请未通过"));
        tap(list.getChildAt(0));
        CoachRecordActivity record = follow(messages, CoachRecordActivity.class);
        // The rejection reason appears only once the record has loaded; type and status are then
        // checked together, with the full text list as the failure message.
        waitFor(() -> texts(record.getWindow().getDecorView()).contains("证书不清晰"));
        List<String> shown = texts(record.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("瑜伽教练") && shown.contains("未通过"));

        tap(record.findViewById(R.id.iv_menu));
        CoachApplicationActivity apply = follow(record, CoachApplicationActivity.class);
        // The certificate row shows only after the screen's data arrives, so submitting earlier
        // would test the wrong state.
        waitFor(() -> apply.findViewById(R.id.rl_certificate).isShown());
        tap(apply.findViewById(R.id.btn_submit));
        assertEquals(apply.getString(R.string.improve_the_info), ShadowToast.getTextOfLatestToast());

        tap(apply.findViewById(R.id.iv_upload_voucher));
        pickPicture(apply, "cert.jpg");
        // A real-time pause, not a looper run, so work the pick started on other threads can
        // progress before the second submit.
        Thread.sleep(1000);
        tap(apply.findViewById(R.id.btn_submit));
        waitFor(() -> shadowOf(apply).peekNextStartedActivity() != null);
        Intent next = shadowOf(apply).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // Tab index 4 is the same extra CoachApplyTest uses to open MainActivity on the Me tab.
        assertEquals(4, next.getIntExtra("intent_tab", 0));
        JsonObject sent = server.records("coachApplies", "userId", "20002").get(0);
        // The expected type is 健身教练, not the 瑜伽教练 shown on the rejected record.
        assertEquals("健身教练", sent.get("applyCoachType").getAsString());
        assertTrue(sent.get("applyCertificateUrl").getAsString().contains("cert"));
    }
}
