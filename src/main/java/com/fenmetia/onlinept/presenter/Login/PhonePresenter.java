/*
 * Requests a verification code for a phone number. It rejects an empty phone, then a number that
 * PhoneUtil judges invalid, each with a toast. Otherwise it asks mDataManager to send the code on
 * the io scheduler and handles the reply on the main thread.
 */
package com.fenmetia.onlinept.presenter.Login;

import android.text.TextUtils;

import com.fenmetia.onlinept.R;
import com.fenmetia.onlinept.app.App;
import com.fenmetia.onlinept.base.BasePresenter;
import com.fenmetia.onlinept.contract.login.PhoneContract;
import com.fenmetia.onlinept.model.bean.Login.VerificationData;
import com.fenmetia.onlinept.model.http.BaseObserver;
import com.fenmetia.onlinept.model.http.body.SendCodeBody;
import com.fenmetia.onlinept.util.PhoneUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class PhonePresenter extends BasePresenter<PhoneContract.View> implements PhoneContract.Presenter {

    @Override
    public void getVerificationCode(String phone, String countryCode) {
        // The emptiness check comes first, so an empty field gets its own prompt instead of the
        // invalid-number message.
        if (TextUtils.isEmpty(phone)) {
            mView.showToast(App.getInstance().getString(R.string.login_phone_tint));
            return;
        }

        // The full number for validation is '+', the country code and the phone joined together,
        // while the send body keeps the '+'-prefixed code and the phone apart.
        if (!PhoneUtil.isPhoneNumberValid(App.getInstance(), "+"+countryCode + phone, countryCode)) {
            mView.showToast(App.getInstance().getString(R.string.phone_number_illegal));
            return;
        }

        mView.showLoading();
        mDataManager.postSendCode(new SendCodeBody("+"+countryCode, phone))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new BaseObserver<VerificationData>() {
                    @Override
                    public void onSuccess(VerificationData result) {
                        mView.hideLoading();
                        mView.showToast(App.getInstance().getString(R.string.send_success));
                        // On success the server's countdown value is passed on to the verification
                        // step.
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
