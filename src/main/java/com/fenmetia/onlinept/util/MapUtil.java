/*
 * Starts driving navigation to a destination. It opens the Gaode or Baidu app when that app is
 * installed, and otherwise opens the matching web page in any app that can view it. Each public
 * method checks installation, builds a URI and hands it to start().
 */
package com.fenmetia.onlinept.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

/**
 * describe: 调起第三方地图导航；未安装时打开对应的网页版
 */
public class MapUtil {

    /**
     * Each package name is used both for the install check and to pin the intent to that app.
     */
    private static final String PACKAGE_GAODE = "com.autonavi.minimap";
    private static final String PACKAGE_BAIDU = "com.baidu.BaiduMap";

    private MapUtil() {
    }

    /**
     * 高德导航到终点（GCJ-02）
     */
    public static void openGaode(Context context, String address, double lat, double lon) {
        // The address is URL-encoded so characters like "&" cannot break the query. A null address
        // becomes an empty name.
        String name = Uri.encode(address == null ? "" : address);
        if (isInstalled(context, PACKAGE_GAODE)) {
            start(context, "amapuri://route/plan/?sourceApplication=" + context.getPackageName()
                    + "&dlat=" + lat + "&dlon=" + lon + "&dname=" + name + "&dev=0&t=0", PACKAGE_GAODE);
        } else {
            // The web form expects longitude before latitude in "to", unlike the app URI above.
            start(context, "https://uri.amap.com/navigation?to=" + lon + "," + lat + "," + name
                    + "&mode=car&coordinate=gaode&callnative=0", null);
        }
    }

    /**
     * 百度导航，起点为用户位置，终点为 BD-09 坐标
     */
    public static void openBaidu(Context context, String address, double originLat, double originLon,
                                 double lat, double lon) {
        // The destination combines coordinates and name with "|". It is built once and shared by
        // the app and web variants.
        String destination = "latlng:" + lat + "," + lon + "|name:" + Uri.encode(address == null ? "" : address);
        String origin = "latlng:" + originLat + "," + originLon;
        if (isInstalled(context, PACKAGE_BAIDU)) {
            start(context, "baidumap://map/direction?origin=" + origin + "&destination=" + destination
                    + "&coord_type=bd09ll&mode=driving&src=" + context.getPackageName(), PACKAGE_BAIDU);
        } else {
            start(context, "https://api.map.baidu.com/direction?origin=" + origin + "&destination=" + destination
                    + "&coord_type=bd09ll&mode=driving&region=&output=html&src=" + context.getPackageName(), null);
        }
    }

    /**
     * An uninstalled app shows up as NameNotFoundException, which is mapped to false.
     */
    private static boolean isInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * A null packageName lets any app that can view the URI, such as a browser, handle it.
     */
    private static void start(Context context, String uri, String packageName) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        intent.setPackage(packageName);
        // Starting an activity from a non-Activity context requires a new task.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            LogUtil.e("MapUtil", "no app for " + uri);
        }
    }
}
