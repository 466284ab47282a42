/*
 * Declares saving a password from a code, mobile, new password and serialize value, answered by a
 * success callback that carries no data.
 */
package com.fenmetia.onlinept.contract.login;

import com.fenmetia.onlinept.base.AbstractPresenter;
import com.fenmetia.onlinept.base.AbstractView;

public interface PasswordContract {
    interface View extends AbstractView {
        void success();
    }

    interface Presenter extends AbstractPresenter<View> {
        void savePassword(String code, String mobile, String passwd,String serialize);
    }
}
