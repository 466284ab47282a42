package com.fenmetia.onlinept.app;

import android.app.Application;

import com.amap.api.location.AMapLocation;
import com.orhanobut.hawk.Hawk;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * describe: Application: sets up storage and the WeChat API, and holds the user's last location.
 */

public class App extends Application {

    private static App instance;

    public static IWXAPI mWxApi;

    /**
     * null until MainActivity's location client reports the first fix.
     */
    private AMapLocation userLocation;

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // SpManager reads and writes through Hawk.
        Hawk.init(this).build();
        mWxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        mWxApi.registerApp("YOUR_WECHAT_APP_ID");
    }

    public AMapLocation getUserLocation() {
        return userLocation;
    }

    public void setUserLocation(AMapLocation userLocation) {
        this.userLocation = userLocation;
    }
}
