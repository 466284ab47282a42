/*
 * Checks the two notice screens reached from the message tab. In the first, the list of likes and
 * comments opens a reply screen whose reply is stored on the server. Clearing that list marks
 * every notice read, and a reopened list must stay empty. In the second, system messages open the
 * league they name and can be deleted one at a time through a bottom sheet. Both tests seed
 * area-message.json and log in as 10001, then wait on view texts because the lists fill
 * asynchronously.
 */
package com.fenmetia.onlinept.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmetia.onlinept.R;
import com.fenmetia.onlinept.ui.league.detail.LeagueDetailActivity;
import com.fenmetia.onlinept.ui.main.MainActivity;
import com.fenmetia.onlinept.ui.message.ReplyCommentActivity;
import com.fenmetia.onlinept.ui.message.StarCommentActivity;
import com.fenmetia.onlinept.ui.message.SystemMessageActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Jobs 57 and 58: likes and comments received (and replying), system messages. */
public class CommentAndSystemMessageTest extends ImTest {

    @Test
    public void likesAndCommentsListOpensTheReplyScreenWhichPostsAReply() throws InterruptedException {
        useData("data/area-message.json");
        logIn("10001");
        MainActivity main = messageTab("暂无会话");
        tap(main.findViewById(R.id.ll_stat_comment));
        StarCommentActivity stars = follow(main, StarCommentActivity.class);
        RecyclerView list = stars.findViewById(R.id.rv_stat_comment);
        // Both the comment from 张伟 and the like from 王芳 must be listed before rows are tapped.
        waitFor(() -> texts(list).containsAll(List.of("张伟", "报名了，周末见！", "王芳", "赞了你的动态")));

        // The first row is 张伟's comment, so the reply screen shows that comment and the post it
        // belongs to.
        tap(list.getChildAt(0));
        ReplyCommentActivity reply = follow(stars, ReplyCommentActivity.class);
        View screen = reply.getWindow().getDecorView();
        waitFor(() -> texts(screen).containsAll(List.of("周末一起去跑步", "报名了，周末见！")));
        tap(reply.findViewById(R.id.tv_send));
        // Sending an empty comment only shows the "empty" toast.
        assertEquals("empty", ShadowToast.getTextOfLatestToast());

        ((EditText) reply.findViewById(R.id.et_comment)).setText("周六早上八点");
        Thread.sleep(1100); // the send button takes one tap a second
        tap(reply.findViewById(R.id.tv_send));
        // The posted reply appears in the thread prefixed with the name of the person replied to.
        waitFor(() -> texts(screen).contains("回复张伟：周六早上八点"));
        // The stored reply is addressed to 10003, the author of the comment in the seeded data.
        assertEquals("10003", server.records("comments", "content", "周六早上八点").get(0).get("toUserId").getAsString());
        assertEquals("", ((EditText) reply.findViewById(R.id.et_comment)).getText().toString());

        // The menu on the list screen clears the notices; the list must empty and every notice of
        // 10001 on the server must be marked read.
        tap(stars.findViewById(R.id.tv_menu));
        waitFor(() -> !texts(list).contains("张伟"));
        server.records("notices", "userId", "10001").forEach(n -> assertTrue(n.get("read").getAsBoolean()));
        tap(main.findViewById(R.id.ll_stat_comment));
        RecyclerView again = follow(main, StarCommentActivity.class).findViewById(R.id.rv_stat_comment);
        long opened = System.currentTimeMillis();
        waitFor(() -> System.currentTimeMillis() - opened > 1000); // the cleared list shows nothing to wait for
        // A fixed second with no 张伟 row is taken as the list staying empty.
        assertFalse("cleared notices are listed again", texts(again).contains("张伟"));
    }

    @Test
    public void systemMessagesOpenTheirScreenAndCanBeDeleted() {
        useData("data/area-message.json");
        logIn("10001");
        MainActivity main = messageTab("暂无会话");
        tap(main.findViewById(R.id.ll_system_message));
        SystemMessageActivity system = follow(main, SystemMessageActivity.class);
        RecyclerView list = system.findViewById(R.id.rv_system_message);
        waitFor(() -> texts(list).containsAll(List.of("您报名的联赛「HIIT燃脂团课」明天开课", "欢迎加入")));

        // The first system message names league 30001, so tapping it must start the league detail
        // screen with that id among its extras.
        tap(list.getChildAt(0));
        Intent league = shadowOf(system).getNextStartedActivity();
        assertEquals(LeagueDetailActivity.class.getName(), league.getComponent().getClassName());
        assertTrue(league.getExtras().toString().contains("30001"));

        // A long press shows the delete sheet; idling the main looper lets the fragment
        // transaction commit before the sheet is looked up by its tag.
        list.getChildAt(1).performLongClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        DialogFragment sheet = (DialogFragment) system.getSupportFragmentManager().findFragmentByTag("BottomSheetDialog");
        tap(sheet.getDialog().findViewById(R.id.tv_delete));
        waitFor(() -> !texts(list).contains("欢迎加入"));
        // Only the long-pressed message, 23002, is removed; 23001 stays.
        assertTrue(server.records("messages", "msgId", "23002").isEmpty());
        assertFalse(server.records("messages", "msgId", "23001").isEmpty());
    }
}
