/*
 * Drives a venue-publishing screen with three independent requests: posting a new publish, reading
 * an existing publish by id, and republishing an id with a new body. The two writes show loading,
 * hide it in both outcomes and both end in publishSuccess. The view therefore cannot tell from
 * that callback which write finished. The detail read shows no loading and only toasts on failure.
 */
package com.fenmetia.onlinept.presenter.site;

import com.fenmetia.onlinept.base.BasePresenter;
import com.fenmetia.onlinept.contract.site.SitePublishContract;
import com.fenmetia.onlinept.model.bean.site.PublishDetailData;
import com.fenmetia.onlinept.model.http.BaseObserver;
import com.fenmetia.onlinept.model.http.body.SitePublishBody;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Presenter for publishing a venue: a new publish, the details of an existing one, or
 * republishing it.
 */
public class SitePublishPresenter extends BasePresenter<SitePublishContract.View>
        implements SitePublishContract.Presenter {

    @Override
    public void publish(SitePublishBody body) {
        mView.showLoading();
        // The post runs on the io scheduler and reports on the main thread, through the view's
        // AutoDispose binding.
        mDataManager.postSitePublish(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onSuccess(Object result) {
                        mView.hideLoading();
                        // The response body is ignored; only the fact of success reaches the view.
                        mView.publishSuccess();
                    }

                    @Override
                    public void onError(String error) {
                        // Loading is hidden before the toast in both callbacks, so a failed post
                        // does not leave the indicator up.
                        mView.hideLoading();
                        mView.showToast(error);
                    }
                });
    }

    @Override
    public void getPublishDetail(String id) {
        // The detail read has no loading indicator, unlike the two writes.
        mDataManager.getPublishDetail(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new BaseObserver<PublishDetailData>() {
                    @Override
                    public void onSuccess(PublishDetailData result) {
                        // The view fills its form from this data, typically before a later
                        // rePublish with the same id.
                        mView.onPublishDetail(result);
                    }

                    @Override
                    public void onError(String error) {
                        mView.showToast(error);
                    }
                });
    }

    @Override
    public void rePublish(String id, SitePublishBody body) {
        mView.showLoading();
        // Unlike publish, this sends the existing publish id along with the body, through
        // resetSitePublish.
        mDataManager.resetSitePublish(id, body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onSuccess(Object result) {
                        mView.hideLoading();
                        // It uses the same publishSuccess callback as publish, so any change to
                        // the view's handling affects both paths.
                        mView.publishSuccess();
                    }

                    @Override
                    public void onError(String error) {
                        mView.hideLoading();
                        mView.showToast(error);
                    }
                });
    }
}
