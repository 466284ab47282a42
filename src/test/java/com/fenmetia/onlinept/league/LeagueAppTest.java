package com.fenmetia.onlinept.league;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.fenmetia.onlinept.AppTest;
import com.fenmetia.onlinept.app.App;
import com.fenmetia.onlinept.model.SpManager;
import com.fenmetia.onlinept.ui.main.MainActivity;

import org.robolectric.Robolectric;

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
        layOut(pager);
        return pager.getChildAt(index);
    }
}
