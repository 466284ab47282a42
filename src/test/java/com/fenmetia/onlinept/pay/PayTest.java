/*
 * Drives the league-payment flow end to end. Each test books places on the first time of a league
 * through payFor, which loads the league data, logs in user 10003, books from the main screen and
 * follows the commit to the pay screen. The test then picks a payment way from the pay screen's
 * rows and taps pay. It checks the result in toasts, in the next started screen, and in the
 * server's order and user records.
 */
package com.fenmetia.onlinept.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fenmetia.onlinept.R;
import com.fenmetia.onlinept.league.LeagueAppTest;
import com.fenmetia.onlinept.ui.league.order.LeagueOrderActivity;
import com.fenmetia.onlinept.ui.main.MainActivity;
import com.fenmetia.onlinept.ui.pay.PayActivity;
import com.fenmetia.onlinept.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Job 21: paying a booked league from the balance, by Alipay or by WeChat Pay. */
public class PayTest extends LeagueAppTest {

    @Test
    public void balancePaysTheOrder() {
        PayActivity pay = payFor(1);
        RecyclerView ways = pay.findViewById(R.id.recycler);
        // The balance row shows 60.00. One place costs 49.00, half the 98.00 that two places cost
        // in the other test, so paying leaves the 11.00 asserted below.
        assertTrue(texts(row(ways, "余额支付")).contains("60.00"));
        tap(pay.findViewById(R.id.tv_pay));
        // waitFor polls until the success toast appears, because the payment goes through the
        // server.
        waitFor(() -> "支付成功".equals(ShadowToast.getTextOfLatestToast()));
        follow(pay, MainActivity.class);
        // orderStatus 1 marks the order for league 30002 as paid.
        assertEquals(1, server.records("orders", "leagueId", "30002").get(0).get("orderStatus").getAsInt());
        assertEquals("11.00", server.records("users", "userId", "10003").get(0).get("balance").getAsString());
    }

    @Test
    public void shortBalanceIsRefusedAlipayAnswersUnpaidWechatPayPaid() {
        PayActivity pay = payFor(2);
        RecyclerView ways = pay.findViewById(R.id.recycler);
        // The row is looked up only so that the balance row is present before the screen's texts
        // are read.
        row(ways, "余额支付");
        assertTrue(texts(screen(pay)).contains("98.00"));
        // The tip is visible because 98.00 for two places exceeds the 60.00 balance.
        assertEquals(View.VISIBLE, pay.findViewById(R.id.tv_tip).getVisibility());
        // Tapping pay with the balance short is refused, and the flow stays on this screen for the
        // next ways.
        tap(pay.findViewById(R.id.tv_pay));

        // Choosing Alipay hides the tip again, since it only concerns the balance.
        tap(row(ways, "支付宝").findViewById(R.id.rl_content));
        assertEquals(View.INVISIBLE, pay.findViewById(R.id.tv_tip).getVisibility());
        tap(pay.findViewById(R.id.tv_pay));
        // Alipay answers "not paid", which is shown as the failure toast.
        waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));

        tap(row(ways, "微信支付").findViewById(R.id.rl_content));
        tap(pay.findViewById(R.id.tv_pay));
        // A freshly built PayResp keeps the default errCode 0, the SDK's success code, so the
        // bundle sent below reads as a paid answer.
        PayResp paid = new PayResp();
        Bundle answer = new Bundle();
        paid.toBundle(answer);
        answer.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = pay.getPackageName();
        args.targetClassName = WXPayEntryActivity.class.getName();
        args.bundle = answer;
        // MMessageActV2.send delivers the bundle to WXPayEntryActivity, as the WeChat app would on
        // returning.
        MMessageActV2.send(pay, args);
        // The entry activity finishes itself once it has passed the answer on.
        assertTrue(follow(pay, WXPayEntryActivity.class).isFinishing());
        follow(pay, MainActivity.class);
        // The answer reaches only the app, so the server's order for league 30002 stays at status
        // 0.
        assertEquals(0, server.records("orders", "leagueId", "30002").get(0).get("orderStatus").getAsInt());
    }

    /** The pay screen of a booking of places in the first time of a league. */
    private static PayActivity payFor(int places) {
        useData("data/area-league-leagues.json");
        logIn("10003");
        LeagueOrderActivity order = booking(openMain(1), "晨间流瑜伽", "07:30-08:30");
        RecyclerView times = order.findViewById(R.id.recycler);
        // A booking starts at one place, so the loop taps add places - 1 times; with places = 2
        // that is one tap.
        for (int i = 1; i < places; i++) tap(row(times, "07:30-08:30").findViewById(R.id.tv_add));
        tap(order.findViewById(R.id.tv_commit));
        // Commit waits on the server, so the test polls until a next screen has been started
        // before following it.
        waitFor(() -> shadowOf(order).peekNextStartedActivity() != null);
        return follow(order, PayActivity.class);
    }
}
