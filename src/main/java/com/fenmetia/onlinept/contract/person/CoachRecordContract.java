/*
 * Coach record contract with two reads: getCoachApply takes no arguments, and getRecord takes its
 * paging in a PageBody rather than as separate ints. The View receives each result as a typed bean
 * and has an onError that takes no arguments.
 */
package com.fenmetia.onlinept.contract.person;

import com.fenmetia.onlinept.base.AbstractPresenter;
import com.fenmetia.onlinept.base.AbstractView;
import com.fenmetia.onlinept.model.bean.person.CoachApplyData;
import com.fenmetia.onlinept.model.bean.person.CoachRecordData;
import com.fenmetia.onlinept.model.http.body.PageBody;

public interface CoachRecordContract {
    interface View extends AbstractView{
        void onApplyData(CoachApplyData data);
        void onRecordData(CoachRecordData data);
        void onError();
    }
    interface Presenter extends AbstractPresenter<View>{
        void getCoachApply();
        void getRecord(PageBody pageBody);

    }
}
