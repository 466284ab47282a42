/*
 * Wraps the single WeChat code for a bind request; it is set only through the constructor.
 */
package com.fenmetia.onlinept.model.http.body;

public class BindWechatBody {

    String weChatCode;

    public BindWechatBody(String weChatCode) {
        this.weChatCode = weChatCode;
    }
}
