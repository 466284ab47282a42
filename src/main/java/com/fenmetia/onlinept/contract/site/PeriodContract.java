/*
 * Period list contract: a paged read, plus deletion of one ListBean together with the item view
 * passed alongside it.
 */
package com.fenmetia.onlinept.contract.site;

import com.fenmetia.onlinept.base.AbstractPresenter;
import com.fenmetia.onlinept.base.AbstractView;
import com.fenmetia.onlinept.model.bean.site.PeriodData;

public interface PeriodContract {
    interface View extends AbstractView{
        void getSuccess(PeriodData data);
        /**
         * android.view.View is written out in full because the nested View interface shadows that
         * simple name inside this contract.
         */
        void deleteSuccess(PeriodData.ListBean bean,android.view.View view1);
    }
    interface Presenter extends AbstractPresenter<View>{
        void getPeriod(int page,int pageSize);
        void deletePeriod(PeriodData.ListBean bean,android.view.View view);
    }
}
