/*
 * Pairs a view that receives a user's training list with a presenter that requests it by page
 * number, page size and type.
 */
package com.fenmetia.onlinept.contract.train;

import com.fenmetia.onlinept.base.AbstractPresenter;
import com.fenmetia.onlinept.base.AbstractView;
import com.fenmetia.onlinept.model.bean.train.TrainingListData;

/**
 * Desc : 报名记录契约
 */
public interface TrainingListContract {
    public interface View extends AbstractView {
        void onGetUserTrainingList(TrainingListData data);
    }

    public interface Presenter extends AbstractPresenter<View> {
        /**
         * type is a plain int whose allowed values this contract does not define.
         */
        void getUserTrainingList(int pageNum, int pageSize, int type);
    }
}
