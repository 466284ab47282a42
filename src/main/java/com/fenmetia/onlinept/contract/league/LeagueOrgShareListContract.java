/*
 * Contract for listing organisation sites for shared leagues, requested by city, area, latitude,
 * longitude, page number and page size. Note that the presenter takes latitude before longitude;
 * the results arrive as LeagueOrgSiteListData.
 */
package com.fenmetia.onlinept.contract.league;

import com.fenmetia.onlinept.base.AbstractPresenter;
import com.fenmetia.onlinept.base.AbstractView;
import com.fenmetia.onlinept.model.bean.league.LeagueOrgSiteListData;

/**
 * describe: 机构约球机构共享约球列表LeagueOrgShareListContract
 */

public interface LeagueOrgShareListContract {

    interface Presenter extends AbstractPresenter<LeagueOrgShareListContract.View> {

        void fetchLeagueOrgSite(String city, String area, double latitude, double longitude, int pageNum, int pageSize);
    }

    interface View extends AbstractView {

        void onGetSiteListSuccess(LeagueOrgSiteListData data);
    }
}
