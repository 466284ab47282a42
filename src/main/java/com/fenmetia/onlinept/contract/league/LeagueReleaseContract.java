/*
 * Contract for releasing a league in one of two ways. The shared way uses the same
 * LeagueReleaseShareBody both to fetch site order data and to confirm, with a separate callback
 * for each. The self way inserts a league from a LeagueReleaseSelfBody in one call.
 */
package com.fenmetia.onlinept.contract.league;

import com.fenmetia.onlinept.base.AbstractPresenter;
import com.fenmetia.onlinept.base.AbstractView;
import com.fenmetia.onlinept.model.bean.league.LeagueOrderSiteData;
import com.fenmetia.onlinept.model.bean.league.LeagueReleaseSelfData;
import com.fenmetia.onlinept.model.bean.league.LeagueReleaseShareData;
import com.fenmetia.onlinept.model.http.body.LeagueReleaseSelfBody;
import com.fenmetia.onlinept.model.http.body.LeagueReleaseShareBody;

/**
 * describe: LeagueReleaseContract
 */

public interface LeagueReleaseContract {

    interface Presenter extends AbstractPresenter<View> {
        void fetchLeagueShareOrder(LeagueReleaseShareBody body);

        void confirmLeagueShare(LeagueReleaseShareBody body);

        void insertLeagueSelf(LeagueReleaseSelfBody body);
    }

    interface View extends AbstractView {
        /**
         * Fetching the shared order yields LeagueOrderSiteData, while confirming yields
         * LeagueReleaseShareData.
         */
        void onLeagueShareOrder(LeagueOrderSiteData data);

        void onLeagueShareConfirm(LeagueReleaseShareData data);

        void onLeagueSelfInsert(LeagueReleaseSelfData data);
    }
}
