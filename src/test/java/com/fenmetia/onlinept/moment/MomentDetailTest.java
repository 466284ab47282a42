/*
 * Drives the moments screens of the app under Robolectric against fixture data, checking both what
 * the screens show and the records the test server stores. openCard is the shared entry point: it
 * loads the fixture, logs in, builds a fresh main screen, switches to the moments tab and taps the
 * card at a given feed position. The feed and clickMenu helpers reach into the pager's first page
 * and into the latest popup menu. The two tests then follow the started detail or video screen and
 * act on it, often waiting on text or record counts because the screens load asynchronously.
 */
package com.fenmetia.onlinept.moment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.fenmetia.onlinept.AppTest;
import com.fenmetia.onlinept.R;
import com.fenmetia.onlinept.ui.main.MainActivity;
import com.fenmetia.onlinept.ui.moment.MomentDetailActivity;
import com.fenmetia.onlinept.ui.moment.VideoPlayerActivity;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Jobs 50 and 51: a moment's detail (comment, reply, like, collect, share, delete) and moment videos. */
public class MomentDetailTest extends AppTest {

    /** Opens the card at the position of the moments tab's handpicked feed. */
    private static MainActivity openCard(int position) {
        // Every call reloads the fixture and logs in again, so a second openCard in the same test
        // starts from a freshly built main screen rather than reusing the first one.
        useData("data/social-moments.json");
        logIn("10001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main.findViewById(R.id.tv_tab_moment));
        waitFor(() -> main.findViewById(R.id.viewPager_home) != null);
        ViewPager pager = main.findViewById(R.id.viewPager_home);
        // The wait needs more items than the position, not just a non-null feed. For example,
        // position 2 needs at least 3 cards before it can be scrolled to.
        waitFor(() -> feed(pager) != null && feed(pager).getAdapter().getItemCount() > position);
        // A RecyclerView only creates view holders for rows it has laid out. The scroll followed
        // by the wait makes sure the card at this position has a view before it is tapped.
        feed(pager).scrollToPosition(position);
        waitFor(() -> feed(pager).findViewHolderForAdapterPosition(position) != null);
        tap(feed(pager).findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.ll_moment_card_view));
        return main;
    }

    private static RecyclerView feed(ViewPager pager) {
        // Each step yields null while its part isn't ready: no pager adapter, no view on the first
        // page, or no list adapter. This lets the waitFor conditions call it repeatedly without a
        // NullPointerException.
        View page = pager.getAdapter() == null ? null : ((FragmentPagerAdapter) pager.getAdapter()).getItem(0).getView();
        RecyclerView feed = page == null ? null : page.findViewById(R.id.rv_moment);
        return feed == null || feed.getAdapter() == null ? null : feed;
    }

    /**
     * Item is a position in the popup's list. As used below, 0 opens the share sheet and 1 deletes
     * the user's own moment.
     */
    private static void clickMenu(MomentDetailActivity detail, int item) {
        tap(detail.findViewById(R.id.rl_menu));
        // The menu is read from the application shadow's latest popup window, so it must be called
        // right after the tap on the menu button opens it.
        RecyclerView menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.recyclerView);
        waitFor(() -> menu.findViewHolderForAdapterPosition(item) != null);
        tap(menu.findViewHolderForAdapterPosition(item).itemView);
    }

    @Test
    public void momentDetailTakesCommentsRepliesLikesCollectsShareAndDelete() {
        MainActivity main = openCard(0);
        MomentDetailActivity detail = follow(main, MomentDetailActivity.class);
        View screen = detail.getWindow().getDecorView();
        waitFor(() -> texts(screen).contains("王老师的课强烈推荐"));
        assertTrue(texts(screen).containsAll(java.util.Arrays.asList("晨间瑜伽课结束啦", "王芳", "已关注")));

        EditText comment = detail.findViewById(R.id.et_comment);
        RecyclerView comments = detail.findViewById(R.id.rv_comment);
        comment.setText("一起练");
        Keyboard.show(detail);
        tap(detail.findViewById(R.id.tv_send));
        waitFor(() -> texts(comments).contains("一起练"));
        // Row 1 is an existing comment. Tapping it turns the next send into a reply, which the
        // hint then shows.
        tap(comments.findViewHolderForAdapterPosition(1).itemView);
        assertEquals("回复 张伟", comment.getHint().toString());
        comment.setText("谢谢推荐");
        tap(detail.findViewById(R.id.tv_send));
        // A reply is listed as the reply prefix, the replied-to name and the text run together,
        // without the space the hint has.
        waitFor(() -> texts(comments).contains("回复张伟谢谢推荐"));
        // The reply is stored as a comment addressed to user 10003, the author of the tapped
        // comment.
        assertEquals(1, server.records("comments", "toUserId", "10003").size());

        tap(detail.findViewById(R.id.ll_star));
        waitFor(() -> "1".equals(((TextView) detail.findViewById(R.id.tv_star)).getText().toString()));
        assertEquals(1, server.records("likes", "targetId", "20001").size());
        tap(detail.findViewById(R.id.ll_collection));
        // After the tap the icon is unselected and no collect record remains, so on this moment
        // the tap undoes a collect.
        waitFor(() -> !detail.findViewById(R.id.iv_collection).isSelected());
        assertTrue(server.records("collects", "targetId", "20001").isEmpty());
        comment.setText("");
        tap(detail.findViewById(R.id.tv_send));
        // Sending an empty comment is refused with this toast and sends nothing.
        assertEquals("empty", ShadowToast.getTextOfLatestToast());

        clickMenu(detail, 0);
        waitFor(() -> detail.getSupportFragmentManager().findFragmentByTag("base_bottom_dialog") != null);
        tap(((com.fenmetia.onlinept.widget.ShareDialog) detail.getSupportFragmentManager().findFragmentByTag("base_bottom_dialog"))
                .getDialog().findViewById(R.id.ll_weibo));
        waitFor(() -> "微博分享失败".equals(ShadowToast.getTextOfLatestToast()));

        // The user's own moment can be deleted from its menu.
        MainActivity again = openCard(1);
        MomentDetailActivity own = follow(again, MomentDetailActivity.class);
        waitFor(() -> texts(own.getWindow().getDecorView()).contains("周末HIIT团课"));
        clickMenu(own, 1);
        waitFor(own::isFinishing);
        assertTrue(server.records("moments", "dynamicStateId", "20002").isEmpty());
    }

    /**
     * Wraps InterruptedException in an unchecked exception, so the test method needs no throws
     * clause.
     */
    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    @Test
    public void videoCardOpensSwipeableVideosWithLikesAndComments() {
        MainActivity main = openCard(2);
        VideoPlayerActivity player = follow(main, VideoPlayerActivity.class);
        RecyclerView pages = player.findViewById(R.id.recyclerView);
        // The video screen starts with three pages. The first must be bound before its views can
        // be read.
        waitFor(() -> pages.getAdapter().getItemCount() == 3 && pages.findViewHolderForAdapterPosition(0) != null);
        View page = pages.findViewHolderForAdapterPosition(0).itemView;
        assertTrue(texts(page).contains("五分钟肩颈放松"));

        tap(page.findViewById(R.id.ll_star));
        waitFor(() -> "1".equals(((TextView) page.findViewById(R.id.tv_star)).getText().toString()));
        assertEquals(1, server.records("likes", "targetId", "20003").size());
        Keyboard.show(player);
        tap(page.findViewById(R.id.tv_send));
        assertEquals("empty", ShadowToast.getTextOfLatestToast());
        sleep(1000); // the send button takes one tap a second
        ((EditText) page.findViewById(R.id.et_comment)).setText("跟着做了");
        tap(page.findViewById(R.id.tv_send));
        waitFor(() -> "1".equals(((TextView) page.findViewById(R.id.tv_comment)).getText().toString()));
        assertEquals(1, server.records("comments", "dynamicStateId", "20003").size());

        // Reaching the last video asks for more random ones.
        pages.smoothScrollToPosition(2);
        // Scrolling to the last of the three pages makes the screen fetch more, taking the count
        // from 3 to 5.
        waitFor(() -> pages.getAdapter().getItemCount() == 5);

        // A comment typed on a video swiped to goes to that video, not to the one opened.
        View other = shownPage(pages, "拉伸跟练");
        Keyboard.show(player);
        ((EditText) other.findViewById(R.id.et_comment)).setText("学到了");
        tap(other.findViewById(R.id.tv_send));
        // The comment must land on video 20004, the swiped-to page. The check on 20003 below
        // confirms the opened video still has just its one comment.
        waitFor(() -> server.records("comments", "dynamicStateId", "20004").size() == 1);
        waitFor(() -> "1".equals(((TextView) other.findViewById(R.id.tv_comment)).getText().toString()));
        assertEquals(1, server.records("comments", "dynamicStateId", "20003").size());

        // The comment sheet stays through a rotation, and still hides.
        tap(other.findViewById(R.id.ll_comment));
        VideoPlayerActivity turned = rotate(player);
        // Rotation rebuilds the activity, so the sheet is looked up by tag in the new activity's
        // fragment manager, not in the old one.
        Dialog sheet = ((DialogFragment) turned.getSupportFragmentManager().findFragmentByTag("BottomSheetDialog")).getDialog();
        BottomSheetBehavior<View> behavior = BottomSheetBehavior.from(sheet.findViewById(com.google.android.material.R.id.design_bottom_sheet));
        tap(sheet.findViewById(R.id.iv_close));
        waitFor(() -> behavior.getState() == BottomSheetBehavior.STATE_HIDDEN);
    }

    /** Swipes from the first video on until the one showing the text is on the screen. */
    private static View shownPage(RecyclerView pages, String text) {
        for (int i = 0; ; i++) {
            // Copies the loop counter into a local that never changes, since the lambda below can
            // only capture effectively final variables.
            int position = i;
            pages.scrollToPosition(position);
            // Waits until the requested position is the first visible one, so the page being read
            // is the one on screen.
            waitFor(() -> ((LinearLayoutManager) pages.getLayoutManager()).findFirstVisibleItemPosition() == position);
            View page = pages.findViewHolderForAdapterPosition(position).itemView;
            if (texts(page).contains(text)) {
                return page;
            }
        }
    }
}
