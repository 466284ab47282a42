/*
 * Pairs a presenter that loads graduation data for an order id with a view that receives that data
 * in a single callback.
 */
package com.fenmetia.onlinept.contract.train;

import com.fenmetia.onlinept.base.AbstractPresenter;
import com.fenmetia.onlinept.base.AbstractView;
import com.fenmetia.onlinept.model.bean.train.TrainingGraduationData;

public interface TrainingGraduationContract {
    interface Presenter extends AbstractPresenter<View> {
        void getGraduation(String orderId);
    }
    interface View extends AbstractView{
        void onGetGraduation(TrainingGraduationData data);
    }
}
