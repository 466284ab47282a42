/*
 * Pairs a presenter that submits a training feeling for an order or a quit reason with a view
 * whose callbacks report a submitted feeling, a quit or a quit error.
 */
package com.fenmetia.onlinept.contract.train;

import com.fenmetia.onlinept.base.AbstractPresenter;
import com.fenmetia.onlinept.base.AbstractView;
import com.fenmetia.onlinept.model.http.body.TrainingCommentBody;
import com.fenmetia.onlinept.model.http.body.TrainingFeelingBody;

public interface TrainingCommentContract {

    interface Presenter extends AbstractPresenter<View> {
        void submitFeeling(String orderId, TrainingFeelingBody body);
        void submitQuitReason(TrainingCommentBody body);
    }

    interface View extends AbstractView {
        void onSubmitFeeling();
        /**
         * submitQuitReason takes only a body, so this callback is where an order id reaches the
         * view after a quit.
         */
        void onQuit(String orderId);
        void onQuitError();
    }
}
