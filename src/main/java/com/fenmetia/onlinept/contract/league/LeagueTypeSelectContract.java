/*
 * Declares one round trip for choosing a league type: getTypes takes no arguments and the view
 * receives the types as a DictData list.
 */
package com.fenmetia.onlinept.contract.league;

import com.fenmetia.onlinept.base.AbstractPresenter;
import com.fenmetia.onlinept.base.AbstractView;
import com.fenmetia.onlinept.model.bean.dictionary.DictData;

import java.util.List;

public interface LeagueTypeSelectContract {
    interface Presenter extends AbstractPresenter<LeagueTypeSelectContract.View> {
        void getTypes();
    }

    interface View extends AbstractView {
        void getTypesSuccess(List<DictData> data);
    }
}
