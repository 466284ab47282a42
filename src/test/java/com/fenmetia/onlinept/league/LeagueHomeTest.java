/*
 * Checks the home tab and the offline league screen, with the device placed in 深圳市 by
 * LeagueAppTest.openMain. The first test waits for the salons and banner pictures, then taps each
 * picture to see which screen it starts. It then pulls to refresh to get videos with their
 * distances. The second test moves the location to a city without leagues, opens the offline
 * screen, and switches it to another city through the city picker. Pull-to-refresh is triggered by
 * calling the layout's listener through reflection.
 */
package com.fenmetia.onlinept.league;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.amap.api.location.AMapLocation;
import com.fenmetia.onlinept.R;
import com.fenmetia.onlinept.ui.league.LeagueOfflineActivity;
import com.fenmetia.onlinept.ui.league.city.LeagueCityActivity;
import com.fenmetia.onlinept.ui.league.detail.LeagueDetailActivity;
import com.fenmetia.onlinept.ui.live.WaitingLiveActivity;
import com.fenmetia.onlinept.ui.main.MainActivity;

import org.junit.Test;

import java.lang.reflect.Field;

/** Jobs 15 and 16: the new home tab, and offline leagues by city. */
public class LeagueHomeTest extends LeagueAppTest {

    @Test
    public void homeShowsSalonsBannersAndAfterRefreshVideos() throws Exception {
        useData("data/area-league-leagues.json");
        MainActivity main = openMain(0);
        waitFor(() -> texts(main.findViewById(R.id.vp)).contains("跑者膝盖保护沙龙"));

        // The banner's first child is the pager holding its pictures; page() waits for each child
        // to exist.
        ViewGroup banner = (ViewGroup) ((ViewGroup) main.findViewById(R.id.banner)).getChildAt(0);
        // Both pictures must have loaded a drawable before they are tapped.
        waitFor(() -> ((ImageView) page(banner, 0)).getDrawable() != null && ((ImageView) page(banner, 1)).getDrawable() != null);
        tap(page(banner, 0));
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(LeagueDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The first picture opens the detail of league 30001.
        assertEquals("30001", detail.getStringExtra("INTENT_LEAGUE_ID"));
        tap(page(banner, 1));
        // The second picture's start arrives later, so it is waited for before being read.
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals(WaitingLiveActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        RecyclerView videos = main.findViewById(R.id.rv);
        pull(main.findViewById(R.id.refresh));
        // The refreshed list shows each video with its distance from the location, 2.3km for this
        // one.
        assertTrue(texts(row(videos, "HIIT 燃脂二十分钟")).contains("2.3km"));
    }

    @Test
    public void offlineLeaguesStartInAServedCityAndFollowThePickedCity() {
        useData("data/area-league-leagues.json");
        MainActivity main = openMain(0);
        AMapLocation dongguan = shenzhen();
        dongguan.setCity("东莞市"); // no leagues are served there
        // Only the city name differs from the 深圳市 location set by openMain.
        locationListener(main).onLocationChanged(dongguan);
        tap(main.findViewById(R.id.ll_offline));
        LeagueOfflineActivity offline = follow(main, LeagueOfflineActivity.class);
        waitFor(() -> offline.findViewById(R.id.recycler) != null && texts(offline.findViewById(R.id.recycler)).contains("HIIT燃脂团课"));
        RecyclerView list = offline.findViewById(R.id.recycler);
        // The offline screen still opens on 深圳市, a city that has leagues.
        assertEquals("深圳市", ((TextView) offline.findViewById(R.id.tv_city)).getText().toString());

        tap(offline.findViewById(R.id.ll_city));
        LeagueCityActivity cities = follow(offline, LeagueCityActivity.class);
        tap(row(cities.findViewById(R.id.recycler), "广州市"));
        assertTrue(cities.isFinishing());
        assertTrue(texts(screen(offline)).contains("广州市"));
        // After the pick the list shows 广州市's leagues: this one with more than 100 taking part and
        // already full.
        assertTrue(texts(row(list, "流瑜伽进阶")).containsAll(java.util.Arrays.asList(">100", "已满")));
    }

    /** Pull to refresh: what the finished pull gesture calls (Robolectric draws no frame to finish it). */
    private static void pull(SwipeRefreshLayout refresh) throws ReflectiveOperationException {
        // mListener holds what setOnRefreshListener stored; if the library names the field
        // otherwise, getDeclaredField throws NoSuchFieldException.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
    }
}
