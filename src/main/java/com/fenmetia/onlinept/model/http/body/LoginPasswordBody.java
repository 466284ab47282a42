/*
 * Request body for password login; country code, phone and password are set once by the
 * constructor.
 */
package com.fenmetia.onlinept.model.http.body;

/**
 * 密码登录。countryCode 带加号，如 +86。
 */
public class LoginPasswordBody {

    String countryCode;
    String phone;
    String password;

    public LoginPasswordBody(String countryCode, String phone, String password) {
        this.countryCode = countryCode;
        this.phone = phone;
        this.password = password;
    }
}
