/*
 * Follows a league's coach to their home page, and from there to the hot leagues and the coach's
 * past leagues. The two lists are pages of one pager, reached through LeagueAppTest.list and its
 * tab helper. A past league opens its own past-detail screen, which is checked for its type and
 * the coach's title.
 */
package com.fenmetia.onlinept.league;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenmetia.onlinept.R;
import com.fenmetia.onlinept.model.bean.league.LeagueHotData;
import com.fenmetia.onlinept.ui.league.detail.LeagueDetailActivity;
import com.fenmetia.onlinept.ui.league.detail.LeagueDetailPastActivity;
import com.fenmetia.onlinept.ui.league.template.LeagueHotAndPastActivity;
import com.fenmetia.onlinept.ui.moment.HomePageActivity;

import org.junit.Test;

import java.util.Arrays;

/** Job 19: from a coach's home page, the hot leagues and the coach's past leagues. */
public class LeagueHotAndPastTest extends LeagueAppTest {

    @Test
    public void coachPageOpensHotAndPastLeagues() {
        useData("data/area-league-leagues.json");
        logIn("10003");
        LeagueDetailActivity detail = detail(openMain(1), "HIIT燃脂团课");
        // The coach's picture on the detail opens the coach's home page.
        tap(detail.findViewById(R.id.imgv));
        HomePageActivity home = follow(detail, HomePageActivity.class);
        waitFor(() -> texts(screen(home)).containsAll(Arrays.asList("李明", "HIIT燃脂团课")));
        tap(home.findViewById(R.id.fl_hot_league));

        LeagueHotAndPastActivity leagues = follow(home, LeagueHotAndPastActivity.class);
        ViewPager pager = leagues.findViewById(R.id.viewpager);
        RecyclerView hot = list(pager, 0);
        assertTrue(texts(row(hot, "HIIT燃脂团课")).contains("2.3km"));
        // Every hot league in the adapter's data must belong to the same coach; an empty list
        // would pass this loop.
        for (Object league : ((BaseQuickAdapter<?, ?>) hot.getAdapter()).getData()) {
            assertEquals("李明", ((LeagueHotData.LeagueHotBean) league).getCoach());
        }
        // The second tab shows the past leagues page.
        tap(tab(leagues.findViewById(R.id.magic_indicator), 1));
        RecyclerView past = list(pager, 1);
        // Past leagues show how many took part, here 26.
        assertTrue(texts(row(past, "HIIT燃脂团课")).contains("26人次参与"));
        tap(row(past, "流瑜伽进阶"));

        LeagueDetailPastActivity pastDetail = follow(leagues, LeagueDetailPastActivity.class);
        // The follow button is waited for, a sign that the past detail has loaded.
        waitFor(() -> pastDetail.findViewById(R.id.rl_unfollow).getVisibility() == View.VISIBLE);
        assertTrue(texts(screen(pastDetail)).containsAll(Arrays.asList("流瑜伽进阶", "瑜伽", "李明", "高级教练")));
    }
}
