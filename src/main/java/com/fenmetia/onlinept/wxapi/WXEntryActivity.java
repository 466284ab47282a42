/*
 * Receives the WeChat SDK's callback intent and lets App.mWxApi dispatch it to onReq or onResp. A
 * successful authorization becomes one of two server calls, chosen by the state string echoed in
 * the response. Each call runs on the io scheduler and reports back on the main thread through a
 * BaseObserver. Both its success and error branches end by finishing, so the screen lives only for
 * one request.
 */
package com.fenmetia.onlinept.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.fenmetia.onlinept.R;
import com.fenmetia.onlinept.app.App;
import com.fenmetia.onlinept.event.BindWechatEvent;
import com.fenmetia.onlinept.model.DataManager;
import com.fenmetia.onlinept.model.SpManager;
import com.fenmetia.onlinept.model.bean.Login.LoginData;
import com.fenmetia.onlinept.model.http.BaseObserver;
import com.fenmetia.onlinept.model.http.body.BindWechatBody;
import com.fenmetia.onlinept.model.http.body.LoginWechatBody;
import com.fenmetia.onlinept.ui.main.MainActivity;
import com.fenmetia.onlinept.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 微信回调页：微信把登录和绑定的授权结果交到这里。登录时用 code 换取登录数据并进入首页；
 * 绑定时（state 为 SecurityActivity 的 "wechat_sdk_bind"）把 code 交给服务端，成功后发出
 * BindWechatEvent。取消、拒绝或其他结果直接关闭本页。
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    /**
     * Compared with SendAuth.Resp.state. Any other value, null included, falls through to the
     * login path.
     */
    private static final String STATE_BIND = "wechat_sdk_bind";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the SDK cannot handle this intent, no callback will arrive, so the screen closes
        // instead of staying blank.
        if (!App.mWxApi.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        // Only an authorization response with ERR_OK continues. Other command types and cancelled
        // or denied results close the screen, and this check is what makes the cast below valid.
        if (resp.getType() != ConstantsAPI.COMMAND_SENDAUTH || resp.errCode != BaseResp.ErrCode.ERR_OK) {
            finish();
            return;
        }
        SendAuth.Resp auth = (SendAuth.Resp) resp;
        if (STATE_BIND.equals(auth.state)) {
            bindWechat(auth.code);
        } else {
            loginByWechat(auth.code);
        }
    }

    private void loginByWechat(String code) {
        // The login data is saved before MainActivity starts, so it is in place when that screen
        // opens; on error the server's message is toasted and the user stays where they were.
        DataManager.INSTANCE.loginByWechat(new LoginWechatBody(code))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<LoginData>() {
                    @Override
                    public void onSuccess(LoginData data) {
                        SpManager.getInstance().saveLoginData(data);
                        ToastUtil.showToast(getString(R.string.login_success));
                        MainActivity.start(WXEntryActivity.this);
                        finish();
                    }

                    @Override
                    public void onError(String msg) {
                        ToastUtil.showToast(msg);
                        finish();
                    }
                });
    }

    private void bindWechat(String code) {
        // The response body is not read; success is signalled only by the event, and any screen
        // that wants it must be registered on the default EventBus when the reply arrives, since
        // post is not sticky.
        DataManager.INSTANCE.bindWechat(new BindWechatBody(code))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onSuccess(Object result) {
                        EventBus.getDefault().post(new BindWechatEvent());
                        finish();
                    }

                    @Override
                    public void onError(String msg) {
                        ToastUtil.showToast(msg);
                        finish();
                    }
                });
    }
}
