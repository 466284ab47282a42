/*
 * Pairs a presenter that requests one page of the training home list with a view that receives
 * each page.
 */
package com.fenmetia.onlinept.contract.train;

import com.fenmetia.onlinept.base.AbstractPresenter;
import com.fenmetia.onlinept.base.AbstractView;
import com.fenmetia.onlinept.model.bean.train.TrainingHomeListData;

public interface TrainingContract {

    public interface Presenter extends AbstractPresenter<View>{
        /**
         * Paging values are plain ints with no range set here.
         */
        void getTrainingList(int pageNo,int pageSize);
    }

    public interface View extends AbstractView{
        void onGetTrainingList(TrainingHomeListData data);
    }
}
