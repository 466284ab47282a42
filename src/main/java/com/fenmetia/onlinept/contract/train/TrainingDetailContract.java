/*
 * Pairs a presenter that loads a training's detail by id and checks an order for a training with a
 * view that has callbacks for the detail, a failure message and the order check.
 */
package com.fenmetia.onlinept.contract.train;

import com.fenmetia.onlinept.base.AbstractPresenter;
import com.fenmetia.onlinept.base.AbstractView;
import com.fenmetia.onlinept.model.bean.train.TrainingCheckOrderData;
import com.fenmetia.onlinept.model.bean.train.TrainingDetailData;

public interface TrainingDetailContract {
    public interface Presenter extends AbstractPresenter<View>{
        void getTrainingDetail(String id);
        void checkOrder(String trainingId);
    }

    public interface View extends AbstractView{
        void onGetTrainingDetial(TrainingDetailData data);
        /**
         * Only the detail request has a failure callback in this contract; the order check has
         * none.
         */
        void onGetTrainingFailed(String message);
        void onCheckOrder(TrainingCheckOrderData data);
    }
}
