/*
 * Formats price strings for display.
 */
package com.fenmetia.onlinept.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * describe: 通用工具
 */
public class CommonUtil {

    private CommonUtil() {
    }

    /**
     * 价格去掉多余的 0，如 "12.50" -> "12.5"，"12.0" -> "12"；不是数字时原样返回
     */
    public static String getFormedPrice(String price) {
        if (price == null) {
            return "";
        }
        try {
            // Rounds to two places with HALF_UP before stripping, so "12.345" becomes "12.35".
            // Surrounding spaces are trimmed first.
            BigDecimal value = new BigDecimal(price.trim()).setScale(2, RoundingMode.HALF_UP);
            // Zero is returned as "0" directly. toPlainString prevents exponent output such as
            // "1E+2" for "100".
            return value.signum() == 0 ? "0" : value.stripTrailingZeros().toPlainString();
        } catch (NumberFormatException e) {
            // Non-numeric input comes back exactly as given, untrimmed.
            return price;
        }
    }
}
