/*
 * Pages star comment data and changes its status, with separate callbacks for data, failure and
 * change.
 */
package com.fenmetia.onlinept.contract.message;

import com.fenmetia.onlinept.base.AbstractPresenter;
import com.fenmetia.onlinept.base.AbstractView;
import com.fenmetia.onlinept.model.bean.message.StarCommentData;

public interface StarCommentContract {

    interface View extends AbstractView{

        void getSuccess(StarCommentData data);

        void onError();

        void changeSuccess();

    }

    interface Presenter extends AbstractPresenter<StarCommentContract.View>{

        void getStarCommentData(int currentPage, int pageSize);

        /**
         * Takes no arguments, so it names no comment.
         */
        void changeStarCommentStatus();

    }
}
