package com.fenmetia.onlinept.login;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.fenmetia.onlinept.AppTest;
import com.fenmetia.onlinept.R;
import com.fenmetia.onlinept.model.SpManager;
import com.fenmetia.onlinept.ui.login.LoginActivity;
import com.fenmetia.onlinept.ui.login.VerificationActivity;
import com.fenmetia.onlinept.ui.main.MainActivity;
import com.fenmetia.onlinept.wxapi.WXEntryActivity;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;

/** Jobs 3-6: logging in with a password, an SMS code, WeChat and Weibo. */
public class LoginTest extends AppTest {

    @Before
    public void setUp() {
        useData("data/area-login-users.json");
    }

    /** Job 3, and what joins login to the program: the server's "please log in" opens it. */
    @Test
    public void meTabWithoutLoginOpensLoginWherePasswordLogsIn() {
        SpManager.getInstance().setAgreePrivacyRule(true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // While logged out, the Me tab draws the server's "please log in" answer, which opens
        // login.
        click(main, R.id.tv_tab_person);
        waitForNext(main);
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        LoginActivity login = follow(main, LoginActivity.class);
        type(login, R.id.et_phone, "13800000000");
        type(login, R.id.et_password, "abc123");
        click(login, R.id.btn_login);
        waitForNext(login);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        follow(login, MainActivity.class);
        // The phone and password belong to a user in the data loaded in setUp.
        assertEquals("李明", SpManager.getInstance().getUserInfo().getUserName());
    }

    @Test
    public void loginChecksItsFields() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.btn_login);
        assertEquals("账号或密码不能为空", ShadowToast.getTextOfLatestToast());
        // Switches to code login, where the code button checks the number's form before sending.
        click(login, R.id.tv_change_login);
        type(login, R.id.et_phone, "12345");
        click(login, R.id.btn_get_code);
        assertEquals("手机号不正确", ShadowToast.getTextOfLatestToast());
    }

    /** Job 4: a new number signs up with the code sent to it. */
    @Test
    public void smsCodeSignsUpANewNumber() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.tv_change_login);
        // In code mode the password login button is hidden.
        assertEquals(View.GONE, login.findViewById(R.id.btn_login).getVisibility());
        type(login, R.id.et_phone, "13912345678");
        click(login, R.id.btn_get_code);
        waitForNext(login);
        assertEquals("发送成功", ShadowToast.getTextOfLatestToast());
        VerificationActivity verify = follow(login, VerificationActivity.class);
        assertEquals("+8613912345678", ((TextView) verify.findViewById(R.id.tv_phone)).getText().toString());
        // Two digits make an incomplete code, refused with a toast.
        type(verify, R.id.icvCode, "12");
        click(verify, R.id.btn_confirm);
        assertEquals("请输入完整的验证码", ShadowToast.getTextOfLatestToast());
        Thread.sleep(1100); // the button takes one tap a second
        type(verify, R.id.icvCode, codeSentTo("13912345678"));
        click(verify, R.id.btn_confirm);
        waitForNext(verify);
        follow(verify, MainActivity.class);
        assertEquals("13912345678", SpManager.getInstance().getUserInfo().getPhone());
        // Exactly one user record with this number: signing up adds it once.
        assertEquals(1, server.records("users", "phone", "13912345678").size());
    }

    /** Job 5: without WeChat only its message shows; WeChat's answer (the test's own) logs in. */
    @Test
    public void wechatLoginWaitsForWechatsAnswer() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.iv_wechat);
        // Without WeChat the tap only shows this toast. WeChat's answer is then handed to
        // WXEntryActivity directly.
        assertEquals("您还未安装微信客户端", ShadowToast.getTextOfLatestToast());
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        SendAuth.Resp answer = new SendAuth.Resp();
        answer.code = "wx-10002";
        answer.state = "wechatvAccountedt_sdk_login";
        // onResp is called directly, as the WeChat SDK would call it with its answer.
        entry.onResp(answer);
        waitForNext(entry);
        follow(entry, MainActivity.class);
        assertEquals("微信用户", SpManager.getInstance().getUserInfo().getUserName());
    }

    /** Job 6: Weibo answers "not signed in" unless the test delivers its sign-in first. */
    @Test
    public void weiboLoginWaitsForWeibosAnswer() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.iv_weibo);
        assertEquals("微博授权失败，未登录", ShadowToast.getTextOfLatestToast());
        // Waits out the one-tap-a-second guard before the second tap.
        Thread.sleep(1100);
        // tapped above; clicked here without tap()'s looper run, which would deliver the stand-in's "not signed in" before Weibo's answer
        login.findViewById(R.id.iv_weibo).performClick();
        weiboAnswers(login, "wb-777");
        waitForNext(login);
        follow(login, MainActivity.class);
        // The Weibo sign-in creates exactly one user for this uid.
        assertEquals(1, server.records("users", "weiboId", "wb-777").size());
        assertEquals("wb-777", SpManager.getInstance().getUserInfo().getWeiboId());
    }

    // ---- shared by the tests of this area ----

    public static void click(Activity screen, int id) {
        tap(screen.findViewById(id));
    }

    public static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** Waits until the screen has asked for the next one. */
    public static void waitForNext(Activity screen) {
        waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
    }

    /**
     * Reads the first code stored for the phone; get(0) throws if none was stored.
     */
    public static String codeSentTo(String phone) {
        return server.records("codes", "phone", phone).get(0).get("securityCode").getAsString();
    }

    /** The Weibo client's sign-in answer, delivered as the system would deliver it. */
    public static void weiboAnswers(Activity screen, String uid) throws Exception {
        // onActivityResult is protected, so it is reached by reflection. It carries Weibo's SSO
        // request code with the uid and token of the sign-in.
        Method result = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
        result.setAccessible(true);
        result.invoke(screen, SsoHandler.REQUEST_CODE_SSO_AUTH, Activity.RESULT_OK,
                new Intent().putExtra("uid", uid).putExtra("access_token", "wb-token"));
    }
}
