/*
 * Takes a verification code for a phone number and completes one of three flows chosen by the type
 * extra: login, forgot password or binding a phone. The intent supplies the phone, country code,
 * type and countdown seconds. A countdown starts at once and keeps the resend view disabled until
 * it ends. confirm() sends the code to the matching VerificationPresenter call. The presenter
 * answers through verifySuccess(), checkSuccess(), bindPhoneSuccess() or sendSuccess(), which open
 * the next screen or restart the countdown.
 */
package com.fenmetia.onlinept.ui.login;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding2.view.RxView;
import com.tuo.customview.VerificationCodeView;
import com.fenmetia.onlinept.R;
import com.fenmetia.onlinept.app.App;
import com.fenmetia.onlinept.base.BaseActivity;
import com.fenmetia.onlinept.contract.login.VerificationContract;
import com.fenmetia.onlinept.model.http.body.CheckCodeBody;
import com.fenmetia.onlinept.presenter.Login.VerificationPresenter;
import com.fenmetia.onlinept.ui.main.MainActivity;
import com.fenmetia.onlinept.ui.person.SecurityActivity;

import java.util.concurrent.TimeUnit;

public class VerificationActivity extends BaseActivity<VerificationPresenter> implements VerificationContract.View {
    /**
     * These values arrive as intent_verification_type from PhoneActivity and select the branch in
     * confirm().
     */
    public static final int TYPE_LOGIN = 0;
    public static final int TYPE_BIND_PHONE = 2;
    public static final int TYPE_FORGET_PSW = 1;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.icvCode)
    VerificationCodeView icvCode;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    @BindView(R.id.tvResend)
    EditText tvResend;
    /**
     * Overwritten from the intent; getStringExtra yields null if an extra is missing.
     */
    private String phoneNumber = "";
    private String countryCode = "";
    private int type = 0;
    private int time = 0;
    /**
     * Replaced by each call to initCountDownTimer().
     */
    private MyCountDownTimer myCountDownTimer;
    @BindView(R.id.verification_group)
    RelativeLayout verificationGroup;


    public static void start(Context context, String phone, String countryCode, int type, int time) {
        Intent intent = new Intent(context, VerificationActivity.class);
        intent.putExtra("intent_phone", phone);
        intent.putExtra("intent_country_code", countryCode);
        intent.putExtra("intent_verification_type", type);
        intent.putExtra("intent_count_down", time);
        context.startActivity(intent);

    }

    @Override
    protected VerificationPresenter createPresenter() {
        return new VerificationPresenter();
    }

    @Override
    protected void initEventAndData() {
        phoneNumber = getIntent().getStringExtra("intent_phone");
        countryCode = getIntent().getStringExtra("intent_country_code");
        type = getIntent().getIntExtra("intent_verification_type", 0);
        // Falls back to 60 seconds when the caller passes no countdown.
        time = getIntent().getIntExtra("intent_count_down", 60);
        // Started before the click streams are wired, so the resend view is disabled from the
        // first tick.
        initCountDownTimer();
        //hide the keyboard when tapping outside the inputs
        RxView.clicks(verificationGroup)
                .throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .filter(o -> mPresenter != null)
                .as(bindAutoDispose())
                .subscribe(o ->
                        hideKeyBoard());
        RxView.clicks(ivBack)
                .throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .filter(o -> mPresenter != null)
                .as(bindAutoDispose())
                .subscribe(o -> finish());
        // Country code and number are joined directly, e.g. "86" and "123456" display as
        // "+86123456".
        tvPhone.setText("+" + countryCode + phoneNumber);
        // Clicks reach this stream only while the view is enabled, so resending is possible only
        // after the countdown finishes.
        RxView.clicks(tvResend)
                .throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .filter(o -> mPresenter != null)
                .as(bindAutoDispose())
                .subscribe(o -> mPresenter.getVerificationCode(phoneNumber, countryCode));
        // Throttled like the other streams: one confirm per 1000 ms, and none while mPresenter is
        // null.
        RxView.clicks(btnConfirm)
                .throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .filter(o -> mPresenter != null)
                .as(bindAutoDispose())
                .subscribe(o -> confirm());

    }

    /**
     * Submits the entered code according to the verification type.
     */
    private void confirm() {
        // Codes shorter than 4 characters are rejected with a toast and never reach the presenter.
        if (icvCode.getInputContent().length() < 4)
            showToast(App.getInstance().getString(R.string.input_complete_verification_code));
        else {
            // A type outside the three constants falls through every branch and the tap does
            // nothing.
            if (type == TYPE_LOGIN) {
                mPresenter.verifyCode(phoneNumber, icvCode.getInputContent(), countryCode);

            } else if (type == TYPE_FORGET_PSW) {
                // The forgot-password check sends only the code and phone number, not the country
                // code.
                mPresenter.checkCode(new CheckCodeBody(icvCode.getInputContent(), phoneNumber));
            } else if (type == TYPE_BIND_PHONE) {
                mPresenter.bindPhone(phoneNumber, icvCode.getInputContent(), countryCode);
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_verification;
    }

    @Override
    public void checkSuccess() {
        // The current type, phone and country code are forwarded to PasswordActivity.
        PasswordActivity.start(this, type, phoneNumber, countryCode);
    }

    @Override
    public void bindPhoneSuccess() {
        // After binding, the user returns to the security settings screen.
        SecurityActivity.start(this);
    }

    @Override
    public void sendSuccess(int time) {
        // The server-supplied time replaces the previous length before a new timer is built from
        // it.
        this.time = time;
        //restart the resend countdown
        initCountDownTimer();

    }

    @Override
    public void verifySuccess() {
        MainActivity.start(this);
    }

    /**
     * Starts the resend countdown, {@code time} seconds long.
     */
    private void initCountDownTimer() {
        // Seconds become milliseconds, ticking once per second; e.g. time 60 gives 60000 ms total.
        myCountDownTimer = new MyCountDownTimer(time * 1000, 1000, tvResend);
        myCountDownTimer.start();
    }

    /**
     * Countdown shown on the resend view, which stays disabled until it finishes.
     */
    class MyCountDownTimer extends CountDownTimer {
        /**
         * Receives the countdown text and is enabled or disabled by this timer.
         */
        private EditText tvResend;


        /**
         * @param millisInFuture    The number of millis in the future from the call
         *                          to {@link #start} until the countdown is done and {@link #onFinish}
         *                          is called.
         * @param countDownInterval The interval along the way to receive
         *                          {@link #onTick(long)} callbacks.
         * @param resend            view showing the countdown and acting as the resend button
         */
        public MyCountDownTimer(long millisInFuture, long countDownInterval, EditText resend) {
            super(millisInFuture, countDownInterval);
            tvResend = resend;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Re-disabled on every tick so the view stays unclickable while counting.
            tvResend.setEnabled(false);
            if (millisUntilFinished > 0) {
                // Integer division truncates, e.g. 5400 ms left shows "5s".
                tvResend.setText(millisUntilFinished / 1000 + "s");
            }
        }

        @Override
        public void onFinish() {
            // Restores the resend label and enables the view so its click stream can fire again.
            tvResend.setText(getString(R.string.resend_verification_code));
            tvResend.setEnabled(true);
        }
    }
}
