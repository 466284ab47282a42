/*
 * Shows the account-and-security screen: the signed-in user's phone number from SpManager, plus
 * two switches for whether WeChat and Weibo accounts are linked. The presenter's checkBindAccount
 * result arrives in onBindAccount and replaces bindAccountData, which the click handlers read to
 * decide whether a tap binds or unbinds. WeChat binding sends an auth request through App.mWxApi
 * and completes when a BindWechatEvent reaches onEvent. Weibo binding runs SSO through
 * mSsoHandler, which depends on onActivityResult forwarding results, and then passes the token's
 * uid to the presenter. Each presenter success callback updates both the flag and its switch, so
 * the next tap goes the other way.
 */
package com.fenmetia.onlinept.ui.person;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding2.view.RxView;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WbAuthListener;
import com.sina.weibo.sdk.auth.WbConnectErrorMessage;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.fenmetia.onlinept.R;
import com.fenmetia.onlinept.app.App;
import com.fenmetia.onlinept.base.BaseActivity;
import com.fenmetia.onlinept.contract.person.SecurityContract;
import com.fenmetia.onlinept.event.BindWechatEvent;
import com.fenmetia.onlinept.model.SpManager;
import com.fenmetia.onlinept.model.bean.Login.UserInfo;
import com.fenmetia.onlinept.model.bean.person.BindAccountData;
import com.fenmetia.onlinept.model.http.body.BindWeiboBody;
import com.fenmetia.onlinept.model.http.body.UnbindAccountBody;
import com.fenmetia.onlinept.presenter.person.SecurityPresenter;
import com.fenmetia.onlinept.ui.login.PhoneActivity;
import com.fenmetia.onlinept.ui.login.VerificationActivity;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SecurityActivity extends BaseActivity<SecurityPresenter> implements SecurityContract.View {

    private static final String TAG = "SecurityActivity";

    /**
     * FLAG_ACTIVITY_CLEAR_TOP makes an instance already in the task come back to the front with
     * the activities above it cleared, rather than a second copy being stacked.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, SecurityActivity.class);
        starter.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(starter);
    }

    @BindView(R.id.iv_back)
    ImageView ivBack;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.tv_bind)
    TextView tvBind;

    @BindView(R.id.ll_bind_phone)
    LinearLayout llBindPhone;

    @BindView(R.id.ll_set_psw)
    LinearLayout llSetPsw;

    @BindView(R.id.sw_wechat)
    Switch swWechat;

    @BindView(R.id.sw_weibo)
    Switch swWeibo;

    @BindView(R.id.tv_phone)
    TextView tvPhone;

    @BindView(R.id.tv_wechat)
    TextView tvWechat;

    @BindView(R.id.tv_weibo)
    TextView tvWeibo;

    /**
     * Reloaded from SpManager on every initData call, and read by the set-password click and by
     * gotoVerification.
     */
    private UserInfo userInfo;

    /**
     * Gives the click handlers an object to read before onBindAccount replaces it. The handlers
     * treat 0 as unbound and any other value as bound.
     */
    private BindAccountData bindAccountData = new BindAccountData();

    //微博认证
    private SsoHandler mSsoHandler;

    //微博授权成功后获取的access_token
    private Oauth2AccessToken mAccessToken;

    @Override
    protected SecurityPresenter createPresenter() {
        return new SecurityPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_security;
    }

    /**
     * Registering here, paired with unregister in onDestroy, lets onEvent receive BindWechatEvent
     * while the screen exists. mSsoHandler is created before initEvent wires the Weibo click, so
     * bindWeibo and onActivityResult find it set. The link state requested from the presenter
     * comes back through onBindAccount.
     */
    @Override
    protected void initEventAndData() {
        EventBus.getDefault().register(this);
        mSsoHandler = new SsoHandler(this);

        mPresenter.checkBindAccount();
        initData();
        initEvent();
    }

    @Override
    public void onBindAccount(BindAccountData bindAccountData) {
        this.bindAccountData = bindAccountData;
        swWechat.setChecked(this.bindAccountData.getWeChatBound() == 1);
        swWeibo.setChecked(this.bindAccountData.getWeiboBound() == 1);
    }

    @Override
    protected void onResume() {
        super.onResume();
        initData();
    }

    /**
     * With no phone, the label reads "go bind" and tvPhone keeps its previous text. Otherwise the
     * country code and number are joined with no separator, so "+44" and "7000" display as
     * "+447000".
     */
    private void initData() {
        userInfo = SpManager.getInstance().getUserInfo();
        Log.d(TAG, "initData: userinfo = " + userInfo.toString());
        tvTitle.setText(R.string.account_and_security);
        if (TextUtils.isEmpty(userInfo.getPhone())) {
            tvBind.setText(R.string.go_bind);
        } else {
            tvPhone.setText(userInfo.getCountryCode() + userInfo.getPhone());
            tvBind.setText(R.string.change);
        }
    }

    /**
     * Every click stream keeps only the first tap in each 1000 ms window, is dropped while
     * mPresenter is null, and is disposed with the activity's lifecycle through bindAutoDispose.
     */
    private void initEvent() {
        //返回
        RxView.clicks(ivBack)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .filter(o -> mPresenter != null)
                .as(bindAutoDispose())
                .subscribe(o -> finish());
        //微信按钮点击
        RxView.clicks(tvWechat)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .filter(o -> mPresenter != null)
                .as(bindAutoDispose())
                .subscribe(o -> {
                    // A flag of 0 starts binding. Any other value asks the presenter to unbind
                    // with type 1, the value this handler uses for WeChat.
                    if (bindAccountData.getWeChatBound() == 0) {
                        bindWechat();
                    } else {
                        mPresenter.unbindAccount(new UnbindAccountBody(1));
                    }
                });
        //微博按钮点击
        RxView.clicks(tvWeibo)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .filter(o -> mPresenter != null)
                .as(bindAutoDispose())
                .subscribe(o -> {
                    // Same rule as the WeChat handler, with type 2 used for Weibo.
                    if (bindAccountData.getWeiboBound() == 0) {
                        bindWeibo();
                    } else {
                        mPresenter.unbindAccount(new UnbindAccountBody(2));
                    }
                });
        //绑定手机号
        RxView.clicks(llBindPhone)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .filter(o -> mPresenter != null)
                .as(bindAutoDispose())
                .subscribe(o -> {
                    // The number bound there is picked up on return, because onResume calls
                    // initData.
                    PhoneActivity.start(this, VerificationActivity.TYPE_BIND_PHONE);
                });
        //点击设置密码 获取验证码
        RxView.clicks(llSetPsw)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .filter(o -> mPresenter != null)
                .as(bindAutoDispose())
                .subscribe(o -> {
                    // A verification code needs a phone number, so without one the user only gets
                    // a toast asking them to bind a phone first.
                    if (TextUtils.isEmpty(userInfo.getPhone())) {
                        showToast(App.getInstance().getString(R.string.please_bing_phone));
                        return;
                    }
                    String phone = userInfo.getPhone();
                    // The country code is sent without its plus sign, so "+44" becomes "44". The
                    // presenter answers through gotoVerification.
                    mPresenter.getVerificationCode(phone, userInfo.getCountryCode().replace("+", ""));
                });
    }

    /**
     * Runs on the main thread because it changes a Switch.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BindWechatEvent event) {
        bindWechatSuccess();
    }

    /**
     * Called by the presenter once a code is requested. It reuses the cached phone and the
     * stripped country code, opens forget-password mode, and passes on the presenter's countDown.
     */
    @Override
    public void gotoVerification(int countDown) {
        VerificationActivity.start(this, userInfo.getPhone(),
                userInfo.getCountryCode().replace("+", ""), VerificationActivity.TYPE_FORGET_PSW, countDown);
    }

    /**
     * Setting the flag to 1 makes the next WeChat tap unbind.
     */
    @Override
    public void bindWechatSuccess() {
        bindAccountData.setWeChatBound(1);
        swWechat.setChecked(true);
    }

    @Override
    public void bindWeiboSuccess() {
        bindAccountData.setWeiboBound(1);
        swWeibo.setChecked(true);
    }

    //解绑微信
    @Override
    public void unbindWechatSuccess() {
        bindAccountData.setWeChatBound(0);
        swWechat.setChecked(false);
    }

    //解绑微博
    @Override
    public void unbindWeiboSuccess() {
        bindAccountData.setWeiboBound(0);
        swWeibo.setChecked(false);
    }

    /**
     * Without the WeChat app installed, only a toast is shown. Otherwise the request asks for the
     * snsapi_userinfo scope and carries a state string that WeChat returns in its response. The
     * result is not handled here: binding completes when a BindWechatEvent arrives.
     */
    public void bindWechat() {
        boolean isWXAppInstalled = App.mWxApi.isWXAppInstalled();
        if (!isWXAppInstalled) {
            showToast("您还未安装微信客户端");
            return;
        }
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_bind";
        App.mWxApi.sendReq(req);
    }

    /**
     * The SSO result comes back through onActivityResult, which hands it to mSsoHandler, which in
     * turn calls SelfWbAuthListener.
     */
    private void bindWeibo() {
        //SSO 授权
        mSsoHandler.authorize(new SelfWbAuthListener());
    }

    /**
     * Forwards every activity result to the SSO handler so the Weibo listener's callbacks fire.
     * The null check covers results that arrive before initEventAndData has run.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // SSO 授权回调
        if (mSsoHandler != null) {
            mSsoHandler.authorizeCallBack(requestCode, resultCode, data);
        }
    }

    /**
     * Balances the register in initEventAndData, so events stop reaching this screen once it is
     * gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 微博认证授权回调类
     */
    private class SelfWbAuthListener implements WbAuthListener {

        /**
         * Work is posted to the UI thread because it uses mPresenter and the activity's state.
         * Only a token with a valid session leads to a bind request; an invalid one is dropped
         * without a message.
         */
        @Override
        public void onSuccess(final Oauth2AccessToken token) {
            SecurityActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    mAccessToken = token;
                    if (mAccessToken.isSessionValid()) {
                        Log.d(TAG, "mAccessToken.getUid() " + mAccessToken.getUid());
                        //绑定微博
                        mPresenter.bindWeibo(new BindWeiboBody(mAccessToken.getUid()));

                    }
                }
            });

        }

        @Override
        public void cancel() {
            // Cancelling only logs, so the Weibo switch and its flag stay unchanged.
            Log.d(TAG, "取消授权 ");

        }

        @Override
        public void onFailure(WbConnectErrorMessage errorMessage) {
            // Logs both the error code and the message, and shows the message to the user as a
            // toast.
            Log.e(TAG, "code = " + errorMessage.getErrorCode());
            Log.e(TAG, "msg = " + errorMessage.getErrorMessage());
            showToast(errorMessage.getErrorMessage());
        }
    }

}
