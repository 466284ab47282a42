/*
 * Pairs a presenter that asks for league split data with a view that receives it. Current split
 * info arrives as one LeagueSplitInfoData, history as a list of the same type, and the sale total
 * comes from an id.
 */
package com.fenmetia.onlinept.contract.league;

import com.fenmetia.onlinept.base.AbstractPresenter;
import com.fenmetia.onlinept.base.AbstractView;
import com.fenmetia.onlinept.model.bean.league.LeagueSaleTotalData;
import com.fenmetia.onlinept.model.bean.league.LeagueSplitInfoData;

import java.util.List;

public interface LeagueSplitContract {
    interface Presenter extends AbstractPresenter<LeagueSplitContract.View> {
        void getLeagueSplitInfo();
        void getLeagueHistorySplitInfo();
        void getLeagueSaleTotal(String id);
    }

    interface View extends AbstractView {
        void onLeagueSplitInfo(LeagueSplitInfoData data);
        void onLeagueSaleTotal(LeagueSaleTotalData data);
        /**
         * History reuses the same bean as the single current record, so one list item looks like
         * the current split info.
         */
        void onLeagueHistorySplitInfo(List<LeagueSplitInfoData> data);
    }
}
