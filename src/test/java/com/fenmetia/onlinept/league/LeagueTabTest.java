package com.fenmetia.onlinept.league;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;

import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenmetia.onlinept.R;
import com.fenmetia.onlinept.ui.league.LeagueTypeSelectActivity;
import com.fenmetia.onlinept.ui.league.city.LeagueCityActivity;
import com.fenmetia.onlinept.ui.main.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** Job 14: the league tab, browsing leagues by city, type and name. */
public class LeagueTabTest extends LeagueAppTest {

    @Test
    public void leaguesByCityTypesAndName() throws InterruptedException {
        useData("data/area-league-leagues.json");
        MainActivity main = openMain(1);
        ViewPager pager = main.findViewById(R.id.vp);
        waitFor(() -> pager.getAdapter() != null);
        assertTrue(texts(main.findViewById(R.id.tv_location)).contains("深圳市"));
        assertTrue(texts(row(list(pager, 0), "HIIT燃脂团课")).containsAll(java.util.Arrays.asList("2.3", "参加")));
        row(list(pager, 0), "晨间流瑜伽");

        main.findViewById(R.id.ll_location).performClick();
        LeagueCityActivity cities = follow(main, LeagueCityActivity.class);
        row(cities.findViewById(R.id.recycler), "广州市").performClick();
        assertTrue(texts(main.findViewById(R.id.tv_location)).contains("广州市"));
        row(list(pager, 0), "流瑜伽进阶");

        main.findViewById(R.id.iv_more).performClick();
        ShadowActivity.IntentForResult asked = shadowOf(main).peekNextStartedActivityForResult();
        LeagueTypeSelectActivity types = follow(main, LeagueTypeSelectActivity.class);
        GridView grid = types.findViewById(R.id.grid_view);
        waitFor(() -> grid.getAdapter() != null);
        for (int i = 0; i < 3; i++) grid.performItemClick(null, i, 0);
        types.findViewById(R.id.tv_menu).performClick();
        assertEquals("请至少选择一项", ShadowToast.getTextOfLatestToast());
        grid.performItemClick(null, 0, 0);
        grid.performItemClick(null, 2, 0);
        Thread.sleep(1100);
        types.findViewById(R.id.tv_menu).performClick();
        assertTrue(types.isFinishing());
        shadowOf(main).receiveResult(asked.intent, Activity.RESULT_OK, null);
        waitFor(() -> pager.getAdapter().getCount() == 2);
        pager.setCurrentItem(1);
        row(list(pager, 1), "流瑜伽进阶");

        EditText search = main.findViewById(R.id.edit_search);
        pager.setCurrentItem(0);
        search.setText("HIIT");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> ((BaseQuickAdapter<?, ?>) list(pager, 0).getAdapter()).getData().isEmpty());
    }
}
