/*
 * Contract for a past league's detail, fetched by id and type, plus following, unfollowing and
 * friendship lookup for a user id. onFriendShipSuccess carries the relation as an int status.
 */
package com.fenmetia.onlinept.contract.league;

import com.fenmetia.onlinept.base.AbstractPresenter;
import com.fenmetia.onlinept.base.AbstractView;
import com.fenmetia.onlinept.model.bean.league.LeagueDetailPastData;

/**
 * describe: 往期约球Contract
 */

public interface LeagueDetailPastContract {

    interface View extends AbstractView {

        void onLeagueDataSuccess(LeagueDetailPastData bean);

        void onFollowSuccess();

        void onUnFollowSuccess();

        void onFriendShipSuccess(int status);
    }

    interface Presenter extends AbstractPresenter<View> {

        void getLeagueDetailPastData(String id, String type);

        void follow(String userId);

        void unFollow(String userId);

        void fetchFriendShip(String userId);
    }
}
