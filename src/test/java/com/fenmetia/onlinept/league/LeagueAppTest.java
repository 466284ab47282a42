package com.fenmetia.onlinept.league;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.fenmetia.onlinept.AppTest;
import com.fenmetia.onlinept.R;
import com.fenmetia.onlinept.app.App;
import com.fenmetia.onlinept.model.SpManager;
import com.fenmetia.onlinept.ui.league.detail.LeagueDetailActivity;
import com.fenmetia.onlinept.ui.league.order.LeagueOrderActivity;
import com.fenmetia.onlinept.ui.main.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** Helpers of the league and pay tests: the main screen on a tab once located, list rows. */
public abstract class LeagueAppTest extends AppTest {

    /** The main screen on a tab, after the location client has answered (here without a fix). */
    protected static MainActivity openMain(int tab) {
        SpManager.getInstance().setAgreePrivacyRule(true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(App.getInstance(), MainActivity.class).putExtra("intent_tab", tab)).setup().get();
        waitFor(() -> App.getInstance().getUserLocation() != null);
        return main;
    }

    /** The list of a pager's page (the league tab's types, the hot and past tabs). */
    protected static RecyclerView list(ViewPager pager, int page) {
        waitFor(() -> pager.getAdapter() != null && ((FragmentPagerAdapter) pager.getAdapter()).getItem(page).getView() != null);
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(page).getView().findViewById(R.id.recycler);
    }

    /** The detail of a league tapped in the league tab's list of all types. */
    protected static LeagueDetailActivity detail(MainActivity main, String league) {
        row(list(main.findViewById(R.id.vp), 0), league).performClick();
        LeagueDetailActivity detail = follow(main, LeagueDetailActivity.class);
        waitFor(() -> texts(screen(detail)).contains(league));
        return detail;
    }

    /** The order confirmation of a league's first free time, booked from its detail. */
    protected static LeagueOrderActivity booking(MainActivity main, String league) {
        LeagueDetailActivity detail = detail(main, league);
        detail.findViewById(R.id.tv_order).performClick();
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        RecyclerView times = dialog.findViewById(R.id.recycler);
        layOut(times);
        times.getChildAt(0).findViewById(R.id.rl_content).performClick();
        dialog.findViewById(R.id.tv_confirm).performClick();
        waitFor(() -> shadowOf(detail).peekNextStartedActivity() != null);
        return follow(detail, LeagueOrderActivity.class);
    }

    /** The row of a list showing text, once the list shows it. */
    protected static View row(RecyclerView list, String text) {
        waitFor(() -> {
            layOut(list);
            return texts(list).contains(text);
        });
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        }
        throw new AssertionError(text);
    }

    /** The activity's whole window. */
    protected static View screen(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    protected static void layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    /** The page views of a pager (a banner's pictures), laid out. */
    protected static View page(ViewGroup pager, int index) {
        waitFor(() -> {
            layOut(pager);
            return pager.getChildCount() > index;
        });
        return pager.getChildAt(index);
    }
}
