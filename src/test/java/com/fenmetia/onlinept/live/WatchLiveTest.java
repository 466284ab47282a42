/*
 * Joins a live class from the home tab's banner as user 10001. The banner's first clickable
 * picture leads to the waiting room, which joins the group chat. The second picture leads to the
 * live room, where the test chats, likes and follows. A chat-room end message then closes the room
 * and opens the end screen. The banner's pictures are found by walking the view tree for clickable
 * ImageViews.
 */
package com.fenmetia.onlinept.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import com.fenmetia.onlinept.AppTest;
import com.fenmetia.onlinept.R;
import com.fenmetia.onlinept.model.chatroommsg.ChatroomEnd;
import com.fenmetia.onlinept.moment.Keyboard;
import com.fenmetia.onlinept.ui.live.LiveEndActivity;
import com.fenmetia.onlinept.ui.live.PullLiveActivity;
import com.fenmetia.onlinept.ui.live.WaitingLiveActivity;
import com.fenmetia.onlinept.ui.main.MainActivity;
import com.fenmetia.onlinept.util.live.ChatroomKit;
import com.fenmetia.onlinept.widget.live.FlutteringLayout;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Job 25: a live class from the home tab's banner: the waiting room, then the live room and its end. */
public class WatchLiveTest extends AppTest {

    @Test
    public void bannerLeadsToWaitingRoomThenLiveRoomWithChatLikesFollowAndEnd() {
        useData("data/social-live.json");
        logIn("10001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // bannerPage returns null until the picture exists, so this check also covers a banner
        // that has not loaded yet.
        waitFor(() -> bannerPage(main.findViewById(R.id.banner), 0) != null
                && ((ImageView) bannerPage(main.findViewById(R.id.banner), 0)).getDrawable() != null);

        tap(bannerPage(main.findViewById(R.id.banner), 0));
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        WaitingLiveActivity waiting = follow(main, WaitingLiveActivity.class);
        assertTrue(texts(waiting.getWindow().getDecorView()).contains("晨间瑜伽直播课"));
        // Entering the waiting room joins the group chat, shown by a toast and by user 10001 among
        // group 10002's members.
        waitFor(() -> "您已进入群聊".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(server.records("groups", "groupId", "10002").get(0).get("members").toString().contains("10001"));

        tap(bannerPage(main.findViewById(R.id.banner), 1));
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        PullLiveActivity live = follow(main, PullLiveActivity.class);
        View room = live.getWindow().getDecorView();
        waitFor(() -> texts(room).contains("王芳") && texts(room).contains("李明 进入了直播间"));
        // The room is expected to report five people for live 60002 after the join.
        waitFor(() -> server.records("lives", "liveId", "60002").get(0).get("livePeople").getAsInt() == 5);

        tap(live.findViewById(R.id.tv_say));
        Keyboard.show(live);
        ((EditText) live.findViewById(R.id.et_comment)).setText("老师好");
        tap(live.findViewById(R.id.tv_send));
        Keyboard.hide(live);
        waitFor(() -> texts(room).contains("李明：老师好"));
        // A heart flies up for the like (and is gone again after its animation).
        List<View> hearts = new ArrayList<>();
        ((FlutteringLayout) live.findViewById(R.id.flutteringLayout)).setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
                hearts.add(child);
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {
            }
        });
        tap(live.findViewById(R.id.iv_like));
        // One like adds exactly one heart.
        waitFor(() -> hearts.size() == 1);
        tap(live.findViewById(R.id.tv_focus));
        // Following hides the button and adds one focus record for the anchor 10002.
        waitFor(() -> live.findViewById(R.id.tv_focus).getVisibility() == View.GONE);
        assertEquals(1, server.records("focus", "focusUserId", "10002").size());

        // The anchor ends the live: its end message reaches the room.
        ChatroomKit.sendMessage(new ChatroomEnd());
        // The end message closes the room, which then opens the end screen.
        waitFor(live::isFinishing);
        follow(live, LiveEndActivity.class);
    }

    /** The banner's clickable picture at the position. */
    private static View bannerPage(View banner, int position) {
        List<View> pages = new ArrayList<>();
        pages(banner, pages);
        return pages.size() > position ? pages.get(position) : null;
    }

    private static void pages(View view, List<View> out) {
        // Only clickable pictures count, gathered depth first in child order.
        if (view instanceof ImageView && view.hasOnClickListeners()) out.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) pages(((ViewGroup) view).getChildAt(i), out);
        }
    }
}
