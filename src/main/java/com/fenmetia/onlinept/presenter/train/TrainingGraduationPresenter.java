/*
 * Fetches the graduation data for one order id and passes it to the view's onGetGraduation. A
 * failure only shows the error as a toast.
 */
package com.fenmetia.onlinept.presenter.train;

import com.fenmetia.onlinept.base.BasePresenter;
import com.fenmetia.onlinept.contract.train.TrainingGraduationContract;
import com.fenmetia.onlinept.model.bean.train.TrainingGraduationData;
import com.fenmetia.onlinept.model.http.BaseObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Loads the graduation data of one training.
 */
public class TrainingGraduationPresenter extends BasePresenter<TrainingGraduationContract.View>
        implements TrainingGraduationContract.Presenter {

    @Override
    public void getGraduation(String orderId) {
        // The request is subscribed on the io scheduler and observed on the main thread, with the
        // subscription bound to the view through AutoDispose.
        mDataManager.getTrainingGraduationData(orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new BaseObserver<TrainingGraduationData>() {
                    @Override
                    public void onSuccess(TrainingGraduationData result) {
                        // Passed on unchanged; the presenter keeps no copy of it.
                        mView.onGetGraduation(result);
                    }

                    @Override
                    public void onError(String error) {
                        mView.showToast(error);
                    }
                });
    }
}
