/*
 * Declares three separate message count requests, each answered through its own view callback.
 */
package com.fenmetia.onlinept.contract.message;

import com.fenmetia.onlinept.base.AbstractPresenter;
import com.fenmetia.onlinept.base.AbstractView;
import com.fenmetia.onlinept.model.bean.message.MessageNumBean;

public interface MessageContract {

    interface View extends AbstractView{

        void onMessageCount(MessageNumBean data);

        /**
         * System message and star comment counts arrive as plain ints, unlike the MessageNumBean
         * from getMessageCount.
         */
        void onSystemMessageCount(int data);

        void onStarCommentCount(int data);
    }
    interface Presenter extends AbstractPresenter<View>{

        void getMessageCount();

        void getSystemMessageCount();

        void getStarCommentCount();

    }
}
