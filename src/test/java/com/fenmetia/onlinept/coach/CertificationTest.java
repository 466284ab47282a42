/*
 * Robolectric tests of CertificationActivity. The first drives a full submit: it opens the screen
 * with a face photo path, picks the back and front of the ID card through the picture picker, and
 * checks the stored user record. The second opens the screen with no photo and expects it to close
 * at once with a toast. open() captures the intent that CertificationActivity.start builds and
 * launches the activity from it, so both tests use the app's own extras.
 */
package com.fenmetia.onlinept.coach;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContextWrapper;
import android.content.Intent;

import com.fenmetia.onlinept.AppTest;
import com.fenmetia.onlinept.R;
import com.fenmetia.onlinept.ui.main.MainActivity;
import com.fenmetia.onlinept.ui.person.CertificationActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;

/** Job 37: real-name certification with a photo of oneself and both sides of the ID card. */
public class CertificationTest extends AppTest {

    private static CertificationActivity open(String photoPath) {
        // A one-element array lets the anonymous ContextWrapper hand the intent out of its
        // override.
        Intent[] started = new Intent[1];
        // startActivity is intercepted rather than run, so nothing is launched and started[0]
        // receives the built intent.
        CertificationActivity.start(new ContextWrapper(RuntimeEnvironment.getApplication()) {
            @Override
            public void startActivity(Intent intent) {
                started[0] = intent;
            }
        }, photoPath);
        return Robolectric.buildActivity(CertificationActivity.class, started[0]).setup().get();
    }

    @Test
    public void thePhotoAndBothCardSidesAreUploadedAndSubmitted() throws IOException {
        useData("data/area-coach-site-coach.json");
        logIn("20001");
        // The face photo arrives as a path, unlike the card sides; an empty file is enough because
        // the checks only look at the stored URL names.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "face.jpg");
        assertTrue(photo.createNewFile());
        CertificationActivity screen = open(photo.getPath());
        // Each tap opens a picker that pickPicture answers at once; "back" and "front" in the file
        // names let the final checks tell the two sides apart.
        tap(screen.findViewById(R.id.iv_card_back));
        pickPicture(screen, "back.jpg");
        tap(screen.findViewById(R.id.iv_card_front));
        pickPicture(screen, "front.jpg");
        tap(screen.findViewById(R.id.tv_submit));
        // Submission replies arrive off the main thread, so waitFor pumps the looper until the
        // screen asks for MainActivity.
        waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertEquals(screen.getString(R.string.success), ShadowToast.getTextOfLatestToast());
        JsonObject user = server.records("users", "userId", "20001").get(0);
        assertEquals(1, user.get("certified").getAsInt());
        assertTrue(user.get("userPhoto").getAsString().contains("face"));
        // authBackUrl must carry the back picture and authFaceUrl the front, so swapping the two
        // sides fails here.
        assertTrue(user.get("authBackUrl").getAsString().contains("back"));
        assertTrue(user.get("authFaceUrl").getAsString().contains("front"));
    }

    @Test
    public void withoutAPhotoTheScreenAsksToTakeItAgain() {
        useData("data/area-coach-site-coach.json");
        logIn("20001");
        CertificationActivity screen = open(null);
        // With a null path the screen is already finishing right after setup.
        assertTrue(screen.isFinishing());
        assertEquals(screen.getString(R.string.take_photo_again), ShadowToast.getTextOfLatestToast());
    }
}
