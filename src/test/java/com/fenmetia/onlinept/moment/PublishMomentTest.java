/*
 * A single Robolectric test publishes a moment from the moments tab. Tapping publish with no media
 * gives a toast. A picture is then picked through the bottom sheet and text is typed, and the
 * screen is left by the back button with the draft kept. Reopening the screen must bring the text
 * back, and posting must leave a server record whose media URL names the picked file.
 */
package com.fenmetia.onlinept.moment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.fenmetia.onlinept.AppTest;
import com.fenmetia.onlinept.R;
import com.fenmetia.onlinept.app.App;
import com.fenmetia.onlinept.ui.main.MainActivity;
import com.fenmetia.onlinept.ui.moment.PublishMomentActivity;
import com.fenmetia.onlinept.widget.PictureBottomSheetDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Job 52: publishing a moment from the moments tab: a picture and text, kept as a draft, then posted. */
public class PublishMomentTest extends AppTest {

    @Test
    public void draftIsKeptThenTheMomentIsPosted() {
        useData("data/social-moments.json");
        logIn("10001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main.findViewById(R.id.tv_tab_moment));
        // Publishing is only started once the button exists and the app has stored a location.
        waitFor(() -> main.findViewById(R.id.iv_publish) != null && App.getInstance().getUserLocation() != null);
        tap(main.findViewById(R.id.iv_publish));
        PublishMomentActivity publish = follow(main, PublishMomentActivity.class);
        // Posting with no picture or video is refused with a toast, so nothing reaches the server
        // yet.
        tap(publish.findViewById(R.id.tv_menu));
        assertEquals("请选择图片或视频", ShadowToast.getTextOfLatestToast());

        RecyclerView media = publish.findViewById(R.id.rv_media);
        waitFor(() -> media.findViewHolderForAdapterPosition(0) != null);
        // Position 0 of the media list is the add tile while no media has been picked.
        tap(media.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_add));
        // The picture sheet is a dialog fragment found by its tag. Its dialog's view has the
        // picture option.
        waitFor(() -> publish.getSupportFragmentManager().findFragmentByTag("BottomSheetDialog") != null);
        tap(((PictureBottomSheetDialog) publish.getSupportFragmentManager().findFragmentByTag("BottomSheetDialog"))
                .getDialog().findViewById(R.id.tv_picture));
        pickPicture(publish, "gym.png");
        // Two items means the picked picture plus the add tile.
        waitFor(() -> media.getAdapter().getItemCount() == 2);
        ((EditText) publish.findViewById(R.id.et_content)).setText("新的训练计划");
        // Backing out with content raises a dialog. Its positive button keeps the draft and
        // finishes the screen.
        publish.onBackPressed();
        tap(((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        waitFor(publish::isFinishing);

        tap(main.findViewById(R.id.iv_publish));
        PublishMomentActivity again = follow(main, PublishMomentActivity.class);
        // The draft's text is restored when the screen opens again.
        assertEquals("新的训练计划", ((EditText) again.findViewById(R.id.et_content)).getText().toString());
        tap(again.findViewById(R.id.tv_menu));
        waitFor(again::isFinishing);
        // The first server moment with this text must have a dynamicUrl naming the picked file.
        assertTrue(server.records("moments", "dynamicContent", "新的训练计划").get(0).get("dynamicUrl").toString().contains("gym.png"));
    }
}
