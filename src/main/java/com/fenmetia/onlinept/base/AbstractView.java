package com.fenmetia.onlinept.base;

import com.uber.autodispose.AutoDisposeConverter;

/**
 * describe: MVP中View视图基类
 */

public interface AbstractView {

    /**
     * 显示加载
     */
    void showLoading();

    /**
     * 显示加载
     *
     * @param msg msg
     */
    void showLoadingMsg(String msg);

    /**
     * 隐藏加载
     */
    void hideLoading();

    /**
     * 显示消息
     *
     * @param msg msg
     */
    void showToast(String msg);

    /**
     * 绑定自动反注册
     */
    <T> AutoDisposeConverter<T> bindAutoDispose();
}
