/*
 * Pairs a presenter and a view for a training check screen: the presenter loads check data or
 * warning data by order id and saves a warning from a body, and the view declares one callback for
 * each of these three results.
 */
package com.fenmetia.onlinept.contract.train;

import com.fenmetia.onlinept.base.AbstractPresenter;
import com.fenmetia.onlinept.base.AbstractView;
import com.fenmetia.onlinept.model.bean.train.TrainingCheckData;
import com.fenmetia.onlinept.model.bean.train.TrainingWarnData;
import com.fenmetia.onlinept.model.http.body.TrainingWarnBody;

public interface TrainingCheckContract {
    interface Presenter extends AbstractPresenter<View> {
        void getCheckData(String orderId);
        void saveWarn(TrainingWarnBody warnBody);
        void getWarn(String orderId);
    }

    interface View extends AbstractView {
        void onGetData(TrainingCheckData data);
        void onSaveWarn();
        void onGetWarn(TrainingWarnData data);
    }
}
