/*
 * Adds a period from a PeriodBody. The request returns void, and the View's addSuccess callback
 * carries no data back.
 */
package com.fenmetia.onlinept.contract.site;

import com.fenmetia.onlinept.base.AbstractPresenter;
import com.fenmetia.onlinept.base.AbstractView;
import com.fenmetia.onlinept.model.http.body.PeriodBody;

public interface AddPeriodContract {
    interface View extends AbstractView{
        void addSuccess();
    }
    interface Presenter extends AbstractPresenter<View>{
        void addPeriod(PeriodBody body);
    }
}
