/*
 * Pairs a video detail loader with like and collect toggles. The detail arrives as
 * LeagueVideoDetailData.
 */
package com.fenmetia.onlinept.contract.league;

import com.fenmetia.onlinept.base.AbstractPresenter;
import com.fenmetia.onlinept.base.AbstractView;
import com.fenmetia.onlinept.model.bean.league.LeagueVideoDetailData;

public interface LeagueVideoDetailContract {

    interface View extends AbstractView {
        void getVideoDetailSuccess(LeagueVideoDetailData data);
        void setLikeSuccess();
        void setCollectSuccess();
    }

    interface Presenter extends AbstractPresenter<LeagueVideoDetailContract.View> {
        void getVideoDetail(String article_id);
        /**
         * cancel is an int flag shared with setCollect; neither success callback carries data
         * back.
         */
        void setLike(int cancel,String label_id);
        void setCollect(int cancel,String label_id);
    }
}
