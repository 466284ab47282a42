/*
 * Contract that sends a LeagueOrderBody to fetch a league order and gives the view the resulting
 * LeagueOrderData in onOrder. There is no failure callback beyond the base view methods.
 */
package com.fenmetia.onlinept.contract.league;

import com.fenmetia.onlinept.base.AbstractPresenter;
import com.fenmetia.onlinept.base.AbstractView;
import com.fenmetia.onlinept.model.bean.league.LeagueOrderData;
import com.fenmetia.onlinept.model.http.body.LeagueOrderBody;

/**
 * describe: LeagueOrderContract
 */

public interface LeagueOrderContract {

    interface Presenter extends AbstractPresenter<View> {
        void fetchLeagueOrder(LeagueOrderBody leagueOrderBody);
    }

    interface View extends AbstractView {
        void onOrder(LeagueOrderData leagueOrderData);
    }
}
