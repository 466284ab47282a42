/*
 * A single Robolectric test rates a finished course order as user 10003. It opens the course
 * orders from "Me" and takes the action of the third row on the first tab. It checks that
 * submitting with no tag is refused. It then picks the second tag, four stars, text and one
 * picture. The rating the server stores for order 70013 must hold each of these.
 */
package com.fenmetia.onlinept.order;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.fenmetia.onlinept.R;
import com.fenmetia.onlinept.ui.order.CourseAppraiseActivity;
import com.fenmetia.onlinept.ui.order.CourseOrderActivity;
import com.google.android.flexbox.FlexboxLayout;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Job 39: rating a finished course from my orders: a tag, stars, text and a photo. */
public class CourseAppraiseTest extends OrderTest {

    @Test
    public void rateFinishedCourse() {
        useData("data/area-orders-course.json");
        logIn("10003");
        CourseOrderActivity orders = openFromMe(R.id.ll_order, CourseOrderActivity.class);
        ViewPager pager = orders.findViewById(R.id.view_pager);
        RecyclerView all = list(pager, 0, R.id.rv_course_order);
        // The first tab lists all three orders. Row 2 is the finished one whose action opens the
        // rating screen.
        waitForRows(all, 3);
        tap(row(all, 2).findViewById(R.id.tv_operate_status));
        CourseAppraiseActivity appraise = follow(orders, CourseAppraiseActivity.class);

        FlexboxLayout tags = appraise.findViewById(R.id.flex);
        // Both tags must be added before one can be picked.
        waitFor(() -> tags.getChildCount() == 2);
        tap(appraise.findViewById(R.id.tv_submit));
        // A rating with no tag is refused with a toast before anything else is checked.
        assertEquals("请选择标签", ShadowToast.getTextOfLatestToast());

        // The second tag is the one whose text is later found in appraiseLabel.
        tap(tags.getChildAt(1).findViewById(R.id.ll_content));
        // The fourth star gives an appraiseScore of "4".
        tap(appraise.findViewById(R.id.iv_score_4));
        ((EditText) appraise.findViewById(R.id.et_content)).setText("强度刚好");
        tap(row(appraise.findViewById(R.id.rv_media), 0).findViewById(R.id.iv_add));
        pickPicture(appraise, "a.jpg");
        tap(appraise.findViewById(R.id.tv_submit));
        waitFor(appraise::isFinishing);

        JsonObject rating = server.records("appraises", "orderId", "70013").get(0);
        assertEquals("4", rating.get("appraiseScore").getAsString());
        assertEquals("环境很好", rating.get("appraiseLabel").getAsString());
        assertEquals("强度刚好", rating.get("appraiseContent").getAsString());
        // One picked picture gives one entry in imgs.
        assertEquals(1, rating.getAsJsonArray("imgs").size());
    }
}
