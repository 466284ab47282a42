/*
 * Drives the code verification screen with four requests to mDataManager: code login, resending a
 * code, binding a phone and checking a code. Each one shows the loading indicator, runs the call
 * on the io scheduler and returns to the main thread bound to the view through bindAutoDispose. It
 * hides the indicator in both callbacks and shows any error as a toast. Only getVerificationCode
 * checks its input locally, and the other three send what they are given straight to the server.
 */
package com.fenmetia.onlinept.presenter.Login;

import android.text.TextUtils;

import com.orhanobut.hawk.Hawk;
import com.fenmetia.onlinept.R;
import com.fenmetia.onlinept.app.App;
import com.fenmetia.onlinept.base.BasePresenter;
import com.fenmetia.onlinept.contract.login.VerificationContract;
import com.fenmetia.onlinept.model.SpManager;
import com.fenmetia.onlinept.model.bean.Login.LoginData;
import com.fenmetia.onlinept.model.bean.Login.VerificationData;
import com.fenmetia.onlinept.model.http.BaseObserver;
import com.fenmetia.onlinept.model.http.body.CheckCodeBody;
import com.fenmetia.onlinept.model.http.body.LoginCodeBody;
import com.fenmetia.onlinept.model.http.body.SendCodeBody;
import com.fenmetia.onlinept.util.PhoneUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class VerificationPresenter extends BasePresenter<VerificationContract.View> implements VerificationContract.Presenter {

    @Override
    public void verifyCode(String phone, String verificationCode, String countryCode) {
        // No local check of the phone or the code is made, so the server reply alone decides
        // success.
        mView.showLoading();
        mDataManager.loginByCode(new LoginCodeBody("+"+countryCode, phone, verificationCode))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new BaseObserver<LoginData>() {
                    @Override
                    public void onSuccess(LoginData result) {
                        // As in password login, the returned login data is saved before the view
                        // is told the code was verified.
                        SpManager.getInstance().saveLoginData(result);
                        mView.hideLoading();
                        mView.showToast(App.getInstance().getString(R.string.login_success));
                        mView.verifySuccess();
                    }

                    @Override
                    public void onError(String error) {
                        mView.hideLoading();
                        mView.showToast(error);
                    }
                });
    }

    @Override
    public void getVerificationCode(String phone, String regionCode) {
        // Validation matches the first send, checking for an empty phone first and then the
        // '+'-joined number. On success, though, it calls sendSuccess with the new countdown
        // instead of moving to another screen.
        if (TextUtils.isEmpty(phone)) {
            mView.showToast(App.getInstance().getString(R.string.login_phone_tint));
            return;
        }

        if (!PhoneUtil.isPhoneNumberValid(App.getInstance(), "+"+regionCode + phone, regionCode)) {
            mView.showToast(App.getInstance().getString(R.string.phone_number_illegal));
            return;
        }

        mView.showLoading();
        mDataManager.postSendCode(new SendCodeBody("+"+regionCode, phone))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new BaseObserver<VerificationData>() {
                    @Override
                    public void onSuccess(VerificationData result) {
                        mView.hideLoading();
                        mView.showToast(App.getInstance().getString(R.string.send_success));
                        mView.sendSuccess(result.getCountDown());
                    }

                    @Override
                    public void onError(String error) {
                        mView.hideLoading();
                        mView.showToast(error);
                    }
                });
    }

    @Override
    public void bindPhone(String phone, String code, String countryCode) {

        mView.showLoading();
        // The bind request reuses LoginCodeBody, carrying the '+'-prefixed country code, the phone
        // and the entered code.
        mDataManager.bindPhone(new LoginCodeBody("+"+countryCode, phone, code))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onSuccess(Object result) {
                        // The bound phone is stored under "user_phone" without any prefix, while
                        // "user_country_code" holds the code with '+' added; for example,
                        // countryCode "1" is stored as "+1". Code that reads these keys gets the
                        // two parts split this way.
                        Hawk.put("user_phone", phone);
                        Hawk.put("user_country_code", "+"+countryCode);
                        mView.hideLoading();
                        mView.showToast(App.getInstance().getString(R.string.success));
                        mView.bindPhoneSuccess();
                    }

                    @Override
                    public void onError(String error) {
                        mView.hideLoading();
                        mView.showToast(error);
                    }
                });
    }

    @Override
    public void checkCode(CheckCodeBody body) {
        mView.showLoading();
        mDataManager.checkCodeByPhone(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onSuccess(Object result) {
                        mView.hideLoading();
                        mView.checkSuccess();
                    }

                    @Override
                    public void onError(String error) {
                        mView.hideLoading();
                        mView.showToast(error);
                    }
                });
    }
}
