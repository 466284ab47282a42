/*
 * Backs the coach application screen: applying, inviting a coach, listing coach types, searching
 * them page by page and uploading pictures. applyCoach, inviteCoach and uploadPicture show the
 * loading indicator and hide it in both callbacks. The two type lookups run without an indicator.
 * Each request goes through the io scheduler, the main thread, the view's bindAutoDispose and a
 * BaseObserver whose failure branch shows a toast. The presenter keeps no state, so results arrive
 * only through the view callbacks and overlapping requests are not ordered.
 */
package com.fenmetia.onlinept.presenter.person;

import com.fenmetia.onlinept.base.BasePresenter;
import com.fenmetia.onlinept.contract.person.CoachApplicationContract;
import com.fenmetia.onlinept.model.bean.moment.UploadPictureData;
import com.fenmetia.onlinept.model.bean.person.ApplyCoachBody;
import com.fenmetia.onlinept.model.bean.person.CoachTypeData;
import com.fenmetia.onlinept.model.bean.person.SearchCoachTypeData;
import com.fenmetia.onlinept.model.http.BaseObserver;
import com.fenmetia.onlinept.model.http.body.InviteCoachBody;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Presenter for applying as (or inviting) a coach, with the coach type list, the coach type
 * search and picture upload.
 */
public class CoachApplicationPresenter extends BasePresenter<CoachApplicationContract.View>
        implements CoachApplicationContract.Presenter {

    @Override
    public void applyCoach(ApplyCoachBody body) {
        mView.showLoading();
        // Success passes no data to the view, because the Object body is dropped before
        // onApplySuccess.
        mDataManager.applyCoach(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onSuccess(Object result) {
                        mView.hideLoading();
                        // The loading indicator is hidden before onApplySuccess, so the view can
                        // close or move on without a spinner left over.
                        mView.onApplySuccess();
                    }

                    @Override
                    public void onError(String error) {
                        mView.hideLoading();
                        mView.showToast(error);
                    }
                });
    }

    /**
     * inviteCoach mirrors applyCoach with an InviteCoachBody and reports through onInviteSuccess.
     * Its failure handling is the same: hide the indicator, then show the toast.
     */
    @Override
    public void inviteCoach(InviteCoachBody body) {
        mView.showLoading();
        mDataManager.inviteCoach(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onSuccess(Object result) {
                        mView.hideLoading();
                        // Like onApplySuccess, this callback only signals success and carries no
                        // result.
                        mView.onInviteSuccess();
                    }

                    @Override
                    public void onError(String error) {
                        mView.hideLoading();
                        mView.showToast(error);
                    }
                });
    }

    /**
     * Loads the whole coach type list with no paging. There is no loading indicator, so the screen
     * stays interactive while it runs.
     */
    @Override
    public void getCoachType() {
        mDataManager.getCoachType()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new BaseObserver<List<CoachTypeData>>() {
                    @Override
                    public void onSuccess(List<CoachTypeData> result) {
                        mView.onCoachType(result);
                    }

                    @Override
                    public void onError(String error) {
                        // No onError is called, so on failure the type picker keeps whatever list
                        // it had.
                        mView.showToast(error);
                    }
                });
    }

    /**
     * The page, page size and keyword reach the server unchanged. Each response goes to
     * onSearchCoachType on its own, so the view decides whether to append it.
     */
    @Override
    public void searchCoachType(int page, int pageSize, String keyword) {
        mDataManager.searchCoachType(page, pageSize, keyword)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new BaseObserver<SearchCoachTypeData>() {
                    @Override
                    public void onSuccess(SearchCoachTypeData result) {
                        mView.onSearchCoachType(result);
                    }

                    @Override
                    public void onError(String error) {
                        // Quick keyword changes can leave several searches in flight, and each one
                        // reports on its own, so an older result can arrive after a newer one.
                        mView.showToast(error);
                    }
                });
    }

    /**
     * The upload uses the same data-manager request as the certification screen and reports
     * through uploadPictureSuccess.
     */
    @Override
    public void uploadPicture(MultipartBody.Part[] parts, RequestBody module) {
        mView.showLoading();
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
                        // The indicator is cleared before the error toast, as in the other loading
                        // paths of this presenter.
                        mView.showToast(error);
                    }
                });
    }
}
