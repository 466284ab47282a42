package com.fenmetia.onlinept.message;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.fenmetia.onlinept.AppTest;
import com.fenmetia.onlinept.R;
import com.fenmetia.onlinept.ui.main.MainActivity;
import com.fenmetia.onlinept.ui.message.chat.ConversationActivity;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

/** Message tests: the IM stand-in keeps conversations for the whole run, so each test starts with none. */
abstract class ImTest extends AppTest {


    @Before
    public void forgetConversations() {
        // Removal runs inside the callback, so the looper must be idled before the test goes on.
        // Tests also call this directly to start another user's session.
        RongIMClient.getInstance().getConversationList(new RongIMClient.ResultCallback<List<Conversation>>() {
            @Override
            public void onSuccess(List<Conversation> list) {
                for (Conversation c : list) {
                    RongIMClient.getInstance().removeConversation(c.getConversationType(), c.getTargetId(), null);
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A message from another user, as the IM server would hand it over. */
    static void receive(Conversation.ConversationType type, String targetId, String from, MessageContent content) {
        // For a private message the target id is the other user, who is also the sender.
        Message message = Message.obtain(targetId, type, content);
        message.setSenderUserId(from);
        RongIMClient.getInstance().receive(message);
    }

    /** The message tab of a new main screen, once its conversation list shows the text. */
    static MainActivity messageTab(String text) {
        // Every call builds a new main screen; earlier ones keep their own lists.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main.findViewById(R.id.tv_tab_message));
        // The list exists only after the message tab's view is made, so both checks are polled.
        waitFor(() -> main.findViewById(R.id.conversationlist) != null
                && texts(main.findViewById(R.id.conversationlist)).contains(text));
        return main;
    }

    /** Opens the chat whose row in the message tab's list shows the text. */
    static ConversationActivity chatFromList(String text) {
        MainActivity main = messageTab(text);
        tap(main.findViewById(R.id.conversationlist), text);
        return openChat(main);
    }

    /** Taps the innermost row (a child of a list) that shows the text. */
    static void tap(View root, String text) {
        ViewGroup group = (ViewGroup) root;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (texts(child).contains(text)) {
                // A row group without its own click handler is searched further. The first child
                // showing the text wins, and later matches are ignored.
                if (child instanceof ViewGroup && !child.hasOnClickListeners()) {
                    tap(child, text);
                } else {
                    tap(child);
                }
                return;
            }
        }
        // No child showing the text fails the test.
        throw new AssertionError("no row shows " + text);
    }

    /** Confirms the alert dialog shown last. */
    static void confirm() {
        // Only the positive button of the newest alert dialog is tapped; older dialogs are left
        // open.
        tap(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /** Opens the chat that the screen asked the IM kit for, as the system resolves the kit's intent. */
    static ConversationActivity openChat(Activity from) {
        // The started intent is taken off the queue, so each screen's next start can be opened
        // only once.
        Intent next = shadowOf(from).getNextStartedActivity();
        ResolveInfo info = from.getPackageManager().resolveActivity(next, 0);
        // Resolving through the package manager checks that the kit's intent is declared for
        // ConversationActivity.
        assertEquals(ConversationActivity.class.getName(), info.activityInfo.name);
        return Robolectric.buildActivity(ConversationActivity.class, next).setup().get();
    }
}
