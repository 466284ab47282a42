package com.fenmetia.onlinept.presenter.league;

import com.fenmetia.onlinept.base.BasePresenter;
import com.fenmetia.onlinept.contract.league.LeagueHotAndPastContract;

/**
 * Presenter for the hot and past leagues tabs screen. The screen makes no requests of its own
 * (its tabs have their own presenters), so there is nothing here beyond the base class.
 */
public class LeagueHotAndPastPresenter extends BasePresenter<LeagueHotAndPastContract.View>
        implements LeagueHotAndPastContract.Presenter {
}
