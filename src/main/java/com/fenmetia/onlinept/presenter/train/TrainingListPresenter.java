package com.fenmetia.onlinept.presenter.train;

import com.fenmetia.onlinept.base.BasePresenter;
import com.fenmetia.onlinept.contract.train.TrainingListContract;
import com.fenmetia.onlinept.model.bean.train.TrainingListData;
import com.fenmetia.onlinept.model.http.BaseObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Loads the user's training sign-up records of one status, paged.
 */
public class TrainingListPresenter extends BasePresenter<TrainingListContract.View>
        implements TrainingListContract.Presenter {

    /**
     * The only caller (TrainingListFragment) passes the status first, then page and page size, so
     * the parameters are named in that order here.
     */
    @Override
    public void getUserTrainingList(int campStatus, int pageNum, int pageSize) {
        // The data manager takes the page first and the status last. All three are int, so a
        // mix-up in this order still compiles; keep the two signatures in step.
        mDataManager.getUserTrainingList(pageNum, pageSize, campStatus)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new BaseObserver<TrainingListData>() {
                    @Override
                    public void onSuccess(TrainingListData result) {
                        mView.onGetUserTrainingList(result);
                    }

                    @Override
                    public void onError(String error) {
                        mView.showToast(error);
                    }
                });
    }
}
