package com.fenmetia.onlinept.order;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenmetia.onlinept.AppTest;
import com.fenmetia.onlinept.app.App;
import com.fenmetia.onlinept.model.SpManager;
import com.fenmetia.onlinept.ui.main.MainActivity;

import org.robolectric.Robolectric;

/** Helpers of the order and meal-card tests: "Me" of a logged-in user, and list rows. */
public abstract class OrderTest extends AppTest {

    /** Opens the main screen on "Me", waits until the entry shows, taps it and opens what it asks for. */
    protected static <A extends Activity> A openFromMe(int entry, Class<A> next) {
        // The privacy rule is marked agreed before the main screen is built.
        SpManager.getInstance().setAgreePrivacyRule(true);
        // The intent_tab extra 4 opens the main screen on "Me".
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(App.getInstance(), MainActivity.class).putExtra("intent_tab", 4)).setup().get();
        View view = main.findViewById(entry);
        // The entry must be visible and the user location set before it is tapped.
        waitFor(() -> view.getVisibility() == View.VISIBLE && App.getInstance().getUserLocation() != null);
        tap(view);
        return follow(main, next);
    }

    /** The list with this id on a tab of an order screen's pager. */
    protected static RecyclerView list(ViewPager pager, int tab, int id) {
        // Throws a NullPointerException if that tab's fragment has no view yet.
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(tab).getView().findViewById(id);
    }

    /** Lays the list out and waits until it has at least count rows. */
    protected static void waitForRows(RecyclerView list, int count) {
        // Counts the adapter's data, not bound rows, so layOut runs afterwards to bind them. The
        // list's adapter must be a BaseQuickAdapter.
        waitFor(() -> list.getAdapter() != null && ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() >= count);
        layOut(list);
    }

    /** The row view of a list's item. */
    protected static View row(RecyclerView list, int position) {
        // A list with no layout has no view holders, so it is laid out first. A position outside
        // the rows that fit gives a null holder.
        layOut(list);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void layOut(View view) {
        // A fixed, exact 1080 by 1920 pixel size lets the list lay out rows without depending on a
        // window's size.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }
}
