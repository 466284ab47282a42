/*
 * Paged, keyword-filtered application record list. Results come back as ApplicationRecordData
 * through getSuccess, and the View also declares an onError that takes no arguments.
 */
package com.fenmetia.onlinept.contract.site;

import com.fenmetia.onlinept.base.AbstractPresenter;
import com.fenmetia.onlinept.base.AbstractView;
import com.fenmetia.onlinept.model.bean.site.ApplicationRecordData;

public interface ApplicationRecordContract {
    interface View extends AbstractView{
        void getSuccess(ApplicationRecordData data);
        void onError();
    }
    interface Presenter extends AbstractPresenter<View>{
        void getApplicationRecord(int page,int pageSize,String keyword);
    }
}
