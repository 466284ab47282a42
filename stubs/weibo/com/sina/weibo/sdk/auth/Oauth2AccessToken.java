/* Stand-in for the Weibo SDK's access token (not rebuilt here): a uid and token pair; valid when both are set. */
package com.sina.weibo.sdk.auth;

import android.text.TextUtils;

public class Oauth2AccessToken {

    private final String token;
    private final String uid;

    public Oauth2AccessToken(String token, String uid) {
        this.token = token;
        this.uid = uid;
    }

    public boolean isSessionValid() {
        return !TextUtils.isEmpty(token) && !TextUtils.isEmpty(uid);
    }

    public String getToken() {
        return token;
    }

    public String getUid() {
        return uid;
    }
}
