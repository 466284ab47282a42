/*
 * Drives a first and a later app launch under Robolectric, advancing the main looper's clock so
 * the splash's delayed step runs, and checks which screen each launch reaches. The first launch
 * reads data/start.json, pages the guide to its last page and taps enter. The second splash is
 * built in the same test, so whatever the first launch saved decides where it goes.
 */
package com.fenmetia.onlinept.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.viewpager.widget.ViewPager;

import com.fenmetia.onlinept.AppTest;
import com.fenmetia.onlinept.R;
import com.fenmetia.onlinept.ui.league.NewLeagueFragment;
import com.fenmetia.onlinept.ui.main.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

/** Job 1: the app's start. */
public class AppStartTest extends AppTest {

    @Test
    public void firstLaunchShowsTheGuideThenMainLaterLaunchesGoStraightToMain() {
        useData("data/start.json");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Idling for one second runs messages posted with a delay up to then, which a plain idle()
        // would leave queued.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        GuideActivity guide = follow(splash, GuideActivity.class);

        ViewPager pager = guide.findViewById(R.id.viewpager);
        assertEquals(5, pager.getAdapter().getCount());
        // Index 4 is the last of the five pages; idle() then settles the page change before enter
        // is tapped.
        pager.setCurrentItem(4, false);
        shadowOf(Looper.getMainLooper()).idle();
        tap(guide.findViewById(R.id.tv_enter));
        MainActivity main = follow(guide, MainActivity.class);
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.fl_container) instanceof NewLeagueFragment);

        SplashActivity again = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        follow(again, MainActivity.class);
    }
}
