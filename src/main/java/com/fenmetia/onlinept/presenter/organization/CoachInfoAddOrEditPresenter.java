/*
 * Drives a coach add-or-edit screen. It fetches the group list and one coach's details, and sends
 * add-group, add-coach, edit-coach and delete-coach requests through mDataManager. Each of the six
 * methods has the same shape: show loading, run the request on the IO scheduler, deliver on the
 * Android main thread, apply mView.bindAutoDispose() with as(), then hide loading and make one
 * view call per outcome. Every failure goes to showToast with the error message, while each
 * success has its own view method. The presenter keeps no fields of its own and uses mView and
 * mDataManager inherited from BasePresenter.
 */
package com.fenmetia.onlinept.presenter.organization;

import com.fenmetia.onlinept.base.BasePresenter;
import com.fenmetia.onlinept.contract.organization.CoachInfoAddOrEditContract;
import com.fenmetia.onlinept.model.bean.organization.AddGroupData;
import com.fenmetia.onlinept.model.bean.organization.GroupData;
import com.fenmetia.onlinept.model.bean.organization.OrganizationCoache;
import com.fenmetia.onlinept.model.http.BaseObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class CoachInfoAddOrEditPresenter extends BasePresenter<CoachInfoAddOrEditContract.View> implements CoachInfoAddOrEditContract.Presenter {

    @Override
    public void getGroupList() {

        // Loading is shown before the call, so both outcomes below must hide it. Any new callback
        // added here has to keep that pairing or the indicator stays up.
        mView.showLoading();
        mDataManager.getGroupList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new BaseObserver<List<GroupData>>() {

                    @Override
                    public void onSuccess(List<GroupData> groupData) {

                        mView.hideLoading();
                        mView.onGetGroupListSuccess(groupData);
                    }

                    @Override
                    public void onError(String errorMsg) {

                        mView.hideLoading();
                        mView.showToast(errorMsg);
                    }
                });
    }

    @Override
    public void getCoachInfo(String coachId) {

        mView.showLoading();
        // The coach id is passed through unchanged, and the loaded OrganizationCoache is handed to
        // onGetCoachInfoSuccess for the screen to fill in.
        mDataManager.getCoachInfo(coachId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new BaseObserver<OrganizationCoache>() {

                    @Override
                    public void onSuccess(OrganizationCoache organizationCoache) {

                        mView.hideLoading();
                        mView.onGetCoachInfoSuccess(organizationCoache);
                    }

                    @Override
                    public void onError(String errorMsg) {

                        mView.hideLoading();
                        mView.showToast(errorMsg);
                    }
                });
    }

    @Override
    public void addGroup(AddGroupData addGroupData) {

        mView.showLoading();
        mDataManager.addGroup(addGroupData)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new BaseObserver() {

                    @Override
                    public void onSuccess(Object o) {

                        mView.hideLoading();
                        mView.onAddGroupSuccess();
                    }

                    @Override
                    public void onError(String errorMsg) {

                        mView.hideLoading();
                        mView.showToast(errorMsg);
                    }
                });
    }

    @Override
    public void addCoach(OrganizationCoache coachData) {

        mView.showLoading();
        // addCoach and editCoach take the same OrganizationCoache type and differ only in the
        // data-manager call and the success callback, which is how the view tells which one
        // finished.
        mDataManager.addCoach(coachData)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new BaseObserver() {

                    @Override
                    public void onSuccess(Object o) {

                        mView.hideLoading();
                        mView.onAddCoachSuccess();
                    }

                    @Override
                    public void onError(String errorMsg) {

                        mView.hideLoading();
                        mView.showToast(errorMsg);
                    }
                });
    }

    @Override
    public void editCoach(OrganizationCoache coachData) {

        mView.showLoading();
        mDataManager.editCoach(coachData)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new BaseObserver() {

                    @Override
                    public void onSuccess(Object o) {

                        mView.hideLoading();
                        mView.onEditCoachSuccess();
                    }

                    @Override
                    public void onError(String errorMsg) {

                        mView.hideLoading();
                        mView.showToast(errorMsg);
                    }
                });
    }

    @Override
    public void deleteCoach(String coachId) {

        mView.showLoading();
        // Deletion reports success only through onDeleteCoachSuccess. No fresh coach or group list
        // is sent to the view here.
        mDataManager.deleteCoach(coachId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new BaseObserver() {

                    @Override
                    public void onSuccess(Object o) {

                        mView.hideLoading();
                        mView.onDeleteCoachSuccess();
                    }

                    @Override
                    public void onError(String errorMsg) {

                        mView.hideLoading();
                        mView.showToast(errorMsg);
                    }
                });
    }

}
