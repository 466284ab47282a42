/*
 * Request body pairing a phone number with the SMS code to verify, set at construction.
 */
package com.fenmetia.onlinept.model.http.body;

/**
 * 忘记密码时校验验证码，不带国家区号。
 */
public class CheckCodeBody {

    String securityCode;
    String phone;

    public CheckCodeBody(String securityCode, String phone) {
        this.securityCode = securityCode;
        this.phone = phone;
    }
}
