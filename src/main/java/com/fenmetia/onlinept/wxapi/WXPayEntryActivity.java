/*
 * Closes on every path and acts only on a WeChat pay response with ERR_OK, dispatched through the
 * same App.mWxApi.handleIntent call as the login callback screen.
 */
package com.fenmetia.onlinept.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.fenmetia.onlinept.app.App;
import com.fenmetia.onlinept.event.WechatPaySuccess;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信支付回调页：微信把支付结果交到这里。支付成功时发出 WechatPaySuccess（PayActivity 收到后
 * 进入下一页）；失败或取消时不发。随后关闭本页。
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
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
        // WechatPaySuccess is posted non-sticky, so only subscribers registered at this moment
        // receive it.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            EventBus.getDefault().post(new WechatPaySuccess());
        }
        finish();
    }
}
