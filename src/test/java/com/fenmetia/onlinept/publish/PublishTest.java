package com.fenmetia.onlinept.publish;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;


import com.amap.api.location.AMapLocation;
import com.fenmetia.onlinept.AppTest;
import com.fenmetia.onlinept.R;
import com.fenmetia.onlinept.app.App;
import com.fenmetia.onlinept.model.SpManager;
import com.fenmetia.onlinept.ui.league.template.LeagueTemplateActivity;
import com.fenmetia.onlinept.ui.main.MainActivity;
import com.fenmetia.onlinept.ui.person.CourseManageActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** Helpers of the publishing and organisation tests: a logged-in user, "Me", dialogs and lists. */
public abstract class PublishTest extends AppTest {

    /** Opens the main screen on "Me", waits for the user's roles and taps the entry. */
    protected static <A extends Activity> A openFromMe(int entry, Class<A> next) {
        // Set before the main screen is built, so the agreed state is already stored when the
        // screen starts.
        SpManager.getInstance().setAgreePrivacyRule(true);
        // Tab 4 is "Me", the tab whose entries the callers tap.
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(App.getInstance(), MainActivity.class).putExtra("intent_tab", 4)).setup().get();
        View view = main.findViewById(entry);
        // The entry stays hidden until the user's roles are in, so tapping before this wait would
        // hit a hidden view.
        waitFor(() -> view.getVisibility() == View.VISIBLE);
        tap(view);
        // The entry is expected to start next directly; follow takes the screen that was started.
        return follow(main, next);
    }

    /** The coach's league templates, opened from "Me" through the course hub, once listed. */
    protected static LeagueTemplateActivity openTemplates() {
        CourseManageActivity hub = openFromMe(R.id.ll_course, CourseManageActivity.class);
        tap(hub.findViewById(R.id.ll_group_publish));
        LeagueTemplateActivity list = follow(hub, LeagueTemplateActivity.class);
        RecyclerView recycler = list.findViewById(R.id.recycler);
        // Returns only once at least one template is listed, so callers can read or tap rows at
        // once; an empty list never passes this wait.
        waitFor(() -> recycler.getAdapter() != null && recycler.getAdapter().getItemCount() > 0);
        return list;
    }

    /** Waits for the screen to ask for the next one (after a reply from the stand-in) and starts it. */
    protected static <A extends Activity> A waitForNext(Activity from, Class<A> next) {
        // peek leaves the started intent in place, so follow below can still take it.
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        return follow(from, next);
    }

    /** Hands the result of a finished screen back to the screen that started it for that result. */
    protected static void returnResult(Activity to, Activity finished) {
        // The result code and intent are only final once the screen has called finish().
        assertTrue(finished.isFinishing());
        // The finished screen's own intent is the one its parent started, which is what ties this
        // result to that start.
        shadowOf(to).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
    }

    /** The location fix the device would give (there is no location service here). */
    protected static void locate() {
        // Only the place fields and coordinates are filled; everything else keeps the defaults of
        // an empty-provider fix.
        AMapLocation fix = new AMapLocation("");
        fix.setProvince("上海市");
        fix.setCity("上海市");
        fix.setDistrict("徐汇区");
        fix.setPoiName("徐家汇公园");
        fix.setAddress("上海市徐汇区肇嘉浜路1000号");
        fix.setLatitude(31.19);
        fix.setLongitude(121.44);
        App.getInstance().setUserLocation(fix);
    }

    /** The views of the dialog shown last. */
    protected static View dialog() {
        // Throws a NullPointerException when no dialog has been shown yet.
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** Taps the first visible view under root that shows the text. */
    protected static void tap(View root, String text) {
        View v = find(root, text);
        if (v == null) {
            // Lists every text under root, to show what was there instead.
            throw new AssertionError("no \"" + text + "\" in " + texts(root));
        }
        tap(v);
    }

    /**
     * Depth-first, in child order, returning the first match. The text must equal the whole shown
     * text, so "深圳" does not match "深圳市".
     */
    private static View find(View view, String text) {
        // A hidden view cuts off its whole subtree, even children marked visible.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The number wheels under root, in layout order. */
    protected static List<NumberPicker> wheels(View root) {
        List<NumberPicker> out = new ArrayList<>();
        // Checked before ViewGroup because a NumberPicker is itself a ViewGroup; its inner views
        // are never searched.
        if (root instanceof NumberPicker) {
            out.add((NumberPicker) root);
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                out.addAll(wheels(((ViewGroup) root).getChildAt(i)));
            }
        }
        return out;
    }

    /** The row view of a list's item, laying the list out first. */
    protected static View row(RecyclerView list, int position) {
        layOut(list);
        // Throws a NullPointerException when the position has no laid-out row, for example a row
        // below the 1920-pixel height.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Measures and lays the view out on a 1080x1920 screen, so that lists make their rows. */
    protected static void layOut(View view) {
        // EXACTLY forces the size whatever the layout params ask, so a list gets a real height and
        // builds rows even when not attached to a shown window.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }
}
