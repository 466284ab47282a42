/*
 * Checks whether a phone number is valid for a given country calling code using libphonenumber. A
 * single PhoneNumberUtil instance is created on first use and then reused.
 */
package com.fenmetia.onlinept.util;

import android.content.Context;

import io.michaelrocks.libphonenumber.android.NumberParseException;
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil;
import io.michaelrocks.libphonenumber.android.Phonenumber;

/**
 * describe: 手机号校验（libphonenumber）
 */
public class PhoneUtil {

    /**
     * Built lazily on the first call and then kept for the process.
     */
    private static PhoneNumberUtil phoneNumberUtil;

    private PhoneUtil() {
    }

    /**
     * @param phoneNumber 带 "+" 的完整号码，如 "+8613800000000"
     * @param countryCode 国家区号（不带 "+"），如 "86"
     */
    public static boolean isPhoneNumberValid(Context context, String phoneNumber, String countryCode) {
        if (phoneNumberUtil == null) {
            // The application context is used so the cached instance does not hold on to an
            // activity.
            phoneNumberUtil = PhoneNumberUtil.createInstance(context.getApplicationContext());
        }
        try {
            // A null or non-numeric countryCode ends in one of the caught exceptions and returns
            // false.
            int code = Integer.parseInt(countryCode.trim());
            Phonenumber.PhoneNumber number = phoneNumberUtil.parse(phoneNumber,
                    phoneNumberUtil.getRegionCodeForCountryCode(code));
            // The parsed number must carry the same country code as given. "+1…" checked against
            // "86" is false even if it is valid in its own country.
            return number.getCountryCode() == code && phoneNumberUtil.isValidNumber(number);
        } catch (NumberParseException | NumberFormatException | NullPointerException e) {
            return false;
        }
    }
}
