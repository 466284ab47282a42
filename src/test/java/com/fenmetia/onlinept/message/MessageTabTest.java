/*
 * Two Robolectric tests drive the message tab and a one-to-one chat against a loaded data set and
 * a logged-in user. The first test seeds the stored group map with an old group name and waits
 * until the app replaces it. It then sends two group messages, receives one private message and
 * opens the tab. It checks the counters, the conversation rows and the unread badge, then opens
 * the chat and sees the badge go. The second test starts a chat from another user's home page,
 * types and sends a message, then finds that user in the conversation list. The private helpers
 * send and find walk the view tree.
 */
package com.fenmetia.onlinept.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.fenmetia.onlinept.R;
import com.fenmetia.onlinept.model.SpManager;
import com.fenmetia.onlinept.model.bean.chat.GroupListInfo;
import com.fenmetia.onlinept.ui.main.MainActivity;
import com.fenmetia.onlinept.ui.message.chat.ConversationActivity;
import com.fenmetia.onlinept.ui.moment.HomePageActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.message.TextMessage;

/** Jobs 56 and 61: the message tab (counts, conversation list) and a private chat. */
public class MessageTabTest extends ImTest {

    @Test
    public void tabShowsUnreadCountsAndNamedConversationsAndOpensAChat() {
        useData("data/area-message.json");
        logIn("10001");
        GroupListInfo kept = new GroupListInfo();
        kept.setGroupName("旧群名");
        // The group is stored under an old name, so the wait below passes only once the stored
        // entry has been replaced by the fetched one. Map.of gives an immutable map, so it is
        // copied into a HashMap, which accepts later puts.
        SpManager.getInstance().setGroupMap(new HashMap<>(Map.of("90001", kept)));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // logged in, the app connects to the IM and then fetches the kept groups again
        waitFor(() -> "减脂训练营".equals(((GroupListInfo) SpManager.getInstance().getGroupMap().get("90001")).getGroupName()));
        // Two outgoing group messages and one incoming private message give the list three
        // conversations. Only the private one is received, so only it can carry an unread badge.
        RongIM.getInstance().sendMessage(Conversation.ConversationType.GROUP, "90001", TextMessage.obtain("明天几点"), null, null, null);
        RongIM.getInstance().sendMessage(Conversation.ConversationType.GROUP, "90002", TextMessage.obtain("好的"), null, null, null);
        receive(Conversation.ConversationType.PRIVATE, "10002", "10002", TextMessage.obtain("晚上一起训练吗"));
        tap(main.findViewById(R.id.tv_tab_message));

        // The counter view is null until the message tab's layout is inflated, so the check for
        // null comes before the cast.
        waitFor(() -> main.findViewById(R.id.tv_system_message_count) != null
                && "2".equals(((TextView) main.findViewById(R.id.tv_system_message_count)).getText().toString()));
        assertEquals("2", ((TextView) main.findViewById(R.id.tv_stat_comment_count)).getText().toString());
        assertEquals("4", ((TextView) main.findViewById(R.id.tv_message_count)).getText().toString());
        ViewGroup list = main.findViewById(R.id.conversationlist);
        // The group with id 90001 must show its refreshed name here, not the old one stored above.
        waitFor(() -> texts(list).containsAll(List.of("王芳", "晚上一起训练吗", "减脂训练营", "晨跑爱好者二群")));
        // The lone "1" is the unread badge of the private message received above.
        assertTrue(texts(list).contains("1"));

        // The private conversation's row is found by the text of its last message.
        tap(list, "晚上一起训练吗");
        ConversationActivity chat = openChat(main);
        assertEquals("王芳", ((TextView) chat.findViewById(R.id.tv_title)).getText().toString());
        assertTrue(texts(chat.getWindow().getDecorView()).contains("晚上一起训练吗"));
        // This is waited for rather than asserted at once, because the badge only has to be gone
        // at some point after the chat opens.
        waitFor(() -> !texts(list).contains("1"));
    }

    @Test
    public void privateChatFromAHomePageSendsAndListsTheMessage() {
        useData("data/area-message.json");
        logIn("10001");
        // The extra under "intent_user_id" picks whose home page opens, here the sender of the
        // other test's private message.
        HomePageActivity home = Robolectric.buildActivity(HomePageActivity.class,
                new android.content.Intent().putExtra("intent_user_id", "10002")).setup().get();
        waitFor(() -> texts(home.getWindow().getDecorView()).contains("王芳"));
        tap(home.findViewById(R.id.iv_message));
        ConversationActivity chat = openChat(home);
        assertEquals("王芳", ((TextView) chat.findViewById(R.id.tv_title)).getText().toString());
        // A private chat keeps its menu view hidden.
        assertEquals(View.GONE, chat.findViewById(R.id.tv_menu).getVisibility());

        View root = chat.getWindow().getDecorView();
        // The first EditText found depth-first in the window is taken to be the message input.
        EditText input = find(root, EditText.class);
        input.setText("明早七点见");
        send(root);
        waitFor(() -> texts(root).contains("明早七点见"));

        // After sending, the conversation list shown by the message tab names the recipient.
        assertTrue(texts(messageTab("明早七点见").findViewById(R.id.conversationlist)).contains("王芳"));
    }

    /**
     * Taps every touchable TextView whose text equals the send label, and each one if several
     * match. If none matches, nothing is sent and the wait that follows in the test fails.
     */
    private static void send(View root) {
        for (View v : root.getTouchables()) {
            if (v instanceof TextView && "发送".contentEquals(((TextView) v).getText())) {
                tap(v);
            }
        }
    }

    /**
     * Searches depth-first in pre-order and returns the first view of the type, which can be root
     * itself. The unchecked cast cannot fail because isInstance has passed.
     */
    @SuppressWarnings("unchecked")
    private static <V extends View> V find(View root, Class<V> type) {
        if (type.isInstance(root)) {
            return (V) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                V v = find(((ViewGroup) root).getChildAt(i), type);
                if (v != null) {
                    return v;
                }
            }
        }
        // The result is null when no view of the type exists in the subtree.
        return null;
    }
}
