/*
 * Reads the image width and height that the server encodes in a URL's file name, using the last
 * "_WxH" group found in the string.
 */
package com.fenmetia.onlinept.util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * describe: 动态图片/封面地址的宽高。服务端把原图尺寸写在文件名里，
 * 形如 ".../xxx_750x1000.jpg"（取最后一个 "_宽x高"）。
 */
public class AppUtil {

    /**
     * The negative lookahead rejects any match followed later by another "_digitsxdigits". For
     * "a_10x20_750x1000.jpg", the "_10x20" candidate fails, and "_750x1000" gives width "750" and
     * height "1000".
     */
    private static final Pattern SIZE = Pattern.compile("_(\\d+)x(\\d+)(?!.*_\\d+x\\d+)");

    private AppUtil() {
    }

    /**
     * @return 宽度字符串；地址里没有尺寸时为 null
     */
    public static String getMomentUrlWidth(String url) {
        return getSizePart(url, 1);
    }

    /**
     * @return 高度字符串；地址里没有尺寸时为 null
     */
    public static String getMomentUrlHeight(String url) {
        return getSizePart(url, 2);
    }

    private static String getSizePart(String url, int group) {
        if (url == null) {
            return null;
        }
        Matcher matcher = SIZE.matcher(url);
        // The groups are returned as strings and are not parsed. A URL with no size gives null.
        return matcher.find() ? matcher.group(group) : null;
    }
}
