/*
 * Holds what a login returns, the session token and the user's profile, through plain getters and
 * setters with no checks.
 */
package com.fenmetia.onlinept.model.bean.Login;

/**
 * 登录结果：token 和用户信息，由 SpManager.saveLoginData 保存。
 */
public class LoginData {

    private String token;
    private UserInfo userInfo;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }
}
