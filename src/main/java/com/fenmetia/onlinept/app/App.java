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
        JPushInterface.init(this);
        RongIM.init(this);
        RongIM.registerMessageType(RongCustomMessage.class);
        RongIM.registerMessageTemplate(new CustomMessageItemProvider());
        FileDownloader.setup(this);
    }

    public AMapLocation getUserLocation() {
        return userLocation;
    }

    public void setUserLocation(AMapLocation userLocation) {
        this.userLocation = userLocation;
    }
}
