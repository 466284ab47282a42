/*
 * Contract for an organisation publishing its own league: the presenter sends a
 * LeagueOrgPublishBody, and the view receives LeagueOrgPublishData in onPublishSuccess. These are
 * the same types the shared release contract uses.
 */
package com.fenmetia.onlinept.contract.league;

import com.fenmetia.onlinept.base.AbstractPresenter;
import com.fenmetia.onlinept.base.AbstractView;
import com.fenmetia.onlinept.model.bean.league.LeagueOrgPublishData;
import com.fenmetia.onlinept.model.http.body.LeagueOrgPublishBody;

/**
 * describe: 机构约球自发约球LeagueOrgSelfReleaseContract
 */

public interface LeagueOrgSelfReleaseContract {

    interface Presenter extends AbstractPresenter<LeagueOrgSelfReleaseContract.View> {

        void leagueOrgPublish(LeagueOrgPublishBody body);
    }

    interface View extends AbstractView {

        void onPublishSuccess(LeagueOrgPublishData data);
    }
}
