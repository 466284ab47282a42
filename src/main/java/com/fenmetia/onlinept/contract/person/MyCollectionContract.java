/*
 * Collection contract with two paged reads that take the same page and page-size parameters. One
 * returns general collect data and the other a video list, and each has its own View callback.
 */
package com.fenmetia.onlinept.contract.person;

import com.fenmetia.onlinept.base.AbstractPresenter;
import com.fenmetia.onlinept.base.AbstractView;
import com.fenmetia.onlinept.model.bean.league.LeagueVideoListData;
import com.fenmetia.onlinept.model.bean.moment.CollectData;

public interface MyCollectionContract {
    interface View extends AbstractView{
        void getSuccess(CollectData data);
        void getVideoListSuccess(LeagueVideoListData data);
    }
    interface Presenter extends AbstractPresenter<View>{
        void getMyCollection(int page,int pageSize);
        void getMyCollectionVideo(int page,int pageSize);
    }
}
