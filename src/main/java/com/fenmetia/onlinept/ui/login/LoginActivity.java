/*
 * Handles sign-in by phone and password, by phone and one-time code, and through WeChat or Weibo.
 * Clicks on the main buttons pass through throttled RxView streams to the presenter, which calls
 * back into showLoginSuccess or gotoVerification. pswType tracks which phone mode is showing, and
 * changeLoginType swaps the visible controls. Weibo authorization comes back through
 * onActivityResult to SsoHandler and then to SelfWbAuthListener, which exchanges the token with
 * the backend through DataManager and stores the result before opening the main screen.
 */
package com.fenmetia.onlinept.ui.login;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hbb20.CountryCodePicker;
import com.jakewharton.rxbinding2.view.RxView;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WbAuthListener;
import com.sina.weibo.sdk.auth.WbConnectErrorMessage;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.fenmetia.onlinept.R;
import com.fenmetia.onlinept.app.App;
import com.fenmetia.onlinept.base.BaseActivity;
import com.fenmetia.onlinept.contract.login.LoginContract;
import com.fenmetia.onlinept.model.DataManager;
import com.fenmetia.onlinept.model.SpManager;
import com.fenmetia.onlinept.model.bean.Login.LoginData;
import com.fenmetia.onlinept.model.http.BaseObserver;
import com.fenmetia.onlinept.model.http.body.LoginWeiboBody;
import com.fenmetia.onlinept.presenter.Login.LoginPresenter;
import com.fenmetia.onlinept.ui.main.MainActivity;
import com.fenmetia.onlinept.ui.web.WebActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class LoginActivity extends BaseActivity<LoginPresenter>
        implements LoginContract.View {

    private static final String TAG = "LoginActivity";

    @BindView(R.id.et_phone)
    EditText etPhone;

    @BindView(R.id.et_password)
    EditText etPassword;

    @BindView(R.id.btn_login)
    Button btnLogin;

    @BindView(R.id.ccp)
    CountryCodePicker ccp;

    @BindView(R.id.tv_forget_psw)
    TextView tvForgetPsw;

    @BindView(R.id.btn_get_code)
    Button btnGetCode;

    @BindView(R.id.ll_password)
    LinearLayout llPassword;

    @BindView(R.id.tv_change_login)
    TextView tvChangeLogin;

    @BindView(R.id.tv_get_code_notice)
    TextView tvGetCodeNotice;

    @BindView(R.id.tv_login_type)
    TextView tvLoginType;
    @BindView(R.id.iv_psw_type)
    ImageView ivPswType;

    @BindView(R.id.login_group)
    RelativeLayout loginGroup;
    @BindView(R.id.iv_wechat)
    ImageView ivWechat;
    @BindView(R.id.iv_weibo)
    ImageView ivWeibo;

    /**
     * Created in initEventAndData and also used by onActivityResult, which skips forwarding while
     * it is null.
     */
    private SsoHandler mSsoHandler;
    private Oauth2AccessToken mAccessToken;
    /**
     * 0 shows password sign-in and 1 shows code sign-in; changeLoginType flips between them.
     */
    private int pswType = 0;

    public static void start(Context context) {
        Intent starter = new Intent(context, LoginActivity.class);
        // NEW_TASK with CLEAR_TASK empties the existing task so this screen becomes its only
        // activity, and it lets a non-activity Context start it.
        starter.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(starter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initEventAndData() {
        // The handler must exist before onActivityResult can forward Weibo results to it, and
        // before the Weibo icon is tapped.
        mSsoHandler = new SsoHandler(this);
        subscribeLoginClickEvent();
    }

    @Override
    protected LoginPresenter createPresenter() {
        return new LoginPresenter();
    }

    @Override
    public void showLoginSuccess() {
        MainActivity.start(this);
    }

    private void subscribeLoginClickEvent() {
        // A saved token skips sign-in: the main screen opens and this activity finishes, though
        // the listeners below are still set up on the closing screen.
        if (!TextUtils.isEmpty(SpManager.getInstance().getToken())) {
            MainActivity.start(this);
            finish();
        }
        // Each click stream uses throttleFirst, so only the first tap in each 1000 ms window
        // passes. Taps at 0 ms and 400 ms send one request, and a tap at 1200 ms sends another.
        // The filter drops taps while mPresenter is null.
        RxView.clicks(btnLogin)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .filter(o -> mPresenter != null)
                .as(bindAutoDispose())
                .subscribe(o -> {
                    // Sends the raw field texts and the picker's selected country code; no checks
                    // are made on them here.
                    mPresenter.getLoginData(etPhone.getText().toString(), etPassword.getText().toString(), ccp.getSelectedCountryCode());
                });

        // Tapping the background only hides the keyboard; it shares the throttle and presenter
        // filter of the other streams.
        RxView.clicks(loginGroup)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .filter(o -> mPresenter != null)
                .as(bindAutoDispose())
                .subscribe(o -> {
                    hideKeyBoard();
                });

        tvChangeLogin.setOnClickListener(view -> {
            changeLoginType();
        });

        RxView.clicks(btnGetCode)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .filter(o -> mPresenter != null)
                .as(bindAutoDispose())
                .subscribe(o -> {
                    // Used in code mode, where this button replaces the login button; the password
                    // field is hidden then and is not read.
                    mPresenter.getVerificationCode(etPhone.getText().toString(),
                            ccp.getSelectedCountryCode());
                });

        RxView.clicks(tvForgetPsw)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .filter(o -> mPresenter != null)
                .as(bindAutoDispose())
                .subscribe(o -> {
                    PhoneActivity.start(this, VerificationActivity.TYPE_FORGET_PSW);
                });

        RxView.clicks(ivWechat)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .filter(o -> mPresenter != null)
                .as(bindAutoDispose())
                .subscribe(o -> {
                    wxLogin();
                });

        RxView.clicks(ivWeibo)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .filter(o -> mPresenter != null)
                .as(bindAutoDispose())
                .subscribe(o -> {
                    loginToSina();
                });

        ivPswType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.d(TAG, "onClick: "+etPassword.getInputType());
                // The icon's selected state mirrors the field's input type: each tap flips both
                // together, so selected always goes with the 0x91 type and unselected with the
                // 0x81 type.
                if (ivPswType.isSelected()) {
                    ivPswType.setSelected(false);
                    etPassword.setInputType(0x81);
                } else {
                    ivPswType.setSelected(true);
                    etPassword.setInputType(0x91);
                }
            }
        });
    }

    private void changeLoginType() {
        // Moving to mode 1 hides the password row and login button and shows the code button and
        // its notice. Moving back reverses every change, and the two labels swap strings each
        // time.
        if (pswType == 0) {
            pswType = 1;
            btnLogin.setVisibility(View.GONE);
            llPassword.setVisibility(View.GONE);
            btnGetCode.setVisibility(View.VISIBLE);
            tvGetCodeNotice.setVisibility(View.VISIBLE);
            tvChangeLogin.setText(R.string.login_for_psw);
            tvLoginType.setText(R.string.login_no_psw);
        } else {
            pswType = 0;
            btnLogin.setVisibility(View.VISIBLE);
            llPassword.setVisibility(View.VISIBLE);
            btnGetCode.setVisibility(View.GONE);
            tvGetCodeNotice.setVisibility(View.GONE);
            tvChangeLogin.setText(R.string.login_no_psw);
            tvLoginType.setText(R.string.login_for_psw);
        }
    }

    /**
     * 跳转到验证码的方法
     *
     * @param countDown 重发验证码的倒计时
     */
    @Override
    public void gotoVerification(int countDown) {
        // The phone number, country code and the given countdown go to VerificationActivity; the
        // fourth argument is always 0 here.
        VerificationActivity.start(this, etPhone.getText().toString(),
                ccp.getSelectedCountryCode(), VerificationActivity.TYPE_LOGIN, countDown);
    }

    public void wxLogin() {
        // Without the WeChat client installed, a toast is shown and no request is sent.
        if (!App.mWxApi.isWXAppInstalled()) {
            showToast( "您还未安装微信客户端");
            return;
        }

        final SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wechatvAccountedt_sdk_login";
        App.mWxApi.sendReq(req);
    }


    private void loginToSina() {
        // Starts Weibo authorization; the outcome reaches SelfWbAuthListener once onActivityResult
        // forwards the result.
        mSsoHandler.authorize(new SelfWbAuthListener());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d(TAG, "onActivityResult");
        if (mSsoHandler != null) {
            // Forwards every activity result to the Weibo handler, which needs it to complete the
            // authorization started by loginToSina.
            mSsoHandler.authorizeCallBack(requestCode, resultCode, data);
        }
    }

    @OnClick(R.id.tv_rule_private)
    void clickPrivate() {

        WebActivity.start(this, getString(R.string.login_rule_private),
                "http://app.example/app/Privacy.html");
    }

    @OnClick(R.id.tv_rule_agree)
    void clickAgree() {

        WebActivity.start(this, getString(R.string.login_rule_agree),
                "http://app.example/app/OnlinePT2.html");
    }

    /**
     * Receives the Weibo authorization outcome: success triggers a backend login, cancel only
     * logs, and failure logs and shows the error text.
     */
    private class SelfWbAuthListener implements WbAuthListener {
        @Override
        public void onSuccess(final Oauth2AccessToken token) {
            // Runs on the UI thread, where mAccessToken is assigned and the backend call is
            // subscribed.
            LoginActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mAccessToken = token;

                    // An invalid session is ignored without a request or a message.
                    if (mAccessToken.isSessionValid()) {
                        Log.d(TAG, "run: weibo token received");
                        Log.d(TAG, "run: weibo getUid " + mAccessToken.getUid());

                        // The request runs on the io scheduler and its result is observed on the
                        // main thread, where the login data is saved before the main screen opens.
                        DataManager
                                .INSTANCE.loginByWeibo(new LoginWeiboBody(mAccessToken.getToken(), mAccessToken.getUid()))
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .as(bindAutoDispose())
                                .subscribe(new BaseObserver<LoginData>() {
                                    @Override
                                    public void onSuccess(LoginData data) {
                                        SpManager.getInstance().saveLoginData(data);
                                        showToast(App.getInstance().getString(R.string.login_success));
                                        MainActivity.start(LoginActivity.this);
                                    }

                                    @Override
                                    public void onError(String msg) {
                                        showToast(msg);
                                    }
                                });
                    }
                }
            });
        }

        @Override
        public void cancel() {
            Log.d(TAG, "取消授权 ");
        }

        @Override
        public void onFailure(WbConnectErrorMessage errorMessage) {
            Log.e(TAG, "code = " + errorMessage.getErrorCode());
            Log.e(TAG, "msg = " + errorMessage.getErrorMessage());
            showToast(errorMessage.getErrorMessage());
        }
    }

}
