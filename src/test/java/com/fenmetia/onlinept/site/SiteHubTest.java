/*
 * Tests the venue hub reached from the Me tab. openMeTab loads the venue data file, logs a user
 * in, opens the main screen on tab 4 and waits for the moment count to fill. openHub builds on it
 * and taps the shared-venue entry. The other site tests reuse both helpers, so they fix the data
 * file and the login order for the whole package. User 30002 is offered an application instead of
 * management. User 30001 reaches their venue list, edits the contact and sees it saved on the
 * server.
 */
package com.fenmetia.onlinept.site;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocation;
import com.fenmetia.onlinept.AppTest;
import com.fenmetia.onlinept.R;
import com.fenmetia.onlinept.app.App;
import com.fenmetia.onlinept.ui.main.MainActivity;
import com.fenmetia.onlinept.ui.site.ApplyEnterActivity;
import com.fenmetia.onlinept.ui.site.SiteActivity;
import com.fenmetia.onlinept.ui.site.SiteListActivity;
import com.fenmetia.onlinept.ui.site.SiteManagerDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** Jobs 41 and 44: the venue-owner hub on the Me tab, and the owner's venues. */
public class SiteHubTest extends AppTest {

    /**
     * Data file that every site test loads through openMeTab.
     */
    static final String DATA = "data/area-coach-site-site.json";

    /**
     * Logs in and opens the Me tab once its status is in. The location client answers once a JVM
     * only, so the fix it gives here (none: an empty place) is set directly.
     */
    static MainActivity openMeTab(String userId) {
        useData(DATA);
        logIn(userId);
        // The intent_tab extra of 4 opens the main screen on the Me tab, where the entries the
        // helpers look up live.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                MainActivity.class).putExtra("intent_tab", 4)).setup().get();
        App.getInstance().setUserLocation(new AMapLocation(""));
        TextView moments = main.findViewById(R.id.tv_moment);
        // A non-empty moment count shows that the tab's status request has answered, so the
        // entries below it are ready to tap.
        waitFor(() -> moments.length() > 0);
        return main;
    }

    /** Taps the Me tab's 共享场地 entry. */
    static SiteActivity openHub(String userId) {
        MainActivity main = openMeTab(userId);
        tap(main.findViewById(R.id.ll_share_place));
        return follow(main, SiteActivity.class);
    }

    @Test
    public void aNewcomerIsOfferedTheApplicationInsteadOfTheManagement() {
        SiteActivity hub = openHub("30002");
        tap(hub.findViewById(R.id.ll_site_manage));
        // For this user the tap shows an alert instead of starting the management list. Its
        // message text must equal go_site_apply_enter.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(hub.getString(R.string.go_site_apply_enter),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        tap(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        shadowOf(Looper.getMainLooper()).idle();
        // Following ApplyEnterActivity checks that the positive button started the application
        // screen.
        follow(hub, ApplyEnterActivity.class);
    }

    @Test
    public void anOwnerOpensTheirVenueAndChangesItsContact() {
        SiteActivity hub = openHub("30001");
        tap(hub.findViewById(R.id.ll_site_manage));
        SiteListActivity list = follow(hub, SiteListActivity.class);
        RecyclerView rows = list.findViewById(R.id.rv_site);
        waitFor(() -> texts(rows).contains("福田体育公园训练室"));
        // Once 福田体育公园训练室 is listed, the first row is taken to be that venue.
        tap(rows.getChildAt(0));
        SiteManagerDetailActivity detail = follow(list, SiteManagerDetailActivity.class);
        EditText contact = detail.findViewById(R.id.et_contact);
        // The contact field fills only after the detail request answers, so the other texts are
        // read after this wait.
        waitFor(() -> contact.length() > 0);
        View screen = detail.getWindow().getDecorView();
        assertTrue(texts(screen).toString(), texts(screen).containsAll(Arrays.asList("周涛", "红荔路1001号", "120 ㎡")));

        contact.setText("周经理");
        tap(detail.findViewById(R.id.tv_save));
        // The success toast marks the save's reply. The server record for venue 50001 is read only
        // after it appears.
        waitFor(() -> detail.getString(R.string.success).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("周经理", server.records("sites", "siteId", "50001").get(0).get("siteContact").getAsString());
    }
}
