/*
 * Three Robolectric tests cover a user's home page, the followers and following lists, and my
 * collections, all as user 10001 on a social data set. openTab opens the main screen, taps a tab
 * and waits for a view of that tab. The home page test opens an author from the first handpicked
 * card, checks their moments and follow state, and unfollows them. The list test follows a
 * follower back and checks the following list. The collection test switches from videos to moments
 * through the indicator; clickText finds a title by its text.
 */
package com.fenmetia.onlinept.moment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.fenmetia.onlinept.AppTest;
import com.fenmetia.onlinept.R;
import com.fenmetia.onlinept.ui.main.MainActivity;
import com.fenmetia.onlinept.ui.moment.FriendActivity;
import com.fenmetia.onlinept.ui.moment.HomePageActivity;
import com.fenmetia.onlinept.ui.person.MyCollectionActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;

/** Jobs 53 to 55: a user's home page, followers and following, and my collections. */
public class UserPagesTest extends AppTest {

    /**
     * The tab and the view to wait for are both resource ids. The view is null until the tab's
     * layout is inflated.
     */
    private static MainActivity openTab(int tab, int waitForView) {
        useData("data/social-moments.json");
        logIn("10001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main.findViewById(tab));
        waitFor(() -> main.findViewById(waitForView) != null);
        return main;
    }

    @Test
    public void authorsHomePageShowsTheirMomentsAndTakesAnUnfollow() {
        MainActivity main = openTab(R.id.tv_tab_moment, R.id.viewPager_home);
        ViewPager pager = main.findViewById(R.id.viewPager_home);
        // The first card's holder must be bound before its avatar can be tapped.
        waitFor(() -> pager.getAdapter() != null && ((RecyclerView) ((FragmentPagerAdapter) pager.getAdapter()).getItem(0)
                .getView().findViewById(R.id.rv_moment)).findViewHolderForAdapterPosition(0) != null);
        tap(((RecyclerView) ((FragmentPagerAdapter) pager.getAdapter()).getItem(0).getView().findViewById(R.id.rv_moment))
                .findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_avatar));
        HomePageActivity home = follow(main, HomePageActivity.class);
        View page = home.getWindow().getDecorView();
        waitFor(() -> texts(page).contains("五分钟肩颈放松"));
        // The author's page shows their name, their moments and the followed label, and has a
        // message button.
        assertTrue(texts(page).containsAll(Arrays.asList("王芳", "晨间瑜伽课结束啦", "已关注")));
        assertEquals(View.VISIBLE, home.findViewById(R.id.iv_message).getVisibility());
        tap(home.findViewById(R.id.ll_focus));
        waitFor(() -> "关注".equals(((android.widget.TextView) home.findViewById(R.id.tv_focus)).getText().toString()));
        // Unfollowing removes the server's focus record for user 10002 as the label turns back.
        assertTrue(server.records("focus", "focusUserId", "10002").isEmpty());
    }

    @Test
    public void followersListTakesAFollowBackAndFollowingListShowsWhomIFollow() {
        MainActivity main = openTab(R.id.tv_tab_person, R.id.ll_followers);
        tap(main.findViewById(R.id.ll_followers));
        FriendActivity fans = follow(main, FriendActivity.class);
        RecyclerView list = fans.findViewById(R.id.rv_friend);
        waitFor(() -> texts(list).containsAll(Arrays.asList("张伟", "关注")));
        // Row 0 of the followers list is the follower not yet followed back. Following them leaves
        // one focus record for user 10003.
        tap(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_focus));
        waitFor(() -> texts(list).contains("已关注"));
        assertEquals(1, server.records("focus", "focusUserId", "10003").size());

        tap(main.findViewById(R.id.ll_following));
        FriendActivity following = follow(main, FriendActivity.class);
        // The following list must then name both the author and the one just followed back.
        waitFor(() -> texts(following.findViewById(R.id.rv_friend)).containsAll(Arrays.asList("王芳", "张伟")));
    }

    @Test
    public void collectionsShowCollectedVideosAndMoments() {
        MainActivity main = openTab(R.id.tv_tab_person, R.id.ll_my_collection);
        tap(main.findViewById(R.id.ll_my_collection));
        MyCollectionActivity collections = follow(main, MyCollectionActivity.class);
        RecyclerView list = collections.findViewById(R.id.rv_collection);
        // The collection list starts on collected videos.
        waitFor(() -> texts(list).contains("HIIT 燃脂二十分钟"));
        // The second title of the indicator shows the collected moments.
        View titles = collections.findViewById(R.id.indicator);
        clickText(titles, "动态");
        waitFor(() -> texts(list).contains("晨间瑜伽课结束啦"));
    }

    /**
     * Walks the whole subtree and taps every TextView whose text matches; it does not stop at the
     * first match. A view with no match is left untapped and silently ignored.
     */
    private static void clickText(View view, String text) {
        if (view instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) view).getText())) {
            tap(view);
        } else if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) clickText(((android.view.ViewGroup) view).getChildAt(i), text);
        }
    }
}
