/*
 * Request body naming which third-party account to unbind; getType reads it back.
 */
package com.fenmetia.onlinept.model.http.body;

/**
 * 解绑第三方账号，type 1 为微信，2 为微博。
 */
public class UnbindAccountBody {

    int type;

    public UnbindAccountBody(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
