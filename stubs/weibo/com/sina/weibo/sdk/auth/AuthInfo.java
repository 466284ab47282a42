/* Stand-in for the Weibo SDK's app info (key, redirect URL, scope; not rebuilt here): nothing reads it. */
package com.sina.weibo.sdk.auth;

import android.content.Context;

public class AuthInfo {

    public AuthInfo(Context context, String appKey, String redirectUrl, String scope) {
    }
}
