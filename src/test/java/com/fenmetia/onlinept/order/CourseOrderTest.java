/*
 * A single Robolectric test walks my course orders as user 10003. The all tab must list three
 * orders with their statuses. Row 1 opens a detail that repeats the list's date range. The pending
 * row's action only queues a pay screen, which is checked by its extras. The in-progress row's
 * action opens a refund popup that refuses an empty selection and then records a refund. The fifth
 * tab lists the refunded order, and tapping it opens a detail with the refund total.
 */
package com.fenmetia.onlinept.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.fenmetia.onlinept.R;
import com.fenmetia.onlinept.ui.order.CourseOrderActivity;
import com.fenmetia.onlinept.ui.order.CourseOrderDetailActivity;
import com.fenmetia.onlinept.ui.order.CourseRefundDetailActivity;
import com.fenmetia.onlinept.ui.pay.PayActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** Job 38: my course orders by status, an order's detail, paying a pending one, refunding and the refund's detail. */
public class CourseOrderTest extends OrderTest {

    @Test
    public void ordersByStatusDetailPayRefund() {
        useData("data/area-orders-course.json");
        logIn("10003");
        CourseOrderActivity orders = openFromMe(R.id.ll_order, CourseOrderActivity.class);
        ViewPager pager = orders.findViewById(R.id.view_pager);
        RecyclerView all = list(pager, 0, R.id.rv_course_order);
        waitForRows(all, 3);
        // Each order's status label appears with its course name, in list order: pending, in
        // progress, finished.
        assertTrue(texts(all).containsAll(Arrays.asList("待付款", "晨间流瑜伽", "进行中", "HIIT燃脂团课", "已完成", "普拉提核心课")));

        tap(row(all, 1));
        CourseOrderDetailActivity detail = follow(orders, CourseOrderDetailActivity.class);
        waitFor(() -> texts(detail.getWindow().getDecorView()).contains("HIIT燃脂团课"));
        String dates = "2027年01月09日至2027年02月09日";
        // The date range must appear in both the list row and the detail.
        assertTrue(texts(all).contains(dates) && texts(detail.getWindow().getDecorView()).contains(dates));

        tap(row(all, 0).findViewById(R.id.tv_operate_status));
        // The started intent is only read, not launched, so no pay screen is built. It names order
        // 70011 and order type "2".
        Intent pay = shadowOf(orders).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("70011", pay.getStringExtra("intent_order_id"));
        assertEquals("2", pay.getStringExtra("intent_order_type"));

        tap(row(all, 1).findViewById(R.id.tv_operate_status));
        // The refund picker is a popup window, the latest one the application has shown.
        waitFor(() -> shadowOf(orders.getApplication()).getLatestPopupWindow() != null);
        PopupWindow refund = shadowOf(orders.getApplication()).getLatestPopupWindow();
        RecyclerView goods = refund.getContentView().findViewById(R.id.recyclerView);
        waitForRows(goods, 2);
        tap(refund.getContentView().findViewById(R.id.tv_comfirm));
        // Confirming with no item checked gives a toast, and no refund is recorded.
        assertEquals("请选择商品", ShadowToast.getTextOfLatestToast());
        tap(row(goods, 0).findViewById(R.id.iv_check));
        tap(refund.getContentView().findViewById(R.id.tv_comfirm));
        waitFor(() -> "成功".equals(ShadowToast.getTextOfLatestToast()));
        // Checking one item and confirming records one refund for order 70012.
        assertEquals(1, server.records("refunds", "orderId", "70012").size());

        // Position 4 is the refunded tab. Passing false switches tabs without smooth scrolling.
        pager.setCurrentItem(4, false);
        RecyclerView unsubscribed = list(pager, 4, R.id.rv_course_order);
        waitForRows(unsubscribed, 1);
        tap(row(unsubscribed, 0));
        CourseRefundDetailActivity refunded = follow(orders, CourseRefundDetailActivity.class);
        // The refund detail shows the total of the refunded item.
        waitFor(() -> texts(refunded.getWindow().getDecorView()).contains("退款总额： 59.00元"));
    }
}
