/*
 * Tests the Me tab and profile editing for user 10001. setUp logs in, builds MainActivity on tab 4
 * and waits for the followers counter, so both tests start from a loaded screen. It keeps the
 * activity and its controller in fields. The first test reads the tab's texts and entry
 * visibilities and follows two entries. The second test edits the profile: it is refused on an
 * empty name, then uploads an avatar, changes sex, name and weight, and saves. It checks the
 * server record and pauses and resumes main to see the new name.
 */
package com.fenmetia.onlinept.person;

import static com.fenmetia.onlinept.login.LoginTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmetia.onlinept.AppTest;
import com.fenmetia.onlinept.R;
import com.fenmetia.onlinept.model.SpManager;
import com.fenmetia.onlinept.ui.main.MainActivity;
import com.fenmetia.onlinept.ui.person.PersonSettingActivity;
import com.fenmetia.onlinept.ui.person.SettingActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Jobs 13, the Me tab, and 10, editing the profile. */
public class PersonTest extends AppTest {

    /**
     * The controller is kept so that the profile test can pause and resume the same MainActivity
     * after saving.
     */
    private ActivityController<MainActivity> mainController;
    private MainActivity main;

    @Before
    public void setUp() {
        useData("data/area-login-users.json");
        SpManager.getInstance().setAgreePrivacyRule(true);
        logIn("10001");
        mainController = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("intent_tab", 4)).setup();
        main = mainController.get();
        TextView followers = main.findViewById(R.id.tv_followers);
        // The followers counter reads "1" only after the user data has come back from the server.
        waitFor(() -> followers.getText().toString().equals("1"));
    }

    @Test
    public void meTabShowsProfileCountersAndEntries() {
        List<String> shown = texts(main.findViewById(R.id.fl_container));
        // The shown list is the assertion message, so a failure prints what the tab actually held.
        assertTrue(shown.toString(), shown.containsAll(List.of("2023-03-15加入", "ID：OPT10001", "李明", "0", "1")));
        assertEquals(View.GONE, main.findViewById(R.id.ll_bind_notice).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_coach_apply).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.ll_course).getVisibility());
        click(main, R.id.ll_setting);
        follow(main, SettingActivity.class);
        click(main, R.id.ll_followers);
        // getNextStartedActivity consumes intents, and follow above already took the settings
        // intent, so the next one is the followers screen.
        assertEquals("com.fenmetia.onlinept.ui.moment.FriendActivity",
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void profileEditUploadsAvatarAndSaves() {
        click(main, R.id.ll_person);
        PersonSettingActivity edit = follow(main, PersonSettingActivity.class);
        EditText name = edit.findViewById(R.id.et_name);
        waitFor(() -> name.getText().toString().equals("李明"));
        assertEquals("178", ((TextView) edit.findViewById(R.id.et_height)).getText().toString());
        assertEquals("男", ((TextView) edit.findViewById(R.id.tv_sex)).getText().toString());
        // With the nickname emptied, tapping save is refused with a toast and nothing is sent.
        name.setText("");
        click(edit, R.id.tv_menu);
        assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast());

        click(edit, R.id.ll_avatar);
        // The last fragment is the avatar dialog; its picture entry leads to the picture picker.
        tap(dialog(edit).getDialog().findViewById(R.id.tv_picture));
        pickPicture(edit, "me.jpg");
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing()); // the upload's loading dialog
        click(edit, R.id.tv_sex);
        RecyclerView sexes = dialog(edit).getView().findViewById(R.id.recycler);
        // RecyclerView creates no view holders until it is measured and laid out, so without these
        // two calls findViewHolderForAdapterPosition returns null.
        sexes.measure(0, 0);
        sexes.layout(0, 0, 1000, 1000);
        // Position 1 is the second sex choice, shown as 女 and saved as userSex 2.
        tap(sexes.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ll_content));
        assertEquals("女", ((TextView) edit.findViewById(R.id.tv_sex)).getText().toString());
        name.setText("李小明");
        ((EditText) edit.findViewById(R.id.et_weight)).setText("68");
        click(edit, R.id.tv_menu);
        // A successful save finishes the edit screen and shows the toast checked next.
        waitFor(edit::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());

        JsonObject saved = server.records("users", "userId", "10001").get(0);
        assertEquals("李小明", saved.get("userName").getAsString());
        assertEquals(2, saved.get("userSex").getAsInt());
        assertEquals(68.0, saved.get("userWeight").getAsDouble(), 0);
        assertTrue(saved.get("userAvarta").getAsString().endsWith("me.jpg"));
        // Pausing and resuming makes main reload the profile, so its name shows the saved value.
        mainController.pause().resume();
        assertEquals("李小明", ((TextView) main.findViewById(R.id.tv_name)).getText().toString());
    }

    /**
     * Idling the main looper commits pending fragment transactions first. The last fragment is
     * then cast to DialogFragment, which throws ClassCastException if the topmost fragment is not
     * a dialog.
     */
    private static DialogFragment dialog(Activity screen) {
        shadowOf(Looper.getMainLooper()).idle();
        List<Fragment> shown = ((FragmentActivity) screen).getSupportFragmentManager().getFragments();
        return (DialogFragment) shown.get(shown.size() - 1);
    }
}
