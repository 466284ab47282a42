/*
 * Contract for managing league history: a list bounded by a limit and start and end times, a
 * site's orders at a given time, and taking a league down, putting it up, deleting it or loading
 * its detail. Every request except the list and the orders is keyed by specialId.
 */
package com.fenmetia.onlinept.contract.league;

import com.fenmetia.onlinept.base.AbstractPresenter;
import com.fenmetia.onlinept.base.AbstractView;
import com.fenmetia.onlinept.model.bean.league.LeagueHistoryDetailData;
import com.fenmetia.onlinept.model.bean.league.LeagueHistoryListData;
import com.fenmetia.onlinept.model.bean.league.LeagueHistoryOrderData;
import com.fenmetia.onlinept.model.bean.league.LeagueUpData;

/**
 * describe: LeagueHistoryContract
 */

public interface LeagueHistoryContract {

    interface Presenter extends AbstractPresenter<View> {

        void fetchLeagueHistoryList(int limit, String startTime, String endTime);

        void fetchSiteOrder(String siteId, String time);

        void putLeagueDown(String specialId);

        void putLeagueUp(String specialId);

        void putLeagueDelete(String specialId);

        void fetchLeagueHistoryDetail(String specialId);
    }

    interface View extends AbstractView {

        /**
         * The list callback carries a page number, and the order, down, up and delete callbacks
         * echo the id they acted on, so the view can update the matching entry.
         */
        void onLeagueHistoryList(int pageNum, LeagueHistoryListData data);

        void onSiteOrder(String siteId, LeagueHistoryOrderData data);

        void onLeagueDown(String specialId);

        void onLeagueUp(String specialId, LeagueUpData data);

        void onLeagueDelete(String specialId);

        void onLeagueHistoryDetail(LeagueHistoryDetailData data);
    }
}
