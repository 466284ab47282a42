/*
 * Fetches the content of one training by id and passes it to the view's onGetContent. A failure
 * only produces a toast, so the view keeps its previous state.
 */
package com.fenmetia.onlinept.presenter.train;

import com.fenmetia.onlinept.base.BasePresenter;
import com.fenmetia.onlinept.contract.train.TrainingContentContract;
import com.fenmetia.onlinept.model.bean.train.TrainingContentData;
import com.fenmetia.onlinept.model.http.BaseObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Loads the content of one training by its id.
 */
public class TrainingContentPresenter extends BasePresenter<TrainingContentContract.View>
        implements TrainingContentContract.Presenter {

    @Override
    public void getTrainingContent(String trainingId) {
        // Subscribed on the io scheduler, observed on the main thread, with the view's AutoDispose
        // binding; no loading indicator is shown.
        mDataManager.getTrainingContent(trainingId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new BaseObserver<TrainingContentData>() {
                    @Override
                    public void onSuccess(TrainingContentData result) {
                        // The data goes to the view exactly as BaseObserver delivers it.
                        mView.onGetContent(result);
                    }

                    @Override
                    public void onError(String error) {
                        mView.showToast(error);
                    }
                });
    }
}
