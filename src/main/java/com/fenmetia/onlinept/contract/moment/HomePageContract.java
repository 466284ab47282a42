/*
 * Declares the home page's View callbacks and the Presenter requests that load page data, load hot
 * league data and send a follow action, with the Presenter typed to this View.
 */
package com.fenmetia.onlinept.contract.moment;

import com.fenmetia.onlinept.base.AbstractPresenter;
import com.fenmetia.onlinept.base.AbstractView;
import com.fenmetia.onlinept.model.bean.moment.HomePageData;
import com.fenmetia.onlinept.model.bean.moment.HotLeagueData;
import com.fenmetia.onlinept.model.http.body.FocusBody;
import com.fenmetia.onlinept.model.http.body.HomePageBody;

/**
 * 主页信息接口
 */
public interface HomePageContract {

    interface View extends AbstractView {
        void getSuccess(HomePageData data);

        /**
         * Takes no argument, so nothing in the call says which follow succeeded.
         */
        void focusSuccess();

        void getHotSuccess(HotLeagueData data);
    }

    interface Presenter extends AbstractPresenter<View> {

        void getHomePageData(HomePageBody body);

        void getHotLeagueData(String searchValue);

        void focus(FocusBody body);
    }

}
