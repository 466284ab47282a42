/*
 * Checks the consent gate and the web pages behind the policy links. The first test walks the
 * agreement screen through refusing, reading the notice, trying to leave, opening the user
 * agreement from a link inside the tips text, and finally agreeing. It also checks that the
 * agreement is then stored. The second test opens the privacy policy from the login screen and
 * checks its title, the loaded URL and the back button.
 */
package com.fenmetia.onlinept.login;

import static com.fenmetia.onlinept.login.LoginTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.fenmetia.onlinept.AppTest;
import com.fenmetia.onlinept.R;
import com.fenmetia.onlinept.model.SpManager;
import com.fenmetia.onlinept.ui.login.LoginActivity;
import com.fenmetia.onlinept.ui.main.MainActivity;
import com.fenmetia.onlinept.ui.person.AgreeRuleActivity;
import com.fenmetia.onlinept.ui.web.WebActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

/** Job 2, consent to the privacy policy and user agreement, and job 74, the web pages. */
public class AgreementTest extends AppTest {

    @Before
    public void setUp() {
        useData("data/area-login-users.json");
    }

    @Test
    public void mainScreenAsksForConsentUntilGiven() {
        // Without stored consent, the main screen's first act is to start the agreement screen.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AgreeRuleActivity rule = follow(main, AgreeRuleActivity.class);
        // Refusing swaps the tips panel for the notice panel; "know" swaps them back.
        click(rule, R.id.tv_not_agree);
        assertEquals(View.VISIBLE, rule.findViewById(R.id.ll_notice).getVisibility());
        assertEquals(View.GONE, rule.findViewById(R.id.ll_tips).getVisibility());
        click(rule, R.id.tv_know);
        assertEquals(View.VISIBLE, rule.findViewById(R.id.ll_tips).getVisibility());
        // Back must not close the screen while consent is still missing.
        rule.onBackPressed();
        assertFalse(rule.isFinishing());

        TextView tips = rule.findViewById(R.id.tvTips);
        Spanned text = (Spanned) tips.getText();
        // The span is looked up at the first character of the phrase; if the phrase were missing,
        // indexOf would give -1 and the lookup would find no span, so [0] would throw.
        int at = text.toString().indexOf("用户协议");
        text.getSpans(at, at + 1, ClickableSpan.class)[0].onClick(tips);
        WebActivity page = follow(rule, WebActivity.class);
        assertEquals("用户协议", ((TextView) page.findViewById(R.id.tv_title)).getText().toString());

        // Agreeing finishes the screen and stores the flag that setUp in the other tests sets
        // directly.
        click(rule, R.id.tv_agree);
        assertTrue(rule.isFinishing());
        assertTrue(SpManager.getInstance().getAgreePrivacyRule());
        // A second main screen is built with consent stored, after which no activity start may be
        // pending.
        Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(null, shadowOf(main).peekNextStartedActivity());
    }

    /** Job 74: a web page opens under its title; back leaves it. */
    @Test
    public void loginLinksOpenThePolicyPage() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.tv_private);
        WebActivity page = follow(login, WebActivity.class);
        assertEquals("隐私政策", ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
        WebView web = page.findViewById(R.id.web_view);
        // The page loads the site's privacy page rather than a bundled file.
        assertEquals("http://app.example/app/Privacy.html", shadowOf(web).getLastLoadedUrl());
        click(page, R.id.iv_back);
        assertTrue(page.isFinishing());
    }
}
