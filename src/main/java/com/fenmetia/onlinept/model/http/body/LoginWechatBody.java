/*
 * Wraps the WeChat code for a login request, set only in the constructor.
 */
package com.fenmetia.onlinept.model.http.body;

public class LoginWechatBody {
    String weChatCode;

    public LoginWechatBody(String weChatCode) {
        this.weChatCode = weChatCode;
    }
}
