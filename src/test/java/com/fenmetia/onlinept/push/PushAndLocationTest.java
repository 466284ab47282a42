/*
 * Drives the main screen with broadcasts like the ones the push receiver listens for, and with a
 * location fix, then checks what the screens show. push sends each broadcast under the app's
 * package category and drains the main looper, so assertions right after it already see the
 * receiver's effect. The first test covers custom messages of type 1 and 2 and an opened
 * notification. The second hands a fix straight to the main screen's location listener, then
 * checks the app's stored city and the visible text.
 */
package com.fenmetia.onlinept.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;


import com.fenmetia.onlinept.AppTest;
import com.fenmetia.onlinept.R;
import com.fenmetia.onlinept.app.App;
import com.fenmetia.onlinept.ui.main.MainActivity;
import com.fenmetia.onlinept.ui.message.SystemMessageActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;


/** Jobs 75 and 76: push messages and notifications, and the user's location. */
public class PushAndLocationTest extends AppTest {

    /** A broadcast as the JPush service sends it to the app's receiver. */
    private static void push(String action, String message) {
        Application app = RuntimeEnvironment.getApplication();
        // The package category and the message extra make the intent match what the app's push
        // receiver handles.
        app.sendBroadcast(new Intent(action).addCategory(app.getPackageName())
                .putExtra("cn.jpush.android.MESSAGE", message));
        // Idling the main looper runs the receiver and anything it posts before push returns, so
        // callers can assert without a wait.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void customMessagesReachTheScreensAndANotificationOpensSystemMessages() {
        useData("data/area-message.json");
        logIn("10001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main.findViewById(R.id.tv_tab_person));
        waitFor(() -> main.findViewById(R.id.tv_moment) != null
                && "1".equals(((TextView) main.findViewById(R.id.tv_moment)).getText().toString()));

        TextView moments = main.findViewById(R.id.tv_moment);
        // Clearing the count first means the wait below can only pass through the type 1 message,
        // not through the value loaded at start.
        moments.setText("");
        push("cn.jpush.android.intent.MESSAGE_RECEIVED", "{\"type\":\"1\"}");
        waitFor(() -> "1".equals(moments.getText().toString()));

        TextView count = main.findViewById(R.id.tv_message_count);
        push("cn.jpush.android.intent.MESSAGE_RECEIVED", "{\"type\":\"2\",\"size\":\"5\"}");
        assertEquals("5", count.getText().toString());
        // A type 2 message with no size must keep the previous count of 5.
        push("cn.jpush.android.intent.MESSAGE_RECEIVED", "{\"type\":\"2\"}");
        assertEquals("5", count.getText().toString());

        push("cn.jpush.android.intent.NOTIFICATION_OPENED", null);
        // The notification handler starts its screen from the application context, so the start is
        // read from the application's queue rather than from an activity.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SystemMessageActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aLocationFixReachesTheAppAndTheMomentsTab() {
        useData("data/area-message.json");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main.findViewById(R.id.tv_tab_moment));
        shadowOf(Looper.getMainLooper()).idle();

        locationListener(main).onLocationChanged(shenzhen());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("深圳市", App.getInstance().getUserLocation().getCity());
        assertTrue(texts(main.getWindow().getDecorView()).contains("深圳"));
    }
}
