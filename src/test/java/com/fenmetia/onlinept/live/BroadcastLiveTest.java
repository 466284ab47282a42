/*
 * Runs a coach's own live from start to end with user 10002 logged in. A first main screen on the
 * Me tab stores the user's status, and a second main screen started afterwards goes straight to
 * the push screen. The push screen is built twice with that intent, first with the camera and
 * microphone denied, then granted. The second instance starts the live, chats, opens the share
 * screen and ends the live after a confirm dialog. The server's live 60001 goes from status 1 to
 * 2.
 */
package com.fenmetia.onlinept.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.fenmetia.onlinept.AppTest;
import com.fenmetia.onlinept.R;
import com.fenmetia.onlinept.model.SpManager;
import com.fenmetia.onlinept.moment.Keyboard;
import com.fenmetia.onlinept.ui.live.LiveShareActivity;
import com.fenmetia.onlinept.ui.live.PushLiveActivity;
import com.fenmetia.onlinept.ui.main.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Job 26: the coach's own live opens the push screen: camera, going live, chat, share, ending. */
public class BroadcastLiveTest extends AppTest {

    @Test
    public void coachBroadcastsChatsSharesAndEndsTheLive() {
        useData("data/social-live.json");
        logIn("10002");
        // The Me tab keeps the status that reports the coach's live; the next start opens it.
        Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("intent_tab", 4)).setup();
        // The stored status is what the next main screen reads.
        waitFor(() -> SpManager.getInstance().getUserStatus() != null);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(PushLiveActivity.class.getName(), next.getComponent().getClassName());

        // Without the camera the screen closes.
        PushLiveActivity denied = Robolectric.buildActivity(PushLiveActivity.class, next).setup().get();
        // Answers the screen's own request with both permissions denied; -1 is
        // PackageManager.PERMISSION_DENIED.
        denied.onRequestPermissionsResult(shadowOf(denied).getLastRequestedPermission().requestCode,
                new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO}, new int[]{-1, -1});
        waitFor(denied::isFinishing);
        assertEquals("拒绝权限无法使用直播功能", ShadowToast.getTextOfLatestToast());

        // Granted on the application, so the next screen's check finds them and no request result
        // is needed.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        PushLiveActivity push = Robolectric.buildActivity(PushLiveActivity.class, next).setup().get();
        View screen = push.getWindow().getDecorView();
        tap(push.findViewById(R.id.tv_start));
        // Starting the live sets the server's status for live 60001 to 1.
        waitFor(() -> server.records("lives", "liveId", "60001").get(0).get("liveStatus").getAsInt() == 1);
        // A viewer's entry message appears in the room.
        waitFor(() -> texts(screen).contains("王芳 进入了直播间"));
        tap(push.findViewById(R.id.tv_say));
        Keyboard.show(push);
        ((EditText) push.findViewById(R.id.et_comment)).setText("大家好");
        tap(push.findViewById(R.id.tv_send));
        Keyboard.hide(push);
        // Sent messages show in the room as sender：text.
        waitFor(() -> texts(screen).contains("王芳：大家好"));

        tap(push.findViewById(R.id.iv_share));
        LiveShareActivity share = follow(push, LiveShareActivity.class);
        assertTrue(texts(share.getWindow().getDecorView()).contains("晨间瑜伽直播课"));

        tap(push.findViewById(R.id.iv_back));
        // The positive button of the confirm dialog ends the live.
        tap(((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        // Ending sets the status to 2 and closes the push screen.
        waitFor(() -> server.records("lives", "liveId", "60001").get(0).get("liveStatus").getAsInt() == 2);
        assertTrue(push.isFinishing());
    }
}
