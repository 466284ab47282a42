/*
 * Detail contract for one application, looked up by string id, with the ApplicationDetailData
 * result going to the View's getSuccess callback.
 */
package com.fenmetia.onlinept.contract.site;

import com.fenmetia.onlinept.base.AbstractPresenter;
import com.fenmetia.onlinept.base.AbstractView;
import com.fenmetia.onlinept.model.bean.site.ApplicationDetailData;

public interface ApplicationDetailContract {
    interface View extends AbstractView{
        void getSuccess(ApplicationDetailData data);
    }
    interface Presenter extends AbstractPresenter<View>{
        void getApplicationDetail(String id);
    }
}
