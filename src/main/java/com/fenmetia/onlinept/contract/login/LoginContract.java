package com.fenmetia.onlinept.contract.login;

import com.fenmetia.onlinept.base.AbstractPresenter;
import com.fenmetia.onlinept.base.AbstractView;

public interface LoginContract {
    interface View extends AbstractView {
        void showLoginSuccess();
        /**
         * The resend countdown from the send-code reply, passed on to the verification screen.
         */
        void gotoVerification(int countDown);
    }

    interface Presenter extends AbstractPresenter<View> {
        /**
         * The type is passed as a String here but returned to the view as an int.
         */
        void getVerificationCode(String mobile, String type);
        /**
         * The client id is sent along with the mobile number and code when logging in.
         */
        void getLoginData(String mobile, String code, String clientId);
    }
}
