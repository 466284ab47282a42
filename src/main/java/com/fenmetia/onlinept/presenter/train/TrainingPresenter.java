/*
 * Fetches one page of training camps by page number and size and passes it to the view's
 * onGetTrainingList. A failure only shows a toast, so paging state stays with the view.
 */
package com.fenmetia.onlinept.presenter.train;

import com.fenmetia.onlinept.base.BasePresenter;
import com.fenmetia.onlinept.contract.train.TrainingContract;
import com.fenmetia.onlinept.model.bean.train.TrainingHomeListData;
import com.fenmetia.onlinept.model.http.BaseObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Loads the training camps on sale, page by page.
 */
public class TrainingPresenter extends BasePresenter<TrainingContract.View>
        implements TrainingContract.Presenter {

    @Override
    public void getTrainingList(int pageNo, int pageSize) {
        // Subscribed on the io scheduler and observed on the main thread, with AutoDispose bound
        // to the view.
        mDataManager.getTrainingList(pageNo, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new BaseObserver<TrainingHomeListData>() {
                    @Override
                    public void onSuccess(TrainingHomeListData result) {
                        // The page is handed over as received; appending or replacing earlier
                        // pages is up to the view.
                        mView.onGetTrainingList(result);
                    }

                    @Override
                    public void onError(String error) {
                        mView.showToast(error);
                    }
                });
    }
}
