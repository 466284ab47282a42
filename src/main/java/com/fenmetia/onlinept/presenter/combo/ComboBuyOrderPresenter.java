/*
 * Drives the combo purchase screen. It loads the order summary for a combo id and the student
 * reduction from the dictionary, posts the student check, and posts the order. Each request runs
 * on the RxJava io scheduler, is observed on the Android main thread and is bound through the
 * view's bindAutoDispose. Results go unchanged to matching view callbacks, and any failure is
 * shown as a toast. The presenter keeps no state between calls, so anything one reply feeds into a
 * later request must be kept by the screen.
 */
package com.fenmetia.onlinept.presenter.combo;

import com.fenmetia.onlinept.base.BasePresenter;
import com.fenmetia.onlinept.contract.combo.ComboBuyOrderContract;
import com.fenmetia.onlinept.model.bean.combo.ComboDetail;
import com.fenmetia.onlinept.model.bean.combo.StudentAuthBean;
import com.fenmetia.onlinept.model.bean.combo.SubmitComboBean;
import com.fenmetia.onlinept.model.bean.dictionary.DictData;
import com.fenmetia.onlinept.model.http.BaseObserver;
import com.fenmetia.onlinept.model.http.body.SubmitMealOrderBody;
import com.fenmetia.onlinept.model.http.body.SubmitStudentAuthBody;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * Presenter for buying a combo: its order info, the student reduction (dictionary type 105), the
 * student check and the order itself. The two posts show loading and hide it in both outcomes.
 */
public class ComboBuyOrderPresenter extends BasePresenter<ComboBuyOrderContract.View> implements ComboBuyOrderContract.Presenter {

    @Override
    public void getComboOrder(String id) {
        // The order summary is fetched by the combo id through getMealOrder. It is delivered as
        // the same ComboDetail type that ComboPresenter.getComboDetail returns.
        mDataManager.getMealOrder(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new BaseObserver<ComboDetail>() {
                    @Override
                    public void onSuccess(ComboDetail result) {
                        mView.onComboDetail(result);
                    }

                    @Override
                    public void onError(String error) {
                        mView.showToast(error);
                    }
                });
    }

    @Override
    public void postStudentAuth(SubmitStudentAuthBody body) {
        mView.showLoading();
        mDataManager.postStudentAuth(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new BaseObserver<StudentAuthBean>() {
                    @Override
                    public void onSuccess(StudentAuthBean result) {
                        mView.hideLoading();
                        // The StudentAuthBean is passed on after loading is hidden; the presenter
                        // neither reads nor keeps it.
                        mView.onStudentAuthSuccess(result);
                    }

                    @Override
                    public void onError(String error) {
                        mView.hideLoading();
                        mView.showToast(error);
                    }
                });
    }

    @Override
    public void postComboOrder(SubmitMealOrderBody body) {
        mView.showLoading();
        // The combo order is sent through postMealOrder, and the SubmitComboBean reply goes to
        // onSubmitSuccess; a failed submit only toasts and never calls onSubmitSuccess.
        mDataManager.postMealOrder(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new BaseObserver<SubmitComboBean>() {
                    @Override
                    public void onSuccess(SubmitComboBean result) {
                        mView.hideLoading();
                        mView.onSubmitSuccess(result);
                    }

                    @Override
                    public void onError(String error) {
                        mView.hideLoading();
                        mView.showToast(error);
                    }
                });
    }

    @Override
    public void getReduceAmount() {
        // The reduction arrives as a list of dictionary entries and is passed to onReduceAmount
        // untouched, so an empty list reaches the view as it is.
        mDataManager.getDictList(105)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new BaseObserver<List<DictData>>() {
                    @Override
                    public void onSuccess(List<DictData> result) {
                        mView.onReduceAmount(result);
                    }

                    @Override
                    public void onError(String error) {
                        mView.showToast(error);
                    }
                });
    }
}
