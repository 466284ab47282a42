/*
 * Defines the View callbacks and Presenter requests for friend data and follow actions, and
 * AbstractPresenter<View> binds the Presenter to this View type.
 */
package com.fenmetia.onlinept.contract.moment;

import com.fenmetia.onlinept.base.AbstractPresenter;
import com.fenmetia.onlinept.base.AbstractView;
import com.fenmetia.onlinept.model.bean.moment.FriendData;
import com.fenmetia.onlinept.model.http.body.FocusBody;

/**
 * 朋友信息接口
 */
public interface FriendContract {

    interface View extends AbstractView {
        void getSuccess(FriendData data);

        void focusSuccess(int position);
    }

    interface Presenter extends AbstractPresenter<View> {

        void getFriendData(int page, int pageSize,
                           int recommend, String searchValue);

        /**
         * position is an int, the same type that focusSuccess receives.
         */
        void postFocus(FocusBody body, int position);

    }

}
