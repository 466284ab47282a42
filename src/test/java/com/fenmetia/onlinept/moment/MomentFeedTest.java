/*
 * Three Robolectric tests cover the moments tab on the main screen with a social data set.
 * openMomentsTab loads the data, logs a user in, opens the tab and waits for its keyword field.
 * page reaches a pager position's moment list through the FragmentPagerAdapter. The tests cover
 * three things: the handpicked, followed and city feeds with a like recorded by the server; the
 * follow suggestions shown to a user who follows no one; and the keyword search, which hides the
 * pager while results show and brings it back when the field is cleared.
 */
package com.fenmetia.onlinept.moment;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.amap.api.location.AMapLocation;
import com.fenmetia.onlinept.AppTest;
import com.fenmetia.onlinept.R;
import com.fenmetia.onlinept.app.App;
import com.fenmetia.onlinept.event.LocationEvent;
import com.fenmetia.onlinept.ui.main.MainActivity;
import com.fenmetia.onlinept.ui.moment.SearchMomentFragment;
import com.google.android.material.tabs.TabLayout;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;

/** Jobs 48 and 49: the moments tab's feeds (handpicked, followed, nearby) with likes, and search. */
public class MomentFeedTest extends AppTest {

    /**
     * Every test opens the tab this way, so the data file and the logged-in user are chosen here.
     */
    private MainActivity openMomentsTab(String userId) {
        useData("data/social-moments.json");
        logIn(userId);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main.findViewById(R.id.tv_tab_moment));
        // The keyword field is null until the moments tab's fragment has inflated its view.
        waitFor(() -> main.findViewById(R.id.et_keyword) != null);
        return main;
    }

    /**
     * The pager is assumed to hold a FragmentPagerAdapter. getView on the fragment is null until
     * that fragment has a view, so callers wait on the adapter first.
     */
    private static RecyclerView page(ViewPager pager, int position) {
        Fragment page = ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(position);
        return page.getView().findViewById(R.id.rv_moment);
    }

    @Test
    public void feedsShowHandpickedFollowedAndNearbyMomentsAndTakeLikes() {
        MainActivity main = openMomentsTab("10001");
        ViewPager pager = main.findViewById(R.id.viewPager_home);
        waitFor(() -> pager.getAdapter() != null && texts(page(pager, 0)).contains("周末HIIT团课"));
        // Position 0 is the first card of the handpicked feed. Its holder exists only once the
        // list has bound it.
        View card = page(pager, 0).findViewHolderForAdapterPosition(0).itemView;
        assertEquals("晨间瑜伽课结束啦", ((android.widget.TextView) card.findViewById(R.id.tv_content)).getText().toString());
        tap(card.findViewById(R.id.ll_star));
        // The like count on the card must rise to "1", and the server must hold exactly one like
        // whose targetId is 20001.
        waitFor(() -> "1".equals(((android.widget.TextView) card.findViewById(R.id.tv_star)).getText().toString()));
        assertEquals(1, server.records("likes", "targetId", "20001").size());

        pager.setCurrentItem(1);
        waitFor(() -> texts(page(pager, 1)).contains("五分钟肩颈放松"));
        // The followed feed must leave out the HIIT moment that the handpicked feed shows.
        assertEquals(false, texts(page(pager, 1)).contains("周末HIIT团课"));

        // The location client's answer (a fix in 深圳市) names the third tab and loads its feed.
        waitFor(() -> App.getInstance().getUserLocation() != null);
        // A hand-made fix with only a city set. It replaces the stored location and is posted on
        // EventBus as a LocationEvent, so subscribers see the new city.
        AMapLocation fix = new AMapLocation("");
        fix.setCity("深圳市");
        App.getInstance().setUserLocation(fix);
        EventBus.getDefault().post(new LocationEvent(fix));
        pager.setCurrentItem(2);
        waitFor(() -> texts(page(pager, 2)).contains("晨间瑜伽课结束啦"));
        assertEquals(false, texts(page(pager, 2)).contains("周末HIIT团课"));
        // The third tab is named after the city with its last character dropped: "深圳市" becomes
        // "深圳".
        assertEquals("深圳", ((TabLayout) main.findViewById(R.id.tablayout_home)).getTabAt(2).getText().toString());
    }

    @Test
    public void followedTabOffersPeopleToFollowToSomeoneWhoFollowsNoOne() {
        // User 10002 is the one with no follows, so the followed page shows suggestions instead of
        // moments.
        MainActivity main = openMomentsTab("10002");
        ViewPager pager = main.findViewById(R.id.viewPager_home);
        waitFor(() -> pager.getAdapter() != null);
        pager.setCurrentItem(1);
        // The suggestions live in rv_focus on page 1's fragment, not in its moment list.
        RecyclerView stars = ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(1).getView().findViewById(R.id.rv_focus);
        // Position 1 is waited for until it is bound and shows this person. Tapping its follow
        // control must turn some label to the followed state and leave one focus record for user
        // 10003.
        waitFor(() -> stars.findViewHolderForAdapterPosition(1) != null && texts(stars.findViewHolderForAdapterPosition(1).itemView).contains("张伟"));
        tap(stars.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ll_focus));
        waitFor(() -> texts(stars).contains("已关注"));
        assertEquals(1, server.records("focus", "focusUserId", "10003").size());
    }

    @Test
    public void searchShowsMatchingMomentsInPlaceOfTheFeeds() {
        MainActivity main = openMomentsTab("10001");
        ((EditText) main.findViewById(R.id.et_keyword)).setText("瑜伽");
        // The search fragment is a child of a top-level fragment, so the child managers are
        // searched. findFirst().get() throws if no SearchMomentFragment is found.
        SearchMomentFragment search = (SearchMomentFragment) main.getSupportFragmentManager().getFragments().stream()
                .flatMap(f -> f.getChildFragmentManager().getFragments().stream()).filter(f -> f instanceof SearchMomentFragment).findFirst().get();
        waitFor(() -> texts(search.getView()).contains("晨间瑜伽课结束啦"));
        // While results show, the feed pager is gone. Clearing the keyword makes it visible again.
        assertEquals(View.GONE, main.findViewById(R.id.viewPager_home).getVisibility());
        ((EditText) main.findViewById(R.id.et_keyword)).setText("");
        waitFor(() -> main.findViewById(R.id.viewPager_home).getVisibility() == View.VISIBLE);
    }
}
