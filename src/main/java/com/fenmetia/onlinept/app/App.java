package com.fenmetia.onlinept.app;

import android.app.Application;

import com.amap.api.location.AMapLocation;
import com.fenmetia.onlinept.model.bean.chat.RongCustomMessage;
import com.fenmetia.onlinept.ui.message.chat.CustomMessageItemProvider;
import com.liulishuo.filedownloader.FileDownloader;
import com.orhanobut.hawk.Hawk;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import cn.jpush.android.api.JPushInterface;
import io.rong.imkit.RongIM;

/**
 * describe: Application: sets up storage, the WeChat API, push and IM (with the group invitation card), and holds
 * the user's last location.
 */

public class App extends Application {

    private static App instance;

    public static IWXAPI mWxApi;

    /**
     * The last fix the app received, kept across starts; an empty location (no city, 0,0) until
     * the first fix ever.
     */
    private AMapLocation userLocation;

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // getInstance returns null until this runs, so nothing may call it before onCreate.
        instance = this;
        // SpManager reads and writes through Hawk.
        Hawk.init(this).build();
        // The Hawk reads below need Hawk.init to have run first. A key that was never saved falls
        // back to "" or 0.0.
        userLocation = new AMapLocation("");
        userLocation.setProvince(Hawk.get("location_province", ""));
        userLocation.setCity(Hawk.get("location_city", ""));
        userLocation.setDistrict(Hawk.get("location_district", ""));
        userLocation.setAddress(Hawk.get("location_address", ""));
        userLocation.setPoiName(Hawk.get("location_poi_name", ""));
        userLocation.setLatitude(Hawk.get("location_latitude", 0.0));
        userLocation.setLongitude(Hawk.get("location_longitude", 0.0));
        // createWXAPI and registerApp take the same app id. The true flag makes the SDK check the
        // app signature.
        mWxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        mWxApi.registerApp("YOUR_WECHAT_APP_ID");
        JPushInterface.init(this);
        RongIM.init(this);
        // Both registrations need RongIM.init to have run first.
        RongIM.registerMessageType(RongCustomMessage.class);
        RongIM.registerMessageTemplate(new CustomMessageItemProvider());
        FileDownloader.setup(this);
    }

    public AMapLocation getUserLocation() {
        return userLocation;
    }

    /**
     * Keeps the fix and saves, one key each as SpManager saves the user, what the screens read of it.
     */
    public void setUserLocation(AMapLocation userLocation) {
        // userLocation must not be null, because each getter below is called on it.
        this.userLocation = userLocation;
        Hawk.put("location_province", userLocation.getProvince());
        Hawk.put("location_city", userLocation.getCity());
        Hawk.put("location_district", userLocation.getDistrict());
        Hawk.put("location_address", userLocation.getAddress());
        Hawk.put("location_poi_name", userLocation.getPoiName());
        Hawk.put("location_latitude", userLocation.getLatitude());
        Hawk.put("location_longitude", userLocation.getLongitude());
    }
}
