package com.fenmetia.onlinept.contract.main;

import com.fenmetia.onlinept.base.AbstractPresenter;
import com.fenmetia.onlinept.base.AbstractView;
import com.fenmetia.onlinept.model.bean.Login.UserInfo;
import com.fenmetia.onlinept.model.bean.common.VersionData;
import com.fenmetia.onlinept.model.bean.live.LiveDetailData;
import com.fenmetia.onlinept.model.bean.person.UserStatusData;

/**
 * Contract for the main screen, which loads the version, user info and status and any current live
 * stream.
 */
public interface MainContract {

    interface View extends AbstractView {

        void onVersion(VersionData data);

        void onUserInfo(UserInfo data);

        void onUserStatus(UserStatusData data);

        void onLiveDetail(LiveDetailData data);
    }

    interface Presenter extends AbstractPresenter<MainContract.View> {

        void getVersion();

        void getUserInfo();

        void getUserStatus();

        /**
         * The id of the live stream whose detail should be loaded.
         */
        void getLiveDetail(String livingId);

    }

}
