/*
 * Lets the user set a new password and confirm it, for the phone number and country code passed in
 * by VerificationActivity. initEventAndData() reads both values from the intent and wires three
 * throttled click streams: hide the keyboard, go back, and save. Saving hands both typed passwords
 * to PasswordPresenter. The presenter reports back through success(), which routes to login or
 * security settings depending on whether a token is stored.
 */
package com.fenmetia.onlinept.ui.login;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.jakewharton.rxbinding2.view.RxView;
import com.fenmetia.onlinept.R;
import com.fenmetia.onlinept.app.App;
import com.fenmetia.onlinept.base.BaseActivity;
import com.fenmetia.onlinept.contract.login.PasswordContract;
import com.fenmetia.onlinept.model.SpManager;
import com.fenmetia.onlinept.presenter.Login.PasswordPresenter;
import com.fenmetia.onlinept.ui.person.SecurityActivity;

import java.util.concurrent.TimeUnit;

public class PasswordActivity extends BaseActivity<PasswordPresenter> implements PasswordContract.View {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.et_confirm_password)
    EditText etConfirmPassword;
    @BindView(R.id.btn_save)
    Button btnSave;
    @BindView(R.id.password_group)
    RelativeLayout passwordGroup;
    /**
     * Overwritten in initEventAndData(); getStringExtra returns null when the extra is absent, so
     * these can become null despite the empty defaults.
     */
    private String phoneNumber = "";
    private String countryCode = "";


    /**
     * The verification type is put into the intent but this activity never reads it back; only the
     * phone and country code are used.
     */
    public static void start(Context context, int type, String phone, String countryCode) {
        Intent intent = new Intent(context, PasswordActivity.class);
        intent.putExtra("intent_verification_type", type);
        intent.putExtra("intent_country_code", countryCode);
        intent.putExtra("intent_phone", phone);
        context.startActivity(intent);
    }

    @Override
    protected PasswordPresenter createPresenter() {
        return new PasswordPresenter();
    }

    @Override
    protected void initEventAndData() {
        phoneNumber = getIntent().getStringExtra("intent_phone");
        countryCode = getIntent().getStringExtra("intent_country_code");
        //hide the keyboard when tapping outside the inputs
        RxView.clicks(passwordGroup)
                .throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .filter(o -> mPresenter != null)
                .as(bindAutoDispose())
                .subscribe(o ->
                        hideKeyBoard());
        // Each stream keeps the first tap and drops further taps for 1000 ms, ignores taps while
        // mPresenter is null, and is bound through bindAutoDispose().
        RxView.clicks(ivBack)
                .throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .filter(o -> mPresenter != null)
                .as(bindAutoDispose())
                .subscribe(o -> finish());
        // Both fields are read at tap time and passed as typed; checking that they match is left
        // to savePassword.
        RxView.clicks(btnSave)
                .throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .filter(o -> mPresenter != null)
                .as(bindAutoDispose())
                .subscribe(o -> mPresenter.savePassword(countryCode, phoneNumber, etPassword.getText().toString(), etConfirmPassword.getText().toString()));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_password;
    }

    @Override
    public void success() {
        showToast(App.getInstance().getString(R.string.success));
        //not logged in: back to login, otherwise back to the security settings
        if (TextUtils.isEmpty(SpManager.getInstance().getToken())) {
            // Reached when the stored token is null or empty, meaning the reset came from the
            // logged-out forgot-password path.
            LoginActivity.start(this);
        } else {
            SecurityActivity.start(this);
        }
    }
}
