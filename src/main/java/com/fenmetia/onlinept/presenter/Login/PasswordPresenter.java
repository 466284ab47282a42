/*
 * Validates a new password pair locally. Only if every check passes does it send the password,
 * with the '+'-prefixed country code and the phone, to mDataManager.changePassword, then report
 * success to the view or show any error as a toast.
 */
package com.fenmetia.onlinept.presenter.Login;

import android.text.TextUtils;
import android.util.Log;

import com.fenmetia.onlinept.R;
import com.fenmetia.onlinept.app.App;
import com.fenmetia.onlinept.base.BasePresenter;
import com.fenmetia.onlinept.contract.login.PasswordContract;
import com.fenmetia.onlinept.model.http.BaseObserver;
import com.fenmetia.onlinept.model.http.body.ChangePasswordBody;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.regex.Pattern;

public class PasswordPresenter extends BasePresenter<PasswordContract.View> implements PasswordContract.Presenter {
    private static final String TAG = "PasswordPresenter";

    @Override
    public void savePassword(String countryCode, String phone, String password, String confirmPassword) {
        Log.d(TAG, "savePassword countryCode " + countryCode);
        Log.d(TAG, "savePassword phone " + phone);

        // Checks run in this order, so an empty field is reported before a mismatch, and a
        // mismatch before a rule breach.
        if (TextUtils.isEmpty(password) || TextUtils.isEmpty(confirmPassword)) {
            mView.showToast(App.getInstance().getString(R.string.login_password_tint));
            return;
        }

        if (!password.equals(confirmPassword)) {
            mView.showToast(App.getInstance().getString(R.string.psw_not_same));
            return;
        }

        // Pattern.matches needs the whole password to match, which allows 6 to 18 ASCII letters or
        // digits. So "abc123" passes, while "abc12", "abc 123" and any 19-character string fail.
        if (!Pattern.matches("^[a-zA-Z0-9]{6,18}", password)) {
            mView.showToast(App.getInstance().getString(R.string.psw_rule));
            return;
        }

        mView.showLoading();
        mDataManager.changePassword(new ChangePasswordBody("+"+countryCode, phone, password))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new BaseObserver<Object>() {
                    // The reply body is ignored, and only successful completion matters.
                    @Override
                    public void onSuccess(Object result) {
                        mView.hideLoading();
                        mView.success();
                    }

                    @Override
                    public void onError(String error) {
                        mView.hideLoading();
                        mView.showToast(error);
                    }
                });
    }
}
