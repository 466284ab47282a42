/*
 * Declares the moment list screen's View callbacks and Presenter requests. They cover a list query
 * driven by a body, a paged query of followed moments, a random-moment query per user and a follow
 * action.
 */
package com.fenmetia.onlinept.contract.moment;

import com.fenmetia.onlinept.base.AbstractPresenter;
import com.fenmetia.onlinept.base.AbstractView;
import com.fenmetia.onlinept.model.bean.moment.MomentListData;
import com.fenmetia.onlinept.model.http.body.FocusBody;
import com.fenmetia.onlinept.model.http.body.MomentListBody;

/**
 * 动态列表接口
 */
public interface MomentListContract {

    interface View extends AbstractView {
        void getSuccess(MomentListData data);

        void focusSuccess(int position);

        /**
         * Carries no argument describing the failure.
         */
        void onError();

        void onRandDynamic(MomentListData data);
    }

    interface Presenter extends AbstractPresenter<View> {

        void getMomentList(MomentListBody body);

        void postFocus(FocusBody body, int position);

        /**
         * Paged by pageNum and pageSize instead of a request body.
         */
        void getFocusMomentList(int pageNum, int pageSize);

        void getRandDynamic(String userId);
    }

}
