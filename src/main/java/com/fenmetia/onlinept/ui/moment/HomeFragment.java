/*
 * Home tab with a moment search area above a three-page ViewPager of moment lists of types 1, 2
 * and 3. Nothing is built in initEventAndData; the search fragment and pager are set up in
 * onFragmentFirstVisible. While a search is active the pager is hidden. The fragment listens on
 * EventBus from onCreate to onDestroy, and a location event with a city renames the third tab to
 * that city.
 */
package com.fenmetia.onlinept.ui.moment;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.fenmetia.onlinept.R;
import com.fenmetia.onlinept.base.AbstractPresenter;
import com.fenmetia.onlinept.base.LazyLoadBaseFragment;
import com.fenmetia.onlinept.event.LocationEvent;
import com.fenmetia.onlinept.ui.moment.adapter.TabLayoutAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeFragment extends LazyLoadBaseFragment {

    final static private String TAG = "HomeFragment";

    @BindView(R.id.tablayout_home)
    TabLayout tabLayout;
    @BindView(R.id.viewPager_home)
    ViewPager viewPager;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;

    private List<String> titleList = new ArrayList<>(3);
    private List<Fragment> fragments = new ArrayList<>(3);

    private TabLayoutAdapter fragmentAdapter;

    public static Fragment newInstance() {
        return new HomeFragment();
    }

    @Override
    protected AbstractPresenter createPresenter() {
        // No presenter is used.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initEventAndData() {

    }

    @Override
    public void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();

        // The search area is set up before the pager.
        initSearchView();
        initViewPager();

    }

    private void initSearchView() {
        SearchMomentFragment searchMomentFragment = SearchMomentFragment.newInstance();
        FragmentManager fragmentManager = getChildFragmentManager();
        // getChildFragmentManager is this fragment's own manager; replace swaps out anything already
        // inside ll_search.
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // The child manager belongs to this fragment, and replace swaps out anything already
        // inside ll_search.
        transaction.replace(R.id.ll_search, searchMomentFragment);
        transaction.commit();

        searchMomentFragment.setOnSearchListener(new SearchMomentFragment.OnSearchListener() {
            @Override
            public void onSearch(boolean isSearch) {
                // Hidden with GONE while searching, then shown again when the search ends.
                viewPager.setVisibility(isSearch ? View.GONE : View.VISIBLE);
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered for the whole life of the fragment, so location events can arrive before the
        // pager exists.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void initViewPager() {

        Log.d(TAG, "initViewPager: ");

        //添加数据
        addTapData();

        /**
         * 碎片适配器
         */
        fragmentAdapter = new TabLayoutAdapter(getChildFragmentManager(), titleList, fragments);

        /**
         * 绑定适配器
         */
        viewPager.setAdapter(fragmentAdapter);
        // A limit of 2 keeps all three pages alive whichever one is shown.
        viewPager.setOffscreenPageLimit(2);
        /**
         * 设置TabLayout的模式
         */
        tabLayout.setTabMode(TabLayout.MODE_FIXED);

        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

        // The tabs take their titles from the pager adapter.
        tabLayout.setupWithViewPager(viewPager);

    }

    //添加数据
    private void addTapData() {
        fragments.clear();

        titleList.add(getString(R.string.handpick));
        titleList.add(getString(R.string.focus));
        titleList.add(getString(R.string.group_city));

        fragments.clear();
        //当前列表的类型。1 精选，2 关注 。3 同城

        fragments.add(MomentFragment.newInstance(1));
        // Types 1, 2 and 3 give one list per tab, in tab order.
        fragments.add(MomentFragment.newInstance(2));
        fragments.add(MomentFragment.newInstance(3));
    }

    @OnClick(R.id.iv_publish)
    public void onPublishClicked() {
        PublishMomentActivity.start(getActivity());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLocationEvent(LocationEvent event) {
        String city = event.getLocation().getCity();

        Log.d(TAG, "onLocationEvent: city = " + city);

        if (!TextUtils.isEmpty(city)) {

            // replace removes every 市 in the name, not just the trailing one.
            if (city.endsWith("市")) {
                city = city.replace("市", "");
            }

            String title = city;

            if (city.contains("特别行政区")) {
                title = title.replace("特别行政区", "");
            }

            // Position 2 is the third tab.
            setPageTitle(2, title);

        }

    }

    public void setPageTitle(int position, String title) {
        Log.d(TAG, "onLocationEvent: title = " + title);
        // Before the pager is built, titleList is empty, so an early location event returns here
        // before fragmentAdapter is used.
        if (position < 0 || position >= titleList.size()) return;
        titleList.set(position, title);
        // Because the TabLayout was set up with this ViewPager, the tab labels refresh from the
        // adapter after this call.
        fragmentAdapter.notifyDataSetChanged();
    }
}
