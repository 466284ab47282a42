/*
 * Contract for choosing a league site: the presenter loads league types, a site list by limit,
 * city id, keyword and category, and a site's detail by id. It also confirms a site with a
 * LeagueSiteConfirmBody.
 */
package com.fenmetia.onlinept.contract.league;

import com.fenmetia.onlinept.base.AbstractPresenter;
import com.fenmetia.onlinept.base.AbstractView;
import com.fenmetia.onlinept.model.bean.dictionary.DictData;
import com.fenmetia.onlinept.model.bean.league.LeagueSiteConfirmData;
import com.fenmetia.onlinept.model.bean.league.LeagueSiteDetailData;
import com.fenmetia.onlinept.model.bean.league.LeagueSiteListData;
import com.fenmetia.onlinept.model.http.body.LeagueSiteConfirmBody;

import java.util.List;

/**
 * describe: LeagueSiteContract
 */

public interface LeagueSiteContract {
    interface Presenter extends AbstractPresenter<View> {

        void fetchLeagueType();

        void fetchLeagueSite(int limit, String cityId, String keyword, String category);

        void fetchLeagueSiteDetail(String id);

        void confirmLeagueSite(LeagueSiteConfirmBody body);
    }

    interface View extends AbstractView {

        void onLeagueType(List<DictData> data);

        /**
         * The list callback carries a page number, while the request takes a limit rather than a
         * page.
         */
        void onLeagueSiteList(int pageNum, LeagueSiteListData data);

        void onLeagueSiteDetail(LeagueSiteDetailData data);

        void onLeagueSiteConfirm(LeagueSiteConfirmData data);
    }

}
