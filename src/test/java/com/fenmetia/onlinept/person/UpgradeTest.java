/*
 * Checks the upgrade prompt that MainActivity opens when the server reports a newer version. Each
 * test loads data with its own version reply, builds main, waits for it to start a screen and
 * follows to UpgradeActivity. The optional prompt can be dismissed after ticking iv_selected,
 * which stores 2.0 as the ignored version, so a later main screen starts nothing. The forced
 * prompt ignores back and only opens the store.
 */
package com.fenmetia.onlinept.person;

import static com.fenmetia.onlinept.login.LoginTest.click;
import static com.fenmetia.onlinept.login.LoginTest.waitForNext;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.fenmetia.onlinept.AppTest;
import com.fenmetia.onlinept.R;
import com.fenmetia.onlinept.model.SpManager;
import com.fenmetia.onlinept.ui.main.MainActivity;
import com.fenmetia.onlinept.ui.person.UpgradeActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

/** Job 12: the main screen offers a newer version, optional or forced. */
public class UpgradeTest extends AppTest {

    @Before
    public void setUp() {
        // Privacy consent is stored before any MainActivity is built in either test.
        SpManager.getInstance().setAgreePrivacyRule(true);
    }

    @Test
    public void optionalUpgradeCanBeIgnored() throws Exception {
        useData("data/area-login-upgrade.json");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitForNext(main);
        UpgradeActivity upgrade = follow(main, UpgradeActivity.class);
        assertEquals(View.VISIBLE, upgrade.findViewById(R.id.ll_unforced).getVisibility());
        assertEquals(View.GONE, upgrade.findViewById(R.id.ll_forced).getVisibility());
        click(upgrade, R.id.iv_selected);
        click(upgrade, R.id.ic_cancel);
        assertTrue(upgrade.isFinishing());
        // Ticking then cancelling records 2.0 as the version to ignore.
        assertEquals("2.0", SpManager.getInstance().getIgnoreVersion());

        // A second main screen asks for the version again. After the sleep and a looper idle, its
        // reply has been handled, and no new screen has been started because 2.0 is ignored.
        Robolectric.buildActivity(MainActivity.class).setup();
        Thread.sleep(1000); // time for the version reply
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(main).peekNextStartedActivity());
    }

    @Test
    public void forcedUpgradeOnlyLeadsToTheStore() {
        useData("data/area-login-forced.json");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitForNext(main);
        UpgradeActivity upgrade = follow(main, UpgradeActivity.class);
        assertEquals(View.VISIBLE, upgrade.findViewById(R.id.ll_forced).getVisibility());
        // Back is swallowed on a forced prompt, so the screen does not finish.
        upgrade.onBackPressed();
        assertFalse(upgrade.isFinishing());
        click(upgrade, R.id.tv_go_upgrade);
        Intent store = shadowOf(upgrade).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The store is opened with ACTION_VIEW on a URI naming this app's package.
        assertTrue(store.getDataString().contains("apkName=com.fenmetia.onlinept"));
    }
}
