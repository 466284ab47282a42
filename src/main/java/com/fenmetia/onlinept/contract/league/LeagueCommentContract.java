/*
 * Contract for a league's comments: the labels are fetched by league id, and the comment list by
 * page number, league id, type, limit and a label.
 */
package com.fenmetia.onlinept.contract.league;

import com.fenmetia.onlinept.base.AbstractPresenter;
import com.fenmetia.onlinept.base.AbstractView;
import com.fenmetia.onlinept.model.bean.league.LeagueCommentLabelData;
import com.fenmetia.onlinept.model.bean.league.LeagueCommentListData;

import java.util.List;

/**
 * describe: LeagueCommentContract
 */

public interface LeagueCommentContract {

    interface Presenter extends AbstractPresenter<View> {

        void fetchLeagueCommentLabel(String leagueId);

        void fetchLeagueCommentList(int pageNum, String leagueId,String type, int limit, String label);
    }

    interface View extends AbstractView {

        void onCommentLabel(List<LeagueCommentLabelData> labelDataList);

        /**
         * The page number comes back with the data, so the view knows which page it received.
         */
        void onCommentList(int pageNum, LeagueCommentListData data);
    }

}
