/*
 * Drives the phone-binding and forgotten-password flows through Robolectric screens against the
 * test server seeded in setUp. Each test goes from PhoneActivity to VerificationActivity, types
 * the code the server recorded for the number, and then checks both the screen that follows and
 * the server's stored records. Steps that start another screen are followed by waitForNext, which
 * returns once the screen has asked for another activity, and only then is follow used.
 */
package com.fenmetia.onlinept.login;

import static com.fenmetia.onlinept.login.LoginTest.click;
import static com.fenmetia.onlinept.login.LoginTest.codeSentTo;
import static com.fenmetia.onlinept.login.LoginTest.type;
import static com.fenmetia.onlinept.login.LoginTest.waitForNext;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.fenmetia.onlinept.AppTest;
import com.fenmetia.onlinept.R;
import com.fenmetia.onlinept.model.SpManager;
import com.fenmetia.onlinept.ui.login.LoginActivity;
import com.fenmetia.onlinept.ui.login.PasswordActivity;
import com.fenmetia.onlinept.ui.login.PhoneActivity;
import com.fenmetia.onlinept.ui.login.VerificationActivity;
import com.fenmetia.onlinept.ui.main.MainActivity;
import com.fenmetia.onlinept.ui.person.SecurityActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Jobs 7 and 8: binding a phone number, resetting the password by SMS code. */
public class AccountPhoneTest extends AppTest {

    @Before
    public void setUp() {
        // The seeded users are what the tests rely on: 10002 has no phone, and 13800000000 logs in
        // as 10001.
        useData("data/area-login-users.json");
        // Consent is given up front because a main screen without it opens the agreement screen
        // first, as AgreementTest shows.
        SpManager.getInstance().setAgreePrivacyRule(true);
    }

    /** Job 7: an account without a phone (here a WeChat one) binds one from the Me tab's notice. */
    @Test
    public void meTabNoticeBindsAPhone() throws Exception {
        logIn("10002");
        // The intent_tab extra of 4 opens the main screen straight on the tab that carries the
        // bind notice.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("intent_tab", 4)).setup().get();
        View notice = main.findViewById(R.id.ll_bind_notice);
        // The notice is not asserted at once because it may turn visible only after the screen has
        // loaded; tapping a hidden view would do nothing.
        waitFor(() -> notice.getVisibility() == View.VISIBLE);
        click(main, R.id.ll_bind_notice);
        PhoneActivity phone = follow(main, PhoneActivity.class);
        // Next with an empty field must only show the toast, so no screen is followed here.
        click(phone, R.id.btn_next);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        Thread.sleep(1100); // the button takes one tap a second
        type(phone, R.id.et_phone, "13712345678");
        click(phone, R.id.btn_next);
        waitForNext(phone);
        VerificationActivity verify = follow(phone, VerificationActivity.class);
        // codeSentTo reads the first code record the server stored for this number, so the typed
        // code is whatever the server generated.
        type(verify, R.id.icvCode, codeSentTo("13712345678"));
        click(verify, R.id.btn_confirm);
        waitForNext(verify);
        assertEquals("成功", ShadowToast.getTextOfLatestToast());
        SecurityActivity security = follow(verify, SecurityActivity.class);
        // The screen shows the number with the +86 prefix, while the server below stores the bare
        // eleven digits.
        assertEquals("+8613712345678", ((TextView) security.findViewById(R.id.tv_phone)).getText().toString());
        assertEquals("13712345678", server.records("users", "userId", "10002").get(0).get("phone").getAsString());
    }

    /** Job 8: "forgot password" checks a code sent to the phone, then sets the new password. */
    @Test
    public void forgottenPasswordIsResetByCode() throws Exception {
        // No logIn here: the reset path starts from the login screen of a signed-out app.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.tv_forget_psw);
        PhoneActivity phone = follow(login, PhoneActivity.class);
        type(phone, R.id.et_phone, "13800000000");
        click(phone, R.id.btn_next);
        waitForNext(phone);
        VerificationActivity verify = follow(phone, VerificationActivity.class);
        type(verify, R.id.icvCode, codeSentTo("13800000000"));
        click(verify, R.id.btn_confirm);
        waitForNext(verify);
        PasswordActivity password = follow(verify, PasswordActivity.class);
        type(password, R.id.et_password, "newpass1");
        // The confirmation differs from the password ("newpass1" against "newpass2"), so saving
        // must stop at the mismatch toast.
        type(password, R.id.et_confirm_password, "newpass2");
        click(password, R.id.btn_save);
        assertEquals("两次密码不一致", ShadowToast.getTextOfLatestToast());
        // The save button, like the others, accepts one tap a second.
        Thread.sleep(1100);
        type(password, R.id.et_confirm_password, "newpass1");
        click(password, R.id.btn_save);
        waitForNext(password);
        assertEquals("成功", ShadowToast.getTextOfLatestToast());
        // Logging in again with the new password proves that the reset reached the server, since
        // the account behind 13800000000 is 10001.
        LoginActivity again = follow(password, LoginActivity.class);
        type(again, R.id.et_phone, "13800000000");
        type(again, R.id.et_password, "newpass1");
        click(again, R.id.btn_login);
        waitForNext(again);
        follow(again, MainActivity.class);
        assertEquals("10001", SpManager.getInstance().getUserInfo().getUserId());
    }
}
