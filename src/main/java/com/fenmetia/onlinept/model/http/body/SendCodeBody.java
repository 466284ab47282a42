/*
 * Request body naming the country code and phone that should receive the SMS code.
 */
package com.fenmetia.onlinept.model.http.body;

/**
 * 发送短信验证码。countryCode 带加号，如 +86。
 */
public class SendCodeBody {

    String countryCode;
    String phone;

    public SendCodeBody(String countryCode, String phone) {
        this.countryCode = countryCode;
        this.phone = phone;
    }
}
