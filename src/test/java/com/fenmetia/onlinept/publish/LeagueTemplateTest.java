/*
 * Tests a coach creating, editing and deleting a league template as user 10001. A new template
 * defaults to the first type and is refused without a picture. It is saved once a picture, name
 * and description are set. Editing it keeps the stored picture, and deleting it after confirming
 * leaves one template. stored() reads the saved picture field of a template by name from the
 * server.
 */
package com.fenmetia.onlinept.publish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenmetia.onlinept.R;
import com.fenmetia.onlinept.ui.league.template.LeagueTemplateActivity;
import com.fenmetia.onlinept.ui.league.template.LeagueTemplateEditActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Job 28: a coach creates, edits and deletes league templates, with pictures. */
public class LeagueTemplateTest extends PublishTest {

    @Test
    public void createEditAndDeleteATemplate() {
        useData("data/area-publish.json");
        logIn("10001");
        LeagueTemplateActivity list = openTemplates();
        RecyclerView recycler = list.findViewById(R.id.recycler);
        assertTrue(texts(row(recycler, 0)).contains("HIIT燃脂团课"));

        // a new template: the first type is the default; no picture yet is refused
        tap(list.findViewById(R.id.tv_add));
        LeagueTemplateEditActivity edit = follow(list, LeagueTemplateEditActivity.class);
        TextView type = edit.findViewById(R.id.tv_type);
        // The type list loads from the server, so the test waits until the default type, the first
        // one, is shown.
        waitFor(() -> type.getText().length() > 0);
        assertEquals("瑜伽", type.getText().toString());
        tap(edit.findViewById(R.id.tv_save));
        // Saving before any picture is chosen shows the template-picture error and keeps the
        // screen open.
        assertEquals(edit.getString(R.string.error_league_template_pic), ShadowToast.getTextOfLatestToast());

        tap(edit.findViewById(R.id.rl_insert));
        pickPicture(edit, "yoga.jpg");
        ((EditText) edit.findViewById(R.id.edit_name)).setText("晨间瑜伽");
        ((EditText) edit.findViewById(R.id.edit_desc)).setText("舒展身体");
        tap(edit.findViewById(R.id.tv_save));
        waitFor(edit::isFinishing);
        // The list reloads after the save and shows the new template first.
        waitFor(() -> texts(row(recycler, 0)).contains("晨间瑜伽"));
        assertTrue(stored("晨间瑜伽").contains("yoga.jpg"));

        // edit it: the stored picture is kept
        tap(row(recycler, 0).findViewById(R.id.rl_edit));
        LeagueTemplateEditActivity again = follow(list, LeagueTemplateEditActivity.class);
        assertEquals("瑜伽", ((TextView) again.findViewById(R.id.tv_type)).getText().toString());
        ((EditText) again.findViewById(R.id.edit_name)).setText("晚间瑜伽");
        tap(again.findViewById(R.id.tv_save));
        waitFor(again::isFinishing);
        waitFor(() -> texts(row(recycler, 0)).contains("晚间瑜伽"));
        // The name was changed but no picture was picked again, yet tmlImgs still names yoga.jpg.
        assertTrue(stored("晚间瑜伽").contains("yoga.jpg"));

        // delete it after confirming
        tap(row(recycler, 0).findViewById(R.id.rl_edit));
        LeagueTemplateEditActivity last = follow(list, LeagueTemplateEditActivity.class);
        // Deletion goes through a confirm dialog; after it the edit screen finishes and the list
        // is back to one template.
        tap(last.findViewById(R.id.rl_title_delete));
        tap(dialog(), "确定");
        waitFor(last::isFinishing);
        waitFor(() -> recycler.getAdapter().getItemCount() == 1);
        assertFalse(texts(row(recycler, 0)).contains("晚间瑜伽"));
    }

    /** The pictures of the stored template with the name. */
    private static String stored(String name) {
        // Takes the first record with that name, so it throws IndexOutOfBoundsException when none
        // is stored.
        return server.records("leagueTemplates", "tmlLeagueName", name).get(0).get("tmlImgs").getAsString();
    }
}
