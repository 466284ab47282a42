/*
 * Declares a paged league video list request whose view callback receives one LeagueVideoListData
 * per call.
 */
package com.fenmetia.onlinept.contract.league;

import com.fenmetia.onlinept.base.AbstractPresenter;
import com.fenmetia.onlinept.base.AbstractView;
import com.fenmetia.onlinept.model.bean.league.LeagueVideoListData;

public interface LeagueVideoContract {

    interface View extends AbstractView {
        void onGetVideoListSuccess(LeagueVideoListData data);
    }

    interface Presenter extends AbstractPresenter<LeagueVideoContract.View> {
        /**
         * tag_id is an int while label_id is a String; page and pageSize pick the window.
         */
        void getVideoList(int page, int pageSize,int tag_id,String label_id, String belong,String user_id);
    }
}
