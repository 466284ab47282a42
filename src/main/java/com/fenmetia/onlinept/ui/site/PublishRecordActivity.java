/*
 * initEventAndData builds four titles and four fragments in matching order and gives both lists to
 * TabLayoutAdapter for the ViewPager. It then links the TabLayout to the pager, so each tab shows
 * its title and selects its page.
 */
package com.fenmetia.onlinept.ui.site;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.fenmetia.onlinept.R;
import com.fenmetia.onlinept.base.AbstractPresenter;
import com.fenmetia.onlinept.base.BaseActivity;
import com.fenmetia.onlinept.ui.moment.adapter.TabLayoutAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Tabbed list of the user's venue publish records; it has no presenter, and each tab is a
 * PublishRecordFragment filtered by release status.
 */
public class PublishRecordActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    /**
     * Sized for the four tabs; titleList index i labels fragments index i, so both lists must be
     * filled in the same order.
     */
    private List<String> titleList = new ArrayList<>(4);
    private List<Fragment> fragments = new ArrayList<>(4);

    public static void start(Context context) {
        context.startActivity(new Intent(context, PublishRecordActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_publish_record;
    }

    @Override
    protected AbstractPresenter createPresenter() {
        return null;
    }

    @Override
    protected void initEventAndData() {
        tvTitle.setText(R.string.publish_record);
        ivBack.setOnClickListener(view -> finish());
        // The empty status is the "all" tab; "0", "1" and "2" are the release statuses the record
        // adapter shows as not shelved, shelved and off shelf.
        titleList.add(getString(R.string.all));
        titleList.add(getString(R.string.no_shelf));
        titleList.add(getString(R.string.has_shelf));
        titleList.add(getString(R.string.has_off_shelf));
        // Each fragment gets the status string its title describes, in the same position.
        fragments.add(PublishRecordFragment.newInstance(""));
        fragments.add(PublishRecordFragment.newInstance("0"));
        fragments.add(PublishRecordFragment.newInstance("1"));
        fragments.add(PublishRecordFragment.newInstance("2"));
        viewPager.setAdapter(new TabLayoutAdapter(getSupportFragmentManager(), titleList, fragments));
        // Fixed mode with fill gravity splits the width evenly among the four tabs instead of
        // scrolling.
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        // Called after setAdapter, because setupWithViewPager takes its tabs from the pager's
        // adapter.
        tabLayout.setupWithViewPager(viewPager);
    }
}
