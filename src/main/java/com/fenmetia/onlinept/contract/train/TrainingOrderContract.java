/*
 * Pairs a presenter that loads order detail for a training and submits an order body with a view
 * that receives the order detail and the submitted order result.
 */
package com.fenmetia.onlinept.contract.train;

import com.fenmetia.onlinept.base.AbstractPresenter;
import com.fenmetia.onlinept.base.AbstractView;
import com.fenmetia.onlinept.model.bean.train.TrainingOrderData;
import com.fenmetia.onlinept.model.bean.train.TrainingOrderDetailData;
import com.fenmetia.onlinept.model.http.body.TrainingOrderBody;

public interface TrainingOrderContract {
    interface Presenter extends AbstractPresenter<View> {
        void getOrderDetail(String trainingId);

        /**
         * The result of this submit reaches the view through onOrder, while getOrderDetail answers
         * through onOrderDetail.
         */
        void submitOrder(TrainingOrderBody trainingBody);
    }

    interface View extends AbstractView {
        void onOrderDetail(TrainingOrderDetailData data);
        void onOrder(TrainingOrderData data);
    }
}
