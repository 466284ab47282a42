package com.fenmetia.onlinept.base;

/**
 * describe: presenter 基类
 */

public interface AbstractPresenter<T extends AbstractView> {

    /**
     * 注入View
     */
    void attachView(T view);

    /**
     * View对象置空，解决内存泄漏
     */
    void detachView();

}
