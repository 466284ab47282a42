/*
 * Requests a verification code for a mobile and type; the view then goes to verification with the
 * resend countdown.
 */
package com.fenmetia.onlinept.contract.login;

import com.fenmetia.onlinept.base.AbstractPresenter;
import com.fenmetia.onlinept.base.AbstractView;

public interface PhoneContract {
    interface View extends AbstractView {
        void gotoVerification(int countDown);
    }

    interface Presenter extends AbstractPresenter<PhoneContract.View> {
        void getVerificationCode(String mobile, String type);
    }
}
