/*
 * Lists the organization's coaches and edits or deletes coach groups, each through one
 * mDataManager request whose result reaches the view on the Android main thread. Every method
 * shows loading first, and both of its callbacks hide it, with failures turned into a toast. Edits
 * and deletions report success without any payload, so refreshed data has to come from another
 * getOrganizationCoachInfo call.
 */
package com.fenmetia.onlinept.presenter.organization;

import com.fenmetia.onlinept.base.BasePresenter;
import com.fenmetia.onlinept.contract.organization.MyCoachContract;
import com.fenmetia.onlinept.model.bean.organization.CoachGroupData;
import com.fenmetia.onlinept.model.bean.organization.CoachInfoData;
import com.fenmetia.onlinept.model.http.BaseObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class MyCoachPresenter extends BasePresenter<MyCoachContract.View> implements MyCoachContract.Presenter {

    @Override
    public void getOrganizationCoachInfo() {

        mView.showLoading();
        // Unlike the class-period request, this takes no organization id, so which coaches come
        // back is decided entirely inside mDataManager.
        mDataManager.getOrganizationCoachInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new BaseObserver<List<CoachInfoData>>() {

                    @Override
                    public void onSuccess(List<CoachInfoData> coachInfoData) {

                        mView.hideLoading();
                        mView.onSuccess(coachInfoData);
                    }

                    @Override
                    public void onError(String errorMsg) {

                        mView.hideLoading();
                        mView.showToast(errorMsg);
                    }
                });
    }

    @Override
    public void editCoachGroup(CoachGroupData coachGroupData) {

        mView.showLoading();
        // The whole CoachGroupData object is sent as it is. The response object is discarded, and
        // only onEditGroupSuccess is called.
        mDataManager.editCoachGroup(coachGroupData)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new BaseObserver() {

                    @Override
                    public void onSuccess(Object o) {

                        mView.hideLoading();
                        mView.onEditGroupSuccess();
                    }

                    @Override
                    public void onError(String errorMsg) {

                        mView.hideLoading();
                        mView.showToast(errorMsg);
                    }
                });
    }

    @Override
    public void deleteCoachGroup(String groupId) {

        mView.showLoading();
        // Only the group id is sent. As with editing, any response body is dropped before
        // onDeleteGroupSuccess is called.
        mDataManager.deleteCoachGroup(groupId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new BaseObserver() {

                    @Override
                    public void onSuccess(Object o) {

                        mView.hideLoading();
                        mView.onDeleteGroupSuccess();
                    }

                    @Override
                    public void onError(String errorMsg) {

                        mView.hideLoading();
                        mView.showToast(errorMsg);
                    }
                });
    }

}
