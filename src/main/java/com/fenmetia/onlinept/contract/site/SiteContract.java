/*
 * Site home contract with a single user-status request that takes no arguments; its UserStatusData
 * result goes to the View's onUserStataus callback.
 */
package com.fenmetia.onlinept.contract.site;

import com.fenmetia.onlinept.base.AbstractPresenter;
import com.fenmetia.onlinept.base.AbstractView;
import com.fenmetia.onlinept.model.bean.person.UserStatusData;

public interface SiteContract {
    interface View extends AbstractView{
        void onUserStataus(UserStatusData data);
    }
    interface Presenter extends AbstractPresenter<View>{
        void getUserStatus();
    }
}
