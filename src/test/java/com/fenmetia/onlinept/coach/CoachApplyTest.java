/*
 * Drives the newer coach application for user 20001, starting on MainActivity's Me tab (intent_tab
 * 4). It opens CoachApplyActivity from the entry row and first submits empty to get the
 * organization error toast. It then fills the text fields, adds one site picture and submits until
 * the screen finishes. It checks the record the server stored, then opens the screen again to see
 * the pending status with the apply button hidden.
 */
package com.fenmetia.onlinept.coach;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.fenmetia.onlinept.AppTest;
import com.fenmetia.onlinept.R;
import com.fenmetia.onlinept.ui.main.MainActivity;
import com.fenmetia.onlinept.ui.person.CoachApplyActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Job 35: apply to become a coach (new flow) from the Me tab, then see the application under review. */
public class CoachApplyTest extends AppTest {

    @Test
    public void applyFromTheMeTabThenTheScreenShowsItUnderReview() {
        useData("data/area-coach-site-coach.json");
        logIn("20001");
        // The intent_tab extra of 4 opens MainActivity on the tab that holds ll_coach_apply.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                MainActivity.class).putExtra("intent_tab", 4)).setup().get();
        View entry = main.findViewById(R.id.ll_coach_apply);
        // The entry row becomes visible only after that tab's data loads, so tapping earlier would
        // fail tap's checks.
        waitFor(() -> entry.isShown());
        tap(entry);
        CoachApplyActivity apply = follow(main, CoachApplyActivity.class);
        waitFor(() -> apply.findViewById(R.id.tv_apply).isShown());

        tap(apply.findViewById(R.id.tv_apply));
        // With every field empty, the organization name error is the toast that is expected.
        assertEquals(apply.getString(R.string.apply_coach_error_org), ShadowToast.getTextOfLatestToast());
        // Runs anything still queued from the refused submit before the fields are filled.
        shadowOf(Looper.getMainLooper()).idle();

        ((EditText) apply.findViewById(R.id.et_org_name)).setText("芳华健身工作室");
        ((EditText) apply.findViewById(R.id.et_league_desc)).setText("普拉提小班课");
        ((EditText) apply.findViewById(R.id.et_address)).setText("南山区科技园");
        ((EditText) apply.findViewById(R.id.et_phone)).setText("13900000001");
        RecyclerView media = apply.findViewById(R.id.rv_media);
        // The media list's first child holds the add button even before any picture is picked.
        tap(media.getChildAt(0).findViewById(R.id.iv_add));
        pickPicture(apply, "studio.jpg");
        tap(apply.findViewById(R.id.tv_apply));
        // A successful submit closes the screen once the server replies, so finishing is polled
        // rather than checked at once.
        waitFor(apply::isFinishing);
        assertEquals(apply.getString(R.string.submit_success), ShadowToast.getTextOfLatestToast());
        JsonObject sent = server.records("coachApplyNews", "userId", "20001").get(0);
        assertEquals("芳华健身工作室", sent.get("organizationName").getAsString());
        // The picked file's name must reach siteImg, which shows the picture was uploaded and its
        // URL submitted.
        assertTrue(sent.get("siteImg").getAsString().contains("studio"));

        // A fresh screen with no extras must load the pending application itself, show status text
        // apply_coach_status_0 and hide the apply button.
        CoachApplyActivity again = Robolectric.buildActivity(CoachApplyActivity.class).setup().get();
        waitFor(() -> again.findViewById(R.id.tv_status).isShown());
        assertTrue(texts(again.getWindow().getDecorView()).contains(again.getString(R.string.apply_coach_status_0)));
        assertEquals(View.GONE, again.findViewById(R.id.tv_apply).getVisibility());
    }
}
