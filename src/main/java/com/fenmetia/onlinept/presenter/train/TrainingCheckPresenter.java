/*
 * Serves a training check-in screen with three requests keyed to one plan: reading its check data,
 * reading its reminder setting, and saving a reminder body. Each goes to its own view callback.
 * Nothing here orders them or keeps state between them, so the view decides when each runs. Only
 * the save shows a loading indicator, and all three report failure as a toast.
 */
package com.fenmetia.onlinept.presenter.train;

import com.fenmetia.onlinept.base.BasePresenter;
import com.fenmetia.onlinept.contract.train.TrainingCheckContract;
import com.fenmetia.onlinept.model.bean.train.TrainingCheckData;
import com.fenmetia.onlinept.model.bean.train.TrainingWarnData;
import com.fenmetia.onlinept.model.http.BaseObserver;
import com.fenmetia.onlinept.model.http.body.TrainingWarnBody;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Presenter for training check-in: the check data and the reminder setting of one plan, and saving
 * the reminder.
 */
public class TrainingCheckPresenter extends BasePresenter<TrainingCheckContract.View>
        implements TrainingCheckContract.Presenter {

    @Override
    public void getCheckData(String orderId) {
        // The read runs on the io scheduler and answers on the main thread, under the view's
        // AutoDispose binding.
        mDataManager.getCheckData(orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new BaseObserver<TrainingCheckData>() {
                    @Override
                    public void onSuccess(TrainingCheckData result) {
                        // Handed to the view unchanged; no loading indicator was shown for this
                        // read.
                        mView.onGetData(result);
                    }

                    @Override
                    public void onError(String error) {
                        mView.showToast(error);
                    }
                });
    }

    @Override
    public void saveWarn(TrainingWarnBody warnBody) {
        // Loading goes up before the save and comes down in both callbacks below, so it is cleared
        // on success and on failure.
        mView.showLoading();
        mDataManager.saveTrainingWarn(warnBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onSuccess(Object result) {
                        mView.hideLoading();
                        // The Object response is ignored; onSaveWarn only signals that the
                        // reminder was stored.
                        mView.onSaveWarn();
                    }

                    @Override
                    public void onError(String error) {
                        // Hiding loading first keeps the toast from appearing under a
                        // still-visible indicator.
                        mView.hideLoading();
                        mView.showToast(error);
                    }
                });
    }

    @Override
    public void getWarn(String orderId) {
        // Reads the reminder setting by the same orderId as getCheckData; the two reads may be
        // fired together and complete in any order.
        mDataManager.getTrainingWarn(orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new BaseObserver<TrainingWarnData>() {
                    @Override
                    public void onSuccess(TrainingWarnData result) {
                        // Delivered separately from the check data, so the view must merge the two
                        // itself if it shows them together.
                        mView.onGetWarn(result);
                    }

                    @Override
                    public void onError(String error) {
                        mView.showToast(error);
                    }
                });
    }
}
