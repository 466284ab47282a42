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
import com.fenmetia.onlinept.ui.person.CourseManageActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Job 28: a coach creates, edits and deletes league templates, with pictures. */
public class LeagueTemplateTest extends PublishTest {

    @Test
    public void createEditAndDeleteATemplate() {
        useData("data/area-publish.json");
        logIn("10001");
        CourseManageActivity hub = openFromMe(R.id.ll_course, CourseManageActivity.class);
        hub.findViewById(R.id.ll_group_publish).performClick();
        LeagueTemplateActivity list = follow(hub, LeagueTemplateActivity.class);
        RecyclerView recycler = list.findViewById(R.id.recycler);
        waitFor(() -> recycler.getAdapter() != null && recycler.getAdapter().getItemCount() > 0);
        assertTrue(texts(row(recycler, 0)).contains("HIIT燃脂团课"));

        // a new template: the first type is the default; no picture yet is refused
        list.findViewById(R.id.tv_add).performClick();
        LeagueTemplateEditActivity edit = follow(list, LeagueTemplateEditActivity.class);
        TextView type = edit.findViewById(R.id.tv_type);
        waitFor(() -> type.getText().length() > 0);
        assertEquals("瑜伽", type.getText().toString());
        edit.findViewById(R.id.tv_save).performClick();
        assertEquals(edit.getString(R.string.error_league_template_pic), ShadowToast.getTextOfLatestToast());

        edit.findViewById(R.id.rl_insert).performClick();
        pickPicture(edit, "yoga.jpg");
        ((EditText) edit.findViewById(R.id.edit_name)).setText("晨间瑜伽");
        ((EditText) edit.findViewById(R.id.edit_desc)).setText("舒展身体");
        edit.findViewById(R.id.tv_save).performClick();
        waitFor(edit::isFinishing);
        waitFor(() -> texts(row(recycler, 0)).contains("晨间瑜伽"));
        assertTrue(stored("晨间瑜伽").contains("yoga.jpg"));

        // edit it: the stored picture is kept
        row(recycler, 0).findViewById(R.id.rl_edit).performClick();
        LeagueTemplateEditActivity again = follow(list, LeagueTemplateEditActivity.class);
        assertEquals("瑜伽", ((TextView) again.findViewById(R.id.tv_type)).getText().toString());
        ((EditText) again.findViewById(R.id.edit_name)).setText("晚间瑜伽");
        again.findViewById(R.id.tv_save).performClick();
        waitFor(again::isFinishing);
        waitFor(() -> texts(row(recycler, 0)).contains("晚间瑜伽"));
        assertTrue(stored("晚间瑜伽").contains("yoga.jpg"));

        // delete it after confirming
        row(recycler, 0).findViewById(R.id.rl_edit).performClick();
        LeagueTemplateEditActivity last = follow(list, LeagueTemplateEditActivity.class);
        last.findViewById(R.id.rl_title_delete).performClick();
        tap(dialog(), "确定");
        waitFor(last::isFinishing);
        waitFor(() -> recycler.getAdapter().getItemCount() == 1);
        assertFalse(texts(row(recycler, 0)).contains("晚间瑜伽"));
    }

    /** The pictures of the stored template with the name. */
    private static String stored(String name) {
        return server.records("leagueTemplates", "tmlLeagueName", name).get(0).get("tmlImgs").getAsString();
    }
}
