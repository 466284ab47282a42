/*
 * Collects a phone number and country code and asks PhonePresenter to send a verification code to
 * it. The verification type from the intent is kept so it can be passed on. When the presenter
 * reports the code was sent, gotoVerification() opens VerificationActivity with the number, the
 * code, the type and the countdown length. Background taps hide the keyboard, and the back icon
 * finishes the screen.
 */
package com.fenmetia.onlinept.ui.login;

import android.content.Context;
import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.hbb20.CountryCodePicker;
import com.jakewharton.rxbinding2.view.RxView;
import com.fenmetia.onlinept.R;
import com.fenmetia.onlinept.base.BaseActivity;
import com.fenmetia.onlinept.contract.login.PhoneContract;
import com.fenmetia.onlinept.presenter.Login.PhonePresenter;

import java.util.concurrent.TimeUnit;

public class PhoneActivity extends BaseActivity<PhonePresenter> implements PhoneContract.View {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.ccp)
    CountryCodePicker ccp;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.phone_group)
    RelativeLayout phoneGroup;
    /**
     * Defaults to 0, the value VerificationActivity treats as TYPE_LOGIN, when the caller passes
     * no type.
     */
    private int type = 0;

    public static void start(Context context, int type) {
        Intent intent = new Intent(context, PhoneActivity.class);
        intent.putExtra("intent_verification_type", type);
        context.startActivity(intent);
    }

    @Override
    protected PhonePresenter createPresenter() {
        return new PhonePresenter();
    }

    @Override
    protected void initEventAndData() {
        // Read before any click can fire, so gotoVerification() always forwards the caller's type.
        type = getIntent().getIntExtra("intent_verification_type", 0);
        //hide the keyboard when tapping outside the inputs
        RxView.clicks(phoneGroup)
                .throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .filter(o -> mPresenter != null)
                .as(bindAutoDispose())
                .subscribe(o ->
                        hideKeyBoard());
        // Taps within 1000 ms of an accepted one are dropped, and taps are ignored while no
        // presenter exists.
        RxView.clicks(ivBack)
                .throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .filter(o -> mPresenter != null)
                .as(bindAutoDispose())
                .subscribe(o -> finish());
        // The picked country code (e.g. 86) is passed alongside the typed number.
        RxView.clicks(btnNext)
                .throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .filter(o -> mPresenter != null)
                .as(bindAutoDispose())
                .subscribe(o -> mPresenter.getVerificationCode(etPhone.getText().toString(), ccp.getSelectedCountryCode()));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_phone;
    }

    @Override
    public void gotoVerification(int time) {
        // Re-reads the phone field and picker when the presenter calls back, so an edit made after
        // tapping Next changes what is forwarded; time becomes the countdown length in seconds.
        VerificationActivity.start(this, etPhone.getText().toString(), ccp.getSelectedCountryCode(), type, time);
    }
}
