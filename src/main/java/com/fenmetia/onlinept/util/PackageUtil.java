/*
 * Reads this app's version information and the device's ANDROID_ID. Every method returns 0 or ""
 * instead of null when a value is unavailable.
 */
package com.fenmetia.onlinept.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.provider.Settings;

/**
 * describe: 应用版本与设备标识（请求头 version / device 用）
 */
public class PackageUtil {

    private PackageUtil() {
    }

    public static int getVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        // Returns 0 when the package lookup fails.
        return info == null ? 0 : info.versionCode;
    }

    public static String getVersionName(Context context) {
        PackageInfo info = getPackageInfo(context);
        // Both a missing package info and a null versionName become "".
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    /**
     * ANDROID_ID，取不到时为 ""
     */
    public static String getDeviceId(Context context) {
        // ANDROID_ID is read from secure settings, and null is normalised to "".
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            // Looks up this app's own package. NameNotFoundException is turned into null for the
            // callers above.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
