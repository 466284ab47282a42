/*
 * Contract for a paged hot league list, requested by friend id, day, start date, page number and
 * page size. The whole LeagueHotData comes back in onSuccess.
 */
package com.fenmetia.onlinept.contract.league;

import com.fenmetia.onlinept.base.AbstractPresenter;
import com.fenmetia.onlinept.base.AbstractView;
import com.fenmetia.onlinept.model.bean.league.LeagueHotData;

/**
 * describe: 热门约球Contract
 */

public interface LeagueHotContract {

    interface View extends AbstractView {
        void onSuccess(LeagueHotData data);
    }

    interface Presenter extends AbstractPresenter<View> {
        void getLeagueHotData(String mFriendId, String day, String fromDate, int pageNum, int pageSize);
    }
}
