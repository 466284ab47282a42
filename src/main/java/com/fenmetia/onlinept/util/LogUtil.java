/*
 * Writes error-level log lines, substituting the text "null" so Log.e never receives a null
 * message.
 */
package com.fenmetia.onlinept.util;

import android.util.Log;

/**
 * describe: 日志工具
 */
public class LogUtil {

    private LogUtil() {
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg == null ? "null" : msg);
    }
}
