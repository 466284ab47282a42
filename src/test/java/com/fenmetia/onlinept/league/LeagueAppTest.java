package com.fenmetia.onlinept.league;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.fenmetia.onlinept.AppTest;
import com.fenmetia.onlinept.R;
import com.fenmetia.onlinept.app.App;
import com.fenmetia.onlinept.model.SpManager;
import com.fenmetia.onlinept.ui.league.LeagueFragment;
import com.fenmetia.onlinept.ui.league.detail.LeagueDetailActivity;
import com.fenmetia.onlinept.ui.league.order.LeagueOrderActivity;
import com.fenmetia.onlinept.ui.main.MainActivity;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** Helpers of the league and pay tests: the main screen on a tab once located, list rows, tab strips. */
public abstract class LeagueAppTest extends AppTest {

    /**
     * Indexed like intent_tab: 0 home, 1 league, 2 moment, 3 message, 4 person.
     */
    private static final int[] TABS = {R.id.tv_tab_home, R.id.tv_tab_league, R.id.tv_tab_moment, R.id.tv_tab_message, R.id.tv_tab_person};

    /**
     * The main screen, located in 深圳市 (福田, 22.54 N 114.06 E): the location client answers
     * without a fix here, then a fix arrives; then the user opens the tab.
     */
    protected static MainActivity openMain(int tab) {
        // Stored before the main screen is built, as the other tests that open it do.
        SpManager.getInstance().setAgreePrivacyRule(true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The location client's first answer has no fix; waiting for it keeps that answer from
        // arriving after the Shenzhen fix and replacing it.
        waitFor(() -> App.getInstance().getUserLocation() != null);
        // The fix is delivered by hand, straight to the main screen's listener.
        locationListener(main).onLocationChanged(shenzhen());
        // Tab 0 is the one shown on start, so it needs no tap.
        if (tab != 0) tap(main.findViewById(TABS[tab]));
        return main;
    }

    /** The league tab's screen (the main screen keeps the tabs opened before it, the home tab first). */
    protected static View leagueTab(MainActivity main) {
        // get() throws if the league tab was never opened, as no LeagueFragment is then present.
        return main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof LeagueFragment).findFirst().get().getView();
    }

    /** The list of a pager's page (the league tab's types, the hot and past tabs). */
    protected static RecyclerView list(ViewPager pager, int page) {
        // The page's fragment has no view until the pager has created it; reading it earlier would
        // throw.
        waitFor(() -> pager.getAdapter() != null && ((FragmentPagerAdapter) pager.getAdapter()).getItem(page).getView() != null);
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(page).getView().findViewById(R.id.recycler);
    }

    /** The title of a tab strip's tab (a MagicIndicator's), in tab order. */
    protected static View tab(View strip, int index) {
        List<View> titles = new ArrayList<>();
        collectTitles(strip, titles);
        // Titles are collected depth first, which is tab order; an index past the last tab throws.
        return titles.get(index);
    }

    private static void collectTitles(View view, List<View> out) {
        if (view instanceof IPagerTitleView) out.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collectTitles(((ViewGroup) view).getChildAt(i), out);
        }
    }

    /** The detail of a league tapped in the league tab's list of all types. */
    protected static LeagueDetailActivity detail(MainActivity main, String league) {
        // Page 0 of the league tab's pager lists all types.
        tap(row(list(leagueTab(main).findViewById(R.id.vp), 0), league));
        LeagueDetailActivity detail = follow(main, LeagueDetailActivity.class);
        waitFor(() -> texts(screen(detail)).contains(league));
        return detail;
    }

    /** The order confirmation of a league's times (one day's), chosen in the dialog its detail's 立即预约 opens. */
    protected static LeagueOrderActivity booking(MainActivity main, String league, String... times) {
        LeagueDetailActivity detail = detail(main, league);
        tap(detail.findViewById(R.id.tv_order));
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // Each time is chosen by tapping its row's content area; a time not in the dialog fails in
        // row.
        for (String time : times) tap(row(dialog.findViewById(R.id.recycler), time).findViewById(R.id.rl_content));
        tap(dialog.findViewById(R.id.tv_confirm));
        return follow(detail, LeagueOrderActivity.class);
    }

    /**
     * The row of a list showing text, once the list shows it: as a user would, the list is
     * scrolled down to it (back to the top from the end).
     */
    protected static View row(RecyclerView list, String text) {
        waitFor(() -> {
            if (texts(list).contains(text)) return true;
            // Half a height per step keeps consecutive views overlapping, so no row is skipped; at
            // the end the list goes back to the top and the search repeats until waitFor gives up.
            if (list.canScrollVertically(1)) list.scrollBy(0, list.getHeight() / 2);
            else list.scrollToPosition(0);
            return false;
        });
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        }
        // Reached only if no single attached row holds the text.
        throw new AssertionError(text);
    }

    /** Taps an item of a grid or list view as a user would: it must be shown with a size. */
    protected static void tapItem(AdapterView<?> items, int position) {
        waitFor(() -> items.getChildCount() > position);
        // getChildAt counts shown children only, hence the offset by the first visible position.
        View item = items.getChildAt(position - items.getFirstVisiblePosition());
        // An item with no size or not shown could not be tapped by a user, so the test fails
        // rather than click it.
        if (!item.isShown() || item.getWidth() == 0 || item.getHeight() == 0) {
            throw new AssertionError("item " + position + " not shown");
        }
        items.performItemClick(item, position, items.getItemIdAtPosition(position));
        // Runs what the click posted, so its effects are visible on return.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** The activity's whole window. */
    protected static View screen(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /** The page views of a pager (a banner's pictures), once laid out. */
    protected static View page(ViewGroup pager, int index) {
        // Pages are added only once the pager is laid out.
        waitFor(() -> pager.getChildCount() > index);
        return pager.getChildAt(index);
    }
}
