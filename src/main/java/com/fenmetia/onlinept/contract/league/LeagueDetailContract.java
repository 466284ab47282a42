/*
 * Contract for a league detail screen that also follows, unfollows and checks friendship with a
 * user by id. The detail is fetched by id, type and selected date, and check sends a
 * LeagueCheckBody and returns LeagueCheckData.
 */
package com.fenmetia.onlinept.contract.league;

import com.fenmetia.onlinept.base.AbstractPresenter;
import com.fenmetia.onlinept.base.AbstractView;
import com.fenmetia.onlinept.model.bean.league.LeagueCheckData;
import com.fenmetia.onlinept.model.bean.league.LeagueDetailData;
import com.fenmetia.onlinept.model.http.body.LeagueCheckBody;

/**
 * describe: 约球详情Contract
 */

public interface LeagueDetailContract {

    interface View extends AbstractView {
        void onCheck(LeagueCheckData data);

        void onFollow();

        void onUnfollow();

        /**
         * The friendship state arrives as a bare int status.
         */
        void onFriendShip(int status);

        void onLeagueDetail(LeagueDetailData data);
    }

    interface Presenter extends AbstractPresenter<View> {
        void check(LeagueCheckBody body);

        void follow(String userId);

        void unfollow(String userId);

        void fetchFriendShip(String userId);

        void fetchLeagueDetail(String id, String type, String selectDate);
    }
}
