/*
 * No setters: the country code, phone and SMS code are fixed by the constructor.
 */
package com.fenmetia.onlinept.model.http.body;

/**
 * 验证码登录，也用于绑定手机号。countryCode 带加号，如 +86。
 */
public class LoginCodeBody {

    String countryCode;
    String phone;
    String securityCode;

    public LoginCodeBody(String countryCode, String phone, String securityCode) {
        this.countryCode = countryCode;
        this.phone = phone;
        this.securityCode = securityCode;
    }
}
