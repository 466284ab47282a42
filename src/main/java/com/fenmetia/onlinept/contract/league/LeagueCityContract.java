/*
 * Contract that fetches the list of league cities, with no arguments, and hands them to the view
 * as dictionary entries in onLeagueCity.
 */
package com.fenmetia.onlinept.contract.league;

import com.fenmetia.onlinept.base.AbstractPresenter;
import com.fenmetia.onlinept.base.AbstractView;
import com.fenmetia.onlinept.model.bean.dictionary.DictData;

import java.util.List;

/**
 * describe: LeagueCityContract
 */

public interface LeagueCityContract {

    interface Presenter extends AbstractPresenter<View> {

        void fetchLeagueCity();
    }

    interface View extends AbstractView {
        void onLeagueCity(List<DictData> data);
    }
}
