package com.fenmetia.onlinept.league;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.fenmetia.onlinept.R;
import com.fenmetia.onlinept.ui.league.LeagueOfflineActivity;
import com.fenmetia.onlinept.ui.league.city.LeagueCityActivity;
import com.fenmetia.onlinept.ui.league.detail.LeagueDetailActivity;
import com.fenmetia.onlinept.ui.live.WaitingLiveActivity;
import com.fenmetia.onlinept.ui.main.MainActivity;

import org.junit.Test;

/** Jobs 15 and 16: the new home tab, and offline leagues by city. */
public class LeagueHomeTest extends LeagueAppTest {

    @Test
    public void homeShowsSalonsBannersAndAfterRefreshVideos() {
        useData("data/area-league-leagues.json");
        MainActivity main = openMain(0);
        waitFor(() -> texts(main.findViewById(R.id.vp)).contains("跑者膝盖保护沙龙"));

        ViewGroup banner = (ViewGroup) ((ViewGroup) main.findViewById(R.id.banner)).getChildAt(0);
        page(banner, 0).performClick();
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(LeagueDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("30001", detail.getStringExtra("INTENT_LEAGUE_ID"));
        page(banner, 1).performClick();
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals(WaitingLiveActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        RecyclerView videos = main.findViewById(R.id.rv);
        pull(main.findViewById(R.id.refresh));
        assertTrue(texts(row(videos, "HIIT 燃脂二十分钟")).contains("2.3km"));
    }

    @Test
    public void offlineLeaguesFollowThePickedCity() {
        useData("data/area-league-leagues.json");
        MainActivity main = openMain(0);
        main.findViewById(R.id.ll_offline).performClick();
        LeagueOfflineActivity offline = follow(main, LeagueOfflineActivity.class);
        RecyclerView list = offline.findViewById(R.id.recycler);
        waitFor(() -> list.getAdapter() != null);

        offline.findViewById(R.id.ll_city).performClick();
        LeagueCityActivity cities = follow(offline, LeagueCityActivity.class);
        row(cities.findViewById(R.id.recycler), "广州市").performClick();
        assertTrue(cities.isFinishing());
        assertTrue(texts(screen(offline)).contains("广州市"));
        assertTrue(texts(row(list, "搏击入门")).containsAll(java.util.Arrays.asList(">100", "已满")));
    }

    /** A downward drag on a pull-to-refresh layout, as a finger makes it. */
    private static void pull(View refresh) {
        long t = SystemClock.uptimeMillis();
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 300, 100, 0));
        for (int y = 150; y <= 1100; y += 50) {
            refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 300, y, 0));
        }
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 1200, MotionEvent.ACTION_UP, 300, 1100, 0));
    }
}
