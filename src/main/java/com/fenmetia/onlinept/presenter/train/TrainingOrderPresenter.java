/*
 * Handles a training order in two steps: reading the order details by training id, then submitting
 * a TrainingOrderBody. Each step reports to its own view callback. The presenter holds no state
 * between them, so the view must carry the data from the first into the body of the second. Only
 * the submit shows loading.
 */
package com.fenmetia.onlinept.presenter.train;

import com.fenmetia.onlinept.base.BasePresenter;
import com.fenmetia.onlinept.contract.train.TrainingOrderContract;
import com.fenmetia.onlinept.model.bean.train.TrainingOrderData;
import com.fenmetia.onlinept.model.bean.train.TrainingOrderDetailData;
import com.fenmetia.onlinept.model.http.BaseObserver;
import com.fenmetia.onlinept.model.http.body.TrainingOrderBody;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Presenter for a training order: the order details, then submitting it.
 */
public class TrainingOrderPresenter extends BasePresenter<TrainingOrderContract.View>
        implements TrainingOrderContract.Presenter {

    @Override
    public void getOrderDetail(String trainingId) {
        // Runs on the io scheduler and delivers on the main thread, bound to the view by
        // AutoDispose; no loading indicator is shown for this read.
        mDataManager.getTrainingOrderDetail(trainingId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new BaseObserver<TrainingOrderDetailData>() {
                    @Override
                    public void onSuccess(TrainingOrderDetailData result) {
                        mView.onOrderDetail(result);
                    }

                    @Override
                    public void onError(String error) {
                        // A failed detail read only shows the message, so the view gets no data to
                        // build an order from.
                        mView.showToast(error);
                    }
                });
    }

    @Override
    public void submitOrder(TrainingOrderBody trainingBody) {
        // Loading is raised before the submit and lowered in both outcomes below.
        mView.showLoading();
        mDataManager.submitTrainingOrder(trainingBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new BaseObserver<TrainingOrderData>() {
                    @Override
                    public void onSuccess(TrainingOrderData result) {
                        mView.hideLoading();
                        // The returned TrainingOrderData reaches the view after loading is hidden,
                        // so the view can act on it straight away.
                        mView.onOrder(result);
                    }

                    @Override
                    public void onError(String error) {
                        // Hiding first ensures a failed submit does not leave the indicator
                        // showing under the toast.
                        mView.hideLoading();
                        mView.showToast(error);
                    }
                });
    }
}
