/*
 * Shows the user's training camps in three tabs, one TrainingListFragment each, switched by a
 * ViewPager. initEventAndData adds titles and fragments in the same order, so index i of each list
 * belongs together. It gives both lists to TabLayoutAdapter and then ties the TabLayout to the
 * pager.
 */
package com.fenmetia.onlinept.ui.train;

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
 * 我的训练营: one TrainingListFragment per camp status (0 not started, 1 running, 2 over); it has no
 * presenter of its own.
 */
public class MyTraningListActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    /**
     * Sized for the three tabs; titleList and fragments are read by position, so their order must
     * match.
     */
    private List<String> titleList = new ArrayList<>(3);
    private List<Fragment> fragments = new ArrayList<>(3);

    public static void start(Context context) {
        context.startActivity(new Intent(context, MyTraningListActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_traning_list;
    }

    @Override
    protected AbstractPresenter createPresenter() {
        // Null because this screen only hosts the tab fragments.
        return null;
    }

    @Override
    protected void initEventAndData() {
        tvTitle.setText(R.string.my_training);
        ivBack.setOnClickListener(view -> finish());
        titleList.add(getString(R.string.training_not_started));
        titleList.add(getString(R.string.processing));
        titleList.add(getString(R.string.training_over));
        fragments.add(TrainingListFragment.newInstance(0));
        fragments.add(TrainingListFragment.newInstance(1));
        fragments.add(TrainingListFragment.newInstance(2));
        viewPager.setAdapter(new TabLayoutAdapter(getSupportFragmentManager(), titleList, fragments));
        // A limit of 2 keeps every page alive: from any of the three tabs the other two are at
        // most two pages away, so switching tabs does not rebuild them.
        viewPager.setOffscreenPageLimit(2);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        tabLayout.setupWithViewPager(viewPager);
    }
}
