/*
 * Empty contract whose presenter and view add nothing beyond the base attach, detach and view
 * methods.
 */
package com.fenmetia.onlinept.contract.league;

import com.fenmetia.onlinept.base.AbstractPresenter;
import com.fenmetia.onlinept.base.AbstractView;

/**
 * describe: LeagueHotAndPastContract
 */

public interface LeagueHotAndPastContract {

    interface Presenter extends AbstractPresenter<View> {

    }

    interface View extends AbstractView {

    }
}
