/*
 * Covers phone code flows: sending a code, checking it, verifying it and binding a phone. Each
 * request has its own callback, so the view can tell which step finished.
 */
package com.fenmetia.onlinept.contract.login;

import com.fenmetia.onlinept.base.AbstractPresenter;
import com.fenmetia.onlinept.base.AbstractView;
import com.fenmetia.onlinept.model.http.body.CheckCodeBody;

public interface VerificationContract {
    interface View extends AbstractView {
        /**
         * Gets the resend countdown once the code has been sent.
         */
        void sendSuccess(int countDown);
        void checkSuccess();
        void verifySuccess();
        void bindPhoneSuccess();
    }

    interface Presenter extends AbstractPresenter<View> {
        /**
         * Argument order here is mobile, serialize, code; verifyCode takes mobile, code,
         * serialize, so the two are easy to mix up.
         */
        void bindPhone(String mobile, String serialize, String code);
        /**
         * Unlike the other three requests, checking takes a prebuilt CheckCodeBody.
         */
        void checkCode(CheckCodeBody body);
        void verifyCode(String mobile, String code, String serialize);
        void getVerificationCode(String mobile, String type);

    }
}
