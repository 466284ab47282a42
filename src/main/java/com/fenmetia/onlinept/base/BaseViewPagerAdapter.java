package com.fenmetia.onlinept.base;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import java.util.List;

/**
 * describe: ViewPager adapter over a fixed list of fragments; pages learn that they are shown
 * through setUserVisibleHint.
 */

public class BaseViewPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments;
    private FragmentManager fm;
    /**
     * startUpdate runs on every update. This flag makes sure the listener is added only once.
     */
    private boolean watching;

    public BaseViewPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fm = fm;
        this.fragments = fragments;
    }

    /**
     * Once another adapter replaces this one on the pager, its pages leave the fragment manager
     * (and so stop listening to events) instead of staying there detached.
     */
    @Override
    public void startUpdate(@NonNull ViewGroup container) {
        super.startUpdate(container);
        if (watching || !(container instanceof ViewPager)) {
            return;
        }
        watching = true;
        ((ViewPager) container).addOnAdapterChangeListener((pager, oldAdapter, newAdapter) -> {
            // Only the replacement of this adapter is handled. A destroyed manager can no longer
            // run a transaction.
            if (oldAdapter != this || fm.isDestroyed()) {
                return;
            }
            FragmentTransaction transaction = fm.beginTransaction();
            for (Fragment fragment : fragments) {
                // Fragments not added to this manager have no manager and are skipped.
                if (fragment.getFragmentManager() == fm) {
                    transaction.remove(fragment);
                }
            }
            // This runs at once and also works after the state is saved, where a plain commit
            // would throw.
            transaction.commitNowAllowingStateLoss();
        });
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    /**
     * Pages are told apart by their fragment, not their position, so a new adapter with new
     * fragments on the same pager shows them instead of the old pages kept under that position.
     */
    @Override
    public long getItemId(int position) {
        // Ids stay the same between calls as long as the list holds the same fragment objects.
        return System.identityHashCode(fragments.get(position));
    }
}
