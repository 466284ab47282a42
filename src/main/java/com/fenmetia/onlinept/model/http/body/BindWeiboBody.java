/*
 * Wraps a Weibo id for a bind request; it is fixed at construction and has no accessors.
 */
package com.fenmetia.onlinept.model.http.body;

public class BindWeiboBody {

    String weiboId;

    public BindWeiboBody(String weiboId) {
        this.weiboId = weiboId;
    }
}
