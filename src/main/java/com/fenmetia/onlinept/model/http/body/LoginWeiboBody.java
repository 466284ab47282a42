/*
 * Carries a Weibo token and uid for login, both fixed in the constructor.
 */
package com.fenmetia.onlinept.model.http.body;

public class LoginWeiboBody {

    String weiboToken;
    String uid;

    public LoginWeiboBody(String weiboToken, String uid) {
        this.weiboToken = weiboToken;
        this.uid = uid;
    }
}
