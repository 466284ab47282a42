/*
 * Group-class management menu: each row in the layout opens a different screen, and the back arrow
 * closes this one. No presenter is created and nothing is loaded, so all of the behaviour lives in
 * the click listeners set up in initEventAndData. Those listeners rely on the bound view fields
 * being filled before that method runs.
 */
package com.fenmetia.onlinept.ui.person;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.fenmetia.onlinept.R;
import com.fenmetia.onlinept.base.AbstractPresenter;
import com.fenmetia.onlinept.base.BaseActivity;
import com.fenmetia.onlinept.ui.league.release.LeagueReleaseListActivity;
import com.fenmetia.onlinept.ui.league.split.LeagueSplitManagerActivity;
import com.fenmetia.onlinept.ui.league.template.LeagueTemplateActivity;
import com.fenmetia.onlinept.ui.order.CourseOrderActivity;
import com.fenmetia.onlinept.ui.order.SiteOrderActivity;

public class CourseManageActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_publish_record)
    LinearLayout llPublishRecord;
    @BindView(R.id.ll_order_record)
    LinearLayout llOrderRecord;
    @BindView(R.id.ll_site_book)
    LinearLayout llSiteBook;
    @BindView(R.id.ll_group_publish)
    LinearLayout llGroupPublish;
    @BindView(R.id.ll_split_manage)
    LinearLayout llSplitManage;

    /**
     * Launches with no extras, since the screen reads no input.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, CourseManageActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initEventAndData() {
        tvTitle.setText(R.string.group_class_manager);

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        //发布课程
        llGroupPublish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LeagueTemplateActivity.start(CourseManageActivity.this);
            }
        });
        //门店预约
        llSiteBook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the localized site-book title, together with 0 and an empty string, as
                // the arguments SiteOrderActivity.start takes.
                SiteOrderActivity.start(CourseManageActivity.this, 0, getString(R.string.site_book), "");
            }
        });

        //预约记录
        llOrderRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the order list with 1 and an empty string as its extra arguments.
                CourseOrderActivity.start(CourseManageActivity.this, 1, "");
            }
        });
        //发布记录
        llPublishRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes false as the release list's only extra argument.
                LeagueReleaseListActivity.start(CourseManageActivity.this, false);
            }
        });

        //拆分管理
        llSplitManage.setOnClickListener(v -> LeagueSplitManagerActivity.start(this));
    }

    /**
     * Returns null because nothing in this screen calls a presenter.
     */
    @Override
    protected AbstractPresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_course_manage;
    }
}
