/*
 * Carries two int flags for WeChat and Weibo binding; both default to 0 when unset, and the code
 * gives no meaning to any particular value.
 */
package com.fenmetia.onlinept.model.bean.person;

/**
 * 绑定第三方账号
 */

public class BindAccountData {

    private int weChatBound;
    private int weiboBound;

    public int getWeiboBound() {
        return weiboBound;
    }

    public void setWeiboBound(int weiboBound) {
        this.weiboBound = weiboBound;
    }

    public int getWeChatBound() {
        return weChatBound;
    }

    public void setWeChatBound(int weChatBound) {
        this.weChatBound = weChatBound;
    }
}
