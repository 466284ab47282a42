/*
 * Empty contract: the presenter and view declare nothing beyond the base MVP attach, detach and
 * view methods.
 */
package com.fenmetia.onlinept.contract.league;

import com.fenmetia.onlinept.base.AbstractPresenter;
import com.fenmetia.onlinept.base.AbstractView;

/**
 * describe: LeagueOrgSelfListContract
 */

public interface LeagueOrgSelfListContract {
    interface Presenter extends AbstractPresenter<LeagueOrgSelfListContract.View> {

    }

    interface View extends AbstractView {

    }
}
