package com.fenmetia.onlinept.presenter.league;

import com.fenmetia.onlinept.base.BasePresenter;
import com.fenmetia.onlinept.contract.league.LeagueCommentContract;
import com.fenmetia.onlinept.model.bean.league.LeagueCommentLabelData;
import com.fenmetia.onlinept.model.bean.league.LeagueCommentListData;
import com.fenmetia.onlinept.model.http.BaseObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * Presenter for league and training comments: the label chips and the comment pages under the
 * selected label.
 */
public class LeagueCommentPresenter extends BasePresenter<LeagueCommentContract.View>
        implements LeagueCommentContract.Presenter {

    @Override
    public void fetchLeagueCommentLabel(String leagueId) {
        // Labels are read per league id and go to the view as returned, with no loading shown.
        mDataManager.fetchLeagueCommentLabel(leagueId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new BaseObserver<List<LeagueCommentLabelData>>() {
                    @Override
                    public void onSuccess(List<LeagueCommentLabelData> result) {
                        mView.onCommentLabel(result);
                    }

                    @Override
                    public void onError(String error) {
                        mView.showToast(error);
                    }
                });
    }

    /**
     * The screens pass the label name, the label's newCount and the appraise type ("1" league, "2"
     * training) after the page and id; they go to the server in that order. Page size is fixed at
     * 10 and no user filter is sent, so every user's comments are listed. pageNum is echoed to the
     * view so it can tell page 1 from appended pages.
     */
    @Override
    public void fetchLeagueCommentList(int pageNum, String leagueId, String labelName, int newCount, String appraiseType) {
        // pageNum is captured here and reused in onSuccess, so each reply is reported with the
        // page that asked for it, even if a later request finishes first.
        mDataManager.fetchLeagueCommentList(pageNum, 10, leagueId, null, labelName, newCount, appraiseType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new BaseObserver<LeagueCommentListData>() {
                    @Override
                    public void onSuccess(LeagueCommentListData result) {
                        mView.onCommentList(pageNum, result);
                    }

                    @Override
                    public void onError(String error) {
                        // A failed page only shows a toast. The view is not told which page
                        // failed, so any load-more state is left to the view.
                        mView.showToast(error);
                    }
                });
    }
}
