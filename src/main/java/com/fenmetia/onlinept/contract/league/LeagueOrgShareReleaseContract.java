/*
 * Contract for publishing a shared organisation league. It mirrors the self-release contract: it
 * sends a LeagueOrgPublishBody and returns LeagueOrgPublishData through onPublishSuccess.
 */
package com.fenmetia.onlinept.contract.league;

import com.fenmetia.onlinept.base.AbstractPresenter;
import com.fenmetia.onlinept.base.AbstractView;
import com.fenmetia.onlinept.model.bean.league.LeagueOrgPublishData;
import com.fenmetia.onlinept.model.http.body.LeagueOrgPublishBody;

/**
 * describe: LeagueOrgShareReleaseContract
 */

public interface LeagueOrgShareReleaseContract {

    interface Presenter extends AbstractPresenter<LeagueOrgShareReleaseContract.View> {
        void leagueOrgPublish(LeagueOrgPublishBody body);
    }

    interface View extends AbstractView {

        void onPublishSuccess(LeagueOrgPublishData data);
    }
}
