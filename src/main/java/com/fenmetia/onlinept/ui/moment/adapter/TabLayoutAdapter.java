package com.fenmetia.onlinept.ui.moment.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * ViewPager adapter for a TabLayout: one fragment per tab, the tab labels come from titleList.
 * Both lists are kept by reference, so a changed title shows after notifyDataSetChanged.
 */
public class TabLayoutAdapter extends FragmentPagerAdapter {

    private List<String> titleList;
    private List<Fragment> fragments;

    public TabLayoutAdapter(FragmentManager fm, List<String> titleList, List<Fragment> fragments) {
        // With this behaviour every cached page is resumed, and visibility is signalled through
        // setUserVisibleHint.
        super(fm, BEHAVIOR_SET_USER_VISIBLE_HINT);
        this.titleList = titleList;
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter asks for a page only when no fragment for it is attached yet.
        // Replacing a list entry later does not swap an attached page.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // titleList must be at least as long as fragments, or the extra tabs throw here.
        return titleList.get(position);
    }
}
