/*
 * Request body for resetting a password; with no setters, the country code, phone and new password
 * are fixed at construction.
 */
package com.fenmetia.onlinept.model.http.body;

/**
 * 重设密码。countryCode 带加号，如 +86。
 */
public class ChangePasswordBody {

    String countryCode;
    String phone;
    String password;

    public ChangePasswordBody(String countryCode, String phone, String password) {
        this.countryCode = countryCode;
        this.phone = phone;
        this.password = password;
    }
}
