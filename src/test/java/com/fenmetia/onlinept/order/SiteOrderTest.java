/*
 * A single Robolectric test walks a coach's venue bookings as user 10001. It reaches them through
 * course management opened from "Me". The one in-progress booking opens a detail with the full
 * address. Its action opens a popup of time slots that refuses an empty selection. Refunding the
 * second slot records a refund naming that slot's goods id, and the fifth tab then lists the
 * booking with a refund detail.
 */
package com.fenmetia.onlinept.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.fenmetia.onlinept.R;
import com.fenmetia.onlinept.ui.order.SiteOrderActivity;
import com.fenmetia.onlinept.ui.order.SiteOrderDetailActivity;
import com.fenmetia.onlinept.ui.order.SiteRefundDetailActivity;
import com.fenmetia.onlinept.ui.person.CourseManageActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** Job 40: venue bookings from the coach's course management: list, detail, refunding time slots, the refund's detail. */
public class SiteOrderTest extends OrderTest {

    @Test
    public void venueOrdersDetailRefund() {
        useData("data/area-orders-site.json");
        logIn("10001");
        // Course management is opened from "Me", and venue bookings are opened from course
        // management.
        CourseManageActivity hub = openFromMe(R.id.ll_course, CourseManageActivity.class);
        tap(hub.findViewById(R.id.ll_site_book));
        SiteOrderActivity orders = follow(hub, SiteOrderActivity.class);
        ViewPager pager = orders.findViewById(R.id.view_pager);
        RecyclerView all = list(pager, 0, R.id.rv_site_order);
        waitForRows(all, 1);
        assertTrue(texts(all).contains("进行中"));
        assertTrue(texts(all).contains("一号训练室"));

        tap(row(all, 0));
        SiteOrderDetailActivity detail = follow(orders, SiteOrderDetailActivity.class);
        // The detail joins the venue address and the room name with a hyphen.
        waitFor(() -> texts(detail.getWindow().getDecorView()).contains("深圳市福田区红荔路1001号-一号训练室"));

        tap(row(all, 0).findViewById(R.id.tv_operate_status));
        waitFor(() -> shadowOf(orders.getApplication()).getLatestPopupWindow() != null);
        PopupWindow refund = shadowOf(orders.getApplication()).getLatestPopupWindow();
        RecyclerView slots = refund.getContentView().findViewById(R.id.recyclerView);
        // The popup lists two slots, and nothing is checked at first.
        waitForRows(slots, 2);
        tap(refund.getContentView().findViewById(R.id.tv_comfirm));
        assertEquals("请选择商品", ShadowToast.getTextOfLatestToast());
        // Only the second slot is checked, so the first refunded goods entry must carry that
        // slot's siteGoodsId, 72012.
        tap(row(slots, 1).findViewById(R.id.iv_check));
        tap(refund.getContentView().findViewById(R.id.tv_comfirm));
        waitFor(() -> "成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("72012", server.records("refunds", "orderId", "70021").get(0)
                .getAsJsonArray("siteOrderGoodsRefunds").get(0).getAsJsonObject().get("siteGoodsId").getAsString());

        // Position 4 is the refunded tab. It shows the booking with its refunded status and
        // amount.
        pager.setCurrentItem(4, false);
        RecyclerView unsubscribed = list(pager, 4, R.id.rv_site_order);
        waitForRows(unsubscribed, 1);
        tap(row(unsubscribed, 0));
        SiteRefundDetailActivity refunded = follow(orders, SiteRefundDetailActivity.class);
        waitFor(() -> texts(refunded.getWindow().getDecorView()).containsAll(Arrays.asList("已退订", "80.00元")));
    }
}
