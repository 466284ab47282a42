/*
 * Feeds a league home screen from five independent presenter requests: banners, home videos,
 * salons, a live detail and a training list. Each has its own view callback, so they can be issued
 * in any order and the view fills each part as its reply arrives.
 */
package com.fenmetia.onlinept.contract.league;

import com.fenmetia.onlinept.base.AbstractPresenter;
import com.fenmetia.onlinept.base.AbstractView;
import com.fenmetia.onlinept.model.bean.league.BannerData;
import com.fenmetia.onlinept.model.bean.league.LeagueVideoListData;
import com.fenmetia.onlinept.model.bean.league.SalonData;
import com.fenmetia.onlinept.model.bean.live.LiveDetailData;
import com.fenmetia.onlinept.model.bean.train.TrainingHomeListData;

import java.util.List;

public interface NewLeagueContract {

    interface View extends AbstractView {

        void onBannerList(List<BannerData> data);
        /**
         * Receives the nested VideoData items directly, not the LeagueVideoListData wrapper used
         * by the paged video contract.
         */
        void onHomeVideoList(List<LeagueVideoListData.VideoData> datas);

        void onGetSalon(List<SalonData> data);

        void onLiveDetail(LiveDetailData data);

        void onGetTraining(TrainingHomeListData data);

    }

    interface Presenter extends AbstractPresenter<NewLeagueContract.View> {

        void getBannerList();

        /**
         * All three filters are Strings: province code, city code and video types.
         */
        void getHomeVideoList(String province_code,String city_code,String video_types);

        void getSalon();

        void fetchLiveDetail(String article_id);

        /**
         * Paged like other list requests; the result comes back as one TrainingHomeListData
         * through onGetTraining.
         */
        void getTraining(int page,int pageSize);

    }
}
