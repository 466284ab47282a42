package com.fenmetia.onlinept.base;

/**
 * describe: 懒加载Fragment基类. onFragmentFirstVisible runs at the first resume, the first time
 * the page is shown; onFragmentResume at every later one. Hosts resume only the page on screen.
 */

public abstract class LazyLoadBaseFragment<T extends AbstractPresenter> extends BaseFragment<T> {

    private boolean isFirstVisible = true;

    @Override
    public void onResume() {
        super.onResume();
        if (isFirstVisible) {
            isFirstVisible = false;
            onFragmentFirstVisible();
        } else {
            onFragmentResume();
        }
    }

    /**
     * 第一次可见
     */
    public void onFragmentFirstVisible() {
    }

    /**
     * 再次可见
     */
    public void onFragmentResume() {
    }
}
