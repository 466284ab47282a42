/*
 * Browses the league tab by city, type and name, and collects any exception an EventBus handler
 * throws along the way. The test registers itself with EventBus before opening the main screen. It
 * changes the city through the picker, then narrows the types through the type screen, whose
 * result is handed back by hand. That leaves the pager with two pages. Finally it searches by name
 * and expects no handler to have failed.
 */
package com.fenmetia.onlinept.league;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenmetia.onlinept.R;
import com.fenmetia.onlinept.ui.league.LeagueTypeSelectActivity;
import com.fenmetia.onlinept.ui.league.city.LeagueCityActivity;
import com.fenmetia.onlinept.ui.main.MainActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.SubscriberExceptionEvent;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Job 14: the league tab, browsing leagues by city, type and name. */
public class LeagueTabTest extends LeagueAppTest {

    /**
     * Filled by onFailure while the test runs; asserted empty at its end.
     */
    private final List<Throwable> failures = new ArrayList<>();

    /** What a screen's event handler threw (EventBus only logs it). */
    @Subscribe
    public void onFailure(SubscriberExceptionEvent event) {
        failures.add(event.throwable);
    }

    @Test
    public void leaguesByCityTypesAndName() throws InterruptedException {
        useData("data/area-league-leagues.json");
        // Registered before the main screen is built, so handlers failing at any step are caught.
        EventBus.getDefault().register(this);
        MainActivity main = openMain(1);
        View leagues = leagueTab(main);
        ViewPager pager = leagues.findViewById(R.id.vp);
        waitFor(() -> pager.getAdapter() != null);
        assertTrue(texts(leagues.findViewById(R.id.tv_location)).contains("深圳市"));
        // row scrolls the list until the league shows; this row also gives its distance, 2.3.
        assertTrue(texts(row(list(pager, 0), "HIIT燃脂团课")).containsAll(java.util.Arrays.asList("2.3", "参加")));
        row(list(pager, 0), "晨间流瑜伽");

        tap(leagues.findViewById(R.id.ll_location));
        LeagueCityActivity cities = follow(main, LeagueCityActivity.class);
        tap(row(cities.findViewById(R.id.recycler), "广州市"));
        assertTrue(texts(leagues.findViewById(R.id.tv_location)).contains("广州市"));
        // After the pick, page 0 lists 广州市's leagues.
        row(list(pager, 0), "流瑜伽进阶");

        tap(leagues.findViewById(R.id.iv_more));
        ShadowActivity.IntentForResult asked = shadowOf(main).peekNextStartedActivityForResult();
        LeagueTypeSelectActivity types = follow(main, LeagueTypeSelectActivity.class);
        GridView grid = types.findViewById(R.id.grid_view);
        waitFor(() -> grid.getAdapter() != null);
        // These three taps leave nothing chosen, as the toast then shows; re-tapping items 0 and 2
        // chooses two types.
        for (int i = 0; i < 3; i++) tapItem(grid, i);
        tap(types.findViewById(R.id.tv_menu));
        assertEquals("请至少选择一项", ShadowToast.getTextOfLatestToast());
        tapItem(grid, 0);
        tapItem(grid, 2);
        // Over a second passes between the two taps on the menu item; the second is expected to
        // close the screen.
        Thread.sleep(1100);
        tap(types.findViewById(R.id.tv_menu));
        assertTrue(types.isFinishing());
        // The result goes back with no data; the pager is then expected to rebuild with the two
        // chosen types as pages.
        shadowOf(main).receiveResult(asked.intent, Activity.RESULT_OK, null);
        waitFor(() -> pager.getAdapter().getCount() == 2);
        View strip = leagues.findViewById(R.id.indicator);
        tap(tab(strip, 1));
        assertEquals(1, pager.getCurrentItem());
        row(list(pager, 1), "流瑜伽进阶");
        // Both chosen types' pages list the same 广州市 league.
        row(list(pager, 0), "流瑜伽进阶");

        // The replaced pages no longer answer the search: only the shown ones do, without failing.
        EditText search = leagues.findViewById(R.id.edit_search);
        tap(tab(strip, 0));
        // HIIT has no league in 广州市, so the search is expected to empty page 0's list.
        search.setText("HIIT");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> {
            RecyclerView all = list(pager, 0);
            return all.getAdapter() != null && ((BaseQuickAdapter<?, ?>) all.getAdapter()).getData().isEmpty();
        });
        assertTrue(failures.toString(), failures.isEmpty());
    }
}
