/*
 * Drives the organisation's coach management screens on the fixture for account 10004, asserting
 * on list contents and on the records the test server holds. The first test walks one coach
 * through add, edit and delete, creating, renaming and deleting groups along the way. The second
 * reads the lessons per coach for the current month and for a month picked in a date dialog. The
 * helpers locate a group by name in the expandable list and act on its rows. The adapter must hold
 * CoachGroupData groups for those lookups to work.
 */
package com.fenmetia.onlinept.organization;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.NumberPicker;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.fenmetia.onlinept.R;
import com.fenmetia.onlinept.model.bean.organization.CoachGroupData;
import com.fenmetia.onlinept.publish.PublishTest;
import com.fenmetia.onlinept.ui.organization.ClassPeriodActivity;
import com.fenmetia.onlinept.ui.organization.CoachInfoAddOrEditActivity;
import com.fenmetia.onlinept.ui.organization.CoachManageActivity;
import com.fenmetia.onlinept.ui.organization.MyCoachActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** Job 34: an organisation manages its coaches and their groups, and sees each coach's lessons of a month. */
public class CoachManageTest extends PublishTest {

    @Test
    public void addEditAndDeleteACoachInANewGroupRenameAndDeleteGroups() throws Exception {
        useData("data/area-publish-org.json");
        logIn("10004");
        CoachManageActivity manage = openFromMe(R.id.ll_coach_manager, CoachManageActivity.class);
        tap(manage.findViewById(R.id.fl_my_coach));
        MyCoachActivity coaches = follow(manage, MyCoachActivity.class);
        ExpandableListView groups = coaches.findViewById(R.id.ex_list);
        // The fixture starts with a single group, so the later counts of 2 and back to 1 follow
        // the group created and deleted here.
        waitFor(() -> groups.getExpandableListAdapter().getGroupCount() == 1);

        // a new coach: an empty form is refused; a new group is made from the group picker
        tap(coaches.findViewById(R.id.iv_menu));
        CoachInfoAddOrEditActivity add = follow(coaches, CoachInfoAddOrEditActivity.class);
        tap(add.findViewById(R.id.tv_save));
        // Saving with no fields filled shows the incomplete-info toast and stays on the form.
        assertEquals(add.getString(R.string.info_not_complete), ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.et_coach_name)).setText("赵磊");
        ((EditText) add.findViewById(R.id.et_coach_phone)).setText("13900000009");
        tap(add.findViewById(R.id.iv_arrow));
        // Choosing the add-group entry in the picker and confirming opens a second dialog for the
        // new group's name.
        pick(add.getString(R.string.add_group));
        tap(dialog(), add.getString(R.string.comfirm));
        ((EditText) dialog().findViewById(R.id.et)).setText("力量组");
        tap(dialog().findViewById(R.id.tv_comfirm));
        // The wait needs both the stored group and the closed name dialog, so the next arrow tap
        // opens a fresh picker that can list the new group.
        waitFor(() -> !server.records("coachGroups", "groupName", "力量组").isEmpty() && !ShadowDialog.getLatestDialog().isShowing());
        Thread.sleep(1100);
        tap(add.findViewById(R.id.iv_arrow));
        pick("力量组");
        tap(dialog(), add.getString(R.string.comfirm));
        tap(add.findViewById(R.id.iv_add_qualification));
        ((EditText) dialog().findViewById(R.id.et)).setText("CSCS");
        tap(dialog().findViewById(R.id.tv_comfirm));
        Thread.sleep(1100);
        tap(add.findViewById(R.id.tv_save));
        waitFor(add::isFinishing);
        JsonObject added = server.records("orgCoaches", "coachName", "赵磊").get(0);
        assertEquals("CSCS", added.getAsJsonArray("coachQualifications").get(0).getAsString());
        // Only a phone number was typed, yet the stored coach carries the +86 prefix, so the form
        // supplies it when none is chosen.
        assertEquals("+86", added.get("prefix").getAsString());

        // back on the list: the new coach is in the new group; change the name
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(coaches);
        waitFor(() -> groups.getExpandableListAdapter().getGroupCount() == 2);
        CoachInfoAddOrEditActivity edit = openCoach(coaches, groups, "力量组");
        EditText name = edit.findViewById(R.id.et_coach_name);
        waitFor(() -> name.getText().toString().equals("赵磊"));
        name.setText("赵磊磊");
        tap(edit.findViewById(R.id.tv_save));
        waitFor(edit::isFinishing);
        assertEquals(1, server.records("orgCoaches", "coachName", "赵磊磊").size());

        // rename a group; delete the coach, then the emptied group
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(coaches);
        waitFor(() -> groups.getExpandableListAdapter().getGroupCount() == 2);
        longClickGroup(groups, "瑜伽组");
        tap(dialog().findViewById(R.id.tv_edit));
        ((EditText) dialog().findViewById(R.id.et)).setText("瑜伽一组");
        tap(dialog().findViewById(R.id.tv_comfirm));
        waitFor(() -> group(groups, "瑜伽一组") >= 0);

        CoachInfoAddOrEditActivity last = openCoach(coaches, groups, "力量组");
        tap(last.findViewById(R.id.tv_menu));
        waitFor(last::isFinishing);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(coaches);
        // Deleting the coach leaves its group in place with no children. The group is removed only
        // by the explicit delete below.
        waitFor(() -> groups.getExpandableListAdapter().getGroupCount() == 2
                && groups.getExpandableListAdapter().getChildrenCount(group(groups, "力量组")) == 0);
        longClickGroup(groups, "力量组");
        tap(dialog().findViewById(R.id.tv_delete));
        // Delete asks for a confirmation. The group goes away only after that second tap, after
        // which its server record is gone.
        tap(dialog().findViewById(R.id.tv_comfirm));
        waitFor(() -> groups.getExpandableListAdapter().getGroupCount() == 1);
        assertTrue(server.records("coachGroups", "groupName", "力量组").isEmpty());

        // the group menu stays through a rotation, and still closes
        longClickGroup(groups, "瑜伽一组");
        MyCoachActivity turned = rotate(coaches);
        // The test takes the first fragment of the rotated screen as the group menu dialog. It
        // relies on no other fragment being attached before it.
        Dialog menu = ((DialogFragment) turned.getSupportFragmentManager().getFragments().get(0)).getDialog();
        tap(menu.findViewById(R.id.tv_edit));
        tap(menu.findViewById(R.id.tv_cancel));
        // The menu restored after rotation still reacts to taps, and cancel closes it.
        assertFalse(menu.isShowing());
    }

    @Test
    public void lessonsOfEachCoachInAMonth() {
        useData("data/area-publish-org.json");
        logIn("10004");
        CoachManageActivity manage = openFromMe(R.id.ll_coach_manager, CoachManageActivity.class);
        tap(manage.findViewById(R.id.fl_my_class));
        ClassPeriodActivity periods = follow(manage, ClassPeriodActivity.class);
        RecyclerView list = periods.findViewById(R.id.recyclerView);
        // Before any month is picked, the single coach row shows zero lessons.
        waitFor(() -> list.getAdapter().getItemCount() == 1 && texts(row(list, 0)).contains("0节课"));

        tap(periods.findViewById(R.id.iv_arrow));
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months start at 0, so 5 selects the sixth month. The positive button then
        // reloads the rows for that month, whose fixture lessons make the count 2.
        picker.getDatePicker().updateDate(2025, 5, 1);
        tap(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        waitFor(() -> list.getAdapter().getItemCount() == 1 && texts(row(list, 0)).contains("2节课"));
        assertTrue(texts(row(list, 0)).contains("王芳"));
    }

    /** Turns the shown picker's first wheel to the choice. */
    private static void pick(String choice) {
        NumberPicker wheel = wheels(dialog()).get(0);
        // The index in the displayed values is used directly as the wheel's value. This matches
        // only when the wheel's minimum value is 0.
        wheel.setValue(Arrays.asList(wheel.getDisplayedValues()).indexOf(choice));
    }

    /** The position of the named group in the list, -1 when it is not there. */
    private static int group(ExpandableListView groups, String name) {
        for (int i = 0; i < groups.getExpandableListAdapter().getGroupCount(); i++) {
            if (((CoachGroupData) groups.getExpandableListAdapter().getGroup(i)).getGroupName().equals(name)) {
                return i;
            }
        }
        return -1;
    }

    /** Opens the first coach of the named group. */
    private static CoachInfoAddOrEditActivity openCoach(MyCoachActivity coaches, ExpandableListView groups, String name) {
        // Expanding first gives the group's first child a flat list position, which is what
        // performItemClick needs.
        int g = group(groups, name);
        groups.expandGroup(g);
        groups.performItemClick(null, groups.getFlatListPosition(ExpandableListView.getPackedPositionForChild(g, 0)), 0);
        return follow(coaches, CoachInfoAddOrEditActivity.class);
    }

    /** Long-presses the named group's row. */
    private static void longClickGroup(ExpandableListView groups, String name) {
        int g = group(groups, name);
        // The group is collapsed and the list laid out so group rows have views. getChildAt takes
        // the flat position as a child index, which matches only while the list shows from its
        // first row.
        groups.collapseGroup(g);
        layOut(groups);
        groups.getChildAt(groups.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(g))).performLongClick();
        // Idles the main looper so the menu dialog started by the long press is showing before the
        // caller looks it up.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
