/*
 * Declares a single search request that takes a SearchMomentBody and a single View callback that
 * receives SearchMomentData.
 */
package com.fenmetia.onlinept.contract.moment;

import com.fenmetia.onlinept.base.AbstractPresenter;
import com.fenmetia.onlinept.base.AbstractView;
import com.fenmetia.onlinept.model.bean.moment.SearchMomentData;
import com.fenmetia.onlinept.model.http.body.SearchMomentBody;

/**
 * 搜索动态接口
 */
public interface SearchMomentContract {

    interface View extends AbstractView {
        void getSuccess(SearchMomentData data);
    }

    interface Presenter extends AbstractPresenter<View> {

        /**
         * The whole query travels in the body object rather than as separate arguments.
         */
        void getSearchMoment(SearchMomentBody body);
    }

}
