/*
 * Books league classes from the league tab and checks the order screen, the server's order record
 * and the paid amount. The first test shows that a full league refuses booking with a toast, then
 * books one time slot. It pays that booking with a card chosen as coupon, and the select screen's
 * result is handed back by hand. The second test books two slots and sets one of them to zero
 * places. It pays only the remaining 49 from the balance. Both tests go through
 * LeagueAppTest.detail and booking, which tap through the league tab's list, the detail and its
 * time dialog.
 */
package com.fenmetia.onlinept.league;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenmetia.onlinept.R;
import com.fenmetia.onlinept.ui.league.combo.SelectCouponActivity;
import com.fenmetia.onlinept.ui.league.order.LeagueOrderActivity;
import com.fenmetia.onlinept.ui.main.MainActivity;
import com.fenmetia.onlinept.ui.pay.PayActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** Job 20: booking a league, paid with a meal card chosen as the coupon. */
public class LeagueBookTest extends LeagueAppTest {

    @Test
    public void fullLeagueSaysSoAndACouponPaysTheBooking() {
        useData("data/area-league-leagues.json");
        logIn("10003");
        MainActivity main = openMain(1);
        // Tapping 立即预约 on a full league gives a toast instead of opening the time dialog.
        tap(detail(main, "普拉提核心课").findViewById(R.id.tv_order));
        assertEquals("该团课报名已满", ShadowToast.getTextOfLatestToast());

        LeagueOrderActivity order = booking(main, "晨间流瑜伽", "07:30-08:30");
        // With no coupon chosen the order shows 不使用 and the price 49.
        assertTrue(texts(screen(order)).containsAll(Arrays.asList("晨间流瑜伽", "李明", "5.1", "不使用", "49")));
        tap(order.findViewById(R.id.ll_combo));
        // Read before follow so the request's intent can be paired with the coupon screen's
        // result.
        ShadowActivity.IntentForResult asked = shadowOf(order).peekNextStartedActivityForResult();
        SelectCouponActivity coupons = follow(order, SelectCouponActivity.class);
        tap(row(coupons.findViewById(R.id.recycler), "月卡·不限次团课"));
        assertTrue(coupons.isFinishing());
        // Robolectric does not route results between activities, so the coupon screen's result
        // intent is delivered to the order screen here.
        shadowOf(order).receiveResult(asked.intent, Activity.RESULT_OK, shadowOf(coupons).getResultIntent());
        // With the card as coupon the amount to pay drops from 49 to 0.
        assertTrue(texts(screen(order)).containsAll(Arrays.asList("月卡·不限次团课", "0")));

        tap(order.findViewById(R.id.tv_commit));
        waitFor(() -> "成功".equals(ShadowToast.getTextOfLatestToast()));
        // A zero amount skips the pay screen: the order returns straight to the main screen.
        follow(order, MainActivity.class);
        JsonObject booked = server.records("orders", "leagueId", "30002").get(0);
        // Status 1 is what an order fully covered by the card is expected to be stored with.
        assertEquals(1, booked.get("orderStatus").getAsInt());
        assertEquals("月卡·不限次团课", booked.get("couponName").getAsString());
    }

    @Test
    public void aTimeLeftAtNoPlacesIsNotBookedAndTheShownAmountIsPaid() {
        useData("data/area-league-leagues.json");
        logIn("10003");
        LeagueOrderActivity order = booking(openMain(1), "晨间流瑜伽", "07:30-08:30", "18:00-19:00");
        RecyclerView times = order.findViewById(R.id.recycler);
        // The minus button lowers the 18:00-19:00 slot's count to 0, so only 07:30-08:30 stays in
        // the order.
        tap(row(times, "18:00-19:00").findViewById(R.id.tv_cut));
        assertEquals("0", ((TextView) row(times, "18:00-19:00").findViewById(R.id.tv_num)).getText().toString());
        String shown = ((TextView) order.findViewById(R.id.tv_price)).getText().toString();
        // The shown price stays 49, one slot's worth, not two.
        assertEquals(49, Float.parseFloat(shown), 0.001);

        tap(order.findViewById(R.id.tv_commit));
        PayActivity pay = follow(order, PayActivity.class);
        assertEquals(49, Float.parseFloat(((TextView) pay.findViewById(R.id.tv_fee)).getText().toString()), 0.001);
        // The slot left at zero places is not sent: the order holds a single goods entry.
        assertEquals(1, server.records("orders", "leagueId", "30002").get(0).getAsJsonArray("leagueOrderGoodsList").size());

        tap(row(pay.findViewById(R.id.recycler), "余额支付").findViewById(R.id.rl_content));
        tap(pay.findViewById(R.id.tv_pay));
        waitFor(() -> "支付成功".equals(ShadowToast.getTextOfLatestToast()));
        // The balance expected once the 49 is taken from it.
        assertEquals("11.00", server.records("users", "userId", "10003").get(0).get("balance").getAsString());
    }
}
