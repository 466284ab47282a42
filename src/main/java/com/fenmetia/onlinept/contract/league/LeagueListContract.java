/*
 * Contract for the main league list screen: the presenter fetches banners, cities, league types, a
 * live detail by id and a page of leagues. Each has its own view callback, plus a bare onError.
 */
package com.fenmetia.onlinept.contract.league;

import com.fenmetia.onlinept.base.AbstractPresenter;
import com.fenmetia.onlinept.base.AbstractView;
import com.fenmetia.onlinept.model.bean.dictionary.DictData;
import com.fenmetia.onlinept.model.bean.league.BannerData;
import com.fenmetia.onlinept.model.bean.league.LeagueListData;
import com.fenmetia.onlinept.model.bean.live.LiveDetailData;

import java.util.List;

/**
 * describe: 约球Contract
 */

public interface LeagueListContract {

    interface Presenter extends AbstractPresenter<View> {

        void fetchBannerList();

        void fetchLeagueCity();

        /**
         * The page request takes a label, city id, date time and kind, plus a longitude and
         * latitude pair; the page number comes back in onLeagueList.
         */
        void fetchLeagueList(int pageNum, String label, String cityId, String dateTime, String kind, double lng, double lat);

        void fetchLiveDetail(String id);

        void fetchLeagueType();
    }

    interface View extends AbstractView {
        void onBannerList(List<BannerData> data);

        void onError();

        void onLeagueCity(List<DictData> data);

        void onLeagueList(int pageNum, LeagueListData data);

        void onLiveDetail(LiveDetailData data);

        void onLeagueType(List<DictData> data);
    }
}
