/*
 * Fetches dictionary entries and hands the resulting list to the view. A failure only shows a
 * toast, so the view gets no separate failure callback and keeps whatever it showed before.
 */
package com.fenmetia.onlinept.presenter.site;

import com.fenmetia.onlinept.base.BasePresenter;
import com.fenmetia.onlinept.contract.site.SiteCategoryContract;
import com.fenmetia.onlinept.model.bean.dictionary.DictData;
import com.fenmetia.onlinept.model.http.BaseObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * Loads the venue categories from the dictionary.
 */
public class SiteCategoryPresenter extends BasePresenter<SiteCategoryContract.View>
        implements SiteCategoryContract.Presenter {

    /**
     * The screen passes the dictionary type (101); it is sent as given.
     */
    @Override
    public void getDictList(int page) {
        // The read runs on the io scheduler and reports back on the main thread, with AutoDispose
        // tied to the view. No loading indicator is shown for it.
        mDataManager.getDictList(page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new BaseObserver<List<DictData>>() {
                    @Override
                    public void onSuccess(List<DictData> result) {
                        // The list BaseObserver delivers is passed straight on; nothing here
                        // filters, sorts or checks it.
                        mView.getSuccess(result);
                    }

                    @Override
                    public void onError(String error) {
                        mView.showToast(error);
                    }
                });
    }
}
