/*
 * Tests the settings screens, being logged out on an expired login, and binding or unbinding
 * WeChat and Weibo. setUp logs in user 10001 with privacy consent and opens MainActivity on the Me
 * tab. Each test walks from there by clicks and follow. The binding test feeds the platforms'
 * answers into the app directly and reads the user's server record after each step through user().
 */
package com.fenmetia.onlinept.person;

import static com.fenmetia.onlinept.login.LoginTest.click;
import static com.fenmetia.onlinept.login.LoginTest.waitForNext;
import static com.fenmetia.onlinept.login.LoginTest.weiboAnswers;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Switch;
import android.widget.TextView;

import com.fenmetia.onlinept.AppTest;
import com.fenmetia.onlinept.R;
import com.fenmetia.onlinept.model.SpManager;
import com.fenmetia.onlinept.ui.login.LoginActivity;
import com.fenmetia.onlinept.ui.main.MainActivity;
import com.fenmetia.onlinept.ui.person.AboutActivity;
import com.fenmetia.onlinept.ui.person.SecurityActivity;
import com.fenmetia.onlinept.ui.person.SettingActivity;
import com.fenmetia.onlinept.ui.web.WebActivity;
import com.fenmetia.onlinept.wxapi.WXEntryActivity;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Jobs 11, settings, about and being logged out, and 9, binding WeChat and Weibo. */
public class SettingTest extends AppTest {

    private MainActivity main;

    @Before
    public void setUp() {
        useData("data/area-login-users.json");
        SpManager.getInstance().setAgreePrivacyRule(true);
        logIn("10001");
        main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("intent_tab", 4)).setup().get();
    }

    @Test
    public void settingsShowVersionHotlineAndAboutPages() {
        click(main, R.id.ll_setting);
        SettingActivity setting = follow(main, SettingActivity.class);
        assertTrue(texts(setting.findViewById(android.R.id.content)).containsAll(List.of("设置", "当前版本：1.0")));
        // The hotline row starts a dial intent whose data is a tel: URI.
        click(setting, R.id.ll_hotline);
        Intent dial = shadowOf(setting).getNextStartedActivity();
        assertEquals("tel:13000000000", dial.getDataString());
        click(setting, R.id.ll_about);
        AboutActivity about = follow(setting, AboutActivity.class);
        assertEquals("1.0", ((TextView) about.findViewById(R.id.tv_version)).getText().toString());
        // The about page's own ll_about row opens a web page titled "关于我们".
        click(about, R.id.ll_about);
        WebActivity page = follow(about, WebActivity.class);
        assertEquals("关于我们", ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
    }

    /** A login the server no longer accepts is logged out; the consent stays. */
    @Test
    public void expiredLoginIsLoggedOut() {
        // The saved token is one the server rejects; a new MainActivity built with no tab extra
        // checks it on start.
        SpManager.getInstance().saveToken("token-expired");
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitForNext(again);
        follow(again, LoginActivity.class);
        // Logging out clears the token and the user id to empty strings, but the privacy consent
        // set in setUp is still true.
        assertEquals("", SpManager.getInstance().getToken());
        assertEquals("", SpManager.getInstance().getUserInfo().getUserId());
        assertTrue(SpManager.getInstance().getAgreePrivacyRule());
    }

    /** Job 9: WeChat's bind answer (the test's own) binds it; Weibo is unbound and bound again. */
    @Test
    public void securityBindsAndUnbindsWechatAndWeibo() throws Exception {
        click(main, R.id.ll_setting);
        SettingActivity setting = follow(main, SettingActivity.class);
        click(setting, R.id.ll_securite);
        SecurityActivity security = follow(setting, SecurityActivity.class);
        Switch wechat = security.findViewById(R.id.sw_wechat), weibo = security.findViewById(R.id.sw_weibo);
        // The Weibo switch turns on once the binding data has loaded; WeChat starts unbound in
        // this data.
        waitFor(weibo::isChecked);
        assertFalse(wechat.isChecked());
        assertEquals("+8613800000000", ((TextView) security.findViewById(R.id.tv_phone)).getText().toString());

        click(security, R.id.tv_wechat);
        // With no WeChat client the tap only shows this toast, so the auth answer is handed to
        // WXEntryActivity.onResp directly.
        assertEquals("您还未安装微信客户端", ShadowToast.getTextOfLatestToast());
        SendAuth.Resp answer = new SendAuth.Resp();
        answer.code = "wx-new";
        // The state "wechat_sdk_bind" is set on the answer handed to the entry activity; its code
        // "wx-new" is what the server ends up holding as openId, checked at the end.
        answer.state = "wechat_sdk_bind";
        Robolectric.buildActivity(WXEntryActivity.class).setup().get().onResp(answer);
        waitFor(wechat::isChecked);

        click(security, R.id.tv_weibo);
        // Tapping a bound Weibo row unbinds it, and the server record loses weiboId.
        waitFor(() -> !weibo.isChecked());
        assertFalse(user().has("weiboId"));
        Thread.sleep(1100); // the row takes one tap a second
        // tapped above; clicked here without tap()'s looper run, which would deliver the stand-in's "not signed in" before Weibo's answer
        security.findViewById(R.id.tv_weibo).performClick();
        // weiboAnswers delivers Weibo's sign-in answer carrying "wb-new", which binds Weibo again.
        weiboAnswers(security, "wb-new");
        waitFor(weibo::isChecked);
        assertEquals("wb-new", user().get("weiboId").getAsString());
        assertEquals("wx-new", user().get("openId").getAsString());
    }

    /**
     * The server record is read afresh on each call, so each assertion sees the state after the
     * latest step.
     */
    private static JsonObject user() {
        return server.records("users", "userId", "10001").get(0);
    }
}
