/*
 * Runs the profile editing screen's three server calls: reloading the user info, saving the edited
 * fields and uploading a picture. Each runs on the IO scheduler and calls the view back on the
 * main thread. getUserInfo and a successful savePersonInfo both write the returned UserInfo into
 * SpManager, so the stored copy follows the server's latest answer. The save and the upload pair
 * showLoading with hideLoading in both callbacks, while the reload runs without an indicator.
 */
package com.fenmetia.onlinept.presenter.person;

import com.fenmetia.onlinept.base.BasePresenter;
import com.fenmetia.onlinept.contract.person.PersonSettingContract;
import com.fenmetia.onlinept.model.SpManager;
import com.fenmetia.onlinept.model.bean.Login.UserInfo;
import com.fenmetia.onlinept.model.bean.moment.UploadPictureData;
import com.fenmetia.onlinept.model.http.BaseObserver;
import com.fenmetia.onlinept.model.http.body.PersonSettingBody;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Presenter for editing the profile. Fresh and saved user info replace the stored copy, which the
 * personal page reads again on resume.
 */
public class PersonSettingPresenter extends BasePresenter<PersonSettingContract.View> implements PersonSettingContract.Presenter {

    @Override
    public void getUserInfo() {
        // Unlike the save and the upload, this reload shows no loading indicator, and a failure
        // only toasts.
        mDataManager.getUserInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new BaseObserver<UserInfo>() {
                    @Override
                    public void onSuccess(UserInfo result) {
                        SpManager.getInstance().saveUserInfo(result);
                        mView.onUserInfo(result);
                    }

                    @Override
                    public void onError(String error) {
                        mView.showToast(error);
                    }
                });
    }

    @Override
    public void savePersonInfo(PersonSettingBody body) {
        // showLoading comes before the request is built, and both callbacks below hide it before
        // doing anything else.
        mView.showLoading();
        mDataManager.postPersonInfo(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new BaseObserver<UserInfo>() {
                    @Override
                    public void onSuccess(UserInfo result) {
                        mView.hideLoading();
                        // The save reply may carry no user; the stored copy is then left as it
                        // was, yet success is still reported.
                        if (result != null) {
                            SpManager.getInstance().saveUserInfo(result);
                        }
                        // success() carries no data, so the fresh user info, when the reply had
                        // one, reaches the rest of the app only through SpManager.
                        mView.success();
                    }

                    @Override
                    public void onError(String error) {
                        mView.hideLoading();
                        mView.showToast(error);
                    }
                });
    }

    @Override
    public void uploadPicture(MultipartBody.Part[] parts, RequestBody module) {
        mView.showLoading();
        // Nothing is written to the profile or to SpManager here; the upload result goes to the
        // view, which decides what to do with it.
        mDataManager.uploadPicture(parts, module)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new BaseObserver<UploadPictureData>() {
                    @Override
                    public void onSuccess(UploadPictureData result) {
                        mView.hideLoading();
                        mView.uploadPictureSuccess(result);
                    }

                    @Override
                    public void onError(String error) {
                        mView.hideLoading();
                        mView.showToast(error);
                    }
                });
    }
}
