/*
 * Checks the main screen's start: Back from it, its location permission request answered both
 * ways, and a coach's direct jump to the live screen. Permissions are set on the shadow
 * application before the screen is built, and the tests answer its recorded request by calling
 * onRequestPermissionsResult themselves. An Answers object on the default EventBus catches the
 * location events, and publishLocation reads the place the publish screen offers.
 */
package com.fenmetia.onlinept.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.amap.api.location.AMapLocation;
import com.fenmetia.onlinept.AppTest;
import com.fenmetia.onlinept.R;
import com.fenmetia.onlinept.app.App;
import com.fenmetia.onlinept.event.LocationEvent;
import com.fenmetia.onlinept.model.SpManager;
import com.fenmetia.onlinept.ui.live.PushLiveActivity;
import com.fenmetia.onlinept.ui.login.GuideActivity;
import com.fenmetia.onlinept.ui.login.SplashActivity;
import com.fenmetia.onlinept.ui.moment.PublishMomentActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The main screen's start: Back, the location permission and location, the coach's live. */
public class MainScreenTest extends AppTest {

    /**
     * Both location permissions, in the exact order answer expects the screen to request them.
     */
    private static final String[] LOCATION = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};

    @Test
    public void backFromMainLeavesTheApp() throws Exception {
        useData("data/start.json");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        GuideActivity guide = follow(splash, GuideActivity.class);
        ViewPager pager = guide.findViewById(R.id.viewpager);
        pager.setCurrentItem(4, false);
        tap(guide.findViewById(R.id.tv_enter));
        MainActivity main = follow(guide, MainActivity.class);

        main.onBackPressed();
        assertTrue(main.isFinishing());
        // These pass only if neither screen is still in the task under main, that is each is
        // finishing or declared no-history.
        assertFalse("the splash stays under the main screen", leftBehind(splash));
        assertFalse("the guide stays under the main screen", leftBehind(guide));
    }

    @Test
    public void grantedTheAppLocates() {
        useData("data/start.json");
        MainActivity main = startAsking();
        Answers answers = listen();
        answer(main, true);
        // The event comes later, so the test waits for the first one before reading it.
        waitFor(() -> !answers.got.isEmpty());
        // no network here: AMap answers 13, not 12 (no permission)
        assertEquals(13, answers.got.get(0).getErrorCode());
    }

    @Test
    public void deniedTheAppGoesOnWithTheLastLocationItReceived() {
        useData("data/start.json");
        App.getInstance().setUserLocation(shenzhen());
        // Saving a location and rerunning onCreate gives the next start a last location to fall
        // back on when the request is denied.
        App.getInstance().onCreate(); // the app's next start

        MainActivity main = startAsking();
        Answers answers = listen();
        answer(main, false);
        waitFor(() -> !answers.got.isEmpty());
        // Despite the denial code, the saved city is kept and is what the publish screen shows.
        assertEquals(12, answers.got.get(0).getErrorCode());
        assertEquals("深圳市", App.getInstance().getUserLocation().getCity());
        assertEquals("深圳市", publishLocation(main));
    }

    @Test
    public void publishOpensBeforeAnyFix() {
        useData("data/start.json");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("", publishLocation(main));
    }

    @Test
    public void aCoachLoggedInFreshSeesTheBroadcastScreen() {
        useData("data/social-live.json");
        logIn("10002");
        assertNull(SpManager.getInstance().getUserStatus());
        // located already, so the screen asks nothing before it opens the live
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(LOCATION);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        follow(main, PushLiveActivity.class);
    }

    // ---- helpers

    /** Whether the screen stays in the task once another is started over it (not finished, not kept out of history). */
    private static boolean leftBehind(Activity screen) throws PackageManager.NameNotFoundException {
        ActivityInfo info = screen.getPackageManager().getActivityInfo(screen.getComponentName(), 0);
        // Example: an activity declared with FLAG_NO_HISTORY counts as not left behind even while
        // it is not finishing.
        return !screen.isFinishing() && (info.flags & ActivityInfo.FLAG_NO_HISTORY) == 0;
    }

    /** Starts the main screen while the app has no location permission, so that it asks. */
    private static MainActivity startAsking() {
        // Denying must come before setup, since answer reads the request the screen makes as it
        // starts.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(LOCATION);
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Answers the main screen's location permission request as the user does in the system's dialog. */
    private static void answer(MainActivity main, boolean grant) {
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        // List equality is positional, so other permissions or another order fail here.
        assertEquals(List.of(LOCATION), List.of(request.requestedPermissions));
        if (grant) {
            // Granting first lets any check the screen makes inside the callback see the new
            // state.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(LOCATION);
        }
        int result = grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
        // One result per permission in LOCATION; the request code is passed back so the screen can
        // match it to its own request.
        main.onRequestPermissionsResult(request.requestCode, LOCATION, new int[]{result, result});
    }

    /** The location answers the main screen posts to the other screens. */
    public static class Answers {
        /**
         * Filled in posting order; tests read index 0 as the first answer.
         */
        final List<AMapLocation> got = new ArrayList<>();

        @Subscribe
        public void onLocationEvent(LocationEvent event) {
            got.add(event.getLocation());
        }
    }

    private static Answers listen() {
        Answers answers = new Answers();
        // Registration must precede answer, because a non-sticky subscriber gets no event posted
        // before it registered.
        EventBus.getDefault().register(answers);
        return answers;
    }

    /** Opens 发布 from the moments tab and reads the place it offers. */
    private static String publishLocation(MainActivity main) {
        tap(main.findViewById(R.id.tv_tab_moment));
        // The publish button appears only once the moments tab has loaded, so the test waits for
        // it.
        waitFor(() -> main.findViewById(R.id.iv_publish) != null);
        tap(main.findViewById(R.id.iv_publish));
        PublishMomentActivity publish = follow(main, PublishMomentActivity.class);
        return ((TextView) publish.findViewById(R.id.tv_location)).getText().toString();
    }
}
