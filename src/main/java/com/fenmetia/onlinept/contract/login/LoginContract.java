package com.fenmetia.onlinept.contract.login;

import com.fenmetia.onlinept.base.AbstractPresenter;
import com.fenmetia.onlinept.base.AbstractView;

public interface LoginContract {
    interface View extends AbstractView {
        void showLoginSuccess();
        /**
         * The code type passed here tells the verification screen which flow it is in.
         */
        void gotoVerification(int codeType);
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
