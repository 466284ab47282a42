/*
 * Shows site orders in tabs, with one page for each status filter. start passes the user-order
 * flag, a title and a business id, and initEventAndData reads them and builds the pager.
 * addTapData fills the title and fragment lists in the same order. The TabLayoutAdapter then
 * receives both lists, and the tab strip is linked to the pager. A flag of 0 gives five tabs
 * including a to-be-paid tab, and any other value gives four.
 */
package com.fenmetia.onlinept.ui.order;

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

public class SiteOrderActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    private TabLayoutAdapter fragmentAdapter;
    /**
     * A value of 0 selects the five-tab set with the to-be-paid tab, and the value is read from
     * the intent before the tabs are built.
     */
    private int isUserOrder = 0;
    public static void start(Context context, int isUserOrder, String title,String businessId) {
        Intent starter = new Intent(context, SiteOrderActivity.class);
        starter.putExtra("intent_order_is_user", isUserOrder);
        starter.putExtra("intent_title", title);
        starter.putExtra("intent_order_business_id",businessId);
        context.startActivity(starter);
    }

    /**
     * The business id is passed unchanged to every tab fragment.
     */
    private String businessId = "";

    @Override
    protected AbstractPresenter createPresenter() {
        // No presenter is created, because this screen only hosts the tab pages.
        return null;
    }

    private List<String> titleList = new ArrayList<>(5);//页卡标题集合
    private List<Fragment> fragments = new ArrayList<>(5);//页卡视图集合

    @Override
    protected void initEventAndData() {
        tvTitle.setText(getIntent().getStringExtra("intent_title"));
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Both values must be read before initViewPager, because addTapData branches on the flag
        // and hands the id to each fragment.
        isUserOrder = getIntent().getIntExtra("intent_order_is_user", 0);
        businessId = getIntent().getStringExtra("intent_order_business_id");
        initViewPager();
    }

    private void initViewPager() {
        // The lists must be filled before the adapter is built from them.
        addTapData();
        //创建适配器
        fragmentAdapter = new TabLayoutAdapter(getSupportFragmentManager(), titleList, fragments);
        //给ViewPager设置适配器
        viewPager.setAdapter(fragmentAdapter);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);// 设置tabLayout的模式
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);//设置tab_bar的平分状态
        tabLayout.setupWithViewPager(viewPager);// 将TabLayout和ViewPager关联起来。

    }

    private void addTapData() {
        fragments.clear();
        // The title at index i labels the fragment at index i, so both lists must gain entries in
        // the same order.
        if (isUserOrder == 0) {
            titleList.add(getString(R.string.all));//添加tab名称
            titleList.add(getString(R.string.to_be_paid));//添加tab名称
            titleList.add(getString(R.string.processing));//添加tab名称
            titleList.add(getString(R.string.completed));//添加tab名称
            titleList.add(getString(R.string.unsubscribed));//添加tab名称
            fragments.clear();
            // The status strings are "" for all, then "0", "1" and "2" for the status tabs, and
            // the unsubscribed tab uses a separate refund fragment with "3".
            fragments.add(SiteOrderFragment.newInstance(isUserOrder, "",businessId));//添加fragment
            fragments.add(SiteOrderFragment.newInstance(isUserOrder, "0",businessId));//添加fragment
            fragments.add(SiteOrderFragment.newInstance(isUserOrder, "1",businessId));//添加fragment
            fragments.add(SiteOrderFragment.newInstance(isUserOrder, "2",businessId));//添加fragment
            fragments.add(SiteOrderRefundFragment.newInstance(isUserOrder, "3",businessId));//添加fragment
        } else {
            titleList.add(getString(R.string.all));//添加tab名称
            titleList.add(getString(R.string.processing));//添加tab名称
            titleList.add(getString(R.string.completed));//添加tab名称
            titleList.add(getString(R.string.unsubscribed));//添加tab名称
            fragments.clear();
            // The user-order set skips status "0", so positions shift: processing is tab 1 here
            // but tab 2 in the other branch.
            fragments.add(SiteOrderFragment.newInstance(isUserOrder, "",businessId));//添加fragment
            fragments.add(SiteOrderFragment.newInstance(isUserOrder, "1",businessId));//添加fragment
            fragments.add(SiteOrderFragment.newInstance(isUserOrder, "2",businessId));//添加fragment
            fragments.add(SiteOrderRefundFragment.newInstance(isUserOrder, "3",businessId));//添加fragment
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_site_order;
    }
}
