/*
 * Contract for a list of past leagues for a friend id, with page and space arguments. The whole
 * LeaguePastData comes back in onSuccess.
 */
package com.fenmetia.onlinept.contract.league;

import com.fenmetia.onlinept.base.AbstractPresenter;
import com.fenmetia.onlinept.base.AbstractView;
import com.fenmetia.onlinept.model.bean.league.LeaguePastData;

/**
 * describe: 往期约球Contract
 */

public interface LeaguePastContract {

    interface View extends AbstractView {
        void onSuccess(LeaguePastData data);
    }

    interface Presenter extends AbstractPresenter<View> {
        void getLeaguePastData(String friendId, int page, int space);
    }
}
