/*
 * Shows the orders for group classes as tabs, with one CourseOrderFragment page for each
 * order-status filter. start puts a user flag and a business id into the intent. initEventAndData
 * reads them back and then builds the pager. addTapData fills two parallel lists, titles and
 * fragments, and TabLayoutAdapter receives both. Flag 0 gives five tabs and any other value gives
 * three.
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

public class CourseOrderActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;


    /**
     * Passed to every fragment. It is replaced by the intent extra, which is null if the extra is
     * absent.
     */
    private String businessId = "";
    /**
     * 0, the default when the extra is missing, selects the five-tab set; any other value selects
     * the three-tab set.
     */
    private int isUserOrder = 0;
    private TabLayoutAdapter fragmentAdapter;
    /**
     * Entry i labels fragments entry i, so both lists must stay the same length and in the same
     * order.
     */
    private List<String> titleList = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();

    /**
     * The extra keys here must match the ones that initEventAndData reads.
     */
    public static void start(Context context, int isUser, String businessId) {
        Intent intent = new Intent(context, CourseOrderActivity.class);
        intent.putExtra("intent_order_is_user", isUser);
        intent.putExtra("intent_order_business_id", businessId);
        context.startActivity(intent);
    }

    @Override
    protected AbstractPresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_course_order;
    }

    @Override
    protected void initEventAndData() {

        tvTitle.setText(getString(R.string.group_class_order));

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Both values must be read before initViewPager, because addTapData builds the pages from
        // them.
        isUserOrder = getIntent().getIntExtra("intent_order_is_user", 0);
        businessId = getIntent().getStringExtra("intent_order_business_id");

        initViewPager();
    }

    private void initViewPager() {

        // The lists are filled before the adapter is created, because the adapter is built from
        // them.
        addTapData();

        fragmentAdapter = new TabLayoutAdapter(getSupportFragmentManager(), titleList, fragments);
        viewPager.setAdapter(fragmentAdapter);

        // Fixed mode with fill gravity splits the width evenly among the tabs instead of letting
        // them scroll.
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        // The tabs are created from the pager's adapter, so the tab titles follow the pages in
        // order.
        tabLayout.setupWithViewPager(viewPager);
    }

    // 为TabLayout添加标签
    private void addTapData() {

        fragments.clear();

        // The status filter "" means all orders. "0" to "3" pair with to be paid, processing,
        // completed and unsubscribed; for example, tab 3, "processing", gets "1".
        if(isUserOrder == 0){
            titleList.add(getString(R.string.all));
            titleList.add(getString(R.string.to_be_paid));
            titleList.add(getString(R.string.processing));
            titleList.add(getString(R.string.completed));
            titleList.add(getString(R.string.unsubscribed));
            fragments.add(CourseOrderFragment.newInstance(isUserOrder, "",businessId));
            fragments.add(CourseOrderFragment.newInstance(isUserOrder, "0",businessId));
            fragments.add(CourseOrderFragment.newInstance(isUserOrder, "1",businessId));
            fragments.add(CourseOrderFragment.newInstance(isUserOrder, "2",businessId));
            fragments.add(CourseOrderFragment.newInstance(isUserOrder, "3",businessId));
        }else{
            // Other flag values get only the all, processing ("1") and completed ("2") filters.
            titleList.add(getString(R.string.all));
            titleList.add(getString(R.string.processing));
            titleList.add(getString(R.string.completed));
            fragments.add(CourseOrderFragment.newInstance(isUserOrder, "",businessId));
            fragments.add(CourseOrderFragment.newInstance(isUserOrder, "1",businessId));
            fragments.add(CourseOrderFragment.newInstance(isUserOrder, "2",businessId));
        }

    }

}
