package com.fenmetia.onlinept.league;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.fenmetia.onlinept.R;
import com.fenmetia.onlinept.ui.league.combo.SelectCouponActivity;
import com.fenmetia.onlinept.ui.league.order.LeagueOrderActivity;
import com.fenmetia.onlinept.ui.main.MainActivity;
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
        detail(main, "普拉提核心课").findViewById(R.id.tv_order).performClick();
        assertEquals("该团课报名已满", ShadowToast.getTextOfLatestToast());

        LeagueOrderActivity order = booking(main, "晨间流瑜伽");
        assertTrue(texts(screen(order)).containsAll(Arrays.asList("晨间流瑜伽", "李明", "5.1", "不使用", "49")));
        order.findViewById(R.id.ll_combo).performClick();
        ShadowActivity.IntentForResult asked = shadowOf(order).peekNextStartedActivityForResult();
        SelectCouponActivity coupons = follow(order, SelectCouponActivity.class);
        row(coupons.findViewById(R.id.recycler), "月卡·不限次团课").performClick();
        assertTrue(coupons.isFinishing());
        shadowOf(order).receiveResult(asked.intent, Activity.RESULT_OK, shadowOf(coupons).getResultIntent());
        assertTrue(texts(screen(order)).containsAll(Arrays.asList("月卡·不限次团课", "0")));

        order.findViewById(R.id.tv_commit).performClick();
        waitFor(() -> "成功".equals(ShadowToast.getTextOfLatestToast()));
        follow(order, MainActivity.class);
        JsonObject booked = server.records("orders", "leagueId", "30002").get(0);
        assertEquals(1, booked.get("orderStatus").getAsInt());
        assertEquals("月卡·不限次团课", booked.get("couponName").getAsString());
    }
}
