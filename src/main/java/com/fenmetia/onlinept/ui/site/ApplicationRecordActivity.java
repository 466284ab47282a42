/*
 * Shows application records in four tabs: all, pending review, approved and not approved. Each tab
 * is an ApplicationRecordFragment built with its own filter argument. initEventAndData sets the
 * title and back button, then initViewPager fills the title and fragment lists and binds them to
 * the pager and tab strip. No presenter is created for this screen.
 */
package com.fenmetia.onlinept.ui.site;

import android.content.Context;
import android.content.Intent;
import android.view.View;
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

public class ApplicationRecordActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    private TabLayoutAdapter fragmentAdapter;

    // 选项卡数据源
    private List<String> titleList = new ArrayList<>(4);
    /**
     * Kept the same length and order as titleList, because the adapter pairs the two lists by
     * index.
     */
    private List<Fragment> fragments = new ArrayList<>(4);


    public static void start(Context context){
        Intent intent = new Intent(context,ApplicationRecordActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_application_record;
    }

    @Override
    protected AbstractPresenter createPresenter() {
        return null;
    }

    @Override
    protected void initEventAndData() {
        tvTitle.setText(R.string.application_record);
        // Unlike the RxView-based screens, this back button has no throttle and no presenter
        // check.
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        initViewPager();
    }

    private void initViewPager() {
        addTapData();
        // Both lists must be filled before the adapter is built.
        fragmentAdapter = new TabLayoutAdapter(getSupportFragmentManager(), titleList, fragments);
        viewPager.setAdapter(fragmentAdapter);

        // Setup with ViewPager
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        // Fixed mode with fill gravity gives the four tabs equal width across the strip.
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        // Tabs are created from the pager's adapter, so tab selection and swipes stay in step.
        tabLayout.setupWithViewPager(viewPager);
    }

    private void addTapData() {
        fragments.clear();
        titleList.add(getString(R.string.all));
        titleList.add(getString(R.string.pending_review));
        titleList.add(getString(R.string.approved));
        titleList.add(getString(R.string.not_approved));
        fragments.clear();
        // The arguments "", "0", "1" and "2" line up, in order, with the four titles added above.
        fragments.add(ApplicationRecordFragment.newInstance(""));
        fragments.add(ApplicationRecordFragment.newInstance("0"));
        fragments.add(ApplicationRecordFragment.newInstance("1"));
        fragments.add(ApplicationRecordFragment.newInstance("2"));
    }
}
