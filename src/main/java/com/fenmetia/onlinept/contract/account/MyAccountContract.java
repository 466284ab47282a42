/*
 * Contract for the account summary: getMyAccount takes no arguments, and its result reaches the
 * view as MyAccountData in onAccount.
 */
package com.fenmetia.onlinept.contract.account;

import com.fenmetia.onlinept.base.AbstractPresenter;
import com.fenmetia.onlinept.base.AbstractView;
import com.fenmetia.onlinept.model.bean.account.MyAccountData;

/**
 * describe: 我的账户Contract
 */

public interface MyAccountContract {

    interface View extends AbstractView {
        void onAccount(MyAccountData data);
    }

    interface Presenter extends AbstractPresenter<View> {
        void getMyAccount();
    }
}
