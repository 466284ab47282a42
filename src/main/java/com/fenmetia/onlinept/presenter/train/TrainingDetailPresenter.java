/*
 * Loads one training camp by id and, separately, checks an order for a training id before buying.
 * The detail read reports failure through a dedicated view callback with the message rather than a
 * toast. The order check shows loading and toasts on failure. The check builds its request body
 * here from the id alone.
 */
package com.fenmetia.onlinept.presenter.train;

import com.fenmetia.onlinept.base.BasePresenter;
import com.fenmetia.onlinept.contract.train.TrainingDetailContract;
import com.fenmetia.onlinept.model.bean.train.TrainingCheckOrderData;
import com.fenmetia.onlinept.model.bean.train.TrainingDetailData;
import com.fenmetia.onlinept.model.http.BaseObserver;
import com.fenmetia.onlinept.model.http.body.TrainingCheckOrderBody;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Loads one training camp on sale and checks an order for it before buying.
 */
public class TrainingDetailPresenter extends BasePresenter<TrainingDetailContract.View>
        implements TrainingDetailContract.Presenter {

    @Override
    public void getTrainingDetail(String id) {
        // The read runs on the io scheduler and returns on the main thread, tied to the view via
        // AutoDispose; no loading is shown.
        mDataManager.getTrainingDetail(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new BaseObserver<TrainingDetailData>() {
                    @Override
                    public void onSuccess(TrainingDetailData result) {
                        mView.onGetTrainingDetial(result);
                    }

                    @Override
                    public void onError(String error) {
                        // The message goes to onGetTrainingFailed instead of showToast, so the
                        // view alone decides how a missing or failed detail is presented.
                        mView.onGetTrainingFailed(error);
                    }
                });
    }

    @Override
    public void checkOrder(String trainingId) {
        mView.showLoading();
        // Loading appears before the request, and the id is wrapped in a new
        // TrainingCheckOrderBody rather than sent bare.
        mDataManager.getTrainingOrderInfo(new TrainingCheckOrderBody(trainingId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new BaseObserver<TrainingCheckOrderData>() {
                    @Override
                    public void onSuccess(TrainingCheckOrderData result) {
                        mView.hideLoading();
                        // Loading is hidden before the view gets the check result, so any next
                        // screen it opens starts without the indicator.
                        mView.onCheckOrder(result);
                    }

                    @Override
                    public void onError(String error) {
                        // hideLoading precedes the toast, so a failed check clears the indicator.
                        mView.hideLoading();
                        mView.showToast(error);
                    }
                });
    }
}
