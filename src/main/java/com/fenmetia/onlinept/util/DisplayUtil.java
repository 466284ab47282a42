/*
 * Screen-size helpers that read the context's display metrics.
 */
package com.fenmetia.onlinept.util;

import android.app.Activity;
import android.content.Context;
import android.view.WindowManager;

/**
 * describe: 屏幕尺寸与单位换算
 */
public class DisplayUtil {

    private DisplayUtil() {
    }

    public static int dp2px(Context context, float dp) {
        // Adding 0.5 rounds positive results to the nearest pixel. With density 3, 1.5dp gives 4.5
        // + 0.5, which truncates to 5 px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * 设置窗口背景透明度（弹窗时变暗，关闭时恢复 1）
     */
    public static void setBackgroundAlpha(Activity activity, float alpha) {
        // A null activity is ignored, so a caller that already lost its activity does not crash.
        if (activity == null) {
            return;
        }
        // The alpha applies to the whole window, which dims everything behind a popup.
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.alpha = alpha;
        // Changes to the params object take effect only after they are written back with
        // setAttributes.
        activity.getWindow().setAttributes(params);
    }
}
