/*
 * Walks a league's detail screen from the league tab: following its coach, sharing, navigating and
 * reading its comments. The first test checks each action's effect, through the server's focus
 * records, a toast and the map intent that was started. The second test switches to the comments
 * page, where only some comments are shown under the label counts. It then opens the full comment
 * screen and filters it by a label. The dialog helper finds the share and map-choice dialogs among
 * the detail's fragments.
 */
package com.fenmetia.onlinept.league;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.fenmetia.onlinept.R;
import com.fenmetia.onlinept.ui.league.comment.LeagueCommentActivity;
import com.fenmetia.onlinept.ui.league.detail.LeagueDetailActivity;
import com.fenmetia.onlinept.widget.MapAppSelectPopWindow;
import com.fenmetia.onlinept.widget.ShareDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** Jobs 17 and 18: a league's details (follow the coach, share, navigate) and its comments. */
public class LeagueDetailTest extends LeagueAppTest {

    @Test
    public void detailFollowsTheCoachSharesAndNavigates() {
        useData("data/area-league-leagues.json");
        logIn("10003");
        LeagueDetailActivity detail = detail(openMain(1), "HIIT燃脂团课");
        View unfollowed = detail.findViewById(R.id.rl_unfollow);
        // The detail loads after it opens, so the unfollowed state is waited for before it is
        // tapped.
        waitFor(() -> unfollowed.getVisibility() == View.VISIBLE);
        assertTrue(texts(screen(detail)).containsAll(Arrays.asList("李明", "福田体育公园红荔路1001号", "HIIT", "高强度间歇训练")));
        tap(unfollowed);
        waitFor(() -> detail.findViewById(R.id.rl_follow).getVisibility() == View.VISIBLE);
        // Following creates one focus record for coach 10001.
        assertEquals(1, server.records("focus", "focusUserId", "10001").size());

        tap(detail.findViewById(R.id.rl_share));
        tap(dialog(detail, ShareDialog.class).getDialog().findViewById(R.id.ll_weibo));
        // The 微博 share is expected to report failure by toast in this environment.
        waitFor(() -> "微博分享失败".equals(ShadowToast.getTextOfLatestToast()));

        tap(detail.findViewById(R.id.ll_location));
        tap(dialog(detail, MapAppSelectPopWindow.class).getDialog().findViewById(R.id.tv_gaode));
        // Choosing 高德 starts a VIEW intent to its navigation URI rather than a screen of the app.
        Intent map = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, map.getAction());
        assertTrue(map.getDataString().contains("uri.amap.com/navigation"));
    }

    @Test
    public void commentsFollowTheChosenLabel() {
        useData("data/area-league-leagues.json");
        LeagueDetailActivity detail = detail(openMain(1), "HIIT燃脂团课");
        // The second title of the tab strip moves the pager to its comments page.
        tap(tab(detail.findViewById(R.id.indicator), 1));
        assertEquals(1, ((ViewPager) detail.findViewById(R.id.vp)).getCurrentItem());
        RecyclerView tab = detail.findViewById(R.id.recycler);
        row(tab, "讲解很清楚");
        assertTrue(texts(detail.findViewById(R.id.flex)).containsAll(Arrays.asList("教练专业（1）", "强度合适（2）")));
        // The detail's short list leaves out 出汗很多, which only the full comment screen shows.
        assertTrue(!texts(tab).contains("出汗很多"));

        tap(detail.findViewById(R.id.ll_next));
        LeagueCommentActivity comments = follow(detail, LeagueCommentActivity.class);
        View flex = comments.findViewById(R.id.flex);
        waitFor(() -> texts(flex).contains("强度合适（2）"));
        RecyclerView list = comments.findViewById(R.id.recycler);
        row(list, "讲解很清楚");
        // Tapping the second label, whose count is 2, filters the list to the comments carrying
        // it, among them 出汗很多.
        tap(((android.view.ViewGroup) flex).getChildAt(1).findViewById(R.id.ll_content));
        row(list, "出汗很多");
    }

    /**
     * Both dialogs are DialogFragments added to the detail's fragment manager after the tap, so
     * the first one of the type is waited for, then returned.
     */
    private static DialogFragment dialog(LeagueDetailActivity detail, Class<? extends DialogFragment> type) {
        waitFor(() -> detail.getSupportFragmentManager().getFragments().stream().anyMatch(type::isInstance));
        return (DialogFragment) detail.getSupportFragmentManager().getFragments().stream().filter(type::isInstance).findFirst().get();
    }
}
