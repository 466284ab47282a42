package com.fenmetia.onlinept.base;

/**
 * describe: 懒加载Fragment基类. A page counts as visible while it is resumed, not hidden and, in
 * a ViewPager, the current page (setUserVisibleHint). onFragmentFirstVisible runs the first time
 * it becomes visible, onFragmentResume every time, the first one included.
 */

public abstract class LazyLoadBaseFragment<T extends AbstractPresenter> extends BaseFragment<T> {

    private boolean isFirstVisible = true;

    private boolean isVisibleNow = false;

    @Override
    public void onResume() {
        super.onResume();
        // Visibility needs both: not hidden and the user hint. Either one alone is not enough.
        dispatchVisible(!isHidden() && getUserVisibleHint());
    }

    @Override
    public void onPause() {
        super.onPause();
        dispatchVisible(false);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Before the fragment is resumed, the hint is only stored, and onResume dispatches it
        // later.
        if (isResumed()) {
            dispatchVisible(isVisibleToUser && !isHidden());
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (isResumed()) {
            dispatchVisible(!hidden && getUserVisibleHint());
        }
    }

    private void dispatchVisible(boolean visible) {
        // Repeated calls with the same state do nothing, so onFragmentResume runs once per change
        // to visible.
        if (visible == isVisibleNow) {
            return;
        }
        isVisibleNow = visible;
        // Going invisible only records the state and calls nothing.
        if (!visible) {
            return;
        }
        if (isFirstVisible) {
            isFirstVisible = false;
            onFragmentFirstVisible();
        }
        onFragmentResume();
    }

    /**
     * 第一次可见
     */
    public void onFragmentFirstVisible() {
    }

    /**
     * 每次可见
     */
    public void onFragmentResume() {
    }
}
