/*
 * Drives two meal-card flows through the app's screens and then checks what the server recorded
 * for user 10003. The first test opens the main screen on the league tab's combo page and confirms
 * the purchase dialog. It then fills the student form to earn the discount and pays. The second
 * test opens the card package from the Me tab and activates a card by key. It then checks the
 * package list again after that screen restarts. Both tests load the same data file and log in as
 * the same user before any screen is built.
 */
package com.fenmetia.onlinept.combo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;
import androidx.viewpager.widget.ViewPager;

import com.fenmetia.onlinept.R;
import com.fenmetia.onlinept.app.App;
import com.fenmetia.onlinept.model.SpManager;
import com.fenmetia.onlinept.order.OrderTest;
import com.fenmetia.onlinept.ui.league.combo.ComboBuyOrderActivity;
import com.fenmetia.onlinept.ui.main.MainActivity;
import com.fenmetia.onlinept.ui.pay.PayActivity;
import com.fenmetia.onlinept.ui.person.cardPackage.CDKeyCardActivity;
import com.fenmetia.onlinept.ui.person.cardPackage.MyCardPackageActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** Jobs 22 and 23: buying a meal card from the league tab's combo page; my card package and a CD key. */
public class ComboTest extends OrderTest {

    @Test
    public void buyComboAsStudentAndPay() {
        useData("data/area-orders-combo.json");
        logIn("10003");
        // Agreed before setup(), as LeagueAppTest.openMain also does, so the main screen starts
        // with the rule already accepted.
        SpManager.getInstance().setAgreePrivacyRule(true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(App.getInstance(), MainActivity.class).putExtra("intent_tab", 1)).setup().get();
        ViewPager pager = main.findViewById(R.id.vp);
        waitFor(() -> pager.getAdapter() != null);
        // The combo page is the pager's second page; false switches without the scroll animation.
        pager.setCurrentItem(1, false);
        RecyclerView combos = ((FragmentPagerAdapter) pager.getAdapter()).getItem(1).getView().findViewById(R.id.recycler);
        waitForRows(combos, 1);
        // The list shows the full price, 399, before any discount.
        assertTrue(texts(combos).containsAll(Arrays.asList("学生季卡", "399元")));

        tap(row(combos, 0));
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        ComboBuyOrderActivity buy = follow(main, ComboBuyOrderActivity.class);
        waitFor(() -> texts(buy.getWindow().getDecorView()).containsAll(Arrays.asList("学生季卡", "学生认证立减100元")));

        // Tapping the auth button with the three fields empty must only toast and leave the form
        // unverified.
        tap(buy.findViewById(R.id.tv_auth));
        assertEquals("请填写完整的学生信息", ShadowToast.getTextOfLatestToast());
        ((EditText) buy.findViewById(R.id.et_real_name)).setText("张伟");
        ((EditText) buy.findViewById(R.id.et_school)).setText("深圳大学");
        ((EditText) buy.findViewById(R.id.et_student_no)).setText("2024001");
        tap(buy.findViewById(R.id.tv_auth));
        // The button's own text turning to 已认证 is the sign the student check went through.
        waitFor(() -> "已认证".contentEquals(((TextView) buy.findViewById(R.id.tv_auth)).getText()));
        tap(buy.findViewById(R.id.tv_submit));
        waitFor(buy::isFinishing);

        PayActivity pay = follow(buy, PayActivity.class);
        // 399 less the 100 student discount shown on the order page gives 299.00 on the pay
        // screen.
        assertEquals("299.00", ((TextView) pay.findViewById(R.id.tv_fee)).getText().toString());
        waitFor(() -> ((RecyclerView) pay.findViewById(R.id.recycler)).getAdapter() != null);
        tap(pay.findViewById(R.id.tv_pay));
        // The user already holds one card in the data, so two records mean exactly the bought card
        // was added; the assertion expects that card as the first record.
        waitFor(() -> server.records("cardPackages", "userId", "10003").size() == 2);
        assertEquals("学生季卡", server.records("cardPackages", "userId", "10003").get(0).get("mealName").getAsString());
    }

    @Test
    public void cardPackageAndCdKey() {
        useData("data/area-orders-combo.json");
        logIn("10003");
        MyCardPackageActivity cards = openFromMe(R.id.ll_my_card_package, MyCardPackageActivity.class);
        RecyclerView list = cards.findViewById(R.id.recycler);
        waitForRows(list, 1);
        assertTrue(texts(list).contains("月卡"));

        // The menu item of the package screen opens the key screen.
        tap(cards.findViewById(R.id.tv_menu));
        CDKeyCardActivity cdKey = follow(cards, CDKeyCardActivity.class);
        tap(cdKey.findViewById(R.id.tv_confirm));
        // An empty key is refused with a toast and the screen stays open.
        assertEquals("请输入激活码", ShadowToast.getTextOfLatestToast());
        ((EditText) cdKey.findViewById(R.id.et_cd_key)).setText("OPT-2027-0001");
        tap(cdKey.findViewById(R.id.tv_confirm));
        waitFor(cdKey::isFinishing);
        assertEquals("激活成功", ShadowToast.getTextOfLatestToast());

        // Replays the restart that returning to the package screen causes, after which its list is
        // expected to hold the activated 学生季卡 as a second row.
        InstrumentationRegistry.getInstrumentation().callActivityOnRestart(cards);
        waitForRows(list, 2);
        assertTrue(texts(list).contains("学生季卡"));
    }
}
