/*
 * Shows short toasts through the application instance's context, so callers need no Activity; null
 * or empty messages are dropped before any toast is made.
 */
package com.fenmetia.onlinept.util;

import android.text.TextUtils;
import android.widget.Toast;

import com.fenmetia.onlinept.app.App;

/**
 * describe: Toast 工具，用 Application 的 Context 显示
 */
public class ToastUtil {

    private ToastUtil() {
    }

    public static void showToast(String msg) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        Toast.makeText(App.getInstance(), msg, Toast.LENGTH_SHORT).show();
    }
}
