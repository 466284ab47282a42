/*
 * Personal-page contract with two requests that take no arguments, one for user info and one for
 * user status. Both return void, and the View has one typed callback for each result.
 */
package com.fenmetia.onlinept.contract.person;

import com.fenmetia.onlinept.base.AbstractPresenter;
import com.fenmetia.onlinept.base.AbstractView;
import com.fenmetia.onlinept.model.bean.Login.UserInfo;
import com.fenmetia.onlinept.model.bean.person.UserStatusData;

public interface PersonContract {
    interface View extends AbstractView{
        void onUserInfo(UserInfo data);

        void onUserStataus(UserStatusData data);
    }
    interface Presenter extends AbstractPresenter<View>{
        void getUserInfo();

        void getUserStatus();
    }
}
