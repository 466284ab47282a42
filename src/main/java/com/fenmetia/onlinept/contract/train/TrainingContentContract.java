/*
 * Pairs a presenter that loads a training's content by training id with a view that receives the
 * loaded content data in one callback.
 */
package com.fenmetia.onlinept.contract.train;

import com.fenmetia.onlinept.base.AbstractPresenter;
import com.fenmetia.onlinept.base.AbstractView;
import com.fenmetia.onlinept.model.bean.train.TrainingContentData;

public interface TrainingContentContract {
    interface Presenter extends AbstractPresenter<View> {
        void getTrainingContent(String trainingId);
    }

    interface View extends AbstractView {
        void onGetContent(TrainingContentData data);
    }
}
