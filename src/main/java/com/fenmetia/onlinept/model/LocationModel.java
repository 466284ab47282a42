/*
 * Wraps an AMap location client: the constructor builds the client with a default option and the
 * caller's listener, and startLocation applies the field option and starts a request whose results
 * reach that listener. Calls run create, start, optionally stop, then destroy.
 */
package com.fenmetia.onlinept.model;

import android.app.Activity;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

public class LocationModel {

    public AMapLocationClient mLocationClient = null;
    /**
     * Built at field initialization, before the constructor body runs, so getDefaultOption can
     * already set the once-only flag on it during initLocation.
     */
    public AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
    private static final String TAG = "LocationModel";
    private AMapLocationListener mLocationListener;
    private Activity activity;

    public LocationModel(Activity activity, AMapLocationListener listener) {
        this.activity = activity;
        this.mLocationListener = listener;
        initLocation();
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
    }

    public void startLocation() {
        // Replaces the default option set in initLocation with this field option, so the settings
        // in force are those made on mLocationOption.
        mLocationClient.setLocationOption(mLocationOption);
        mLocationClient.startLocation();
    }

    private void initLocation() {
        //初始化client
        mLocationClient = new AMapLocationClient(activity.getApplicationContext());

        mLocationClient.setLocationOption(getDefaultOption());
        //设置定位监听
        mLocationClient.setLocationListener(mLocationListener);
    }

    public void stopLocation() {
        // 停止定位
        mLocationClient.stopLocation();
    }

    /**
     * The null check makes a second call do nothing; startLocation and stopLocation must not
     * follow, as they would use the null client.
     */
    public void destroyLocation() {
        if (null != mLocationClient) {
            mLocationClient.onDestroy();
            mLocationClient = null;
            mLocationOption = null;
        }
    }

    /**
     * 默认的定位参数
     */
    private AMapLocationClientOption getDefaultOption() {
        AMapLocationClientOption mOption = new AMapLocationClientOption();
        //设置定位模式为高精度
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置是否gps优先
        mOption.setGpsFirst(false);
        //设置是否返回逆地理地址信息
        mOption.setNeedAddress(true);
        //设置是否单次定位
        mLocationOption.setOnceLocation(true);
        //设置是否等待设备wifi刷新
        mOption.setOnceLocationLatest(false);
        //设置网络请求的协议
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);
        //设置是否使用传感器
        mOption.setSensorEnable(false);
        //设置是否开启wifi扫描
        mOption.setWifiScan(true);
        //设置是否使用缓存定位
        mOption.setLocationCacheEnable(true);

        return mOption;
    }
}
