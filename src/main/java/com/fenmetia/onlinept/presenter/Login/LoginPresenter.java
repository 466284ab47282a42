/*
 * Handles password login and verification code requests. Each method first checks the input on the
 * calling thread, and on any failure it shows a toast and returns, so no loading indicator appears
 * for bad input. Valid input goes to mDataManager: the request runs on the io scheduler, and its
 * result is delivered on the Android main thread, tied to the view through the converter from
 * bindAutoDispose. Both callbacks of each request hide the loading indicator that was shown just
 * before the call.
 */
package com.fenmetia.onlinept.presenter.Login;

import android.text.TextUtils;
import android.util.Log;

import com.fenmetia.onlinept.R;
import com.fenmetia.onlinept.app.App;
import com.fenmetia.onlinept.base.BasePresenter;
import com.fenmetia.onlinept.contract.login.LoginContract;
import com.fenmetia.onlinept.model.SpManager;
import com.fenmetia.onlinept.model.bean.Login.LoginData;
import com.fenmetia.onlinept.model.bean.Login.VerificationData;
import com.fenmetia.onlinept.model.http.BaseObserver;
import com.fenmetia.onlinept.model.http.body.LoginPasswordBody;
import com.fenmetia.onlinept.model.http.body.SendCodeBody;
import com.fenmetia.onlinept.util.PhoneUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class LoginPresenter extends BasePresenter<LoginContract.View> implements LoginContract.Presenter {
    private static final String TAG = "LoginPresenter";

    @Override
    public void getLoginData(String phone, String password, String regionCode) {

        // Only emptiness is checked for the password here. Unlike PasswordPresenter, no length or
        // character rule is applied at login.
        if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(password)) {
            mView.showToast(App.getInstance().getString(R.string.account_password_null_tint));
            return;
        }

        Log.d(TAG, "login full number = " + regionCode + phone);

        // The number checked is '+', the region code and the phone joined together. For example,
        // regionCode "1" and phone "5550100" give "+15550100", while the body below sends "+1" and
        // the phone as separate values.
        if (!PhoneUtil.isPhoneNumberValid(App.getInstance(), "+"+regionCode + phone, regionCode)) {
            mView.showToast(App.getInstance().getString(R.string.phone_number_illegal));
            return;
        }

        mView.showLoading();
        mDataManager.loginByPassword(new LoginPasswordBody("+" + regionCode, phone, password))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new BaseObserver<LoginData>() {
                    @Override
                    public void onSuccess(LoginData result) {
                        // saveLoginData is called before showLoginSuccess, and that order must
                        // stay if the next screen reads the saved login data.
                        SpManager.getInstance().saveLoginData(result);
                        mView.hideLoading();
                        mView.showToast(App.getInstance().getString(R.string.login_success));
                        mView.showLoginSuccess();
                    }

                    @Override
                    public void onError(String error) {
                        mView.hideLoading();
                        mView.showToast(error);
                    }
                });
    }

    @Override
    public void getVerificationCode(String phone, String countryCode) {
        Log.d(TAG, "phone = " + phone);
        Log.d(TAG, "countryCode = " + countryCode);

        if (TextUtils.isEmpty(phone)) {
            mView.showToast(App.getInstance().getString(R.string.login_phone_tint));
            return;
        }

        if (!PhoneUtil.isPhoneNumberValid(App.getInstance(), "+"+countryCode + phone, countryCode)) {
            mView.showToast(App.getInstance().getString(R.string.phone_number_illegal));
            return;
        }

        mView.showLoading();
        mDataManager.postSendCode(new SendCodeBody("+" + countryCode, phone))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new BaseObserver<VerificationData>() {
                    @Override
                    public void onSuccess(VerificationData result) {
                        mView.hideLoading();
                        mView.showToast(App.getInstance().getString(R.string.send_success));
                        // The countdown from the server reply is handed to the view to start the
                        // verification step.
                        mView.gotoVerification(result.getCountDown());
                    }

                    @Override
                    public void onError(String error) {
                        mView.hideLoading();
                        mView.showToast(error);
                    }
                });
    }
}
