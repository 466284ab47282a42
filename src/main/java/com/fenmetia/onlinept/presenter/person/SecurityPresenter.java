/*
 * Handles the account-security screen's server calls: sending a verification code, reading which
 * third-party accounts are bound, and binding or unbinding WeChat and Weibo. Each call runs on the
 * IO scheduler and reports on the Android main thread through a BaseObserver. The calls that show
 * loading hide it first in both callbacks, then fire one success callback on the view or toast the
 * error string. No state is kept between calls, and the presenter never re-runs checkBindAccount
 * after a bind or unbind.
 */
package com.fenmetia.onlinept.presenter.person;

import com.fenmetia.onlinept.R;
import com.fenmetia.onlinept.app.App;
import com.fenmetia.onlinept.base.BasePresenter;
import com.fenmetia.onlinept.contract.person.SecurityContract;
import com.fenmetia.onlinept.model.bean.Login.VerificationData;
import com.fenmetia.onlinept.model.bean.person.BindAccountData;
import com.fenmetia.onlinept.model.http.BaseObserver;
import com.fenmetia.onlinept.model.http.body.BindWechatBody;
import com.fenmetia.onlinept.model.http.body.BindWeiboBody;
import com.fenmetia.onlinept.model.http.body.SendCodeBody;
import com.fenmetia.onlinept.model.http.body.UnbindAccountBody;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Presenter for account security: the code for setting a password, and binding or unbinding
 * WeChat and Weibo. Every request except the bound-account check shows loading.
 */
public class SecurityPresenter extends BasePresenter<SecurityContract.View>
        implements SecurityContract.Presenter {

    /**
     * scene is the country code without its plus sign, as the screen passes it; the body gets it
     * with the plus sign, as on the login screens.
     */
    @Override
    public void getVerificationCode(String phone, String scene) {
        mView.showLoading();
        // The plus sign is added here, so a scene of "44" is sent as "+44" together with the
        // unchanged phone string.
        mDataManager.postSendCode(new SendCodeBody("+" + scene, phone))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new BaseObserver<VerificationData>() {
                    @Override
                    public void onSuccess(VerificationData result) {
                        mView.hideLoading();
                        // The success toast reads its text from the app's string resources through
                        // App.getInstance(), not from the server reply.
                        mView.showToast(App.getInstance().getString(R.string.send_success));
                        // Opens the code screen with the countdown the server returned.
                        mView.gotoVerification(result.getCountDown());
                    }

                    @Override
                    public void onError(String error) {
                        mView.hideLoading();
                        mView.showToast(error);
                    }
                });
    }

    @Override
    public void checkBindAccount() {
        // Runs with no loading indicator; on failure it only toasts and onBindAccount is not
        // called, so the screen keeps its earlier binding state.
        mDataManager.checkBindAccount()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new BaseObserver<BindAccountData>() {
                    @Override
                    public void onSuccess(BindAccountData result) {
                        // The whole BindAccountData goes to the view unchanged; the presenter
                        // reads none of its fields.
                        mView.onBindAccount(result);
                    }

                    @Override
                    public void onError(String error) {
                        mView.showToast(error);
                    }
                });
    }

    @Override
    public void bindWechat(BindWechatBody body) {
        mView.showLoading();
        // The reply object is ignored, and bindWechatSuccess gets no data about the new binding.
        mDataManager.bindWechat(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onSuccess(Object result) {
                        mView.hideLoading();
                        mView.bindWechatSuccess();
                    }

                    @Override
                    public void onError(String error) {
                        mView.hideLoading();
                        mView.showToast(error);
                    }
                });
    }

    /**
     * One request for both accounts; the body's type (1 WeChat, 2 Weibo) picks the view callback.
     */
    @Override
    public void unbindAccount(UnbindAccountBody body) {
        mView.showLoading();
        mDataManager.unbindAccount(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onSuccess(Object result) {
                        mView.hideLoading();
                        // Only type 1 is treated as WeChat; any other value, such as 0 or 3, falls
                        // through to the Weibo callback. The type is read from the captured body
                        // when the reply arrives.
                        if (body.getType() == 1) {
                            mView.unbindWechatSuccess();
                        } else {
                            // Reached for every type except 1, so a new account kind added to the
                            // body would be reported here as a Weibo unbind.
                            mView.unbindWeiboSuccess();
                        }
                    }

                    @Override
                    public void onError(String error) {
                        mView.hideLoading();
                        mView.showToast(error);
                    }
                });
    }

    @Override
    public void bindWeibo(BindWeiboBody body) {
        mView.showLoading();
        // Mirrors bindWechat: the reply is ignored and bindWeiboSuccess carries no data.
        mDataManager.bindWeibo(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onSuccess(Object result) {
                        mView.hideLoading();
                        mView.bindWeiboSuccess();
                    }

                    @Override
                    public void onError(String error) {
                        mView.hideLoading();
                        mView.showToast(error);
                    }
                });
    }
}
